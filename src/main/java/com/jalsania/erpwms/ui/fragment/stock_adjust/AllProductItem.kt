/*
 * Shows one product search result row with picture, name, SKU, FNSKU and shop, and on tap makes
 * that row the fragment's current product and warehouse, then closes the result popup. The adapter
 * builds it from one result map plus its list position, and the click hands the position, not the
 * map, back to the fragment.
 */
package com.jalsania.erpwms.ui.fragment.stock_adjust

import com.bumptech.glide.Glide
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.clickImageViewer
import com.jalsania.erpwms.databinding.ItemProductScanResultAllBinding
import com.jalsania.erpwms.ktx.getString
import com.jalsania.erpwms.ui.adapter.BaseAdapter

//产品搜索结果，显示图片、品名、SKU、FNSKU和店铺
class AllProductItem(private var fragment: WarehouseAdjustFragment, private var data: Map<String, Any>, private var position : Int) : BaseAdapter.Item<ItemProductScanResultAllBinding>(R.layout.item_product_scan_result_all) {
    override fun onBind(binding: ItemProductScanResultAllBinding) {
        binding.apply {
            // Glide follows the fragment's lifecycle; a failed load shows img_error.
            Glide.with(fragment)
                .load(data.getString("pic_url"))
                .error(R.mipmap.img_error)
                .into(ivProduct)
            ivProduct.clickImageViewer(data.getString("pic_url"))
            descProductName.text = data.getString("product_name")
            descSkuName.text = data.getString("sku", "-")
            descFnskuName.text = data.getString("fnsku", "-")
            // The shop line joins the seller name and the country name with one space.
            descShopName.text = data.getString("seller_name", "-") + " " + data.getString("country_name")
        }
    }

    override fun onClick(binding: ItemProductScanResultAllBinding) {
        fragment.showCurrentProduct(position, false)
        fragment.showCurrentWarehouse(position, false)
        fragment.mProductListWindow?.dismiss()
    }
}
