/*
 * Builds the bin-code check body from the cached warehouse code plus the source and target bin
 * codes. It posts the body through the shared API service and returns the response unchanged for a
 * result handler to judge.
 */
package com.jalsania.erpwms.viewmodel.request

import com.jalsania.erpwms.app.network.ApiResponse
import com.jalsania.erpwms.app.network.apiService
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.data.model.bean.ApiUtil

suspend fun checkBinCodeRequest(
    sourceBinCode: String,
    toBinCode: String,
): ApiResponse<Any> {
    val requestBody = ApiUtil.toJSONObject(
        "wid" to CacheUtil.getWhCodeCache(),
        "source_bin_code" to sourceBinCode,
        "to_bin_code" to toBinCode,
    )

    return apiService.checkBinCode(requestBody)
}
