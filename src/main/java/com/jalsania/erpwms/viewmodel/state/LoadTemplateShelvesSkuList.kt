/*
 * Requests one page of putaway SKUs for an order number. The current search text is sent as
 * product_code, the cached warehouse code as wid, and the model's offset and pageSize select the
 * page.
 */
package com.jalsania.erpwms.viewmodel.state

import com.jalsania.erpwms.app.network.ApiResponse
import com.jalsania.erpwms.app.network.getApiShelvesService
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.data.model.bean.ApiListResp
import com.jalsania.erpwms.data.model.bean.ApiUtil
import com.jalsania.erpwms.data.model.bean.ShelvesProductItem

//获取上架sku列表(订单号)
internal suspend fun SelectSkuModel.loadTemplateShelvesSkuList(orderSn:String):ApiResponse<ApiListResp<ShelvesProductItem>>{
        return getApiShelvesService().getShelvesSkuList(
            ApiUtil.toJSONObject("wid" to CacheUtil.getWhCodeCache(),
                "order_sn" to orderSn,
                "product_code" to searchValue.value,
                "offset" to  offset,
                "length" to  pageSize
            )
        )
}
