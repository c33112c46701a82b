/*
 * Lists stock-take orders and opens the prefix screen for one, either when a row is tapped or when
 * a scanned code loads its detail. The view model's inventory list LiveData feeds the adapter
 * through parseData, which also receives the refresh layout, and the row count is then copied into
 * totalTotalOb. Data is first loaded in lazyLoadData and reloaded on each later resume, tracked by
 * isFirst.
 */
package com.jalsania.erpwms.ui.fragment.takestock

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseWmsFragment
import com.jalsania.erpwms.app.ext.init
import com.jalsania.erpwms.app.ext.parseData
import com.jalsania.erpwms.databinding.FragmentTakestockListBinding
import com.jalsania.erpwms.ui.adapter.TakeStockListAdapter
import com.jalsania.erpwms.viewmodel.state.TakeStockViewModel

class TakeStockListFragment :
    BaseWmsFragment<TakeStockViewModel, FragmentTakestockListBinding>() {


    /**
     * Stays true until the first lazyLoadData, so onResume skips a reload while the first load has
     * not yet run.
     */
    private var isFirst = true
    override fun createObserver() {
        mViewModel.inventoryCheckListLiveData.observe(this, {
            parseData(it, mDatabind.smRefresh, adapter)

            // Read after parseData, so the count reflects the adapter's rows at that moment.
            adapter?.data?.let { mViewModel.totalTotalOb.set(it.size) }
        })
    }

    private var adapter: TakeStockListAdapter? = null

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.scView.isAutoClearText(true)
        mDatabind.vm = mViewModel
        adapter = TakeStockListAdapter()
        mDatabind.rvList.init(this, adapter, false)
        val emptyDataView = getEmptyDataView()
        adapter?.setEmptyView(emptyDataView)
        mDatabind.run {
            smRefresh.setEnableOverScrollDrag(false)
            smRefresh.setEnableRefresh(false)
            smRefresh.setOnRefreshListener {
                mViewModel.getInventoryCheckList(true)
                // Both finish calls end the indicators after a fixed 2000 ms delay, not when the
                // request returns.
                it.finishRefresh(2000)
                it.finishLoadMore(2000)
            }
            smRefresh.setOnLoadMoreListener {
                mViewModel.getInventoryCheckList(false)
                it.finishRefresh(2000)
                it.finishLoadMore(2000)
            }
            smRefresh.setEnableLoadMoreWhenContentNotFull(false)
            click = ProxyClick()
        }
        mDatabind.scView.setScanListener { code ->
            mViewModel.takeStockNo.set(code)
            mViewModel.loadInventoryCheckDetail(code) {
                jumpTakeStockPrefix(it.orderSn)
            }
        }
        // Pull-to-refresh is disabled again here, so the refresh listener above fires only if
        // refresh is enabled elsewhere.
        mDatabind.smRefresh.setEnableRefresh(false)
    }

    override fun lazyLoadData() {
        mViewModel.getInventoryCheckList(true)
        isFirst = false
    }


    internal fun jumpTakeStockPrefix(orderSn: String) {
        nav().navigateAction(R.id.action_takeStockListFragment_to_takeStockPrefixFragment, arrayOf("orderSn" to orderSn))
    }

    inner class ProxyClick {
        /**
         * The item-click listener is attached when ProxyClick is built, so the adapter must
         * already exist, as initView ensures.
         */
        init {
            adapter?.setOnItemClickListener { _, _, position -> adapter?.getItem(position)?.let { jumpTakeStockPrefix(it.orderSn) } }
        }
        fun clickBack() {
            nav().navigateUp()
        }

    }

    private fun getEmptyDataView(): View {
        val view = layoutInflater.inflate(R.layout.item_empty_layout, mDatabind.rvList as ViewGroup, false)
        // Tapping the empty view runs the same load again.
        view.setOnClickListener {
            lazyLoadData()
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        mDatabind.run {
            scView.doFocus()
        }
        if (!isFirst) {
            lazyLoadData()
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_takestock_list
    }
}
