/*
 * Fills each inventory-check row with its order number, creation time, check type and an
 * inventoried/total progress label. It also sets a state badge from the status code.
 */
package com.jalsania.erpwms.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalsania.common.ext.util.setDefVal
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.data.model.bean.InventoryCheck
import com.jalsania.erpwms.ui.widget.StateView

class TakeStockListAdapter :
    BaseQuickAdapter<InventoryCheck, BaseViewHolder>(R.layout.item_take_stock_list_layout) {


    override fun convert(holder: BaseViewHolder, item: InventoryCheck) {
        holder.setText(R.id.tv_no, item.orderSn.setDefVal())
        holder.setText(R.id.tv_time, item.createTime.setDefVal())
        //状态标签
        val mStateView = holder.getView<StateView>(R.id.state_view)
        // Only status 30 counts as in progress and uses badge state 0; every other status is shown
        // as rejected with badge state 2.
        if (item.status == 30) {
            mStateView.setSate(0, StringUtils.getStr(R.string.wms_inventory_in_progress))
        } else {
            mStateView.setSate(2, StringUtils.getStr(R.string.wms_rejected))
        }
        //类型
        holder.setText(R.id.tv_type, item.checkTypeText.setDefVal())
        // For example, inventoryNum 5 and totalNum 20 give the text "5/20".
        holder.setText(R.id.tv_progress, "${item.inventoryNum}/${item.totalNum}")
    }
}
