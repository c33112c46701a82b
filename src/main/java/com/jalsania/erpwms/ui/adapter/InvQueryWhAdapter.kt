/*
 * Binds each warehouse inventory row through data binding. Product fields go into a fresh
 * ProductItemOb that is assigned to the layout, while the warehouse and locked counts are written
 * straight to their text views.
 */
package com.jalsania.erpwms.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jalsania.erpwms.R
import com.jalsania.erpwms.data.model.bean.IvtWhQueryBean
import com.jalsania.erpwms.data.model.bean.ProductItemOb
import com.jalsania.erpwms.databinding.ItemInvWhLayoutBinding

class InvQueryWhAdapter :
    BaseQuickAdapter<IvtWhQueryBean, BaseDataBindingHolder<ItemInvWhLayoutBinding>>(R.layout.item_inv_wh_layout) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemInvWhLayoutBinding>,
        item: IvtWhQueryBean,
    ) {
        // A new observable is built on every bind, so no field carries over from the previously
        // bound item.
        val ob = ProductItemOb()
        ob.storeName.set(item.storeName)
        ob.sku.set(item.sku)
        ob.fnsku.set(item.fnsku)
        ob.imageUrl.set(item.imageUrl)
        val binding = holder.dataBinding
        binding?.run {
            info = ob
            tvWh.text = item.whNum
            tvLockSize.text = item.lockNum.toString()
        }
        // Applies the pending bindings now, so the row holds its final values before it is drawn.
        binding?.executePendingBindings()
    }
}
