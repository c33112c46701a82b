/*
 * Holds a JSON body as a suspend function; each call passes it to apiService.oneKeyPutAwayV2 and
 * returns that BaseResponse unchanged, so one instance can be re-run.
 */
package com.jalsania.erpwms.viewmodel.request

import com.jalsania.common.network.BaseResponse
import com.jalsania.erpwms.app.network.apiService

import org.json.JSONObject

class OneKeyPutAwayV2Request(private val jsonObject: JSONObject): suspend () -> BaseResponse<Any> {
    override suspend fun invoke(): BaseResponse<Any> {
        return apiService.oneKeyPutAwayV2(jsonObject)
    }
}
