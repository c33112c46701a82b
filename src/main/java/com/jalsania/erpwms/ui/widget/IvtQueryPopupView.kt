/*
 * Filter popup built on XPopup's BasePopupView. It lists InvQueryPopBean groups, each with
 * toggleable IvtChild options, and hands the checked children to confirmCall on confirm. The
 * checked flags live on the child objects of the list passed in, so toggling changes those objects
 * directly. initialChecked snapshots the flags at construction so that reset can put them back.
 * onCreate binds the layout, sets up the adapter and its click handling, and only then gives mList
 * to the adapter.
 */
package com.jalsania.erpwms.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalsania.erpwms.R
import com.jalsania.erpwms.data.bindadapter.AboProxyClick
import com.jalsania.erpwms.data.model.bean.InvQueryPopBean
import com.jalsania.erpwms.data.model.bean.IvtChild
import com.jalsania.erpwms.databinding.IvtQueryDialogBinding
import com.jalsania.erpwms.ui.adapter.InvQueryPopAdapter
import com.lxj.xpopup.core.BasePopupView

/**
 * 库存查询筛选弹窗
 */
@SuppressLint("ViewConstructor")
class IvtQueryPopupView(context: Context, val list: List<InvQueryPopBean>) : BasePopupView(context) {

    private var adapter: InvQueryPopAdapter? = null
    private var confirmCall: ((List<IvtChild>) -> Unit)? = null
    private var mList: MutableList<InvQueryPopBean> = mutableListOf()
    /**
     * Snapshot taken at construction: one entry per group, holding each child's isChecked flag, or
     * null when the group has no child list.
     */
    private val initialChecked: List<List<Boolean>?> = list.map { bean -> bean.childList?.map { it.isChecked } }

    override fun getInnerLayoutId(): Int = R.layout.ivt_query_dialog

    inner class ProxyClick : AboProxyClick(){
        /** 重置为初始数据*/
        fun reset() {
            // Restores the flags by index, and a child with no matching snapshot entry keeps its
            // current flag; for example, a group changed from [true,false] to [false,false] goes
            // back to [true,false].
            list.forEachIndexed { i, bean ->
                bean.childList?.forEachIndexed { j, child ->
                    initialChecked[i]?.getOrNull(j)?.let { child.isChecked = it }
                }
            }
            // mList is refilled with the same bean objects held in list, so the adapter shows the
            // restored flags.
            mList.clear()
            mList.addAll(list)
            adapter?.notifyDataSetChanged()
        }

        /** 确定点击事件*/
        fun confirm() {
            val newList = mutableListOf<IvtChild>()
            // Walks the adapter's data and collects every checked child in group order; if nothing
            // is checked, an empty list is still passed to the callback.
            adapter?.data?.forEach { bean ->
                if (bean.childList?.isNotEmpty() == true) {
                    bean.childList.forEach { child ->
                        if (child.isChecked) {
                            newList.add(child)
                        }
                    }
                }
            }
            // Does not dismiss the popup; only cancel does that here.
            confirmCall?.invoke(newList)
        }

        /** 取消点击事件*/
        fun cancel() {
            dismiss()
        }

    }


    override fun onCreate() {
        super.onCreate()
        DataBindingUtil.bind<IvtQueryDialogBinding>(this)?.apply {
            click = ProxyClick()
            rvList.layoutManager = LinearLayoutManager(context)
            adapter = InvQueryPopAdapter()
            rvList.adapter = adapter
        }
        // A tap on tv_left toggles the first child of the tapped group and a tap on tv_right
        // toggles the second; if the group's child list is missing or too short, nothing changes.
        adapter?.addChildClickViewIds(R.id.tv_left, R.id.tv_right)
        adapter?.setOnItemChildClickListener { _, view, position ->
            if (mList.isNotEmpty() && mList.size > position) {
                if (view.id == R.id.tv_left) {
                    val childList = mList[position].childList
                    if (childList?.isNotEmpty() == true) {
                        childList[0].isChecked = !childList[0].isChecked
                    }
                } else if (view.id == R.id.tv_right) {
                    val childList = mList[position].childList
                    if (childList?.isNotEmpty() == true && childList.size > 1) {
                        mList[position].childList?.apply {
                            if (isNotEmpty()) {
                                this[1].isChecked = !this[1].isChecked
                            }
                        }
                    }
                }
                // Only the tapped row is rebound after the toggle.
                adapter?.notifyItemRangeChanged(position, 1)
            }
        }
        // mList holds the same bean objects as list, so toggles made through mList also change
        // what reset and initialChecked refer to.
        mList.addAll(list)
        adapter?.setList(mList)
    }

}
