/*
 * Error handler that toasts the exception's message if it is non-empty, otherwise its errorMsg,
 * and shows nothing when both are null.
 */
package com.jalsania.erpwms.viewmodel.request

import android.text.TextUtils
import com.jalsania.common.network.AppException
import com.jalsania.erpwms.app.ext.toast

object StagBinCodeError : (AppException) -> Unit{
    override fun invoke(it: AppException) {
        if (!TextUtils.isEmpty(it.message)) {
            it.message?.let { errorMsg -> toast(errorMsg) }
        } else {
            it.errorMsg?.let { errorMsg -> toast(errorMsg) }
        }
    }
}
