/*
 * Binds a product row of a picking list: name, SKU, FNSKU, store, location, picked, total and
 * remaining counts, and a rounded thumbnail that reacts to taps. Text fields pass through
 * setDefVal before display, and which location field is shown depends on the picking type given to
 * the constructor.
 */
package com.jalsania.erpwms.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalsania.common.ext.util.setDefVal
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.clickImageViewer
import com.jalsania.erpwms.data.model.bean.ShipProductItem
import com.jalsania.erpwms.data.model.enums.PickingType
import com.jalsania.erpwms.ui.widget.DescTextView

class BigPickingProductListAdapter(private val pickingType: PickingType) : BaseQuickAdapter<ShipProductItem, BaseViewHolder>(R.layout.item_big_picking_product_list) {
    override fun convert(holder: BaseViewHolder, item: ShipProductItem) {
        holder.setText(R.id.tv_product_name, item.productName.setDefVal())
        val desSku = holder.getView<DescTextView>(R.id.desc_sku)
        desSku.setText(item.sku.setDefVal())
        val desFnsku = holder.getView<DescTextView>(R.id.desc_fnsku)
        desFnsku.setText(item.fnsku.setDefVal())
        val descStore = holder.getView<DescTextView>(R.id.desc_store)
        // trim removes any space left at either end of the joined seller and country text.
        descStore.setText("${item.sellerName.setDefVal()} ${item.countryName.setDefVal()}".trim())
        holder.setText(
            R.id.tv_wh, if (pickingType == PickingType.PreparationList) {
                // Preparation lists prefer whbName and fall back to whbCodeName when it is blank;
                // other types always show whbCodeName.
                item.whbName.ifBlank { item.whbCodeName }
            } else {
                item.whbCodeName
            }.setDefVal()
        )
        // Example: 4 picked and 6 waiting show 4 picked, 10 in total and 6 remaining.
        val total = item.pickedNum + item.waitNum
        holder.setText(R.id.tv_picked, item.pickedNum.toString())
        holder.setText(R.id.tv_total_line, total.toString())
        holder.setText(R.id.tv_remain, item.waitNum.toString())

        val ivPic = holder.getView<ImageView>(R.id.iv_pic)
        // Same load chain as the prefix adapter: fit, 4-pixel rounded corners, then placeholder
        // and error images.
        Glide.with(context).load(item.picUrl).transform(FitCenter(), RoundedCorners(4)).placeholder(R.mipmap.img_default).error(R.mipmap.img_error).into(ivPic)
        ivPic.clickImageViewer(item.picUrl)
    }
}
