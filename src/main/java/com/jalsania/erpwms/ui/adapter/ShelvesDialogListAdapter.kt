/*
 * Renders each ShelvesListBean as a summary row in a dialog: the order number, a source or
 * supplier line chosen by shelvesType, the creation time, the shelf count, and an ImageSizeView
 * strip built from its items. Unlike ShelvesListAdapter, it keeps items whose shelf count is zero
 * and shows the strip with selection turned off.
 */
package com.jalsania.erpwms.ui.adapter

import com.galvevo.core.Cxt
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalsania.common.ext.util.setDefVal
import com.jalsania.erpwms.R
import com.jalsania.erpwms.data.model.bean.ShelvesListBean
import com.jalsania.erpwms.data.model.bean.SizeViewBean
import com.jalsania.erpwms.ui.fragment.shelves.ShelvesType
import com.jalsania.erpwms.ui.widget.ImageSizeView

class ShelvesDialogListAdapter(val shelvesType: ShelvesType) :
    BaseQuickAdapter<ShelvesListBean, BaseViewHolder>(R.layout.item_shelves_dialog_layout) {

    override fun convert(holder: BaseViewHolder, item: ShelvesListBean) {
        holder.setText(R.id.tv_no, item.orderSn.setDefVal())
        holder.setText(R.id.tv_store, item.supplierName.setDefVal())
        // Every branch writes tv_store, so this choice decides what is shown. Transfer and prepare
        // orders show a localized label, a full-width colon and sourceSn. All other types show the
        // supplier name.
        when (shelvesType) {
            ShelvesType.TransferOrder -> {
                holder.setText(R.id.tv_store, "${Cxt.getStr(R.string.wms_transfer_order)}：${item.sourceSn.setDefVal()}")
            }

            ShelvesType.PrepareOrder -> {
                holder.setText(R.id.tv_store, "${Cxt.getStr(R.string.wms_stock_list)}：${item.sourceSn.setDefVal()}")
            }

            else -> {
                holder.setText(R.id.tv_store, item.supplierName.setDefVal())
            }
        }
        holder.setText(R.id.tv_time, item.createTime.setDefVal())
        holder.setText(R.id.tv_num, item.shelfNum.toString())
        val listBean = holder.getView<ImageSizeView>(R.id.rv_list)
        // The list is rebuilt on each bind with one SizeViewBean per item, in order. An empty
        // itemList passes an empty list to setData.
        val list = mutableListOf<SizeViewBean>()
        if (item.itemList.isNotEmpty()) {
            item.itemList.forEach {
                list.add(SizeViewBean(it.picUrl, it.productShelfNum))
            }
        }
        listBean.setData(list, isShowSelect = false)
    }
}
