/*
 * Maps the one-key put bin check response to the boolean callback. Code 1 gives true; anything
 * else gives false plus a scan-error toast of the server message.
 */
package com.jalsania.erpwms.viewmodel.request

import com.jalsania.erpwms.app.ext.toastScanError
import com.jalsania.erpwms.app.network.ApiResponse

class CheckOneKeyPutBinCodeResultHandler(
    private val call: (Boolean) -> Unit
): (ApiResponse<Any>)->Unit{
    override fun invoke(it: ApiResponse<Any>) {
        if (it.code == 1) {
            call(true)
        }else{
            call(false)
            toastScanError(it.msg)
        }
    }
}
