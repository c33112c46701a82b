/*
 * Calls the shelf-management endpoint with an empty JSON body. It returns the response, whose data
 * is a string map, for CheckShelvesAuthorityResultHandler to read.
 */
package com.jalsania.erpwms.viewmodel.request

import com.jalsania.common.network.BaseResponse
import com.jalsania.erpwms.app.network.apiService
import com.jalsania.erpwms.data.model.bean.ApiUtil

suspend fun checkShelvesAuthorityRequest(
): BaseResponse<Map<String, String>> {
    val requestBody = ApiUtil.toJSONObject(mapOf())

    return apiService.getShelfManagement(requestBody)
}
