/*
 * Error callback that shows the failed request's error message as a toast and does nothing else.
 */
package com.jalsania.erpwms.viewmodel.state

import com.jalsania.common.network.AppException
import com.jalsania.erpwms.app.ext.toast

object SavePackingErrorHandler : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        toast(error.errorMsg)
    }
}
