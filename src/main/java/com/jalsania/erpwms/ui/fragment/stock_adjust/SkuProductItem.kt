/*
 * Shows one SKU search result row with picture, name, SKU and shop; tapping it makes that row's
 * position the fragment's current product and warehouse and closes the result popup. Unlike the
 * AllProductItem row, it has no FNSKU line.
 */
package com.jalsania.erpwms.ui.fragment.stock_adjust

import com.bumptech.glide.Glide
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.clickImageViewer
import com.jalsania.erpwms.databinding.ItemProductScanResultSkuBinding
import com.jalsania.erpwms.ktx.getString
import com.jalsania.erpwms.ui.adapter.BaseAdapter

//SKU搜索结果，显示图片、品名、SKU和店铺
class SkuProductItem(private var fragment: WarehouseAdjustFragment, private var data: Map<String, Any>, private var position : Int)
    : BaseAdapter.Item<ItemProductScanResultSkuBinding>(R.layout.item_product_scan_result_sku) {
    override fun onBind(binding: ItemProductScanResultSkuBinding) {
        binding.apply {
            // Glide follows the fragment's lifecycle; on a load failure the img_error image is
            // shown.
            Glide.with(fragment)
                .load(data.getString("pic_url"))
                .error(R.mipmap.img_error)
                .into(ivProduct)
            ivProduct.clickImageViewer(data.getString("pic_url"))
            descProductName.text = data.getString("product_name")
            descSkuName.text = data.getString("sku", "-")
            descShopName.text = data.getString("seller_name", "-") + " " + data.getString("country_name")
        }
    }

    override fun onClick(binding: ItemProductScanResultSkuBinding) {
        // Selects the product and the warehouse by list position, then dismisses the popup.
        fragment.showCurrentProduct(position, false)
        fragment.showCurrentWarehouse(position, false)
        fragment.mProductListWindow?.dismiss()
    }

}
