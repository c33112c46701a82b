/*
 * Shows the inventory-check detail rows for one order number and lets the user finish the stock
 * take. TakeStockViewModel loads pages of rows, and createObserver hands each result to
 * TakeStockPrefixAdapter and the refresh layout, then stores the row count. Loads start from
 * lazyLoadData, from every later resume, from the switch, from load-more and from a tap on the
 * empty view. Submitting first checks the rows locally, then asks for confirmation, checks the
 * server, fetches the audit flow and calls finishTakeStock, with a picked approver when the flow
 * asks for one.
 */
package com.jalsania.erpwms.ui.fragment.takestock

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import com.galvevo.core.Cxt
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.jalsania.common.util.StringUtils.getStr
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseWmsFragment
import com.jalsania.erpwms.app.ext.init
import com.jalsania.erpwms.app.ext.parseData
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.data.bindadapter.AboProxyClick
import com.jalsania.erpwms.data.model.bean.ApiUtil
import com.jalsania.erpwms.databinding.FragmentTakeStockPrefixBinding
import com.jalsania.erpwms.ui.activity.SelectApprovalActivity
import com.jalsania.erpwms.ui.adapter.TakeStockPrefixAdapter
import com.jalsania.erpwms.ui.widget.ConfirmDialogFragment
import com.jalsania.erpwms.viewmodel.request.RequestTakeStockViewModel
import com.jalsania.erpwms.viewmodel.state.TakeStockViewModel

/**
 * 盘点流程前单号
 */
class TakeStockPrefixFragment : BaseWmsFragment<TakeStockViewModel, FragmentTakeStockPrefixBinding>() {
    /**
     * A missing argument becomes an empty string, and every load call below is skipped when the
     * order number is empty.
     */
    private val orderSn: String by lazy { arguments?.getString("orderSn") ?: "" }

    private var mTakeStockPrefixAdapter: TakeStockPrefixAdapter? = null

    private val reqViewModel: RequestTakeStockViewModel by viewModels()

    /**
     * Stays true until lazyLoadData has run once, so onResume does not repeat the first load.
     */
    private var isFirst = true;

    companion object {
        @JvmStatic
        fun newInstance(orderSn: String): TakeStockPrefixFragment {
            val fragment = TakeStockPrefixFragment()

            val bundle = Bundle()
            bundle.putString("orderSn", orderSn)

            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createObserver() {
        // The size is read after parseData has applied the page to the adapter, so totalTotalOb
        // holds the adapter's row count after each load.
        mViewModel.inventoryCheckDetailLiveData.observe(this, {
            it.parseData(mDatabind.smRefresh, mTakeStockPrefixAdapter)
            mTakeStockPrefixAdapter?.data?.let { list ->
                mViewModel.totalTotalOb.set(list.size)
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {

        mDatabind.vm = mViewModel
        mDatabind.click = ProxyClick()

        mDatabind.toolbar.clickBackCall {
            nav().navigateUp()
        }

        // 开关事件监听
        mDatabind.switchButton.setOnCheckedChangeListener { _, isChecked ->
            mViewModel.isCheck().set(isChecked)
            // The flag is set before the reload, and the reload starts again from the first page
            // (true) instead of adding a page.
            if (!TextUtils.isEmpty(orderSn)) {
                mViewModel.loadInventoryCheckDetail(true, orderSn)
            }

            if (!isChecked) {
                mDatabind.switchButton.backColor = ColorStateList.valueOf(Color.parseColor("#BFC2C7"))
            } else {
                mDatabind.switchButton.backColor = ColorStateList.valueOf(Cxt.getColor(R.color.c_0867e8))
            }
        }

        mDatabind.smRefresh.setOnLoadMoreListener {
            if (!TextUtils.isEmpty(orderSn)) {
                mViewModel.loadInventoryCheckDetail(false, orderSn)
            }
            // SmartRefreshLayout takes this value as a delay in milliseconds, so 50 * 1000 ends
            // the load-more animation after 50000 ms at the latest.
            it.finishLoadMore(50 * 1000)
        }

        mDatabind.smRefresh.setOnRefreshListener {
            if (!TextUtils.isEmpty(orderSn)) {
                mViewModel.loadInventoryCheckDetail(true, orderSn)
            }
            it.finishRefresh(50 * 1000)
        }

        // Pull-to-refresh is switched off and load-more stays on, but load-more does not fire
        // while the rows do not fill the list.
        mDatabind.smRefresh.setEnableRefresh(false)
        mDatabind.smRefresh.setEnableLoadMoreWhenContentNotFull(false)

        mTakeStockPrefixAdapter = TakeStockPrefixAdapter()
        mDatabind.rvList.init(this, mTakeStockPrefixAdapter)
        val emptyView = getEmptyDataView()
        mTakeStockPrefixAdapter?.setEmptyView(emptyView)
    }

    override fun lazyLoadData() {
        if (!TextUtils.isEmpty(orderSn)) {
            mViewModel.loadInventoryCheckDetail(true, orderSn)
        }
        isFirst = false
    }


    /**
     * After the first load, each resume reloads the list from the first page.
     */
    override fun onResume() {
        super.onResume()
        if (!isFirst) {
            lazyLoadData()
        }
    }

    /**
     * 获取空数据 View
     */
    private fun getEmptyDataView(): View {
        val emptyView = layoutInflater.inflate(R.layout.item_empty_layout, mDatabind.rvList, false)
        // A tap on the empty placeholder retries the first-page load.
        emptyView.setOnClickListener {
            lazyLoadData()
        }
        return emptyView
    }

    override fun layoutId() = R.layout.fragment_take_stock_prefix

    inner class ProxyClick : AboProxyClick() {

        fun confirm() {
            doCall {
                // Opens the detail screen and passes the same order number under the key
                // "orderSn".
                nav().navigateAction(R.id.action_takeStockPrefixFragment_to_takeStockDetailFragment, "orderSn" to orderSn)
            }
        }

        fun submitTakeStock() {
            doCall {
                mTakeStockPrefixAdapter?.data?.let { list ->
                    val subList = list.filter { TextUtils.isEmpty(it.actualInventory) }
                    if (subList.isNotEmpty()) {
                        getStr(R.string.wms_there_are_products_desc1).toast()
                        return@doCall
                    }
                }

                // 二次弹窗提示
                ConfirmDialogFragment.newInstance(getStr(R.string.wms_submit_take_stock), getStr(R.string.wms_submit_desc))
                    .isShowCancel(true)
                    .setConfirmListener {

                        // The callback's boolean decides the path: false goes on to the audit
                        // flow, while true shows the same toast as the local check.
                        reqViewModel.checkDetailExitNoPd(orderSn) {
                            if (!it) {
                                mViewModel.getAuditFlow(orderSn) { fb ->
                                    if (fb.customUser == 1) {
                                        SelectApprovalActivity.jumpApprovalUserSelect(activity) { id ->
                                            reqViewModel.finishTakeStock(ApiUtil.toJSONObject("order_sn" to orderSn, "flow_id" to fb.flowId, "audit_user" to id)) {
                                                nav().navigateAction(R.id.action_takeStockPrefixFragment_to_takeStockFinishFragment)
                                            }
                                        }
                                    } else {
                                        reqViewModel.finishTakeStock(ApiUtil.toJSONObject("order_sn" to orderSn, "flow_id" to fb.flowId)) {
                                            nav().navigateAction(R.id.action_takeStockPrefixFragment_to_takeStockFinishFragment)
                                        }
                                    }
                                }
                            } else {
                                getStr(R.string.wms_there_are_products_desc1).toast()
                            }
                        }

                    }
                    .setCancelListener {
                    }
                    .show(childFragmentManager, "pdpp")
            }
        }
    }

}
