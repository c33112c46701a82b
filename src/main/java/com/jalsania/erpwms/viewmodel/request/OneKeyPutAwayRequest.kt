/*
 * Holds a JSON body as a suspend function; each call sends that same body through
 * apiService.oneKeyPutAway and returns the response as is.
 */
package com.jalsania.erpwms.viewmodel.request

import com.jalsania.common.network.BaseResponse
import com.jalsania.erpwms.app.network.apiService

import org.json.JSONObject

class OneKeyPutAwayRequest(private val jo: JSONObject): suspend () -> BaseResponse<Any> {
    override suspend fun invoke(): BaseResponse<Any> = apiService.oneKeyPutAway(jo)
}
