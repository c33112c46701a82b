/*
 * Binds outbound order list rows with order number, creation time, total send count and a fixed
 * send-count label. It then fills the row's ImageSizeView with one thumbnail per line item that
 * has a positive send count.
 */
package com.jalsania.erpwms.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalsania.common.ext.util.setDefVal
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.data.model.bean.OutboundOrderList
import com.jalsania.erpwms.data.model.bean.SizeViewBean
import com.jalsania.erpwms.ui.widget.ImageSizeView

class OutboundListAdapter :
    BaseQuickAdapter<OutboundOrderList, BaseViewHolder>(R.layout.item_bigpick_list_layout) {


    override fun convert(holder: BaseViewHolder, item: OutboundOrderList) {
        holder.setText(R.id.tv_no, item.orderSn.setDefVal())
            .setText(R.id.tv_time, item.createTime.setDefVal())
            .setText(R.id.tv_num, item.sendNum.toString())
            .setText(R.id.t2, StringUtils.getStr(R.string.wms_send_num))
        val view = holder.getView<ImageSizeView>(R.id.rv_list)
        val list = mutableListOf<SizeViewBean>()
        if (item.itemList.isNotEmpty()) {
            // Only line items with a positive send count are kept; send counts of 2, 0 and 5 give
            // two thumbnails.
            item.itemList.filter { it.sendNum > 0 }.forEach {
                list.add(SizeViewBean(it.picUrl, it.sendNum))
            }
        }
        // setData runs on every bind, including with an empty list when no line item qualifies.
        view.setData(list, true)
    }
}
