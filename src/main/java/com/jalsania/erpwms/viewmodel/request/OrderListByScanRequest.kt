/*
 * Passes the scan request object to apiService.getOrderListByScan and returns its BaseResponse,
 * which wraps an ApiListOrderResp of ShelvesListBean items, without checking or changing it.
 */
package com.jalsania.erpwms.viewmodel.request

import com.jalsania.common.network.BaseResponse
import com.jalsania.erpwms.app.network.apiService
import com.jalsania.erpwms.data.model.bean.ApiListOrderResp
import com.jalsania.erpwms.data.model.bean.OrderListByScanReq
import com.jalsania.erpwms.data.model.bean.ShelvesListBean

suspend fun getOrderListByScanRequest(req: OrderListByScanReq): BaseResponse<ApiListOrderResp<ShelvesListBean>> {
    return apiService.getOrderListByScan(req)
}
