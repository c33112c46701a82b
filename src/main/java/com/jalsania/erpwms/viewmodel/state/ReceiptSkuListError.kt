/*
 * Shows the error message of a failed receipt SKU list request as a toast.
 */
package com.jalsania.erpwms.viewmodel.state

import com.jalsania.common.network.AppException
import com.jalsania.erpwms.app.ext.toast

internal val receiptSkuListError: (AppException) -> Unit = {
    //异常返回
    it.errorMsg.toast()
}
