/*
 * Starts a stock adjust SKU page load. It waits 200 ms, resets the paging offset on a refresh and
 * marks the stock state as refreshing. It then sends the request together with its success and
 * error handlers, with the loading indicator shown.
 */
package com.jalsania.erpwms.viewmodel.state

import com.jalsania.common.ext.sendHttpRequestNoCheck
import kotlinx.coroutines.delay

suspend fun loadStockAdjustSkuListAfterDelay(
    model: SelectSkuModel,
    isRefresh: Boolean,
    whbCode: String?

) {
    delay(200)
    if (isRefresh) {
        model.offset = 0
    }
    model._stockUiState.value = model._stockUiState.value?.copy(isRefresh = true)

    model.sendHttpRequestNoCheck(
        block = { loadStockAdjustSkuListRequest(whbCode, model) },
        success = LoadStockAdjustSkuListSuccessHandler(isRefresh, model),
        error = LoadStockAdjustSkuListErrorHandler,
        isShowLoading = true
    )
}
