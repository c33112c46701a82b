/*
 * Builds one page of the bin-storage fuzzy SKU search. The body combines the cached warehouse
 * code, the current search text, the bin code, offset and pageSize, so offset must already be set
 * for the wanted page.
 */
package com.jalsania.erpwms.viewmodel.state

import com.jalsania.erpwms.app.network.ApiResponse
import com.jalsania.erpwms.app.network.getApiShelvesService
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.data.model.bean.ApiUtil
import com.jalsania.erpwms.data.model.bean.IntQuerySkuRsp

//请求暂存上架商品列表
internal suspend fun SelectSkuModel.loadTempSkuListRequest():ApiResponse<IntQuerySkuRsp>{
        return getApiShelvesService().getBinStorageByFuzzMatchSkuOrFnskuList(ApiUtil.toJSONObject(
            "wid" to CacheUtil.getWhCodeCache(),
            "fuzz_match_val" to searchValue.value,
            "whb_code" to whbCode.get(),
            "offset" to  offset,
            "length" to  pageSize
        ))
}
