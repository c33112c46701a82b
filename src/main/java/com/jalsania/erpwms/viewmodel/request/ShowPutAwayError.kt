/*
 * Toasts an AppException's message, or its errorMsg when the message is null or empty; a null
 * errorMsg shows nothing.
 */
package com.jalsania.erpwms.viewmodel.request

import android.text.TextUtils

import com.jalsania.common.network.AppException
import com.jalsania.erpwms.app.ext.toast

object ShowPutAwayError: (AppException) -> Unit {
    override fun invoke(it: AppException) {
        if (!TextUtils.isEmpty(it.message)) {
            it.message?.toast()
        } else {
            it.errorMsg?.toast()
        }
    }
}
