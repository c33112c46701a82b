/*
 * Shows a 180dp-wide drop-down popup that lists strings, highlights the one equal to the current
 * text, and passes the tapped string to a callback before closing. Callers chain setCurrentText,
 * setList and setCallbackListener, then call showAsDropDown. When the inner adapter binds rows, it
 * reads currentText and activity from the outer popup.
 */
package com.jalsania.erpwms.ui.widget

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.galvevo.core.tools.PhoneUtils
import com.galvevo.core.widegt.BasePopupWindow
import com.galvevo.core.widegt.GenericViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.init

class PupPicker(private val activity: FragmentActivity) : BasePopupWindow(activity, PhoneUtils.dp2px(180F), ViewGroup.LayoutParams.WRAP_CONTENT) {
    private var currentText = ""
    private var adapter: ItemSelectAdapter? = null
    private var dataList: List<String>? = null
    private var onCallbackListener: ((item: String) -> Unit)? = null

    override fun setLayoutId(): Int {
        return R.layout.pup_common_select
    }

    override fun getIsShowMaskLayer(): Boolean {
        return false
    }

    override fun initView(holder: GenericViewHolder?) {
        // Needs a RecyclerView with id rv_list in the layout, or the cast throws.
        val rv = holder?.getChildView(R.id.rv_list) as RecyclerView
        adapter = ItemSelectAdapter()
        rv.init(activity, adapter!!, false)

        // The callback runs first and then the popup closes; if there is no item at that position,
        // the callback gets an empty string.
        adapter?.setOnItemClickListener { _, _, position ->
            onCallbackListener?.invoke(adapter?.getItem(position) ?: "")
            dismiss()
        }
    }


    fun setCurrentText(currentText: String): PupPicker {
        this.currentText = currentText;
        return this
    }


    /**
     * setCurrentText does not rebind the rows, so set it before this call for the highlight to
     * match.
     */
    fun setList(dataList: List<String>): PupPicker {
        this.dataList = dataList
        adapter?.setList(dataList)
        adapter?.notifyDataSetChanged()
        return this
    }

    inner class ItemSelectAdapter(val color: Int? = null) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pup_select) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tv_item, item)
            val textView = holder.getView<TextView>(R.id.tv_item);
            // Exact string match: with currentText "B" and rows A, B, C, only B is light blue and
            // the others take c_text.
            if (currentText == item) {
                textView.setTextColor(ContextCompat.getColor(activity, R.color.c_light_blue));
            } else {
                textView.setTextColor(ContextCompat.getColor(activity, R.color.c_text));
            }
            // initView builds the adapter without a color, so this override never applies here.
            color?.let { holder.setTextColor(R.id.tv_item, it) }
        }
    }

    fun setCallbackListener(onCallbackListener: (item: String) -> Unit): PupPicker {
        this.onCallbackListener = onCallbackListener
        return this
    }

    override fun showAsDropDown(anchor: View) {
        super.showAsDropDown(anchor)
    }

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int, gravity: Int) {
        super.showAsDropDown(anchor, xoff, yoff, gravity)
    }
}
