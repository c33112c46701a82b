/*
 * Binds each packing box to a row showing its order number, time, supplier, quantity and product
 * thumbnails, and lets the row toggle the box's selection. A click flips isSelected on the item
 * itself, updates the check icon at once and reports the item to the listener, so the data list
 * carries the selection state.
 */
package com.jalsania.erpwms.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalsania.common.ext.util.setDefVal
import com.jalsania.erpwms.R
import com.jalsania.erpwms.data.model.bean.PackingBoxItem
import com.jalsania.erpwms.data.model.bean.SizeViewBean
import com.jalsania.erpwms.ui.widget.ImageSizeView
import java.util.ArrayList

class PackingInboundListAdapter(var isQualityType: Boolean) :
    BaseQuickAdapter<PackingBoxItem, BaseViewHolder>(R.layout.item_picking_inbound_list_layout) {

    private var onItemSelectedChangeListener: ((PackingBoxItem) -> Unit)? = null

    fun setOnItemSelectedChangeListener(listener: (PackingBoxItem) -> Unit) {
        onItemSelectedChangeListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: PackingBoxItem) {
        holder.getView<ImageView>(R.id.iv_checked).isSelected = item.isSelected
        // The click handler is set again on every bind, so it always acts on the item currently
        // shown in this recycled row.
        holder.itemView.setOnClickListener {
            item.isSelected = !item.isSelected
            holder.getView<ImageView>(R.id.iv_checked).isSelected = item.isSelected
            onItemSelectedChangeListener?.invoke(item)
        }
        // The quantity caption switches between two labels depending on isQualityType.
        holder.setText(R.id.tv_order_type, if(isQualityType) "质检量" else "收货量")
        holder.setText(R.id.tv_no, item.orderSn.setDefVal())
        holder.setText(R.id.tv_time, item.createTime.setDefVal())
        holder.setText(R.id.tv_supplier_name, item.supplierName)
        holder.setText(R.id.tv_num, item.num.toString())

        val imageSizeView = holder.getView<ImageSizeView>(R.id.rv_list)
        val sizeList = ArrayList<SizeViewBean>()
        // Each product becomes one SizeViewBean of its picture URL and count; an empty product
        // list passes an empty list.
        for (info in item.productList) {
            sizeList.add(SizeViewBean(info.picUrl, info.num))
        }
        imageSizeView.setData(sizeList, false)
    }

    override fun convert(holder: BaseViewHolder, item: PackingBoxItem, payloads: List<Any>) {
        // A non-empty payload refreshes only the check icon's enabled state; with no payload the
        // full convert runs.
        if (payloads.isNotEmpty()) {
            holder.setEnabled(R.id.iv_checked, item.isSelected)
        } else {
            super.convert(holder, item, payloads)
        }
    }
}
