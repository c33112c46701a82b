/*
 * Handles a failed product check by showing the exception's message as a scan error toast, or
 * errorMsg when that is null or empty, then running call.
 */
package com.jalsania.erpwms.viewmodel.state

import android.text.TextUtils
import com.jalsania.erpwms.app.ext.toastScanError

internal class ReceiptExamineViewModelCheckProductByScan4(
    private val call: () -> Unit
) : (com.jalsania.common.network.AppException) -> Unit {
    override fun invoke(it: com.jalsania.common.network.AppException) {
        if (!TextUtils.isEmpty(it.message)) it.message?.toastScanError() else {
            it.errorMsg.toastScanError()
        }
        call.invoke()
    }
}
