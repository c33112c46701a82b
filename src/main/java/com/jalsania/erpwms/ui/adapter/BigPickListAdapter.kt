/*
 * Binds each shipment order row: its number, creation time and waiting count as text, plus a strip
 * of product thumbnails, each with a quantity, built from the order's lines. The picking type
 * passed to the constructor decides which line list is read and which quantity filters it, and
 * every kept line becomes one SizeViewBean of picture URL and waiting count.
 */
package com.jalsania.erpwms.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalsania.common.ext.util.setDefVal
import com.jalsania.erpwms.R
import com.jalsania.erpwms.data.model.bean.ShipmentOrderList
import com.jalsania.erpwms.data.model.bean.SizeViewBean
import com.jalsania.erpwms.data.model.enums.PickingType
import com.jalsania.erpwms.ui.widget.ImageSizeView

class BigPickListAdapter(private val pickingType: PickingType) : BaseQuickAdapter<ShipmentOrderList, BaseViewHolder>(R.layout.item_bigpick_list_layout) {

    override fun convert(holder: BaseViewHolder, item: ShipmentOrderList) {
        holder.setText(R.id.tv_no, item.shipmentSn.setDefVal())
        holder.setText(R.id.tv_time,  item.createTime.setDefVal())
        holder.setText(R.id.tv_num,  item.waitNum.toString())
        val mulImageView = holder.getView<ImageSizeView>(R.id.rv_list)
        val listData = ArrayList<SizeViewBean>()
        // Transfer orders read itemList and keep only lines still waiting to be picked.
        if (pickingType == PickingType.TransferOrder){
            if (item.itemList.isNotEmpty()){
                item.itemList.filter {
                    it.waitNum > 0
                }.forEach {
                    listData.add(SizeViewBean(it.picUrl, it.waitNum))
                }
            }
        } else if (pickingType == PickingType.PreparationList){
            // Preparation lists filter on stockNum but still label each picture with waitNum, so a
            // line with stock and nothing waiting shows 0.
            if (item.itemList.isNotEmpty()){
                item.itemList.filter {
                    it.stockNum > 0
                }.forEach {
                    listData.add(SizeViewBean(it.picUrl, it.waitNum))
                }
            }
        } else {
            // Every other picking type reads productItemList, filtered on waitNum.
            if (item.productItemList.isNotEmpty()){
                item.productItemList.filter {
                    it.waitNum > 0
                }.forEach {
                    listData.add(SizeViewBean(it.picUrl, it.waitNum))
                }
            }
        }

        mulImageView.setData(listData,true)
    }
}
