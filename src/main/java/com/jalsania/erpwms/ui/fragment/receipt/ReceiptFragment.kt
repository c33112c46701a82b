/*
 * Shows a list of receipts of one kind and lets the user scan or type an order number to open that
 * order's detail screen. The type argument chooses the toolbar title, the adapter mode and which
 * view model query a scan sends. The scan result comes back through orderScanData: one match
 * navigates straight away, several open a chooser dialog, and none shows an error toast. The
 * chosen order reaches the detail screen through a ShareViewModel keyed "ReceiptShareData". Each
 * time the screen resumes, onResume clears the scan field, resets two stored examine values and
 * reloads the first page.
 */
package com.jalsania.erpwms.ui.fragment.receipt

import android.os.Bundle
import android.view.View
import com.galvevo.core.Cxt
import com.galvevo.core.tools.PhoneUtils
import com.blankj.utilcode.util.LogUtils
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseWmsFragment
import com.jalsania.erpwms.app.ext.init
import com.jalsania.erpwms.app.ext.parseData
import com.jalsania.erpwms.app.ext.set
import com.jalsania.erpwms.app.ext.toastOptError
import com.jalsania.erpwms.app.util.MmkvHelper
import com.jalsania.erpwms.data.model.bean.OrderScanBean
import com.jalsania.erpwms.databinding.FragmentReceiptBinding
import com.jalsania.erpwms.ktx.shareViewModels
import com.jalsania.erpwms.ui.adapter.ReceiptRvAdapter
import com.jalsania.erpwms.ui.widget.PupPicker
import com.jalsania.erpwms.ui.widget.ScanOrderDialogFragment
import com.jalsania.erpwms.viewmodel.state.ReceiptViewModel
import com.jalsania.erpwms.viewmodel.state.ShareViewModel

class ReceiptFragment : BaseWmsFragment<ReceiptViewModel, FragmentReceiptBinding>() {

    private var adapter: ReceiptRvAdapter? = null

    /**
     * Read once from the arguments. A missing bundle or key falls back to the purchase-order value
     * 1. Values outside 1 to 4 still map to PurchaseOrder through toReceiptKey, but they leave the
     * title unset and make scans send nothing.
     */
    val type by lazy { arguments?.getInt("type", ReceiptKey.PurchaseOrder.intKey) ?: ReceiptKey.PurchaseOrder.intKey }//采购单

    override fun layoutId(): Int = R.layout.fragment_receipt

    /**
     * Shared under the key "ReceiptShareData" so the detail screen can read the order picked here.
     */
    private val orderScanBeanModel: ShareViewModel<OrderScanBean> by shareViewModels("ReceiptShareData")

    override fun createObserver() {
        mViewModel.receiptLiveData.observe(this) {
            // it!! assumes the view model never posts null. parseData fills the adapter and ends
            // the refresh layout's loading state.
            parseData(it!!, mDatabind.smRefresh, adapter)
        }
        mViewModel.orderScanData.observe(this) {
            if (it.isSuccess) {//根据查询结果是否为空弹出不同的弹窗
                val data = ScanOrderDialogFragment.Data(it.listData)
                data.list = it.listData
                // Two or more rows open the chooser dialog, exactly one row navigates directly,
                // and zero rows show the toast.
                if (it.listData.size > 1) {
                    ScanOrderDialogFragment.newInstance(ReceiptKey.run { type.toReceiptKey() }, data)
                        .setOnItemClickListener { data ->
                            nav().navigateAction(R.id.action_navigation_receipt_to_receipt_detail, "type" to type)
                            // The screen navigates first and sets the shared data afterwards, in
                            // the same order as the single-match and list-click paths.
                            orderScanBeanModel.setData(data)
                        }.show(childFragmentManager, javaClass.name)
                } else if (it.listData.size == 1) {
                    LogUtils.e("qxc orderScanData size = 1")
                    nav().navigateAction(R.id.action_navigation_receipt_to_receipt_detail, "type" to type)
                    it.listData.firstOrNull()?.let { it0 ->
                        orderScanBeanModel.setData(it0)
                    }
                } else {
                    StringUtils.getStr(this, R.string.wms_the_document_does_desc1).toastOptError()
                }
            } else {
                // A failed query refocuses and empties the scan field so the next scan starts
                // clean.
                mDatabind.scView.doFocus()
                mDatabind.scView.editText = ""
            }
        }
    }

    override fun lazyLoadData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.vm = mViewModel
        mDatabind.click = ProxyClick()

        mDatabind.scView.clearBackground()
        // The type is passed to the view model here, before onResume triggers the first loadData.
        mViewModel.setReceiptType(type)
        mViewModel.isReceiptNo.value = ReceiptKey.run { type.toReceiptKey() }
        when (type) {
            1 -> {
                mViewModel.toolBarTitle.set(Cxt.getStr(R.string.purchase_order_receipt))
            }

            2 -> {
                mViewModel.toolBarTitle.set(Cxt.getStr(R.string.receipt_order_receipt))
            }

            3 -> {
                mViewModel.toolBarTitle.set(Cxt.getStr(R.string.transfer_order_receipt))
            }

            4 -> {
                mViewModel.toolBarTitle.set(Cxt.getStr(R.string.prepare_order_receipt))
            }
        }

        mDatabind.scView.setScanListener {
            LogUtils.e("setScanListener", it)
            requestScanReceiptData(type, orderSn = it)
        }
        adapter = ReceiptRvAdapter(ReceiptKey.run { type.toReceiptKey() })
        mDatabind.rvList.init(this, adapter)
        adapter?.setEmptyView(emptyDataView)
        // Pull-to-refresh is off, so in practice only load-more, loadData(false), fires here;
        // onResume handles the reset to page one.
        mDatabind.smRefresh.setEnableRefresh(false)
        mDatabind.smRefresh.setEnableLoadMore(true)
        mDatabind.smRefresh.setOnRefreshListener {
            //刷新
            mViewModel.loadData(true)
            // Both indicators close after a 2000 ms delay, whatever the outcome of the request.
            it.finishRefresh(2000)
            it.finishLoadMore(2000)
        }
        mDatabind.smRefresh.setOnLoadMoreListener {
            //加载更多
            mViewModel.loadData(false)
            it.finishRefresh(2000)
            it.finishLoadMore(2000)
        }
        adapter?.setOnItemClickListener { _, _, position ->
            adapter?.getItem(position)?.let {
                nav().navigateAction(R.id.action_navigation_receipt_to_receipt_detail, "type" to type)
                orderScanBeanModel.setData(it)
            }
        }
    }

    /**
     * 根据type请求对应的数据
     */
    private fun requestScanReceiptData(type: Int = 1, orderSn: String) {
        // Purchase and receipt orders share one query, while types 3 and 4 each have their own;
        // any other type sends no request. Both callers pass type, so the default of 1 is never
        // used.
        if (type == ReceiptKey.PurchaseOrder.intKey || type == ReceiptKey.ReceiptOrder.intKey) {
            mViewModel.getScanReceiptData(type = type, no = orderSn)
        } else if (type == ReceiptKey.TransferOrder.intKey) {
            mViewModel.getScanTransferReceiptData(type = type, no = orderSn)
        } else if (type == ReceiptKey.PrepareOrder.intKey) {
            mViewModel.getScanStockTransferReceiptData(type = type, no = orderSn)
        }
    }

    override fun onResume() {
        super.onResume()
        mDatabind.scView.editText = ""
        mDatabind.scView.doFocus()
        // Each time the screen becomes visible, the stored examine info is reset to an empty
        // string and the examine type to -1.
        MmkvHelper.instance.putString("receipt_examine_info", "")
        MmkvHelper.instance.putInt("receipt_examine_type", -1)
        mViewModel.loadData(true)
    }

    //空布局
    private val emptyDataView: View
        get() {
            // A new empty view is inflated on every access. Tapping it calls lazyLoadData, which
            // does nothing here.
            return layoutInflater.inflate(R.layout.item_empty_layout, mDatabind.rvList, false)
                .apply {
                    this.setOnClickListener { lazyLoadData() }
                }
        }

    inner class ProxyClick {
        fun clickBack() {
            nav().navigateUp()
        }

        fun pickType() {
            activity?.let {
                PupPicker(it).setCurrentText(mViewModel.selectLabel.get())
                    .setList(mViewModel.selectLabels)
                    .setCallbackListener {
                        //筛选
                        mViewModel.selectLabel.set(it)
                        // After a filter label is picked, changeState applies it in the view model
                        // and focus returns to the scan field.
                        mViewModel.changeState()
                        mDatabind.scView.doFocus()
                    }.showAsDropDown(mDatabind.label, PhoneUtils.dp2px(-15f), PhoneUtils.dp2px(0f), 3)
            }
        }

        fun clickConfirm() {
            // A manual confirm sends the current text of the scan field through the same
            // type-based dispatch as a scan.
            requestScanReceiptData(type, orderSn = mDatabind.scView.editText)
        }
    }

}
