/*
 * Handles a failed bin-code check: a non-null exception message is shown as a toast, the callback
 * always receives false, and both error texts are logged.
 */
package com.jalsania.erpwms.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.jalsania.common.network.AppException
import com.jalsania.erpwms.app.ext.toast

class CheckBinCodeErrorHandler(
    private val call: (Boolean) -> Unit
) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        it.message?.let { it1 -> toast(it1) }
        call(false)
        LogUtils.e("errorMsg", it.errorMsg, "msg", it.message)
    }
}
