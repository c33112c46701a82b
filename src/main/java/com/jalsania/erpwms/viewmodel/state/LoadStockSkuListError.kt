/*
 * Reports a failed stock-count SKU request by toasting its error message.
 */
package com.jalsania.erpwms.viewmodel.state

import com.jalsania.common.network.AppException
import com.jalsania.erpwms.app.ext.toast

//请求盘点sku列表异常
internal fun loadStockSkuListError(it: AppException) {
    toast(it.errorMsg)
}
