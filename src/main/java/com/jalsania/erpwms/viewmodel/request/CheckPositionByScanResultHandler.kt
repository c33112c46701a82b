/*
 * Judges a position-by-scan response only by its code. A code of 1 calls back true; any other
 * value calls back false and shows the message as a scan-error toast.
 */
package com.jalsania.erpwms.viewmodel.request

import com.jalsania.erpwms.app.ext.toastScanError
import com.jalsania.erpwms.app.network.ApiResponse

class CheckPositionByScanResultHandler(
    private val call: (Boolean) -> Unit
): (ApiResponse<Any?>)->Unit{
    override fun invoke(it: ApiResponse<Any?>) {
        if (it.code == 1) {
            call(true)
        }else{
            call(false)
            toastScanError(it.msg)
        }
    }
}
