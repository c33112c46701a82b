/*
 * Forwards the given JSON to apiService.getShelvesProductByScan and returns its
 * ShelvesProductByScan response as is, from within a coroutine.
 */
package com.jalsania.erpwms.viewmodel.request

import com.jalsania.common.network.BaseResponse
import com.jalsania.erpwms.app.network.apiService
import com.jalsania.erpwms.data.model.bean.ShelvesProductByScan
import org.json.JSONObject

suspend fun getProductByScanRequest(json: JSONObject): BaseResponse<ShelvesProductByScan> {
    return apiService.getShelvesProductByScan(json)
}
