/*
 * Renders inventory query results as one flat list that mixes product header rows (type 0) with
 * per-warehouse rows (type 1). Each InvQueryBean supplies head data for the first kind or child
 * data for the second. Header rows are filled through data-bound observables, and warehouse rows
 * set their TextViews directly.
 */
package com.jalsania.erpwms.ui.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalsania.common.ext.util.setDefVal
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.visible
import com.jalsania.erpwms.data.model.bean.InvQueryBean
import com.jalsania.erpwms.data.model.bean.ProductItemOb
import com.jalsania.erpwms.data.model.bean.ProductTotalOb
import com.jalsania.erpwms.databinding.ItemInvQueryPnoHeadLayoutBinding
import com.jalsania.erpwms.databinding.ItemIvtQueryHeadListLayoutBinding

class InvQueryPNoAdapter: BaseMultiItemQuickAdapter<InvQueryBean, InvQueryPNoAdapter.DataBindViewHolder>(){

    init {
        // Types 0 and 1 map to the two layouts. convert treats any type other than 0 as a
        // warehouse row.
        addItemType(0, R.layout.item_inv_query_pno_head_layout)
        addItemType(1, R.layout.item_ivt_query_head_list_layout)
    }


    override fun convert(holder: DataBindViewHolder, item: InvQueryBean) {
        when(holder.itemViewType){
            0 ->{
                val binding = holder.getBinding<ItemInvQueryPnoHeadLayoutBinding>()
                // Each field is turned into text with toString(), so a null head or a null field
                // becomes the text "null". Only productName goes through setDefVal first.
                val info = ProductItemOb().setProductName(item.head?.productName?.setDefVal().toString(), item.head?.imageUrl.toString(), item.head?.sku.toString(), item.head?.fnsku.toString(), item.head?.storeName.toString())
                val pInfo = ProductTotalOb().setTotals(item.head?.estimateTotalQt.toString(), item.head?.waitQt.toString(), item.head?.transitQt.toString())
                if (binding != null) {
                    binding.info = info
                    binding.pInfo = pInfo
                    binding.executePendingBindings()
                }
            }else ->{
                val binding = holder.getBinding<ItemIvtQueryHeadListLayoutBinding>()
                binding?.tvTotal?.text = item.child?.whName.toString()
                binding?.tvUnlock?.text = item.child?.unLockQt.toString()
                binding?.tvLockSize?.text = item.child?.lockQt.toString()
                binding?.tvWhSize?.text = item.child?.whQt.toString()
                binding?.stateView.visible()
                binding?.executePendingBindings()
            }
        }
    }

    /**
     * Binds the data binding at construction so that getBinding can later fetch it from itemView.
     * getBinding returns null when the view has no binding, and the type the caller asks for is
     * not checked.
     */
    class DataBindViewHolder(view: View) : BaseViewHolder(view) {
        init {
            DataBindingUtil.bind<ViewDataBinding>(itemView)
        }
        override fun <T : ViewDataBinding> getBinding(): T? {
            return DataBindingUtil.getBinding(itemView)
        }

    }
}
