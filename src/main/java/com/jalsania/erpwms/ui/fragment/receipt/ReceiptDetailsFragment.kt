/*
 * Shows one receipt order from the shared "ReceiptShareData" view model, lists its items, and lets
 * the user finish the receipt, receive the whole order, or go on to examine receiving. Order data
 * flows from the shared view model into ReceiptViewModel fields and the adapter. A pending examine
 * session is stored in MmkvHelper under "receipt_examine_info" and "receipt_examine_type". On
 * resume, that session switches the screen into examine mode, and it supplies the item lists sent
 * to getOrderStatus and finishReceipt. Back presses from the dispatcher and from an EventBus
 * OnBackEvent both go through doBack.
 */
package com.jalsania.erpwms.ui.fragment.receipt

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseWmsFragment
import com.jalsania.erpwms.app.ext.get
import com.jalsania.erpwms.app.ext.gone
import com.jalsania.erpwms.app.ext.init
import com.jalsania.erpwms.app.ext.set
import com.jalsania.erpwms.app.ext.visible
import com.jalsania.erpwms.app.util.MmkvHelper
import com.jalsania.erpwms.app.util.SensorsUtils
import com.jalsania.erpwms.data.model.bean.OnBackEvent
import com.jalsania.erpwms.data.model.bean.OrderScanBean
import com.jalsania.erpwms.data.model.bean.ProductScanBean
import com.jalsania.erpwms.data.model.bean.ShelvesProductItem
import com.jalsania.erpwms.databinding.FragmentReceiptDetailBinding
import com.jalsania.erpwms.ktx.shareViewModels
import com.jalsania.erpwms.ui.adapter.GoodsItemOrderListAdapter
import com.jalsania.erpwms.ui.widget.ConfirmDialogFragment
import com.jalsania.erpwms.viewmodel.state.ReceiptViewModel
import com.jalsania.erpwms.viewmodel.state.ShareViewModel
import com.jalsania.erpwms.viewmodel.state.getOrderItemIdOrigin
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ReceiptDetailsFragment : BaseWmsFragment<ReceiptViewModel, FragmentReceiptDetailBinding>() {
    private var adapter: GoodsItemOrderListAdapter? = null
    /**
     * Each dialog has a flag that is set when it is shown and cleared on confirm, cancel or
     * onDestroy, so a second trigger cannot stack another copy.
     */
    private var discrepancyDialog: ConfirmDialogFragment? = null
    private var leaveDialog: ConfirmDialogFragment? = null
    private var wholeReceivingDialog: ConfirmDialogFragment? = null
    var isDiscrepancyShown = false
    private var isLeaveShown = false
    var isWholeReceivingShown = false
    private val dispatcher by lazy { requireActivity().onBackPressedDispatcher }
    /**
     * Receipt kind, mapped through ReceiptKey.toReceiptKey; it stays 1 only until initView reads
     * the arguments.
     */
    var type = 1
    private val click = ProxyClick()
    /**
     * Other screens that request the same key see the same order scan object, which is how the
     * chosen order arrives here.
     */
    private val orderScanBeanModel: ShareViewModel<OrderScanBean> by shareViewModels("ReceiptShareData")


    override fun layoutId(): Int {
        return R.layout.fragment_receipt_detail
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = click
        mDatabind.vm = mViewModel
        arguments?.run {
            // Bundle.getInt returns 0 for a missing key, so without a "type" argument this
            // replaces the default 1 with 0.
            type = getInt("type")
        }
        // Created after type is read, because isBoxType depends on it.
        adapter = GoodsItemOrderListAdapter(isBoxType())
        orderScanBeanModel.data.observe(this) {
            if (it != null) {
                mViewModel.orderSn.set(it.orderSn)
                mViewModel.supplierName.set(it.supplierName ?: "")
                mViewModel.totalWaitQuantity.set("${it.totalWaitQuantity}")
                // Falls back to orderSn when customOrderSn is null or empty.
                if (!TextUtils.isEmpty(it.customOrderSn)) {
                    mViewModel.customOrderSn.set(it.customOrderSn)
                } else {
                    mViewModel.customOrderSn.set(it.orderSn)
                }
                adapter?.setList(it.itemList)
                // wholeReceiving later reads this value to send the full item list for
                // non-transfer orders.
                mViewModel.orderScanBeanLiveData.postValue(it)
                // The button is hidden only for type 1 with nothing waiting; type 1 with
                // totalWaitQuantity 0 hides it, while type 2 with 0 still shows it.
                if (type == 1 && it.totalWaitQuantity == 0) {
                    mDatabind.btnWholeReceiving.visibility = View.GONE
                } else {
                    mDatabind.btnWholeReceiving.visibility = View.VISIBLE
                }
            }
        }
        mDatabind.rvList.init(this, adapter, false)
        mDatabind.toolbar.setClickRightCall {
            val receiptExamineInfo = MmkvHelper.getInstance()
                .getObject("receipt_examine_info", ProductScanBean::class.java)
            var orderItemList = receiptExamineInfo?.itemList
            // The status request is sent only when a saved session has items; with no session or
            // an empty list the tap does nothing.
            if (orderItemList != null && orderItemList.isNotEmpty()) {
                mViewModel.getOrderStatus(type, orderItemList.map {
                    // Item ids are mapped back to their origin form before being sent, as in every
                    // other request here.
                    it.copy(orderItemId = it.orderItemId.getOrderItemIdOrigin())
                }.toMutableList())
            }
        }

        // Bound to this fragment's lifecycle, so the callback acts only while the fragment is
        // started and is dropped when it is destroyed.
        dispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                click.clickBack()
            }
        })

        // Transfer and prepare orders hide the vendor rows.
        if (ReceiptKey.toReceiptKey(type) == ReceiptKey.TransferOrder || ReceiptKey.toReceiptKey(
                type
            ) == ReceiptKey.PrepareOrder
        ) {
            mDatabind.t2.visibility = View.GONE
            mDatabind.tvVendor.visibility = View.GONE
            mDatabind.l2.visibility = View.GONE
        }
    }


    /**
     * Purchase and receipt orders use the box layout in the item adapter.
     */
    private fun isBoxType(): Boolean {
        return ReceiptKey.toReceiptKey(type) == ReceiptKey.PurchaseOrder ||
                ReceiptKey.toReceiptKey(type) == ReceiptKey.ReceiptOrder
    }


    override fun createObserver() {
        mViewModel.finishReceiptSucceed.observe(this) {
            if (it) {

                nav().navigateAction(R.id.action_navigation_receipt_detail_to_receipt_finish)
            }
        }

        mViewModel.showDialogStatus.observe(this) {
            val receiptExamineInfo = MmkvHelper.getInstance()
                .getObject("receipt_examine_info", ProductScanBean::class.java)
            val orderItemList = receiptExamineInfo?.itemList?.map {
                it.copy(orderItemId = it.orderItemId.getOrderItemIdOrigin())
            }?.toMutableList() ?: mutableListOf()
            // A status of 0 finishes the receipt at once, and 1 asks the user to confirm a
            // discrepancy first; any other value is ignored. Both paths send the saved session
            // items, or an empty list when there is no session.
            when (it) {
                0 -> {
                    mViewModel.finishReceipt(type, mViewModel.orderSn.get(), orderItemList)
                }

                1 -> {
                    if (!isDiscrepancyShown) {
                        isDiscrepancyShown = true
                        discrepancyDialog = ConfirmDialogFragment.newInstance(
                            StringUtils.getStr(this, R.string.wms_receipt_discrepancy),
                            StringUtils.getStr(this, R.string.wms_receipt_discrepancy_desc1)
                        )
                        discrepancyDialog?.setConfirmListener {
                            // The list was captured when the status arrived, not when the user
                            // confirms.
                            mViewModel.finishReceipt(type, mViewModel.orderSn.get(), orderItemList)
                            isDiscrepancyShown = false
                        }
                        discrepancyDialog?.setCancelListener {
                            isDiscrepancyShown = false
                        }
                        discrepancyDialog?.show(childFragmentManager, javaClass.name)
                    }
                }
            }

        }

    }

    private fun doBack() {
        // A value of -1 means no examine session is pending, so back leaves directly.
        if (MmkvHelper.getInstance().getInt("receipt_examine_type", -1) != -1) {
            if (!isLeaveShown) {
                isLeaveShown = true
                //展示
                leaveDialog = ConfirmDialogFragment.newInstance(
                    StringUtils.getStr(this, R.string.wms_do_you_want_to_leave),
                    StringUtils.getStr(this, R.string.wms_do_you_want_to_leave_desc1)
                )
                leaveDialog?.setConfirmListener {
                    // Clearing both keys ends the session, so the next onResume shows the plain
                    // detail view.
                    MmkvHelper.getInstance().putString("receipt_examine_info", "")
                    MmkvHelper.getInstance().putInt("receipt_examine_type", -1)
                    nav().navigateUp()
                    isLeaveShown = false
                }
                leaveDialog?.setCancelListener {
                    isLeaveShown = false
                }
                // Distinct tags keep the leave dialog and the whole-receiving dialog apart from
                // the discrepancy dialog in childFragmentManager.
                leaveDialog?.show(childFragmentManager, javaClass.name + "2")
            }
        } else {
            nav().navigateUp()
        }
    }

    override fun lazyLoadData() {
    }

    override fun onResume() {
        super.onResume()
        val int = MmkvHelper.getInstance().getInt("receipt_examine_type", -1)

        val receiptExamineInfo = MmkvHelper.getInstance()
            .getObject("receipt_examine_info", ProductScanBean::class.java)
        // Examine mode applies only when a session exists and its orderSnId matches this order; a
        // session for another order leaves the normal view in place.
        if (int != -1
            && receiptExamineInfo?.orderSnId == mViewModel.orderSn.get()
        ) {
            mDatabind.t3.gone()
            mDatabind.tvWaitQuantity.gone()
            mDatabind.ll.gone()
            mDatabind.l2.gone()

            mDatabind.btContinue.visible()
            val list = adapter?.data ?: mutableListOf()

            // Sums endQuantity per origin item id across the saved entries. For example, two
            // entries with origin "A" and quantities 3 and 2 give map["A"] = 5. A stored 0 is
            // simply overwritten, which gives the same sum.
            val map = mutableMapOf<String, Int>()
            receiptExamineInfo.itemList.forEach {
                val orderItemId = map[it.orderItemId.getOrderItemIdOrigin()]
                if (orderItemId == null || orderItemId == 0) {
                    map[it.orderItemId.getOrderItemIdOrigin()] = it.endQuantity
                } else {
                    map[it.orderItemId.getOrderItemIdOrigin()] = orderItemId + it.endQuantity
                }
            }
            list.forEachIndexed { index, shelvesProductItem ->
                val orderItemId = map[shelvesProductItem.orderItemId.getOrderItemIdOrigin()]
                // Rows with no matching saved entry show 0.
                shelvesProductItem.endQuantity = orderItemId ?: 0
                // Each row is refreshed one at a time after its quantity is written.
                adapter?.notifyItemRangeChanged(index, 1)
            }
            // In examine mode the toolbar shows the right action, which triggers the status check.
            mViewModel.toolBarDetailTitle.set(StringUtils.getStr(this, R.string.examine_receiving))
            mViewModel.isShowRightTitle.set(true)
        } else {
            mDatabind.t3.visible()
            mDatabind.ll.visible()
            mDatabind.tvWaitQuantity.visible()
            mDatabind.btContinue.gone()
            mViewModel.toolBarDetailTitle.set(StringUtils.getStr(this, R.string.receipt_detail))
            mViewModel.isShowRightTitle.set(false)
        }


    }

    /**
     * Resets the guards so a recreated view can show its dialogs again.
     */
    override fun onDestroy() {
        super.onDestroy()
        isDiscrepancyShown = false
        isLeaveShown = false
        isWholeReceivingShown = false
    }


    /**
     * Delivered on the main thread, and only between onStart and onStop while registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBackPressed(onBackEvent: OnBackEvent) {
        doBack()
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }


    /**
     * Bound to the layout through mDatabind.click, and each handler reads the fragment's current
     * type.
     */
    inner class ProxyClick {
        fun clickBack() {
            doBack()
        }

        /**
         * 整单收货
         */
        fun wholeReceiving() {
            // Read before the guard, so a repeated tap while the dialog is open still reads
            // storage but shows nothing.
            val receiptExamineInfo = MmkvHelper.getInstance()
                .getObject("receipt_examine_info", ProductScanBean::class.java)
            var orderItemList = receiptExamineInfo?.itemList?.map {
                it.copy(orderItemId = it.orderItemId.getOrderItemIdOrigin())
            }?.toMutableList() ?: mutableListOf()
            if (!isWholeReceivingShown) {
                isWholeReceivingShown = true
                //展示
                wholeReceivingDialog = ConfirmDialogFragment.newInstance(
                    StringUtils.getStr(this@ReceiptDetailsFragment, R.string.whole_receiving),
                    StringUtils.getStr(this@ReceiptDetailsFragment, R.string.wms_receipt_discrepancy_desc2)
                )
                wholeReceivingDialog?.setConfirmListener {
                    // Tracks one counter event per order kind; other kinds track nothing.
                    when {
                        ReceiptKey.toReceiptKey(type) == ReceiptKey.PurchaseOrder -> {
                            SensorsUtils.track("采购单整单收货次数")
                        }

                        ReceiptKey.toReceiptKey(type) == ReceiptKey.ReceiptOrder -> {
                            SensorsUtils.track("收货单整单收货次数")
                        }

                        ReceiptKey.toReceiptKey(type) == ReceiptKey.TransferOrder -> {
                            SensorsUtils.track("调拨单整单收货次数")
                        }

                        ReceiptKey.toReceiptKey(type) == ReceiptKey.PrepareOrder -> {
                            SensorsUtils.track("备货单整单收货次数")
                        }
                    }
                    // Transfer orders send the saved session items, and every other kind sends the
                    // full item list of the order scan. Both pass true, which distinguishes this
                    // path from the other finishReceipt calls.
                    if (ReceiptKey.toReceiptKey(type) == ReceiptKey.TransferOrder) {
                        mViewModel.finishReceipt(
                            type,
                            mViewModel.orderSn.get(),
                            orderItemList,
                            true
                        )
                    } else {
                        mViewModel.finishReceipt(
                            type,
                            mViewModel.orderSn.get(),
                            mViewModel.orderScanBeanLiveData.value?.itemList ?: mutableListOf(),
                            true
                        )
                    }
                    isWholeReceivingShown = false
                }
                wholeReceivingDialog?.setCancelListener {
                    isWholeReceivingShown = false
                }
                wholeReceivingDialog?.show(childFragmentManager, javaClass.name + "3")
            }
        }

        /**
         * 审核收货
         */
        fun examineReceiving() {
            // Starts a fresh examine session for this order kind.
            nav().navigateAction(
                R.id.action_navigation_receipt_detail_to_receipt_examine,
                "type" to type
            )
        }

        fun continueReceiving() {
            // Uses the same destination as examineReceiving but adds isContinue, so the examine
            // screen can resume the saved session.
            nav().navigateAction(
                R.id.action_navigation_receipt_detail_to_receipt_examine,
                "type" to type, "isContinue" to true
            )
        }

        fun quickStockIn() {
            // Navigates exactly as examineReceiving does, with only the type argument.
            nav().navigateAction(
                R.id.action_navigation_receipt_detail_to_receipt_examine,
                "type" to type
            )
        }
    }
}
