/*
 * Handles a stock-count SKU response by passing it to the temporary-shelving list handler, so both
 * lists share its paging rules.
 */
package com.jalsania.erpwms.viewmodel.state

import com.jalsania.erpwms.app.network.ApiResponse
import com.jalsania.erpwms.data.model.bean.IntQuerySkuRsp

//请求盘点sku列表成功
internal fun SelectSkuModel.loadStockSkuListSuccess(
    isRefresh: Boolean, it: ApiResponse<IntQuerySkuRsp>
) {
    loadTempSkuListSuccess(isRefresh, it)
}
