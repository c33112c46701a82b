/*
 * Retrofit interface declaring suspend POST endpoints for the PDA: receipt and shelving scans, SKU
 * or FNSKU stock lookup, warehouse and bin lookup for location adjustment, inventory-check items,
 * allocation receipts and temporary shelving. Most endpoints take a raw JSONObject body. The two
 * location-adjustment calls take a Map instead, and @JvmSuppressWildcards keeps its Any? values
 * from reaching Retrofit as wildcard types. Every call must run inside a coroutine, and each
 * returns ApiResponse, so success is judged by code 1.
 */
package com.jalsania.erpwms.app.network

import com.jalsania.erpwms.data.model.bean.ApiListResp
import com.jalsania.erpwms.data.model.bean.IntQuerySkuRsp
import com.jalsania.erpwms.data.model.bean.InventoryCheckDetailRsp
import com.jalsania.erpwms.data.model.bean.ShelvesProductItem
import com.jalsania.erpwms.data.model.bean.WareHouseQueryBean

import org.json.JSONObject

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 接口服务
 */
@JvmSuppressWildcards
interface ApiShelvesService {

    companion object {
        private const val URL_PREFIX = "/web-sc-pda/"
        /**
         * URL_PREFIX is private, so it is used only inside the path strings in this interface.
         */
        const val SERVER_URL = "http://10.49.0.29:16322"
    }

    /**
     * Returns the same type as getShelvesSkuList; the two calls differ only by endpoint.
     */
    @POST("${URL_PREFIX}/pda/deliveryReceipt/OrderScan/getOrderItemListByScan")
    suspend fun getReceiptSkuList(@Body req: JSONObject) : ApiResponse<ApiListResp<ShelvesProductItem>>

    @POST("${URL_PREFIX}/pda/shelfManagement/InboundOrder/getOrderItemListByScan")
    suspend fun getShelvesSkuList(@Body req: JSONObject) : ApiResponse<ApiListResp<ShelvesProductItem>>



    /**
     * 根据输入模糊匹配SKU或FNSKU查询库存
     */
    @POST("${URL_PREFIX}/pda/inventoryStorage/WareHouse/getStorageByFuzzMatchSkuOrFnskuList")
    suspend fun getShelvesSku(@Body req: JSONObject) : ApiResponse<IntQuerySkuRsp>

    /**
     * Bin-level counterpart of getShelvesSku, with the same body shape and the same IntQuerySkuRsp
     * result.
     */
    @POST("${URL_PREFIX}/pda/inventoryStorage/WareHouse/getBinStorageByFuzzMatchSkuOrFnskuList")
    suspend fun getBinStorageByFuzzMatchSkuOrFnskuList(@Body req: JSONObject) : ApiResponse<IntQuerySkuRsp>


    /**
     * 货位调整-查询仓库或库位
     */
    @POST("${URL_PREFIX}/pda/inventoryAdjust/Order/getWareHouseStorages")
    suspend fun getWareHouseStorages(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<WareHouseQueryBean>


    /**
     * 货位调整-查询仓库库位
     */
    @POST("${URL_PREFIX}/pda/inventoryAdjust/Order/getWareHouseBinStorages")
    suspend fun getWareHouseBinStorages(@Body params: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<WareHouseQueryBean>

    /**
     * Returns a single InventoryCheckDetailRsp rather than the ApiListResp wrapper the scan calls
     * use.
     */
    @POST("${URL_PREFIX}/pda/inventoryCheck/Order/getItems")
    suspend fun getItemsInventoryCheck(@Body req: JSONObject): ApiResponse<InventoryCheckDetailRsp>

    /**
     * Returns the same item list type as the receipt and shelving scans.
     */
    @POST("${URL_PREFIX}/pda/allocationOrder/receipt/getOrderItemList")
    suspend fun getAllocationOrderReceiptSkuList(
        @Body req: JSONObject,
    ): ApiResponse<ApiListResp<ShelvesProductItem>>

    /**
     * 暂存上架：按单号与 SKU（JSON 数组文本）分页查询商品，body 为 offset、length、order_sn、sku、
     * product_code、status。路径按上架接口的命名给出（源码中没有原路径）。
     */
    @POST("${URL_PREFIX}/pda/shelfManagement/TempleteShelf/getSkuList")
    suspend fun getTempleteShelvesSkuList(@Body req: JSONObject): ApiResponse<ApiListResp<ShelvesProductItem>>
}
