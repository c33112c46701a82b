/*
 * Binds one box record from a box inventory query into a list row: the header, dimensions, weight
 * and location, then one inflated product view for each product in the box. The owning
 * InventoryQueryFragment supplies the context for inflation and Glide. Its arguments decide
 * whether the location cell can be tapped, and its showBoxEditDialog receives those taps. Each
 * bind rebuilds the nested product list, so a recycled row never shows products from an earlier
 * box.
 */
package com.jalsania.erpwms.ui.fragment.inventory_query

import android.view.LayoutInflater
import android.view.View

import androidx.databinding.ViewDataBinding

import com.bumptech.glide.Glide
import com.jalsania.common.ext.util.setDefVal
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.clickImageViewer
import com.jalsania.erpwms.app.ext.inVisible
import com.jalsania.erpwms.data.model.bean.BoxQueryResp
import com.jalsania.erpwms.databinding.ItemBoxProductBinding
import com.jalsania.erpwms.databinding.ItemBoxQueryBinding
import com.jalsania.erpwms.ui.adapter.BaseAdapter

class BoxQueryItemAdapter(private val fragment: InventoryQueryFragment) : BaseAdapter<BoxQueryResp.BoxItem>() {
    // The adapter works with untyped bindings, so the typed item is widened here
    @Suppress("UNCHECKED_CAST")
    override fun getItem(data: BoxQueryResp.BoxItem, position: Int): BaseAdapter.Item<ViewDataBinding> = object : BaseAdapter.Item<ItemBoxQueryBinding>(R.layout.item_box_query) {
        override fun onBind(binding: ItemBoxQueryBinding) {
            // Box type 1 gets c_108484. Every other type gets c_430ebe, and the same test marks
            // the bind-status label as selected below.
            binding.svBoxType.setSate(
                data.boxType, data.boxTypeText,
                if (data.boxType == 1) R.color.c_108484 else R.color.c_430ebe
            )
            binding.tvBoxCode.text = data.customOrderSn
            binding.tvBoxBindStatus.text = data.boxStatusText
            binding.tvBoxBindStatus.isSelected = data.boxType == 1
            binding.tvBoxTotalCount.text = "共${data.productTotalQuantity}"
            binding.tvBoxSpec.text = "${data.cgBoxLength.setDefVal("0.00")}x" +
                    "${data.cgBoxWidth.setDefVal("0.00")}x" +
                    "${data.cgBoxHeight.setDefVal("0.00")}CM"

            binding.tvWarehousePosition.text = data.whbCodeName.setDefVal("-")
            // The test uses the raw whbCodeName, not the defaulted text, so the 待检暂存 location is
            // hidden while its text is still set. Every other value makes the cell visible again,
            // which a recycled row that was hidden before needs.
            if (data.whbCodeName == "待检暂存") {
                binding.tvWarehousePosition.inVisible()
            } else {
                binding.tvWarehousePosition.visibility = View.VISIBLE
            }
            // When neither shelving nor warehouse transfer is enabled, the icon is removed and an
            // empty listener replaces any listener a recycled row carried over.
            if (!fragment.getBoolean(fragment.arguments, "enableShelves")
                && !fragment.getBoolean(fragment.arguments, "enableWarehouseTransfer")
            ) {
                binding.tvWarehousePosition.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, null, null
                )
                binding.tvWarehousePosition.setOnClickListener {}
            } else {
                binding.tvWarehousePosition.compoundDrawablePadding = 8
                binding.tvWarehousePosition.setCompoundDrawablesWithIntrinsicBounds(
                    null, null,
                    fragment.resources.getDrawable(R.drawable.ic_more_op, null), null
                )
                binding.tvWarehousePosition.setOnClickListener {
                    fragment.showBoxEditDialog(data)
                }
            }

            binding.tvBoxWeight.text = "${data.cgBoxWeight.setDefVal("0.00")}KG"
            binding.tvShipmentBoxNo.text = data.shipmentBoxSn.setDefVal("-")
            // The container is reused across binds, so without this clear the products would pile
            // up from bind to bind.
            binding.llProductListContainer.removeAllViews()
            data.productList.forEach {
                val layoutInflater = LayoutInflater.from(fragment.context)
                val layoutBinding = ItemBoxProductBinding.inflate(layoutInflater)
                // Glide is tied to the fragment, so loads follow its lifecycle, and a failed load
                // shows img_error.
                Glide.with(fragment)
                    .load(it.picUrl)
                    .error(R.mipmap.img_error)
                    .into(layoutBinding.ivProduct)
                layoutBinding.ivProduct.clickImageViewer(it.picUrl)
                layoutBinding.descSkuName.text = it.sku.setDefVal("-")
                layoutBinding.descFnskuName.text = it.fnsku.setDefVal("-")
                layoutBinding.descShopName.text = it.sellerName.setDefVal("-")
                layoutBinding.tvProductTotal.text = "x${it.productTotal}"
                binding.llProductListContainer.addView(layoutBinding.root)
            }
        }
    } as BaseAdapter.Item<ViewDataBinding>

}
