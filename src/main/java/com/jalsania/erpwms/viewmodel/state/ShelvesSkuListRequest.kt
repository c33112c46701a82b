/*
 * Builds the shelf SKU list query for one page from the cached warehouse code, the order number,
 * the current search text and the model's paging fields, then calls the shelves service.
 */
package com.jalsania.erpwms.viewmodel.state

import com.jalsania.erpwms.app.network.ApiResponse
import com.jalsania.erpwms.app.network.apiShelvesService
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.data.model.bean.ApiListResp
import com.jalsania.erpwms.data.model.bean.ApiUtil
import com.jalsania.erpwms.data.model.bean.ShelvesProductItem

class ShelvesSkuListRequest(private val orderSn: String, private val model: SelectSkuModel, private val shelvesType: Int) {
    /**
     * Offset, search text and page size are read each time the lambda runs, so each call uses the
     * latest page position.
     */
    val invoke: suspend () -> ApiResponse<ApiListResp<ShelvesProductItem>> = {
        val params = ApiUtil.toJSONObject(
            "wid" to CacheUtil.whCodeCache,
            "order_sn" to orderSn,
            "product_code" to model.searchValue.value,
            "offset" to model.offset,
            "shelf_type" to shelvesType,
            "length" to model.pageSize
        )
        apiShelvesService.getShelvesSkuList(params)
    }
}
