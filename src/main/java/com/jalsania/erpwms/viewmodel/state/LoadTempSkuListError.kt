/*
 * Reports a failed temporary-shelving SKU request by toasting its error message.
 */
package com.jalsania.erpwms.viewmodel.state

import com.jalsania.common.network.AppException
import com.jalsania.erpwms.app.ext.toast

//请求暂存上架商品列表异常
internal fun loadTempSkuListError(it: AppException) {
    toast(it.errorMsg)
}
