/*
 * Shows order line items read-only: name, SKU, FNSKU, store text, a current/total count, and a
 * thumbnail that opens an image viewer on tap. When isBoxType is set, each bind also rebuilds the
 * item's box rows from poiSpecPackList, inflating one ItemViewBoxDataBinding per pack entry.
 * Holder creation re-applies AutoSize density before inflating.
 */
package com.jalsania.erpwms.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jalsania.common.ext.util.setDefVal
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.clickImageViewer
import com.jalsania.erpwms.app.ext.setVisible
import com.jalsania.erpwms.app.ext.visible
import com.jalsania.erpwms.data.model.bean.ShelvesProductItem
import com.jalsania.erpwms.databinding.ItemGoodsItemLayoutBinding
import com.jalsania.erpwms.databinding.ItemViewBoxDataBinding
import me.jessyan.autosize.AutoSize

/**
 * isBoxType is fixed at construction and applies to every row. It controls both whether the box
 * container is visible and whether it is filled.
 */
class GoodsItemOrderListAdapter(
    val isBoxType:Boolean = false
) :
    BaseQuickAdapter<ShelvesProductItem, BaseDataBindingHolder<ItemGoodsItemLayoutBinding>>(
        R.layout.item_goods_item_layout
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemGoodsItemLayoutBinding>,
        p: ShelvesProductItem
    ) {
        val mBinding: ItemGoodsItemLayoutBinding? = holder.dataBinding
        // endQuantity becomes the current count and waitQuantity the total. For example, 3 and 10
        // show as "3" and "/10".
        setData(
            mBinding,
            p,
            p.productName,
            p.endQuantity,
            p.waitQuantity,
            p.picUrl,
            p.sku,
            p.fnsku,
            "${p.sellerName.setDefVal()} ${p.countryName.setDefVal()}",
            p.endQuantity,
        )
        mBinding?.executePendingBindings()
    }

    private fun setData(
        mBinding: ItemGoodsItemLayoutBinding?,
        item: ShelvesProductItem,
        productName: String?,
        currentNum: Any?,
        totalNum: Any?,
        url: String?,
        sku: String?,
        fnsku: String?,
        country: String,
        endQuantity: Int,
    ) {
        val mContext = context
        mBinding ?: return
        mBinding.tvProductName.text = productName
        mBinding.tvSku.text = sku
        mBinding.tvFnsku.text = fnsku
        mBinding.tvStore.text = country
        mBinding.tvCurrentNum.text = currentNum.toString()
        mBinding.tvTotalNum.text = "/$totalNum"

        Glide.with(mContext)
            .asBitmap()
            .load(url)
            .transform(FitCenter(), RoundedCorners(4))
            .placeholder(R.mipmap.img_default)
            .error(R.mipmap.img_error)
            .into(mBinding.ivPic)

        mBinding.ivPic.clickImageViewer(url)


        mBinding.tvCurrentNum.visible()
        mBinding.tvTotalNum.visible()
        mBinding.llBoxData.setVisible(isBoxType)
        if(isBoxType){
            // Recycled holders still contain the previous item's box rows, so the container is
            // cleared before adding. Without this, rows would pile up across binds.
            mBinding.llBoxData.removeAllViews()
            // Each box view is inflated with attachToParent false and then added explicitly. This
            // way its layout params come from the container without attaching it twice.
            item.poiSpecPackList.forEachIndexed { index, poiSpecPackListBeanXX ->
                val bingViews = ItemViewBoxDataBinding.inflate(
                    LayoutInflater.from(context),
                    mBinding.llBoxData,
                    false
                )
                bingViews.tvBoxTotalNum.text = poiSpecPackListBeanXX.casesNum.toString()
                bingViews.tvSingleBoxNum.text = poiSpecPackListBeanXX.quantityPerCase.toString()
                // Each empty dimension prints as 0. For example, length "40", width "" and height
                // "30" give "40x0x30 CM".
                bingViews.tvBoxSpecValue.text = StringBuilder().apply {
                    append(if(poiSpecPackListBeanXX.cgBoxLength.isEmpty()) "0x" else "${poiSpecPackListBeanXX.cgBoxLength}x")
                    append(if(poiSpecPackListBeanXX.cgBoxWidth.isEmpty()) "0x" else "${poiSpecPackListBeanXX.cgBoxWidth}x")
                    append(if(poiSpecPackListBeanXX.cgBoxHeight.isEmpty()) "0 CM" else "${poiSpecPackListBeanXX.cgBoxHeight} CM")
                }
                mBinding.llBoxData.addView(bingViews.root)
            }
        }

    }

    override fun onCreateDefViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseDataBindingHolder<ItemGoodsItemLayoutBinding> {
        // AutoSize's global density conversion is re-applied for the top activity just before the
        // row layout is inflated, so the row's dimensions are converted with that density.
        AutoSize.autoConvertDensityOfGlobal(ActivityUtils.getTopActivity())
        return super.onCreateDefViewHolder(parent, viewType)
    }

}
