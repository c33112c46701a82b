/*
 * Builds an AllProductItem for each search result map, passing the row position so a tap can
 * select that row in the fragment.
 */
package com.jalsania.erpwms.ui.fragment.stock_adjust

import androidx.databinding.ViewDataBinding
import com.jalsania.erpwms.ui.adapter.BaseAdapter

class AllProductListAdapter(private var fragment: WarehouseAdjustFragment) : BaseAdapter<Map<String, Any>>() {
    override fun getItem(data: Map<String, Any>, position: Int): Item<ViewDataBinding> {
        return AllProductItem(fragment, data, position) as Item<ViewDataBinding>
    }
}
