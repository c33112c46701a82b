/*
 * Shows the error message of a failed shelf SKU list request as a toast.
 */
package com.jalsania.erpwms.viewmodel.state

import com.jalsania.common.network.AppException
import com.jalsania.erpwms.app.ext.toast

object ShelvesSkuListError {
    val invoke: (it: AppException) -> Unit = {
        it.errorMsg.toast()
    }
}
