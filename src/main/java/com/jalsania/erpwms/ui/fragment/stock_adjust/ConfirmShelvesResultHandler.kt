/*
 * Handles the ErrorBean of a confirm-shelves request: it clears the shared box-code state, then
 * opens the failure screen with the bean when it holds errors, else the success screen, forwarding
 * isSingle either way.
 */
package com.jalsania.erpwms.ui.fragment.stock_adjust

import androidx.compose.runtime.MutableState

import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.jalsania.common.ext.util.isEmpty
import com.jalsania.erpwms.R
import com.jalsania.erpwms.data.model.bean.ErrorBean

internal class ConfirmShelvesResultHandler(
    private val fragment: WarehouseTransferBoxFragment,
    private val whbCodeDelegate: MutableState<String>
) : (ErrorBean) -> Unit {
    override fun invoke(it: ErrorBean) {
        // Cleared before either branch, so the code input resets whatever the outcome.
        whbCodeDelegate.value = ""
        // Both checks must pass; an empty bean or an empty errorList counts as success.
        if (!it.isEmpty() && it.errorList.isNotEmpty()) {
            fragment.nav().navigateAction(
                R.id.action_warehouseTransferBoxFragment_to_failFragment,
                "ERROR_DATA" to it,
                "IS_SINGLE" to fragment.isSingle,
                "IS_TRANSFER" to true
            )
        } else {
            // In single mode the continue button returns to inventory rather than offering another
            // transfer.
            fragment.nav().navigateAction(
                R.id.action_warehouseTransferBoxFragment_to_successFragment,
                "IS_SINGLE" to fragment.isSingle,
                "title" to fragment.getString(R.string.warehouse_transfer),
                "result" to fragment.getString(R.string.transfer_success),
                "continue" to if (fragment.isSingle) fragment.getString(R.string.wms_return_inv) else fragment.getString(
                    R.string.continue_transfer
                )
            )
        }
    }
}
