/*
 * Sends the given JSON to apiService.finishShelfV2 and returns its string-to-integer map response
 * unchanged, from within a coroutine.
 */
package com.jalsania.erpwms.viewmodel.request

import com.jalsania.common.network.BaseResponse
import com.jalsania.erpwms.app.network.apiService
import org.json.JSONObject

suspend fun finishShelfRequest(jsonObject: JSONObject): BaseResponse<Map<String, Int>> = apiService.finishShelfV2(jsonObject)
