/*
 * Binds outbound order product rows. convert gathers the item's name, send count, picture, SKU
 * codes and a seller–country label, then passes them to setData. setData fills the text views,
 * loads the picture with Glide and makes the picture open through clickImageViewer when tapped.
 */
package com.jalsania.erpwms.ui.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jalsania.common.ext.util.setDefVal
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.clickImageViewer
import com.jalsania.erpwms.data.model.bean.OutboundOrderItem
import com.jalsania.erpwms.databinding.ItemOutboundProductItemLayoutBinding

class OutboundDetailAdapter :
    BaseQuickAdapter<OutboundOrderItem, BaseDataBindingHolder<ItemOutboundProductItemLayoutBinding>>(
        R.layout.item_outbound_product_item_layout
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemOutboundProductItemLayoutBinding>,
        item: OutboundOrderItem,
    ) {
        val mBinding = holder.dataBinding
        // The store label joins seller and country with a single space, and each part goes through
        // setDefVal first.
        setData(mBinding,item.productName,item.sendNum,item.picUrl,item.sku,item.fnsku,item.sellerName.setDefVal()+" "+item.countryName.setDefVal())
        // Applies the pending binding changes at once, so the row shows its values before it is
        // drawn.
        mBinding?.executePendingBindings()
    }

    private fun setData(
        mBinding: ItemOutboundProductItemLayoutBinding?,
        productName: String?,
        totalNum: Any?,
        url: String?,
        sku: String?,
        fnsku: String?,
        storeName: String?,
    ) {
        mBinding?.run {
            tvProductName.text = productName.setDefVal()
            tvSku.text = sku.setDefVal()
            tvFnsku.text = fnsku.setDefVal()
            tvStore.text = storeName.setDefVal()
            // totalNum is Any?, so toString() gives the text "null" for a null send count.
            tvTotalNum.text = totalNum.toString()
            // Scales the picture to fit, rounds its corners with a 4-pixel radius, shows
            // img_default while loading and img_error if the load fails.
            Glide.with(context)
                .load(url)
                .transform(FitCenter(), RoundedCorners(4))
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_error)
                .into(ivPic)
            ivPic.clickImageViewer(url)
        }
    }
}
