/*
 * Requests the StagBinCode list from apiService.getStagBinCode, sending the JSON built by
 * ApiUtil.toJSONObject() and taking no caller input.
 */
package com.jalsania.erpwms.viewmodel.request

import com.jalsania.common.network.BaseResponse
import com.jalsania.erpwms.app.network.apiService
import com.jalsania.erpwms.data.model.bean.ApiUtil
import com.jalsania.erpwms.data.model.bean.StagBinCode

suspend fun getStagBinCodeRequest(): BaseResponse<List<StagBinCode>>
        = apiService.getStagBinCode(ApiUtil.toJSONObject())
