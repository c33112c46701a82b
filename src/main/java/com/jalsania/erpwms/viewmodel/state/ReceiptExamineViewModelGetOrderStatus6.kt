/*
 * Requests a receipt's order status from apiService, returning the response with a
 * string-to-string map.
 */
package com.jalsania.erpwms.viewmodel.state

import com.jalsania.erpwms.data.model.bean.ReceiptReq

internal suspend fun receiptOrderStatus(req: ReceiptReq): com.jalsania.common.network.BaseResponse<Map<String, String>> =
    com.jalsania.erpwms.app.network.apiService.getOrderStatus(req)
