/*
 * Toasts an AppException's message when it has text, otherwise its errorMsg. A null errorMsg means
 * no toast is shown at all.
 */
package com.jalsania.erpwms.viewmodel.request

import android.text.TextUtils

import com.jalsania.common.network.AppException
import com.jalsania.erpwms.app.ext.toast

object ShowPutAwayV2Error: (AppException) -> Unit {
    override fun invoke(it: AppException) {
        if (!TextUtils.isEmpty(it.message)) {
            it.message?.toast()
        } else {
            it.errorMsg?.toast()
        }
    }
}
