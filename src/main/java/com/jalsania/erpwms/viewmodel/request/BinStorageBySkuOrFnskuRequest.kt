/*
 * Forwards the caller-built JSON to apiService.getBinStorageBySkuOrFnsku and returns its
 * BaseResponse unchanged; it must run inside a coroutine.
 */
package com.jalsania.erpwms.viewmodel.request

import com.jalsania.common.network.BaseResponse
import com.jalsania.erpwms.app.network.apiService
import com.jalsania.erpwms.data.model.bean.StorageBySkuOrFnsku
import org.json.JSONObject

suspend fun getBinStorageBySkuOrFnskuRequest(json: JSONObject): BaseResponse<StorageBySkuOrFnsku> {
    return apiService.getBinStorageBySkuOrFnsku(json)
}
