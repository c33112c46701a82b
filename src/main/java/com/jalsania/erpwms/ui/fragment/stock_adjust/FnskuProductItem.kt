/*
 * Shows one FNSKU search result row with the FNSKU and shop only; tapping it makes the row's
 * position the fragment's current product and warehouse and closes the result popup.
 */
package com.jalsania.erpwms.ui.fragment.stock_adjust

import com.jalsania.erpwms.R
import com.jalsania.erpwms.databinding.ItemProductScanResultFnskuBinding
import com.jalsania.erpwms.ktx.getString
import com.jalsania.erpwms.ui.adapter.BaseAdapter

//FNSKU搜索结果，显示FNSKU和店铺
class FnskuProductItem(private var data: Map<String, Any>, private var fragment: WarehouseAdjustFragment, private var position : Int)
    : BaseAdapter.Item<ItemProductScanResultFnskuBinding>(R.layout.item_product_scan_result_fnsku) {
    override fun onBind(binding: ItemProductScanResultFnskuBinding) {
        binding.apply {
            descFnskuName.text = data.getString("fnsku")
            // The shop line is the seller name and the country name joined by one space.
            descShopName.text = data.getString("seller_name", "-") + " " + data.getString("country_name")
        }
    }

    override fun onClick(binding: ItemProductScanResultFnskuBinding) {
        // Product first, then warehouse, then the popup is closed.
        fragment.showCurrentProduct(position, false)
        fragment.showCurrentWarehouse(position, false)
        fragment.mProductListWindow?.dismiss()
    }

}
