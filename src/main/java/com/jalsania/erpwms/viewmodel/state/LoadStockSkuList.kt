/*
 * Starts a paged stock-count SKU request. After a 200 ms delay it resets offset on refresh and
 * marks the take-stock UI state, then passes the request and its handlers to
 * sendHttpRequestNoCheck.
 */
package com.jalsania.erpwms.viewmodel.state

import com.jalsania.common.ext.sendHttpRequestNoCheck
import kotlinx.coroutines.delay

//请求盘点sku列表
internal suspend fun SelectSkuModel.loadStockSkuList(isRefresh: Boolean, whbCode: String, orderSn: String){
    delay(200L)
    if (isRefresh) {
        offset = 0
    }
    //获取库存商品列表(盘点调用)
    _tackStockUiState.value = tackStockUiState.value?.copy(true)
    sendHttpRequestNoCheck(
        { loadStockSkuListRequest(whbCode, orderSn,this) },
        LoadStockSkuListSuccessHandler(isRefresh, this),
        LoadStockSkuListErrorHandler,
        true
    )
}
