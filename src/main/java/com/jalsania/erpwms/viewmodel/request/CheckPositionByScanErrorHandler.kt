/*
 * Error path for the position-by-scan check: any non-null exception message is shown first as a
 * scan-error toast. The callback then gets false, and errorMsg and message are logged.
 */
package com.jalsania.erpwms.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.jalsania.common.network.AppException
import com.jalsania.erpwms.app.ext.toastScanError

class CheckPositionByScanErrorHandler(
    private val call: (Boolean) -> Unit
) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        it.message?.let { it1 -> toastScanError(it1) }
        call(false)
        LogUtils.e("errorMsg", it.errorMsg, "msg", it.message)
    }
}
