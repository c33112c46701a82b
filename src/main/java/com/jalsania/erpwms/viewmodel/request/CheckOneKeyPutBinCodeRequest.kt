/*
 * Sends the one-key put bin check for a source bin id and a target bin name, adding the cached
 * warehouse code to the JSON body. The response is returned unchanged for a result handler to
 * judge.
 */
package com.jalsania.erpwms.viewmodel.request

import com.jalsania.erpwms.app.network.ApiResponse
import com.jalsania.erpwms.app.network.apiService
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.data.model.bean.ApiUtil

suspend fun checkOneKeyPutBinCodeRequest(
    sourceBinId: String,
    targetBinName: String,
): ApiResponse<Any> {
    val requestBody = ApiUtil.toJSONObject(
        "wid" to CacheUtil.getWhCodeCache(),
        "source_bin_id" to sourceBinId,
        "target_bin_name" to targetBinName,
    )

    return apiService.checkOneKeyPutBinCode(requestBody)
}
