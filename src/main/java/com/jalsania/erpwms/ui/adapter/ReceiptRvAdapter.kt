/*
 * Lists receipt orders, each row showing an order number, creation time, total waiting quantity,
 * optionally the supplier, and thumbnails of the order's lines. Every item view gets a data
 * binding once when its holder is created, and convert later fetches that binding from the view;
 * the receipt key decides which order number is shown and whether the supplier is visible.
 */
package com.jalsania.erpwms.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalsania.erpwms.R
import com.jalsania.erpwms.data.model.bean.OrderScanBean
import com.jalsania.erpwms.data.model.bean.SizeViewBean
import com.jalsania.erpwms.databinding.ItemReceiptOrderBinding
import com.jalsania.erpwms.ui.fragment.receipt.ReceiptKey
import me.jessyan.autosize.AutoSize
import java.util.ArrayList

class ReceiptRvAdapter(val receiptKey: ReceiptKey) :
    BaseQuickAdapter<OrderScanBean, BaseViewHolder>(R.layout.item_receipt_order) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Density is adapted against the top activity before inflation so item dimensions follow
        // the adapted scale.
        AutoSize.autoConvertDensityOfGlobal(ActivityUtils.getTopActivity())
        return super.onCreateViewHolder(parent, viewType)
    }
    
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Without this bind, getBinding in convert would return null and none of the row's fields
        // would be set.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: OrderScanBean) {
        val binding = DataBindingUtil.getBinding<ItemReceiptOrderBinding>(holder.itemView)
        // Transfer and prepare orders show orderSn and hide the supplier; every other key shows
        // customOrderSn and the supplier.
        if (receiptKey == ReceiptKey.TransferOrder || receiptKey == ReceiptKey.PrepareOrder) {
            binding?.tvOrderSn?.text = item.orderSn
        } else {
            binding?.tvOrderSn?.text = item.customOrderSn
        }
        binding?.tvSupplierName?.text = item.supplierName
        binding?.tvCreateTime?.text = item.createTime
        binding?.tvTotalWaitQuantity?.text = "${item.totalWaitQuantity}"
        binding?.tvSupplierName?.visibility =
            if (receiptKey != ReceiptKey.TransferOrder && receiptKey != ReceiptKey.PrepareOrder) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // An order with no items clears the image list and returns here.
        if (item.itemList.isEmpty()) {
            binding?.item?.setData(ArrayList<SizeViewBean>(), true)
            return
        }

        val list = ArrayList<SizeViewBean>()
        val info = item.itemList
        if (info.isNotEmpty()) {
            for (item in info) {
                // Each line contributes its picture and waiting quantity, so lines waiting 3 and 5
                // give two entries carrying 3 and 5.
                list.add(SizeViewBean(item.picUrl, item.waitQuantity))
            }
        }
        binding?.item?.setData(list, true)
    }
}
