/*
 * Runs an inventory query screen in which one RecyclerView shows either product-number results or
 * warehouse-position results. Whichever LiveData emits decides which adapter is attached and which
 * header is visible: cHead1 for InvQueryPNoAdapter, clHead2 for InvQueryWhAdapter. Each adapter is
 * created and set up on its first emission and only reattached afterwards, because the other
 * observer may have swapped it out. The type picker stores the chosen label, calls changeState on
 * the view model and returns focus to the scan view.
 */
package com.jalsania.erpwms.ui.fragment.inventory_query

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import com.galvevo.core.tools.PhoneUtils
import com.jalsania.common.ext.nav
import com.jalsania.common.util.StringUtils.getStr
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseWmsFragment
import com.jalsania.erpwms.app.ext.init
import com.jalsania.erpwms.databinding.FragmentInvQueryBinding
import com.jalsania.erpwms.ui.adapter.InvQueryPNoAdapter
import com.jalsania.erpwms.ui.adapter.InvQueryWhAdapter
import com.jalsania.erpwms.ui.widget.PupPicker
import com.jalsania.erpwms.viewmodel.state.InvQueryViewModel

/**
 * Des:库存查询
 */
class InvQueryFragment : BaseWmsFragment<InvQueryViewModel, FragmentInvQueryBinding>() {

    private var adapter: InvQueryPNoAdapter? = null
    private var invQueryWhAdapter: InvQueryWhAdapter? = null

    override fun createObserver() {
        mViewModel.invQueryBeanLiveData.observe(this) {
            // The first emission creates the adapter and runs the init setup. Later emissions only
            // reattach it, since the warehouse observer may have replaced the list's adapter.
            if (adapter == null) {
                adapter = InvQueryPNoAdapter()
                mDatabind.rvList.init(this, adapter!!)
            } else {
                mDatabind.rvList.adapter = adapter
            }
            adapter?.setList(it)
            mDatabind.cHead1.visibility = View.VISIBLE
            mDatabind.clHead2.visibility = View.GONE
        }
        mViewModel.ivtWhQueryBean.observe(this) {
            mDatabind.cHead1.visibility = View.GONE
            mDatabind.clHead2.visibility = View.VISIBLE

            // This follows the same create-once, reattach-later pattern as the product-number
            // branch.
            if (invQueryWhAdapter == null) {
                invQueryWhAdapter = InvQueryWhAdapter()
                mDatabind.rvList.init(this, invQueryWhAdapter!!)
            } else {
                mDatabind.rvList.adapter = invQueryWhAdapter
            }
            invQueryWhAdapter?.setList(it)


            // 给tv3的文字加下划线
            mDatabind.tv3.paint.apply {
                // Assigning flags replaces every paint flag, including anti-aliasing, so the next
                // line turns anti-aliasing back on.
                flags = Paint.UNDERLINE_TEXT_FLAG
                isAntiAlias = true
            }
            // 将TextView的文本内容中指定的文字改变颜色
            val text =
                getStr(R.string.wms_found_in_total) + " " + mViewModel.productCatTotal.get() + " " + getStr(
                    R.string.wms_class_products1
                )
            // The text is the total prefix, a space, productCatTotal, a space and the
            // class-products suffix.
            val ssb = SpannableString(text)
            val colorSpan = ForegroundColorSpan(Color.BLUE) // 设置颜色为蓝色
            // The span starts where the prefix begins and ends before the first occurrence of
            // wms_class_product. For example, with a four-character prefix and a total of 12, the
            // suffix starts at 4+1+2+1=8, so if wms_class_product matches there, indices 0–7 turn
            // blue. INCLUSIVE_EXCLUSIVE means text inserted at the start takes the color, but text
            // inserted at the end does not.
            ssb.setSpan(
                colorSpan,
                text.indexOf(getStr(R.string.wms_found_in_total)),
                text.indexOf(getStr(R.string.wms_class_product)),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            ) // 设置要改变颜色的范围
            mDatabind.t22.text = ssb

        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ProxyClick()
        mDatabind.vm = mViewModel
        mDatabind.scView.clearBackground()
        mDatabind.scView.isAutoClearText(true)
    }

    override fun lazyLoadData() {
        mViewModel.loadData()
    }

    override fun layoutId(): Int = R.layout.fragment_inv_query


    inner class ProxyClick {

        fun clickBack() {
            nav().navigateUp()
        }

        fun pickType() {
            // The picker preselects the current label and offers product number and warehouse
            // position. It drops down below the label, shifted 15 dp to the left.
            activity?.let { PupPicker(it).setCurrentText(mViewModel.selectLabel.get()).setList(
                mutableListOf(
                    getStr(R.string.wms_product_no),
                    getStr(R.string.wms_wh_position))
            )
                .setCallbackListener {
                    // The label is stored before changeState is called, so the view model acts on
                    // the new choice. doFocus then returns input focus to the scan view.
                    mViewModel.selectLabel.set(it)
                    mViewModel.changeState()
                    mDatabind.scView.doFocus()
                }
                .showAsDropDown(
                    mDatabind.label,
                    PhoneUtils.dp2px(-15F),
                    PhoneUtils.dp2px(0F),
                    Gravity.LEFT)}

        }

    }

}
