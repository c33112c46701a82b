/*
 * Shows a read-only product row with no quantity input. It fills in the name, sku, fnsku, store
 * line, wait count taken from productShelfNum, and a clickable rounded thumbnail. convert gathers
 * the item's fields and hands them to setData, which writes them into the binding.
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
import com.jalsania.erpwms.data.model.bean.ShelvesProductItem
import com.jalsania.erpwms.databinding.ItemProductItemLayoutBinding

class ShelvesPrefixListAdapter :
    BaseQuickAdapter<ShelvesProductItem, BaseDataBindingHolder<ItemProductItemLayoutBinding>>(R.layout.item_product_item_layout) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemProductItemLayoutBinding>,
        item: ShelvesProductItem,
    ) {
        // The binding may be null. Instead of returning early, every later use goes through safe
        // calls, so a null binding skips both setData's work and executePendingBindings.
        val mBinding = holder.dataBinding
        setData(
            mBinding,
            item.productName,
            item.productAlreadyShelfNum,
            item.productShelfNum,
            item.picUrl,
            item.sku,
            item.fnsku,
            "${item.sellerName.setDefVal()} ${item.countryName.setDefVal()}",
        )
        mBinding?.executePendingBindings()
    }

    /**
     * The counts are typed Any?, and totalNum is rendered with Kotlin's toString, which also works
     * on null. The image uses the same FitCenter-plus-4-pixel-corner transform, placeholder and
     * error image as the batch adapter.
     */
    private fun setData(
        mBinding: ItemProductItemLayoutBinding?,
        productName: String?,
        currentNum: Any?,
        totalNum: Any?,
        url: String?,
        sku: String?,
        fnsku: String?,
        storeName: String?,
    ) {
        mBinding?.apply {
            tvProductName.text = productName.setDefVal()
            tvSku.text = sku.setDefVal()
            tvFnsku.text = fnsku.setDefVal()
            tvStore.text = storeName.setDefVal()
            tvWaitQuantity.text = totalNum.toString()
            Glide.with(context).load(url)
                .transform(FitCenter(), RoundedCorners(4)).placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_error).into(ivPic)
            ivPic.clickImageViewer(url)
        }
    }
}
