/*
 * Shows a paged, pull-to-refresh list of picking orders for one picking type and opens the picking
 * screen for an order that is tapped or scanned. The type comes from the "pickingType" argument
 * and sets the title, the search hint and the view model's type. Data flows from
 * getShipmentOrderList in the view model into shipmentOrderListLiveData, which the observer either
 * puts in place of the adapter's list or appends to it. The isReloadData flag is shared by the
 * navigation paths and onResume, so the first page is fetched again after returning from the
 * picking screen.
 */
package com.jalsania.erpwms.ui.fragment.bigpicking

import android.os.Bundle
import android.view.View
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseWmsFragment
import com.jalsania.erpwms.app.ext.init
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.data.model.enums.PickingType
import com.jalsania.erpwms.databinding.FragmentBigPickListBinding
import com.jalsania.erpwms.ui.adapter.BigPickListAdapter
import com.jalsania.erpwms.viewmodel.state.BigPickingViewModel

/**
 * 大货拣货单列表
 */
class BigPickingListFragment : BaseWmsFragment<BigPickingViewModel, FragmentBigPickListBinding>() {

    private var adapter: BigPickListAdapter? = null
    /**
     * A missing argument falls back to ShippingList's type before the int is mapped to a
     * PickingType.
     */
    internal val pickingType: PickingType by lazy {
        PickingType.getPickingType(arguments?.getInt("pickingType", PickingType.ShippingList.type))
    }

    /**
     * Starts true so the first onResume loads page one; set true again before each navigation to
     * the picking screen.
     */
    var isReloadData = true  // 外层是否重新加载数据

    override fun createObserver() {
        // Each emission first closes both indicators and sets the footer's no-more-data state from
        // hasMore, whether the request succeeded or failed.
        mViewModel.shipmentOrderListLiveData.observe(this) { uiState ->
            mDatabind.smRefresh.finishRefresh()
            mDatabind.smRefresh.finishLoadMore()
            if (!uiState.hasMore) {
                mDatabind.smRefresh.setNoMoreData(true)
            } else {
                mDatabind.smRefresh.setNoMoreData(false)
            }

            if (uiState.isSuccess) {
                // A refresh result replaces the list; a load-more result appends to it.
                if (uiState.isRefresh) adapter?.setList(uiState.listData)
                else adapter?.addData(uiState.listData)
            } else uiState.errMessage.toast()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.scView.clearBackground()
        mDatabind.scView.isAutoClearText(true)
        mViewModel.pickingType.value = pickingType
        // The else branch covers ShippingList and every other type not matched above.
        when (pickingType) {
            PickingType.TransferOrder -> {
                mDatabind.toolbar.setTitle(StringUtils.getStr(this, R.string.wms_transfer_picking))
                mDatabind.scView.setEditTextHint(StringUtils.getStr(this, R.string.wms_transfer_order))
            }

            PickingType.PreparationList -> {
                mDatabind.toolbar.setTitle(StringUtils.getStr(this, R.string.wms_prepare_picking))
                mDatabind.scView.setEditTextHint(StringUtils.getStr(this, R.string.wms_stock_list))
            }

            else -> {
                mDatabind.toolbar.setTitle(StringUtils.getStr(this, R.string.wms_ship_picking))
                mDatabind.scView.setEditTextHint(StringUtils.getStr(this, R.string.wms_ship_no))
            }
        }
        mDatabind.vm = mViewModel
        adapter = BigPickListAdapter(pickingType)
        mDatabind.rvList.init(this, adapter, false)
        getEmptyDataView()?.apply {
            adapter?.setEmptyView(this)
        }
        mDatabind.smRefresh.setOnRefreshListener {
            mViewModel.getShipmentOrderList(true)
            // The delayed finish calls close the indicators after 2000 ms even if no result is
            // observed.
            it.finishRefresh(2000)
            it.finishLoadMore(2000)
            // Clears any earlier no-more-data state so load-more works again after a refresh.
            mDatabind.smRefresh.resetNoMoreData()
        }
        mDatabind.smRefresh.setOnLoadMoreListener {
            mViewModel.getShipmentOrderList(false)
            it.finishRefresh(2000)
            it.finishLoadMore(2000)
        }
        // ProxyClick's init registers the item click on the adapter, so it must be built after the
        // adapter is created above, or no listener is set.
        mDatabind.click = ProxyClick()
        mDatabind.scView.setScanListener { code ->
            mViewModel.shipmentSn.set(code)
            // The scanned code is stored as shipmentSn before the first page is requested; the
            // callback opens the picking screen for the item it receives.
            mViewModel.getShipmentOrderList(true, true) { item ->
                isReloadData = true
                nav().navigateAction(
                    R.id.action_bigPickingListFragment_to_bigPickingPrefixFragment,
                    "shipmentSn" to item.shipmentSn, "pickingType" to pickingType.type, "orderSn" to item.orderSn
                )
            }
        }
        mDatabind.smRefresh.setEnableFooterFollowWhenNoMoreData(true)
        mDatabind.smRefresh.setEnableRefresh(true)
    }


    /**
     * Builds the adapter's empty view; tapping it calls lazyLoadData.
     */
    private fun getEmptyDataView(): View {
        val view = layoutInflater.inflate(R.layout.item_empty_layout, mDatabind.rvList, false)
        view.setOnClickListener {
            lazyLoadData()
        }
        return view
    }

    override fun lazyLoadData() {
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        mDatabind.scView.doFocus()
        // Requests page one only when the flag is set, then clears it so a later resume doesn't
        // refetch.
        if (isReloadData) {
            mViewModel.getShipmentOrderList(true)
            isReloadData = false
        }
    }

    inner class ProxyClick {

        fun clickBack() {
            nav().navigateUp()
        }

        /**
         * Tapping a row sets isReloadData and opens the picking screen with that row's shipmentSn
         * and orderSn plus the current type.
         */
        init {
            adapter?.setOnItemClickListener { _, _, position ->
                adapter?.getItem(position)?.let { item ->
                    isReloadData = true
                    nav().navigateAction(
                        R.id.action_bigPickingListFragment_to_bigPickingPrefixFragment,
                        "shipmentSn" to item.shipmentSn, "pickingType" to pickingType.type, "orderSn" to item.orderSn
                    )
                }
            }
        }
    }

    override fun layoutId() = R.layout.fragment_big_pick_list
}
