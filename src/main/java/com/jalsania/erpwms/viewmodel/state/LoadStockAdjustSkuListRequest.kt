/*
 * Builds the paged stock adjust SKU query for the cached warehouse and picks the endpoint by
 * whether a bin code is given.
 */
package com.jalsania.erpwms.viewmodel.state

import android.text.TextUtils
import com.jalsania.erpwms.app.network.ApiResponse
import com.jalsania.erpwms.app.network.apiShelvesService
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.data.model.bean.WareHouseQueryBean

suspend fun loadStockAdjustSkuListRequest(
    whbCode: String?,
    model: SelectSkuModel
): ApiResponse<WareHouseQueryBean> {
    // TextUtils.isEmpty is true for both null and "". Either one sends a warehouse-wide query
    // without whb_code; any other value scopes the same keyword, offset and length to that bin.
    return if (TextUtils.isEmpty(whbCode)) {
        apiShelvesService.getWareHouseStorages(
            mapOf(
                "wid" to CacheUtil.getWhCodeCache(),
                "is_page" to true,
                "keyword" to model.searchValue.value,
                "offset" to model.offset,
                "length" to model.pageSize
            )
        )
    } else {
        apiShelvesService.getWareHouseBinStorages(
            mapOf(
                "wid" to CacheUtil.getWhCodeCache(),
                "whb_code" to whbCode,
                "is_page" to true,
                "keyword" to model.searchValue.value,
                "offset" to model.offset,
                "length" to model.pageSize
            )
        )
    }
}
