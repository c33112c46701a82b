/*
 * Renders each ShelvesListBean as a row in the main shelves list. It shows the order number, a
 * store line picked by shelvesType, the creation time, the total shelf count, and a thumbnail
 * strip. Only items that still have something to shelve appear in the strip. The strip is shown
 * with selection enabled, while ShelvesDialogListAdapter passes false.
 */
package com.jalsania.erpwms.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalsania.common.ext.util.setDefVal
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.data.model.bean.ShelvesListBean
import com.jalsania.erpwms.data.model.bean.SizeViewBean
import com.jalsania.erpwms.ui.fragment.shelves.ShelvesType
import com.jalsania.erpwms.ui.widget.ImageSizeView

class ShelvesListAdapter(val shelvesType: ShelvesType) :
    BaseQuickAdapter<ShelvesListBean, BaseViewHolder>(R.layout.item_shelves_list_layout) {

    override fun convert(
        holder: BaseViewHolder,
        item: ShelvesListBean,
    ) {
        holder.setText(R.id.tv_no, item.orderSn.setDefVal())
        // Transfer and prepare orders show a localized label with the source number after a
        // full-width colon. Any other ShelvesType shows the supplier name.
        when (shelvesType) {
            ShelvesType.TransferOrder -> {
                holder.setText(
                    R.id.tv_store,
                    "${StringUtils.getStr(R.string.wms_transfer_order)}：${item.sourceSn.setDefVal()}",
                )
            }

            ShelvesType.PrepareOrder -> {
                holder.setText(
                    R.id.tv_store,
                    "${StringUtils.getStr(R.string.wms_stock_list)}：${item.sourceSn.setDefVal()}",
                )
            }

            else -> {
                holder.setText(R.id.tv_store, item.supplierName.setDefVal())
            }
        }
        holder.setText(R.id.tv_time, item.createTime.setDefVal())
        holder.setText(R.id.tv_num, item.shelfNum.toString())
        val listBean = holder.getView<ImageSizeView>(R.id.rv_list)
        val list = mutableListOf<SizeViewBean>()
        if (item.itemList.isNotEmpty()) {
            // Only items with productShelfNum above 0 are kept. For example, counts 3, 0 and 2
            // give two entries, and if every count is 0 the strip gets an empty list.
            item.itemList.filter { it.productShelfNum > 0 }.forEach {
                list.add(SizeViewBean(it.picUrl, it.productShelfNum))
            }
        }
        listBean.setData(list, isShowSelect = true)
    }
}
