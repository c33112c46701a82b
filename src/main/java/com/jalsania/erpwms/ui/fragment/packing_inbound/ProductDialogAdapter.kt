/*
 * Binds MergeProduct entries into rows of item_sku_seller_layout for the product detail popup.
 * convert first hides the fields the style leaves out. setData then writes the texts and loads the
 * picture, and the pending bindings are executed last.
 */
package com.jalsania.erpwms.ui.fragment.packing_inbound

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jalsania.common.ext.util.setDefVal
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.clickImageViewer
import com.jalsania.erpwms.app.ext.gone
import com.jalsania.erpwms.data.model.bean.MergeProduct
import com.jalsania.erpwms.databinding.ItemSkuSellerLayoutBinding

class ProductDialogAdapter(private val style: Int) :
    BaseQuickAdapter<MergeProduct, BaseDataBindingHolder<ItemSkuSellerLayoutBinding>>(R.layout.item_sku_seller_layout) {

    override fun convert(holder: BaseDataBindingHolder<ItemSkuSellerLayoutBinding>, item: MergeProduct) {
        val dataBinding = holder.dataBinding

        // Style 2 hides the picture card, the product name, the SKU and its label t1. Style 3
        // hides t2 and the FNSKU, and other styles hide nothing. Because style is fixed for the
        // adapter's life, recycled rows never need their hidden views shown again.
        if (style == 2) {
            dataBinding?.run {
                gone(ivPicCard)
                gone(tvProductName)
                gone(t1)
                gone(tvSku)
            }
        } else if (style == 3) {
            dataBinding?.run {
                gone(t2)
                gone(tvFnsku)
            }
        }
        setData(
            dataBinding,
            item.productName,
            item.picUrl,
            item.sku,
            item.fnsku,
            item.sellerName.setDefVal()
        )
        // Applies the data-binding changes now instead of on the next frame, so a recycled row
        // measures with this item's values.
        dataBinding?.executePendingBindings()
    }


    private fun setData(
        mBinding: ItemSkuSellerLayoutBinding?,
        productName: String?,
        url: String?,
        sku: String?,
        fnsku: String?,
        storeName: String
    ) {
        mBinding?.run {
            tvProductName.text = productName
            tvSku.text = sku
            tvFnsku.text = fnsku
            tvSellerName.text = storeName
            // FitCenter keeps the whole image inside the view, unlike the header's CenterCrop. The
            // same URL is then handed to clickImageViewer.
            Glide.with(context)
                .load(url)
                .transform(FitCenter(), RoundedCorners(4))
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_error)
                .into(ivPic)
            ivPic.clickImageViewer( url)
        }
    }
}
