/*
 * Same shape as ApiResponse, but msg has no default. Success again means code equals
 * APICode.FRONT_OK (1).
 */
package com.jalsania.erpwms.app.network

import com.jalsania.common.network.BaseResponse

data class LoginResponse<T>(val code: Int, val msg: String, val data: T) :
    BaseResponse<T>() {

    override fun isSuccess(): Boolean {
        return code == APICode.FRONT_OK
    }

    override fun getResponseCode(): Int {
        return code
    }

    override fun getResponseData(): T {
        return data
    }

    override fun getResponseMsg(): String {
        return msg
    }
}
