/*
 * Toasts the error message when the stock adjust SKU list request fails.
 */
package com.jalsania.erpwms.viewmodel.state

import com.jalsania.common.network.AppException
import com.jalsania.erpwms.app.ext.toast

object LoadStockAdjustSkuListErrorHandler : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        toast(it.errorMsg)
    }
}
