/*
 * Lists receipt orders, binding each row through an ItemReceiptOrderBinding that is created once
 * per view holder. The receipt type given to the constructor picks the fields shown: transfer and
 * prepare orders show orderSn and hide the supplier, while other types show customOrderSn and the
 * supplier name. Each line item becomes a SizeViewBean of its picture and waiting quantity, handed
 * to the row's item view.
 */
package com.jalsania.erpwms.ui.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalsania.erpwms.R
import com.jalsania.erpwms.data.model.bean.OrderScanBean
import com.jalsania.erpwms.data.model.bean.SizeViewBean
import com.jalsania.erpwms.databinding.ItemReceiptOrderBinding
import com.jalsania.erpwms.ui.fragment.receipt.ReceiptKey

class OrderScanAdapter(private var type: ReceiptKey) :
    BaseQuickAdapter<OrderScanBean, BaseViewHolder>(R.layout.item_receipt_order) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Binding the view at creation lets convert fetch the binding with getBinding on every
        // bind.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: OrderScanBean) {
        val itemBinding = holder.itemView.run {
            // getBinding returns a nullable binding, so each write below is null-safe.
            DataBindingUtil.getBinding<ItemReceiptOrderBinding>(this)
        }
        if (type == ReceiptKey.TransferOrder || type == ReceiptKey.PrepareOrder){
            itemBinding?.tvOrderSn?.text = item.orderSn
            itemBinding?.tvSupplierName?.visibility = View.GONE
        }else{
            itemBinding?.tvOrderSn?.text = item.customOrderSn
            itemBinding?.tvSupplierName?.text = item.supplierName
        }
        itemBinding?.tvCreateTime?.text = item.createTime
        itemBinding?.tvTotalWaitQuantity?.text = item.totalWaitQuantity.toString()
        // An empty itemList clears the size view and returns.
        if (item.itemList.isEmpty()){
            itemBinding?.item?.setData(mutableListOf<SizeViewBean>(),false)
            return
        }
        val data = mutableListOf<SizeViewBean>()
        if (item.itemList.isNotEmpty()){
            item.itemList.forEach {
                // Adds one entry per line item, in list order; for example, items waiting 3 and 0
                // give two entries, including the zero.
                data.add(SizeViewBean(it.picUrl,it.waitQuantity))
            }
        }
        itemBinding?.item?.setData(data,false)
    }
}
