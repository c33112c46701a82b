/*
 * Error path for the product-by-scan check. It calls back false before any toast, then shows the
 * exception message as a scan-error toast, falling back to errorMsg when message is null or empty.
 * Both texts are logged afterwards.
 */
package com.jalsania.erpwms.viewmodel.request

import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.jalsania.common.network.AppException
import com.jalsania.erpwms.app.ext.toastScanError

class CheckProductByScanErrorHandler(
    private val call: (Boolean) -> Unit
) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        call(false)
        if (!TextUtils.isEmpty(it.message)) {
            it.message?.let {
                toastScanError(it)
            }
        } else {
            toastScanError(it.errorMsg)
        }
        LogUtils.e("errorMsg", it.errorMsg, "msg", it.message)
    }
}
