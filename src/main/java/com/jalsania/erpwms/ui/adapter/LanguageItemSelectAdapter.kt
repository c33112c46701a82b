/*
 * Shows a selectable language list. Each row gets the item's name, an optional text color and a
 * check mark that is visible only for checked items.
 */
package com.jalsania.erpwms.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalsania.erpwms.R
import com.jalsania.erpwms.data.model.bean.LanguageItemBean

class LanguageItemSelectAdapter( val color: Int? = null) :
    BaseQuickAdapter<LanguageItemBean, BaseViewHolder>(R.layout.item_new_select_layout_2){

    override fun convert(holder: BaseViewHolder, item: LanguageItemBean) {
        holder.setText(R.id.tv_name, item.name)
        // With a null color, setTextColor is never called, so the row keeps the layout's own text
        // color.
        color?.let {
            holder.setTextColor(R.id.tv_name,it)
        }
        if (item.isChecked) {
            holder.setVisible(R.id.iv_checked, true)
        } else {
            // Unchecked rows use GONE, so the check mark takes no space.
            holder.setGone(R.id.iv_checked, true)
        }
    }
}
