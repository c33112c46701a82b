/*
 * Renders each warehouse query result map as one row type showing the image, name, SKU, FNSKU,
 * shop and stock counts. The row's edit button is hidden when the fragment's arguments disable
 * shelving, warehouse transfer and inventory adjust together. Otherwise, clicking it copies the
 * row's map into the fragment's current edit data, sets the current product code and opens the
 * edit dialog.
 */
package com.jalsania.erpwms.ui.fragment.inventory_query

import android.annotation.SuppressLint
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.clickImageViewer
import com.jalsania.erpwms.app.ext.gone
import com.jalsania.erpwms.app.ext.visible
import com.jalsania.erpwms.databinding.ItemWarehouseQueryBinding
import com.jalsania.erpwms.ktx.getString
import com.jalsania.erpwms.ui.adapter.BaseAdapter

@Suppress("UNCHECKED_CAST")
class WarehouseQueryAdapter(private val fragment: InventoryQueryFragment) :
    BaseAdapter<Map<String, Any>>() {

    override fun getItem(data: Map<String, Any>, position: Int): Item<ViewDataBinding> =
        object : Item<ItemWarehouseQueryBinding>(R.layout.item_warehouse_query) {
            @SuppressLint("CheckResult", "SetTextI18n")
            override fun onBind(binding: ItemWarehouseQueryBinding) = binding.run {
                Glide.with(fragment).load(data.getString("pic_url")).error(R.mipmap.img_error)
                    .into(ivProduct)
                ivProduct.clickImageViewer(data.getString("pic_url"))
                tvProductName.text = data.getString("product_name")
                // 商品描述
                descSkuName.text = data.getString("sku")
                descFnskuName.text = data.getString("fnsku")
                descShopName.text = "${data.getString("seller_name")} ${
                    data.getString("country_name")
                }"
                descTotal.text = data.getString("total")
                descLockCount.text = data.getString("lock_num")
                // 编辑按钮
                ivEdit.visible()
                // The button stays visible if any one of the three flags is true; only all three
                // being false hides it.
                if (with(fragment) {
                        !arguments.getBoolean("enableShelves") &&// 上架
                            !arguments.getBoolean("enableWarehouseTransfer") &&// 转库
                            !arguments.getBoolean("enableInventoryAdjust") // 盘点
                    }
                ) {
                    ivEdit.gone()
                }
                ivEdit.setOnClickListener {
                    // This loop does not clear the edit data first, so keys absent from this row
                    // keep whatever value was already stored.
                    data.forEach {
                        fragment.mCurrentEditData[it.key] = it.value
                    }
                    // SKU is preferred; an empty SKU falls back to FNSKU, even when that is empty
                    // too.
                    fragment.mCurrentProductCode =
                        if (data.getString("sku").isNotEmpty()) data.getString("sku")
                        else data.getString("fnsku")
                    fragment.showEditDialog(false)
                }
            }
        } as Item<ViewDataBinding>
}
