/*
 * Binds each ShelvesProductItem into an item_sku_seller_layout row and hides view groups according
 * to the style fixed when the adapter is built. convert applies that hiding first. It then sets
 * the compose card from binType, passes the text and image fields to setData, and flushes the
 * bindings. Style 2 hides the picture card, product name and SKU rows. Style 3 hides the FNSKU
 * row, and any other style shows everything. Views are only ever hidden here, never shown again,
 * so every recycled holder in one adapter ends up with the same layout.
 */
package com.jalsania.erpwms.ui.adapter

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jalsania.common.ext.util.setDefVal
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.clickImageViewer
import com.jalsania.erpwms.app.ext.gone
import com.jalsania.erpwms.data.model.bean.ShelvesProductItem
import com.jalsania.erpwms.databinding.ItemSkuSellerLayoutBinding

class ShelvesProductDialogAdapter(private val style: Int) :
    BaseQuickAdapter<ShelvesProductItem, BaseDataBindingHolder<ItemSkuSellerLayoutBinding>>(R.layout.item_sku_seller_layout) {

    override fun convert(holder: BaseDataBindingHolder<ItemSkuSellerLayoutBinding>, item: ShelvesProductItem) {
        val dataBinding = holder.dataBinding
        when (style) {
            2 -> {
                dataBinding?.ivPicCard?.gone()
                dataBinding?.tvProductName?.gone()
                dataBinding?.t1?.gone()
                dataBinding?.tvSku?.gone()
            }
            3 -> {
                dataBinding?.t2?.gone()
                dataBinding?.tvFnsku?.gone()
            }
        }
        dataBinding?.cvCompose?.apply {
            // binType 1 shows the card and makes it usable, binType 2 shows it but not usable, and
            // any other value hides it.
            visibility = if (item.binType == 1 || item.binType == 2) View.VISIBLE else View.GONE
            isCanUse = item.binType == 1
        }
        // The store label is the seller name and the country name, each passed through setDefVal
        // and joined by one space.
        setData(dataBinding, item.productName, item.picUrl, item.sku, item.fnsku, item.sellerName.setDefVal() + " " + item.countryName.setDefVal())
        // Applies the new values at once, so a recycled holder does not show the previous item's
        // data until the next frame.
        dataBinding?.executePendingBindings()
    }

    private fun setData(mBinding: ItemSkuSellerLayoutBinding?, productName: String?, url: String?, sku: String?, fnsku: String?, storeName: String) {
        mBinding?.run {
            tvProductName.text = productName
            tvSku.text = sku
            tvFnsku.text = fnsku
            tvSellerName.text = storeName
            // RoundedCorners takes pixels, so the radius here is 4 px; the placeholder shows while
            // loading and the error image shows if loading fails.
            Glide.with(context).load(url).transform(FitCenter(), RoundedCorners(4)).placeholder(R.mipmap.img_default).error(R.mipmap.img_error).into(ivPic)
            ivPic.clickImageViewer(url)
        }
    }
}
