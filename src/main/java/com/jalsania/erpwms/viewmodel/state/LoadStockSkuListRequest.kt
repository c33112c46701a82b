package com.jalsania.erpwms.viewmodel.state

import com.jalsania.erpwms.app.network.ApiResponse
import com.jalsania.erpwms.app.network.apiShelvesService
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.data.model.bean.ApiUtil
import com.jalsania.erpwms.data.model.bean.InventoryCheckDetailRsp
import com.jalsania.erpwms.data.model.bean.IntQuerySkuRsp

/**
 * Fetches one page of inventory-check items for the given order and bin, paged by model.offset and
 * pageSize.
 */
suspend fun loadStockSkuListRequest(
    whbCode: String?,
    orderSn: String?,
    model: SelectSkuModel
): ApiResponse<InventoryCheckDetailRsp> {
    val map = ApiUtil.toJSONObject(
        "wid" to CacheUtil.getWhCodeCache(),
        "whb_code" to whbCode,
        "order_sn" to orderSn,
        "is_page" to true,
        "keyword" to model.searchValue.value,
        "offset" to model.offset,
        "length" to model.pageSize
    )
    // The parameters go as a JSON object built by ApiUtil rather than a plain map.
    return apiShelvesService.getItemsInventoryCheck(map)
}

//请求盘点商品列表 (fuzzy SKU/FNSKU match; named apart from the inventory-check loader above)
internal suspend fun loadStockFuzzSkuListRequest(whbCode: String, orderSn: String,viewModel: SelectSkuModel):ApiResponse<IntQuerySkuRsp>{
        // Paging uses the view model's offset and pageSize; the warehouse id comes from the cache
        // and the filter from the current search text.
        return apiShelvesService.getBinStorageByFuzzMatchSkuOrFnskuList(
            ApiUtil.toJSONObject(
                "wid" to CacheUtil.getWhCodeCache(),
                "fuzz_match_val" to viewModel.searchValue.value,
                "whb_code" to viewModel.whbCode.get(),
                "offset" to  viewModel.offset,
                "length" to  viewModel.pageSize
            ))
}
