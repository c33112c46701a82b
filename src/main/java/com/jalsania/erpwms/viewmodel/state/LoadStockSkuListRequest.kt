/*
 * Builds the paged inventory check item query for a bin and an order in the cached warehouse and
 * sends it to getItemsInventoryCheck.
 */
package com.jalsania.erpwms.viewmodel.state

import com.jalsania.erpwms.app.network.ApiResponse
import com.jalsania.erpwms.app.network.apiShelvesService
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.data.model.bean.ApiUtil
import com.jalsania.erpwms.data.model.bean.InventoryCheckDetailRsp

suspend fun loadStockSkuListRequest(
    whbCode: String?,
    orderSn: String?,
    model: SelectSkuModel
): ApiResponse<InventoryCheckDetailRsp> {
    // Keyword, offset and length are read from the model at call time, so paging follows whatever
    // offset the success handler last left.
    val map = ApiUtil.toJSONObject(
        "wid" to CacheUtil.getWhCodeCache(),
        "whb_code" to whbCode,
        "order_sn" to orderSn,
        "is_page" to true,
        "keyword" to model.searchValue.value,
        "offset" to model.offset,
        "length" to model.pageSize
    )
    return apiShelvesService.getItemsInventoryCheck(map)
}
