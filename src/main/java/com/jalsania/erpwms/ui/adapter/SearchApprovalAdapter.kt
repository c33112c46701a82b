/*
 * Lists approval users and lets the user pick several of them. Selections live in selectSet,
 * toggled by clickItem with membership matched by uid, and each toggle redraws the whole list so
 * convert can restyle every row. convert shows a checkbox in normal mode. In search mode, set
 * through isSearch, the checkbox is hidden and a selected user is marked with the check image and
 * a blue name instead. Callers read the selection through getCheckedList, getSelectLength,
 * checkCount and isCanSubmit.
 */
package com.jalsania.erpwms.ui.adapter

import android.annotation.SuppressLint
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.gone
import com.jalsania.erpwms.app.ext.visible
import com.jalsania.erpwms.data.model.bean.ApprovalUser

class SearchApprovalAdapter : BaseQuickAdapter<ApprovalUser, BaseViewHolder>(R.layout.item_search_approval_layout) {
    /**
     * Kept across changes to the list data, so a selection survives a new search result.
     */
    private var selectSet = mutableSetOf<ApprovalUser>()
    private var isSearch=false
    /**
     * Returns the adapter's own set, not a copy, so later clicks change what the caller holds.
     */
    fun getCheckedList(): Set<ApprovalUser> {
        return  selectSet
    }
    fun clickItem(approvalUser: ApprovalUser) {
        var isCheck=false
        // The first selection needs no lookup: add it and redraw.
        if(selectSet.isNullOrEmpty()){
            selectSet.add(approvalUser)
            notifyDataSetChanged()
            return
        }
        selectSet.forEach {
            if(it.uid==approvalUser.uid){
                isCheck=true
                return@forEach
            }
        }
        // A uid already in the set means a second tap, which deselects; otherwise the user is
        // added.
        if(isCheck){//存在 则移除
            selectSet.remove(approvalUser)
            notifyDataSetChanged()
        }else{//不存在则添加
            selectSet.add(approvalUser)
            notifyDataSetChanged()
        }
    }
    fun getSelectLength():Int{
        return selectSet.size
    }
    fun isIncludeItem(approvalUser:ApprovalUser):Boolean{
        var result=false
        selectSet.forEach {
            if(it.uid==approvalUser.uid){
                result=true
                return@forEach
            }

        }
        return result
    }
    fun isCanSubmit(): Boolean {

        // True as soon as at least one user is selected.
        return !selectSet.isNullOrEmpty()
    }
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: ApprovalUser) {
        holder.setText(R.id.tv_wh_name, item.realname.toString())
        val ck = holder.getView<CheckBox>(R.id.ck_checked)
        val tv = holder.getView<TextView>(R.id.tv_wh_name)
        val iv = holder.getView<ImageView>(R.id.iv_checked)
        // Same uid lookup as isIncludeItem; the result picks the row's style below.
        var isCheck=false
        selectSet.forEach {
            if(item.uid==it.uid){
                isCheck=true
                return@forEach
            }
        }
        if (isCheck) {
            ck.isChecked = true
            if(isSearch){//搜索
                ck.gone()
                iv.visible()
                tv.setTextColor(ContextCompat.getColor(context, R.color.c_light_blue))
            }else{
                ck.visible()
                iv.gone()
                tv.setTextColor(ContextCompat.getColor(context, R.color.c_0c0e17))
            }
        } else {
            ck.isChecked = false
            if(isSearch){//搜索
                ck.gone()
                iv.gone()
                tv.setTextColor(ContextCompat.getColor(context, R.color.c_0c0e17))
            }else{
                tv.setTextColor(ContextCompat.getColor(context, R.color.c_0c0e17))
                ck.visible()
                iv.gone()
            }

        }
    }

    fun checkCount():Int{
        return selectSet.size
    }
    /**
     * Only stores the flag; rows change style on their next redraw.
     */
    public fun isSearch(isSearch: Boolean) {
        this.isSearch=isSearch
    }
}
