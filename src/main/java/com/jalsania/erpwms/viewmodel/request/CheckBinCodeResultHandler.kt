/*
 * Turns a bin-code check response into a yes or no. Code 1 calls back true; any other code calls
 * back false and toasts the server message.
 */
package com.jalsania.erpwms.viewmodel.request

import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.network.ApiResponse

class CheckBinCodeResultHandler(
    private val call: (Boolean) -> Unit
): (ApiResponse<Any>)->Unit{
    override fun invoke(it: ApiResponse<Any>) {
        if (it.code == 1) {
            call(true)
        }else{
            call(false)
            toast(it.msg)
        }
    }
}
