/*
 * Renders a popup list with two row kinds, picked by each bean's item type. Type 0 rows show a
 * heading. Type 1 rows show up to two selectable options side by side, taken from the bean's child
 * list. Each option's background and text color follow its checked flag.
 */
package com.jalsania.erpwms.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalsania.erpwms.R
import com.jalsania.erpwms.data.model.bean.InvQueryPopBean

class InvQueryPopAdapter :
    BaseMultiItemQuickAdapter<InvQueryPopBean, BaseViewHolder>(null) {

    /**
     * Type 0 maps to the heading layout and type 1 to the two-option layout; convert branches on
     * the same two values.
     */
    init {
        addItemType(
            0,
            R.layout.item_ivt_query_pop1_layout
        )
        addItemType(
            1,
            R.layout.item_ivt_query_pop2_layout
        )
    }

    override fun convert(holder: BaseViewHolder, item: InvQueryPopBean) {
        if (holder.itemViewType == 0) {
            holder.setText(R.id.tv_title,item.headName)
        } else {
            // A type 1 row with a null or empty child list gets no binding at all in this method.
            if (item.childList != null && item.childList.isNotEmpty()) {
                // A checked option gets the bg_0f0c0e17 background with #005BF5 text, and an
                // unchecked one gets bg_e5effe with #525966; the right option repeats this rule.
                if (item.childList[0].isChecked){
                    holder.setBackgroundResource(R.id.tv_left,R.drawable.bg_0f0c0e17_radius2)
                    holder.setTextColor(R.id.tv_left,Color.parseColor("#005BF5"))
                }else{
                    holder.setBackgroundResource(R.id.tv_left,R.drawable.bg_e5effe_radius2)
                    holder.setTextColor(R.id.tv_left,Color.parseColor("#525966"))
                }
                holder.setText(R.id.tv_left, item.childList[0].name)
                // The right option is shown only for exactly two children, so a list of three or
                // more also hides it and shows just the first child.
                if (item.childList.size == 2) {
                    val rightBean  = item.childList[1]
                    holder.setText(R.id.tv_right,rightBean.name)
                    holder.setVisible(R.id.tv_right,true)
                    if (rightBean.isChecked){
                        holder.setBackgroundResource(R.id.tv_right,R.drawable.bg_0f0c0e17_radius2)
                        holder.setTextColor(R.id.tv_right,Color.parseColor("#005BF5"))
                    }else{
                        holder.setBackgroundResource(R.id.tv_right,R.drawable.bg_e5effe_radius2)
                        holder.setTextColor(R.id.tv_right,Color.parseColor("#525966"))
                    }
                } else {
                    // BaseViewHolder.setVisible(false) makes the view invisible, so it keeps its
                    // space in the row.
                    holder.setVisible(R.id.tv_right,false)
                }
            }
        }
    }
}
