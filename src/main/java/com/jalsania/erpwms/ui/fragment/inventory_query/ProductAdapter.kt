/*
 * Builds rows for the inventory query list from raw string-keyed maps. getItem picks the row type
 * per item: a box row while the fragment's view model has box selection on, otherwise a product
 * query row when the map's type is "product", and a warehouse row for anything else. Box rows
 * convert the map to a model, then fill the image, box type badge and descriptive fields, and
 * attach a click handler that opens the box data list.
 */
package com.jalsania.erpwms.ui.fragment.inventory_query

import android.view.View
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.jalsania.common.ext.util.clickNoRepeat
import com.jalsania.common.ext.util.setDefVal
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.clickImageViewer
import com.jalsania.erpwms.databinding.ItemProductBoxBinding
import com.jalsania.erpwms.ktx.getString
import com.jalsania.erpwms.ui.adapter.BaseAdapter
import unnamed.toProductBoxModel

class ProductAdapter(private val fragment: InventoryQueryFragment) :
    BaseAdapter<Map<String, Any>>() {

    @Suppress("UNCHECKED_CAST")
    override fun getItem(data: Map<String, Any>, position: Int): Item<ViewDataBinding> = when {
        // The box selection flag is checked before the map's type field, so the same data renders
        // as box rows whenever the flag is set.
        fragment.mViewModel.isSelectBox.get() -> getProductBoxItem(data)
        data.getString("type") == "product" -> ProductQueryItem(data, fragment)
        else -> ProductWarehouseItem(data, fragment)
    } as Item<ViewDataBinding>

    /**
     * 箱子产品条目
     */
    fun getProductBoxItem(data: Map<String, Any>) =
        object : Item<ItemProductBoxBinding>(R.layout.item_product_box) {
            override fun onBind(binding: ItemProductBoxBinding) = binding.run {
                val model = data.toProductBoxModel()
                layoutProduct.visibility = View.VISIBLE
                Glide.with(fragment).load(model.picUrl).error(R.mipmap.img_error).into(ivProduct)
                ivProduct.clickImageViewer(model.picUrl)
                // 箱类型
                val bgColorResId = if (model.boxType == 1) R.color.c_108484 else R.color.c_430ebe
                // Box type 1 gets the first colour; every other type value gets the second.
                svBoxType.setSate(model.boxType, model.boxTypeText, bgColorResId)
                tvProductName.text = model.productName
                // 商品描述
                descSkuName.text = model.sku.setDefVal("-")
                descFnskuName.text = model.fnsku.setDefVal("-")
                // A missing seller name falls back to a dash, while the country name is appended
                // as given.
                descShopName.text = "${model.sellerName.setDefVal("-")} ${model.countryName}"
                descBoxStockNum.text = model.boxStockNum
                descBoxCount.text = model.boxCount
                descLockBoxNum.text = model.lockBoxNum
                // 箱数据列表点击事件
                tvBoxDataList.clickNoRepeat(action = ProductBoxClickAction(fragment, model))
            }
        }
}
