/*
 * Error handler that toasts the exception's message when it is non-empty, and otherwise falls back
 * to toasting its errorMsg field.
 */
package com.jalsania.erpwms.viewmodel.request

import android.text.TextUtils
import com.jalsania.common.network.AppException
import com.jalsania.erpwms.app.ext.toast

object FinishShelfError : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        if (!TextUtils.isEmpty(it.message)) {
            it.message?.let { errorMsg -> toast(errorMsg) }
        } else {
            toast(it.errorMsg)
        }
    }
}
