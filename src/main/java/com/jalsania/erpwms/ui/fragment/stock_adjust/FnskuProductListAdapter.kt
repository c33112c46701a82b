/*
 * Builds a FnskuProductItem for each result map with its position; the cast widens the item to the
 * base adapter's binding type.
 */
package com.jalsania.erpwms.ui.fragment.stock_adjust

import androidx.databinding.ViewDataBinding
import com.jalsania.erpwms.ui.adapter.BaseAdapter

class FnskuProductListAdapter(private var fragment: WarehouseAdjustFragment) : BaseAdapter<Map<String, Any>>() {
    override fun getItem(data: Map<String, Any>, position : Int): Item<ViewDataBinding> {
        return FnskuProductItem(data, fragment, position) as Item<ViewDataBinding>
    }
}
