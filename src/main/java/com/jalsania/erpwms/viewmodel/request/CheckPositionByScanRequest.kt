/*
 * Posts a position check for a scanned code, sending the shelf type, the cached warehouse code and
 * the scanned value. The response is typed ApiResponse<Any?>, so its data may be null.
 */
package com.jalsania.erpwms.viewmodel.request

import com.jalsania.erpwms.app.network.ApiResponse
import com.jalsania.erpwms.app.network.apiService
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.data.model.bean.ApiUtil

suspend fun checkPositionByScanRequest(
    type: Int,
    whbCodeGood: String,
): ApiResponse<Any?> {
    val requestBody = ApiUtil.toJSONObject(
        "shelf_type" to type,
        "wid" to CacheUtil.getWhCodeCache(),
        "whb_code_good" to whbCodeGood,
    )

    return apiService.checkPositionByScan(requestBody)
}
