/*
 * Shows an outbound order's item list and lets the user finish the outbound. The order itself
 * arrives through a ShareViewModel keyed "OutboundOrderList", whose observer fills the view
 * model's order number and send count and loads the adapter. The outbound type and orderSn come
 * from the fragment arguments. Clicks route through ProxyClick: back may ask for confirmation, and
 * confirm calls finishOutbound and then opens the finish page.
 */
package com.jalsania.erpwms.ui.fragment.outbound

import android.os.Bundle
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseWmsFragment
import com.jalsania.erpwms.app.ext.init
import com.jalsania.erpwms.data.model.bean.OutboundOrderList
import com.jalsania.erpwms.data.model.enums.OutboundType
import com.jalsania.erpwms.databinding.FragmentOutboundPrefixListBinding
import com.jalsania.erpwms.ktx.shareViewModels
import com.jalsania.erpwms.ui.adapter.OutboundDetailAdapter
import com.jalsania.erpwms.ui.widget.ConfirmDialogFragment
import com.jalsania.erpwms.viewmodel.state.OutboundViewModel
import com.jalsania.erpwms.viewmodel.state.ShareViewModel

class OutboundDetailFragment :
    BaseWmsFragment<OutboundViewModel, FragmentOutboundPrefixListBinding>() {
    private val outboundType: OutboundType by lazy {
        // Falls back to ShippingList's type when the argument is absent; with no arguments bundle
        // at all, getOutboundType receives null.
        OutboundType.getOutboundType(arguments?.getInt("OutboundType", OutboundType.ShippingList.type))
    }

    // Shared with the other outbound pages through the "OutboundOrderList" store
    private val shareViewModel: ShareViewModel<OutboundOrderList> by shareViewModels("OutboundOrderList")
    private val orderSn: String? by lazy {
        // Null when the argument is missing, in which case clickConfirm sends an empty string.
        arguments?.getString("orderSn")
    }

    private var adapter: OutboundDetailAdapter? = null

    /**
     * When zero, clickBack leaves at once; any other value shows a confirmation dialog first.
     */
    private var pickNum = 0L

    private var isFirst = true

    /**
     * Only clears isFirst, so every later onResume calls it again.
     */
    override fun lazyLoadData() {
        isFirst = false
    }

    override fun onResume() {
        super.onResume()
        if (!isFirst) {
            lazyLoadData()
        }
    }

    override fun layoutId(): Int = R.layout.fragment_outbound_prefix_list

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.vm = mViewModel
        mViewModel.outboundType.value = outboundType

        mDatabind.toolbar.title = StringUtils.getStr(this, R.string.wms_outbound_details)

        adapter = OutboundDetailAdapter()

        // The non-null assertion holds because the adapter was assigned just above.
        mDatabind.rvList.init(this@OutboundDetailFragment, adapter!!, false)

        // Created after the adapter on purpose, because ProxyClick's init attaches the item
        // listener through adapter?, which would be skipped if the adapter were still null.
        mDatabind.click = ProxyClick()
    }

    inner class ProxyClick {
        init {
            adapter?.setOnItemClickListener { _, _, _ ->

            }
        }

        fun clickBack() {
            if (pickNum == 0L) {
                nav().navigateUp()
            } else {
                ConfirmDialogFragment.newInstance(
                    StringUtils.getStr(this@OutboundDetailFragment, R.string.wms_do_you_want_to_leave),
                    StringUtils.getStr(this@OutboundDetailFragment, R.string.wms_after_leaving1),
                ).setConfirmListener {
                    nav().navigateUp()
                }.setCancelListener {

                }.show(childFragmentManager, javaClass.name)
            }
        }

        fun clickConfirm() {
            // Passes the order number, or an empty string when it is missing, plus the type's int
            // code; navigation happens inside the callback handed to finishOutbound.
            mViewModel.finishOutbound(orderSn.orEmpty(), outboundType.type) {
                nav().navigateAction(R.id.outboundListFragment_to_outboundFinishFragment)
            }
        }
    }

    override fun createObserver() {
        // Observes with the fragment as owner; updates that arrive while the adapter is still null
        // are dropped by the safe call.
        shareViewModel.data.observe(this) { data ->
            data?.apply {
                // Inside apply, orderSn resolves to the data's own property if OutboundOrderList
                // declares one, and otherwise to the fragment's argument.
                mViewModel.orderSn.set(orderSn)
                mViewModel.sendNumber.set(data.sendNum.toString())
                adapter?.setList(data.itemList)
            }
        }
    }

}
