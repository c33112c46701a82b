package com.jalsania.erpwms.viewmodel.state

import com.jalsania.erpwms.app.network.ApiResponse
import com.jalsania.erpwms.app.network.getApiShelvesService
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.data.model.bean.ApiUtil
import com.jalsania.erpwms.data.model.bean.IntQuerySkuRsp

//请求盘点商品列表
internal suspend fun loadStockSkuListRequest(whbCode: String, orderSn: String,viewModel: SelectSkuModel):ApiResponse<IntQuerySkuRsp>{
        // Paging uses the view model's offset and pageSize; the warehouse id comes from the cache
        // and the filter from the current search text.
        return getApiShelvesService().getBinStorageByFuzzMatchSkuOrFnskuList(
            ApiUtil.toJSONObject(
                "wid" to CacheUtil.getWhCodeCache(),
                "fuzz_match_val" to viewModel.searchValue.value,
                "whb_code" to viewModel.whbCode.get(),
                "offset" to  viewModel.offset,
                "length" to  viewModel.pageSize
            ))
}
