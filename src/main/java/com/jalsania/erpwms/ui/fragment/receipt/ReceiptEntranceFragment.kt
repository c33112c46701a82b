/*
 * Entry menu for the receipt flow, whose click handlers are bound to the layout through
 * ProxyClick. Each receipt option navigates along the same action, passing a ReceiptKey int under
 * "type" so the destination knows which receipt kind to run. Transfer receipt first waits for an
 * asynchronous permission result from the view model.
 */
package com.jalsania.erpwms.ui.fragment.receipt

import android.os.Bundle

import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseWmsFragment
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.databinding.FragmentReceiptEntranceBinding
import com.jalsania.erpwms.viewmodel.state.ReceiptViewModel

class ReceiptEntranceFragment : BaseWmsFragment<ReceiptViewModel, FragmentReceiptEntranceBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        // Assigning the handler object here lets the layout's click bindings reach the ProxyClick
        // methods.
        mDatabind.click = ProxyClick()
    }

    override fun createObserver() {}

    override fun layoutId(): Int = R.layout.fragment_receipt_entrance


    override fun lazyLoadData() {}

    inner class ProxyClick {
        fun clickBack() {
            nav().navigateUp()
        }

        /** 采购收货 */
        fun clickPurchaseOrder() {
            // Purchase-order, receipt-order and transfer receipts share this one action and differ
            // only in the "type" argument.
            nav().navigateAction(
                R.id.action_navigation_receipt_entrance_to_receipt,
                "type" to ReceiptKey.PurchaseOrder.intKey
            )
        }

        /** 收货单收货 */
        fun clickReceiptOrder() {
            nav().navigateAction(
                R.id.action_navigation_receipt_entrance_to_receipt,
                "type" to ReceiptKey.ReceiptOrder.intKey
            )
        }

        /** 调拨单收货 */
        fun transferReceipt() {
            mViewModel.checkAllocationPermissions {
                // A false result leaves the user on this screen without navigating.
                if (it) {
                    nav().navigateAction(
                        R.id.action_navigation_receipt_entrance_to_receipt,
                        "type" to ReceiptKey.TransferOrder.intKey
                    )
                }
            }
        }


        /** 备货调拨 */
        fun stockTransferReceipt() {
            // Shows a toast and navigates nowhere.
            toast("开发中")
        }
    }

}
