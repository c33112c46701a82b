/*
 * Builds one page of the receipt SKU list request for a SelectSkuModel and sends it to the shelves
 * service. The request reads the model's search text, offset and pageSize. The order type picks
 * one of two endpoints, and both branches send the same parameters.
 */
package com.jalsania.erpwms.viewmodel.state

import com.jalsania.erpwms.app.network.ApiResponse
import com.jalsania.erpwms.app.network.apiShelvesService
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.data.model.bean.ApiListResp
import com.jalsania.erpwms.data.model.bean.ApiUtil
import com.jalsania.erpwms.data.model.bean.ShelvesProductItem
import com.jalsania.erpwms.ui.fragment.receipt.ReceiptKey

internal suspend fun SelectSkuModel.receiptSkuListRequest(type: Int, orderSn: String)
        : ApiResponse<ApiListResp<ShelvesProductItem>> {
    // Transfer orders go to the allocation order endpoint; every other key goes to the receipt
    // endpoint.
    if (ReceiptKey.toReceiptKey(type) == ReceiptKey.TransferOrder) {
        // offset is read here, so loadReceiptSkuList must reset it to 0 before this runs on a
        // refresh.
        val params = ApiUtil.toJSONObject(
            "wid" to CacheUtil.getWhCodeCache(),
            "type" to type,
            "order_sn" to orderSn,
            "product_code" to searchValue.value,
            "offset" to offset,
            "length" to pageSize
        )
        return apiShelvesService.getAllocationOrderReceiptSkuList(params)
    } else {
        val params = ApiUtil.toJSONObject(
            "wid" to CacheUtil.getWhCodeCache(),
            "type" to type,
            "order_sn" to orderSn,
            "product_code" to searchValue.value,
            "offset" to offset,
            "length" to pageSize
        )
        return apiShelvesService.getReceiptSkuList(params)
    }
}
