/*
 * On a failed product scan, toasts the exception's message, or its errorMsg when that message is
 * null or empty. It then logs both values and reports false to the wrapped callback.
 */
package com.jalsania.erpwms.viewmodel.request

import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.jalsania.common.network.AppException
import com.jalsania.erpwms.app.ext.toastScanError

class ProductByScanError(private val call: (Boolean) -> Unit) : (AppException) -> Unit{
    override fun invoke(it: AppException) {

        if (!TextUtils.isEmpty(it.message)) {
            it.message?.let { errorMsg -> toastScanError(errorMsg) }
        } else {
            toastScanError(it.errorMsg)
        }

        LogUtils.e("errorMsg", it.errorMsg, "msg", it.message)

        call.invoke(false)
    }
}
