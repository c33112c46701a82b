/*
 * Builds the fuzzy SKU search query for one page from the cached warehouse code, the model's
 * search text, the offset and the page size, then calls the shelves service.
 */
package com.jalsania.erpwms.viewmodel.state

import com.jalsania.erpwms.app.network.ApiResponse
import com.jalsania.erpwms.app.network.apiShelvesService
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.data.model.bean.ApiUtil
import com.jalsania.erpwms.data.model.bean.IntQuerySkuRsp

class SkuListRequest(private val model: SelectSkuModel) {
    val invoke: suspend () -> ApiResponse<IntQuerySkuRsp> = {
        val params = ApiUtil.toJSONObject(
            "wid" to CacheUtil.whCodeCache,
            "fuzz_match_val" to model.searchValue.value,
            "offset" to model.offset,
            "length" to model.pageSize
        )
        apiShelvesService.getShelvesSku(params)
    }
}
