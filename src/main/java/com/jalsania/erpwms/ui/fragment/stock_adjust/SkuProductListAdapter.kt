/*
 * Builds a SkuProductItem for each result map with its row position; the cast widens it to the
 * base adapter's binding type.
 */
package com.jalsania.erpwms.ui.fragment.stock_adjust

import androidx.databinding.ViewDataBinding
import com.jalsania.erpwms.ui.adapter.BaseAdapter

class SkuProductListAdapter(private var fragment: WarehouseAdjustFragment) : BaseAdapter<Map<String, Any>>() {
    override fun getItem(data: Map<String, Any>, position : Int): Item<ViewDataBinding> {
        return SkuProductItem(fragment, data, position) as Item<ViewDataBinding>
    }
}
