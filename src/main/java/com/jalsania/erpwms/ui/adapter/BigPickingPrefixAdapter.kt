/*
 * Shows one product line of a pick as picked-so-far over total, with name, SKU, FNSKU, seller and
 * country, and a tappable rounded thumbnail. convert works out the total for the picking type and
 * the current count from it, then passes everything to setData, which writes the views through the
 * row's data binding.
 */
package com.jalsania.erpwms.ui.adapter

import android.text.TextUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jalsania.common.ext.util.setDefVal
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.clickImageViewer
import com.jalsania.erpwms.data.model.bean.ShipProductItem
import com.jalsania.erpwms.data.model.enums.PickingType
import com.jalsania.erpwms.databinding.ItemPickProductItemLayoutBinding

class BigPickingPrefixAdapter(val pickingType: PickingType) : BaseQuickAdapter<ShipProductItem, BaseDataBindingHolder<ItemPickProductItemLayoutBinding>>(R.layout.item_pick_product_item_layout) {
    override fun convert(holder: BaseDataBindingHolder<ItemPickProductItemLayoutBinding>, item: ShipProductItem) {
        val mBinding = holder.dataBinding
        val num = if (pickingType == PickingType.TransferOrder) {
            // A blank num counts as 0; any other value must be an integer string for toInt to
            // succeed.
            if (TextUtils.isEmpty(item.num)) 0 else item.num.toInt()
        } else if (pickingType == PickingType.PreparationList) {
            // Preparation lists take the total from whbNum instead of parsing num.
            item.whbNum
        } else {
            if (TextUtils.isEmpty(item.num)) 0 else item.num.toInt()
        }
        // Example: num "10" and waitNum 3 give a current count of 7, shown as 7/10.
        val currentNum = num - item.waitNum
        setData(mBinding, item.productName, currentNum, num, item.picUrl, item.sku, item.fnsku, "${item.sellerName.setDefVal()} ${item.countryName.setDefVal()}")

        mBinding?.executePendingBindings()
    }

    /**
     * Both counts are typed Any and shown only through toString.
     */
    private fun setData(
        mBinding: ItemPickProductItemLayoutBinding?,
        productName: String?,
        currentNum: Any,
        totalNum: Any,
        url: String?,
        sku: String?,
        fnsku: String?,
        storeName: String
    ) {
        mBinding?.run {
            tvProductName.text = productName.setDefVal()
            tvSku.text = sku.setDefVal()
            tvFnsku.text = fnsku.setDefVal()
            tvStore.text = storeName.setDefVal()
            tvCurrentNum.text = currentNum.toString()
            // The slash prefix makes the two views read as one fraction, such as 7/10.
            tvTotalNum.text = "/$totalNum"

            // FitCenter runs before RoundedCorners with a 4-pixel radius; the placeholder shows
            // while loading and the error image if the load fails.
            Glide.with(context)
                .load(url)
                .transform(FitCenter(), RoundedCorners(4))
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_error)
                .into(ivPic)
            // The same url as the thumbnail is passed on, so a tap refers to the picture shown.
            ivPic.clickImageViewer(url)
        }

    }
}
