/*
 * Wraps replies that carry only a code and a message, so they pass the same BaseResponse checks as
 * replies with data; success means the code equals APICode.FRONT_OK.
 */
package com.jalsania.erpwms.app.network

import com.jalsania.common.network.BaseResponse

/**
 * 无 data 字段的响应（例如登出）：只有 code 与 msg。
 */
data class NoDataResponse(val code: Int = 0, val msg: String? = "") : BaseResponse<Any?>() {

    override fun isSuccess(): Boolean {
        return code == APICode.FRONT_OK
    }

    override fun getResponseCode(): Int {
        return code
    }

    override fun getResponseData(): Any? {
        return null
    }

    override fun getResponseMsg(): String {
        return msg ?: ""
    }
}
