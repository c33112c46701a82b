/*
 * Lists outbound orders of one type, loading them page by page into an adapter and letting the
 * user scan or tap an order to open its detail screen. The type comes from the "outboundType"
 * argument and sets the toolbar title, the scan hint and the view model's query type. Results
 * arrive through outboundOrderListLiveData: a refresh result replaces the list and a load-more
 * result appends to it. Before each move to the detail screen, the chosen order is put in a shared
 * view model and isReloadData is set, so onResume reloads the list on return.
 */
package com.jalsania.erpwms.ui.fragment.outbound

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseWmsFragment
import com.jalsania.erpwms.app.ext.init
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.data.model.bean.OutboundOrderList
import com.jalsania.erpwms.data.model.enums.OutboundType
import com.jalsania.erpwms.data.model.enums.OutboundType.Companion.toOutboundType
import com.jalsania.erpwms.databinding.FragmentOutboundListBinding
import com.jalsania.erpwms.ktx.shareViewModels
import com.jalsania.erpwms.ui.adapter.OutboundListAdapter
import com.jalsania.erpwms.viewmodel.state.OutboundViewModel
import com.jalsania.erpwms.viewmodel.state.ShareViewModel

class OutboundListFragment : BaseWmsFragment<OutboundViewModel, FragmentOutboundListBinding>() {

    private var adapter: OutboundListAdapter? = null

    /**
     * Holds the whole list of scan matches, under its own key, for when several orders match;
     * shareViewModel below carries the single chosen order to the detail screen.
     */
    private val shareViewmodel by shareViewModels<ShareViewModel<List<OutboundOrderList>>>("OutboundListFragmentShare")
    /**
     * Falls back to 1 both when the key is absent and when the fragment has no arguments at all.
     */
    private val outboundType by lazy { arguments?.getInt("outboundType", 1) ?: 1 }
    private val shareViewModel by shareViewModels<ShareViewModel<OutboundOrderList>>("OutboundOrderList")

    override fun layoutId(): Int = R.layout.fragment_outbound_list

    override fun createObserver() {
        mViewModel.outboundOrderListLiveData.observe(this) {
            // Both indicators are stopped on every result, success or failure, so an error never
            // leaves a spinner running.
            mDatabind.smRefresh.finishRefresh()
            mDatabind.smRefresh.finishLoadMore()
            if (it.isSuccess) {
                if (it.isRefresh) {
                    adapter?.setList(it.listData)
                } else {
                    adapter?.addData(it.listData)
                }
            } else {
                toast(it.errMessage)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.scView.clearBackground()
        mDatabind.scView.isAutoClearText(true)

        mDatabind.vm = mViewModel
        adapter = OutboundListAdapter()
        mDatabind.rvList.init(this, adapter, false)
        adapter?.let { adapter -> adapter.setEmptyView(getEmptyDataView()) }
        mDatabind.smRefresh.setOnRefreshListener {
            mViewModel.getOutboundOrderList(true)
            // Also closes both indicators after 2000 ms, in case the observer has not already
            // finished them.
            it.finishRefresh(2000)
            it.finishLoadMore(2000)
        }
        mDatabind.smRefresh.setOnLoadMoreListener {
            mViewModel.getOutboundOrderList(false)
            it.finishRefresh(2000)
            it.finishLoadMore(2000)
        }
        mDatabind.click = ProxyClick()
        // A single match opens its detail directly; several matches open a picker
        mDatabind.scView.setScanListener { orderSn ->
            mViewModel.orderSn.set(orderSn)
            // The matching orders for the scanned number are passed to this callback; an empty
            // result does nothing.
            mViewModel.getOutboundOrderList(true, true) { list ->
                if (list.isNotEmpty()) {
                    if (list.size == 1) {
                        mViewModel.isReloadData = true
                        shareViewModel.setData(list.firstOrNull())
                        nav().navigateAction(
                            R.id.outboundListFragment_to_outboundDetailFragment,
                            "orderSn" to list.firstOrNull()?.orderSn.toString(),
                            "OutboundType" to outboundType
                        )
                    } else {
                        shareViewmodel.setData(list)
                        PickerOutboundItemFragment.newInstance().also {
                            it.setItemClickListener{item ->
                                mViewModel.isReloadData = true
                                shareViewModel.setData(item)
                                nav().navigateAction(
                                    R.id.outboundListFragment_to_outboundDetailFragment,
                                    "orderSn" to item.orderSn.toString(),
                                    "OutboundType" to outboundType
                                )
                            }
                        }.show(childFragmentManager, "PickerOutboundItemFragment")
                    }
                }
            }
        }
        // Pulling to refresh is turned off, so the refresh listener above does not fire from a
        // gesture; the first page reloads through a scan, the empty view, lazyLoadData or
        // onResume.
        mDatabind.smRefresh.setEnableRefresh(false)

        // Types other than these three keep the layout's own title and hint.
        when (outboundType.toOutboundType()) {
            OutboundType.ShippingList -> {
                mDatabind.toolbar.setTitle(StringUtils.getStr(this, R.string.wms_shipping_order_outbound))
                mDatabind.scView.setEditTextHint(StringUtils.getStr(this, R.string.wms_delivery_note_number))
            }

            OutboundType.TransferOrder -> {
                mDatabind.toolbar.setTitle(StringUtils.getStr(this, R.string.wms_transfer_order_outbound))
                mDatabind.scView.setEditTextHint(StringUtils.getStr(this, R.string.wms_transfer_order_number))
            }

            OutboundType.PreparationList -> {
                mDatabind.toolbar.setTitle(StringUtils.getStr(this, R.string.wms_stock_order_outbound))
                mDatabind.scView.setEditTextHint(StringUtils.getStr(this, R.string.wms_stock_order_number))
            }

            else -> {}
        }
    }

    override fun lazyLoadData() {
        mDatabind.scView.doFocus()
        // The type is stored on the view model before the request is made.
        mViewModel.outboundType.value = outboundType.toOutboundType()
        mViewModel.getOutboundOrderList(true)
    }

    private fun getEmptyDataView(): View {
        // 通过LayoutInflater的inflate()
        // 方法加载我们自定义的布局，参数：1.布局的id；2.父布局（这里是RecyclerView）
        val emptyView = layoutInflater.inflate(
            R.layout.item_empty_layout, mDatabind.rvList as ViewGroup, false
        )
        // Tapping the empty view runs the whole first-load sequence again: scanner focus, type and
        // a refreshed first page.
        emptyView.setOnClickListener {
            lazyLoadData()
        }
        return emptyView
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onResume() {
        super.onResume()

        mDatabind.scView.doFocus()

        // The flag is set only just before moving to the detail screen, so returning from it
        // reloads the first page once and clears the flag, while other resumes only refocus the
        // scanner.
        if (mViewModel.isReloadData) {
            mViewModel.getOutboundOrderList(true)
            mViewModel.isReloadData = false
        }
    }

    /**
     * Bound to the layout as click; its init needs adapter to be non-null, which holds because
     * initView creates the adapter before creating this object.
     */
    inner class ProxyClick {

        fun clickBack() {
            nav().navigateUp()
        }

        init {
            // Follows the same steps as a single scan match, but passes orderSn without calling
            // toString.
            adapter?.setOnItemClickListener { _, _, position ->
                adapter?.getItem(position)?.let {
                    mViewModel.isReloadData = true
                    shareViewModel.setData(it)
                    nav().navigateAction(
                        R.id.outboundListFragment_to_outboundDetailFragment,
                        "orderSn" to it.orderSn,
                        "OutboundType" to outboundType
                    )
                }
            }
        }

    }
}
