/*
 * Binds one product row from an untyped map. When productTotal is 1, the full product card is
 * shown and the map is copied into the fragment's mCurrentEditData for later edit dialogs.
 * Otherwise only the pre, pending and transit counts show, and the edit icons are hidden. Disabled
 * permission flags also hide the icons.
 */
package com.jalsania.erpwms.ui.fragment.inventory_query

import android.view.View

import com.bumptech.glide.Glide
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.clickImageViewer
import com.jalsania.erpwms.app.ext.gone
import com.jalsania.erpwms.app.ext.visible
import com.jalsania.erpwms.databinding.ItemProductBinding
import com.jalsania.erpwms.ktx.getInt
import com.jalsania.erpwms.ktx.getMap
import com.jalsania.erpwms.ktx.getString
import com.jalsania.erpwms.ui.adapter.BaseAdapter

class ProductQueryItem(
    private val data: Map<String, Any>,
    private val fragment: InventoryQueryFragment
) : BaseAdapter.Item<ItemProductBinding>(R.layout.item_product) {
    override fun onBind(binding: ItemProductBinding) {
        // Only a value of exactly 1 expands the card, and any other count takes the collapsed
        // branch.
        if (data.getInt("productTotal") == 1) {
            binding.layoutProduct.visibility = View.VISIBLE
            Glide.with(fragment)
                .load(data.getString("pic_url"))
                .error(R.mipmap.img_error)
                .into(binding.ivProduct)
            binding.ivProduct.clickImageViewer(data.getString("pic_url"))
            binding.tvProductName.text = data.getString("product_name")

            binding.descSkuName.text = data.getString("sku", "-")
            binding.descFnskuName.text = data.getString("fnsku", "-")
            // The seller name falls back to "-", but no default is given here for the country.
            binding.descShopName.text = data.getString("seller_name", "-") + " " + data.getString("country_name")
            binding.descPreCount.text = data.getString("pre_total")
            binding.descWaitCount.text = data.getString("pending_num")
            binding.descTransitCount.text = data.getString("transit_num")

            // The stock counts come from the nested total_info map, not from the top level.
            binding.tvUnlockCount.text = data.getMap("total_info").getString("valid_num")
            binding.tvLockCount.text = data.getMap("total_info").getString("lock_num")
            binding.tvTotal.text = data.getMap("total_info").getString("total")

            binding.ivEdit1.visible()
            binding.ivEdit2.visible()

            // The copy happens on bind and not on click, so mCurrentEditData reflects the last
            // single-product row bound. Keys are overwritten but never cleared, so keys from an
            // earlier product stay unless this map replaces them.
            data.forEach {
                fragment.mCurrentEditData[it.key] = it.value
            }
        } else {
            binding.layoutProduct.visibility = View.GONE
            binding.descPreCount.text = data.getString("pre_total")
            binding.descWaitCount.text = data.getString("pending_num")
            binding.descTransitCount.text = data.getString("transit_num")
            binding.ivEdit1.gone()
            binding.ivEdit2.gone()
        }
        // When all three flags are false, this overrides the visible() calls above.
        if (!fragment.getBoolean(fragment.arguments, "enableShelves")
            && !fragment.getBoolean(fragment.arguments, "enableWarehouseTransfer")
            && !fragment.getBoolean(fragment.arguments, "enableInventoryAdjust")
        ) {
            binding.ivEdit1.gone()
            binding.ivEdit2.gone()
        }
    }
}
