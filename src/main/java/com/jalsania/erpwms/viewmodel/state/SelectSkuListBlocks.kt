package com.jalsania.erpwms.viewmodel.state

import kotlinx.coroutines.CoroutineScope
import com.jalsania.erpwms.viewmodel.state.loadStockSkuList as loadStockSkuListRequest

/**
 * Coroutine bodies that SelectSkuModel launches for its SKU lists; each runs the matching job.
 */

/** 上架选择 SKU：[LoadShelvesSkuListJob] */
internal fun shelvesSkuListBlock(
    isRefresh: Boolean,
    model: SelectSkuModel,
    orderSn: String,
    shelvesType: Int
): suspend CoroutineScope.() -> Unit = {
    LoadShelvesSkuListJob(isRefresh, model, orderSn, shelvesType)()
}

/** 盘点选择 SKU（按货位模糊查询） */
internal fun stockSkuListBlock(
    isRefresh: Boolean,
    model: SelectSkuModel,
    whbCode: String,
    orderSn: String
): suspend CoroutineScope.() -> Unit = {
    // The suspend extension, not the member of the same name that launches this block
    model.loadStockSkuListRequest(isRefresh, whbCode, orderSn)
}

/** 仓内调整选择 SKU */
internal fun stockAdjustSkuListBlock(
    isRefresh: Boolean,
    model: SelectSkuModel,
    whCode: String
): suspend CoroutineScope.() -> Unit = {
    loadStockAdjustSkuListAfterDelay(model, isRefresh, whCode)
}
