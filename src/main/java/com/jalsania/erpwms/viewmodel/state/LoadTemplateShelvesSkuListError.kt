/*
 * Reports a failed order putaway SKU request by toasting its error message.
 */
package com.jalsania.erpwms.viewmodel.state

import com.jalsania.common.network.AppException
import com.jalsania.erpwms.app.ext.toast

//获取上架sku列表(订单号)异常
internal fun loadTemplateShelvesSkuListError(it: AppException) {
    toast(it.errorMsg)
}
