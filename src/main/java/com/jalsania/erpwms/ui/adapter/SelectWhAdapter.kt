/*
 * Shows warehouse names as a single-choice list. The row equal to checkedBean gets blue text and a
 * visible check image; every other row gets the default color with the image gone. setCheckItem
 * only stores the choice, so rows show it on their next bind.
 */
package com.jalsania.erpwms.ui.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalsania.erpwms.R
import com.jalsania.erpwms.data.model.bean.SelectWhBean

class SelectWhAdapter : BaseQuickAdapter<SelectWhBean, BaseViewHolder>(R.layout.item_ware_house_layout) {
    private var checkedBean: SelectWhBean? = null

    override fun convert(holder: BaseViewHolder, item: SelectWhBean) {
        holder.setText(R.id.tv_wh_name, item.warehouseName)
        val tv = holder.getView<TextView>(R.id.tv_wh_name)
        // Uses the bean's equality, and a null checkedBean matches no row.
        if (checkedBean == item) {
            tv.setTextColor(ContextCompat.getColor(context, R.color.c_light_blue))
            holder.setVisible(R.id.iv_checked, true)
        } else {
            tv.setTextColor(ContextCompat.getColor(context, R.color.c_0c0e17))
            holder.setGone(R.id.iv_checked, true)
        }
    }

    fun setCheckItem(checkedBean: SelectWhBean?) {
        this.checkedBean = checkedBean
    }

    fun getCheckedBean(): SelectWhBean? {
        return checkedBean
    }

}
