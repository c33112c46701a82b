/*
 * Declares the Retrofit contract the handheld client uses to reach its warehouse backend: each
 * suspend function stands for one HTTP request, and Retrofit builds the implementation at runtime
 * from the annotations. A request carries a JSONObject, a Map or a typed request bean as its body,
 * and most replies come back wrapped in ApiResponse, with the expected payload type as its
 * parameter. Nearly every path is URL_PREFIX followed by a module path, so the receipt, shelving,
 * picking, inventory-check and boxing modules all share one root. Several methods share a name or
 * an endpoint and differ only in body type, and that type decides both how the request is sent and
 * how the reply is parsed. Because these are suspend functions they must run inside a coroutine,
 * and Retrofit reports a failed call to the caller by throwing an exception, not by returning a
 * value.
 */
package com.jalsania.erpwms.app.network

import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.data.model.bean.ApiListOrderResp
import com.jalsania.erpwms.data.model.bean.ApiListResp
import com.jalsania.erpwms.data.model.bean.ApprovalUser
import com.jalsania.erpwms.data.model.bean.AuditConfig
import com.jalsania.erpwms.data.model.bean.AuditFloBean
import com.jalsania.erpwms.data.model.bean.BoxModel
import com.jalsania.erpwms.data.model.bean.BoxPickFlowDetailData
import com.jalsania.erpwms.data.model.bean.BoxQueryResp
import com.jalsania.erpwms.data.model.bean.CheckProductByScanReq
import com.jalsania.erpwms.data.model.bean.CommonConfigBean
import com.jalsania.erpwms.data.model.bean.GetStaBoxUploadResultReq
import com.jalsania.erpwms.data.model.bean.GetStaBoxUploadResultResp
import com.jalsania.erpwms.data.model.bean.HomePermissionRep
import com.jalsania.erpwms.data.model.bean.InventoryCheck
import com.jalsania.erpwms.data.model.bean.InventoryCheckDetail
import com.jalsania.erpwms.data.model.bean.InventoryCheckDetailRsp
import com.jalsania.erpwms.data.model.bean.LoginResp
import com.jalsania.erpwms.data.model.bean.LoginScreatRsp
import com.jalsania.erpwms.data.model.bean.OperationResponse
import com.jalsania.erpwms.data.model.bean.OrderListByScanReq
import com.jalsania.erpwms.data.model.bean.OrderScanBean
import com.jalsania.erpwms.data.model.bean.OrderScanReq
import com.jalsania.erpwms.data.model.bean.OutboundOrderList
import com.jalsania.erpwms.data.model.bean.PackingBoxResp
import com.jalsania.erpwms.data.model.bean.PickByBoxListResp
import com.jalsania.erpwms.data.model.bean.PreparationPickResp
import com.jalsania.erpwms.data.model.bean.ProductScanBean
import com.jalsania.erpwms.data.model.bean.QualityRep
import com.jalsania.erpwms.data.model.bean.ReceiptReq
import com.jalsania.erpwms.data.model.bean.RefreshTokenBean
import com.jalsania.erpwms.data.model.bean.SelectWhBean
import com.jalsania.erpwms.data.model.bean.ShelvesDataRep
import com.jalsania.erpwms.data.model.bean.ShelvesListBean
import com.jalsania.erpwms.data.model.bean.ShelvesOrderReq
import com.jalsania.erpwms.data.model.bean.ShelvesProductByScan
import com.jalsania.erpwms.data.model.bean.ShelvesProductItem
import com.jalsania.erpwms.data.model.bean.ShipmentOrderData
import com.jalsania.erpwms.data.model.bean.ShipmentOrderList
import com.jalsania.erpwms.data.model.bean.StagBinCode
import com.jalsania.erpwms.data.model.bean.StorageBySkuOrFnsku
import com.jalsania.erpwms.data.model.bean.SubmitBoxDataToStaReq
import com.jalsania.erpwms.data.model.bean.SubmitBoxDataToStaResp
import com.jalsania.erpwms.data.model.bean.UserInfo
import com.jalsania.erpwms.data.model.bean.WareHouseBoxListResp

import org.json.JSONObject

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Tag

@JvmSuppressWildcards
interface ApiService {

    /**
     * Holds compile-time constants only. Annotation arguments must be constants known at compile
     * time, so the path prefix has to be declared here as a const val and cannot be read from
     * configuration at runtime.
     */
    companion object {
        /**
         * Joined to each module path by string concatenation inside the annotations, as in
         * URL_PREFIX + "/pda/qc/qc/getList". Because the joined path starts with "/", Retrofit
         * resolves it from the host root of the base URL and drops any path the base URL carries.
         * Changing this value moves every prefixed endpoint at once; the /newadmin passport and
         * user-manage calls do not use it.
         */
        private const val URL_PREFIX = "/web-sc-pda/"

        // 服务地址
        const val SERVER_URL = "http://10.49.0.29:16322"
    }


    /**
     * 登录
     */
    @Headers("Ak-Client: pda")
    @POST("/newadmin/api/passport/login")
    suspend fun login(@Body req: JSONObject): LoginResp

    // 获取登录密钥
    @POST("/newadmin/api/passport/getLoginSecretKey")
    suspend fun getLoginSecretKey(@Body req: JSONObject): ApiResponse<LoginScreatRsp>


    /**
     * 登出
     */
    @POST("/newadmin/api/passport/logout")
    suspend fun logout(): NoDataResponse

    // 刷新token
    @POST("inner/newadmin/api/user/inner/refreshToken")
    suspend fun refreshToken(@Body req: JSONObject): ApiResponse<RefreshTokenBean>

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST(URL_PREFIX + "/pda/common/WarehouseList/getList")
    suspend fun register(
        @Field("type") type: String = "1",
        @Field("password") pwd: String,
        @Field("repassword") rpwd: String
    ): ApiResponse<Any>


    /**
     * Sends a GET with no query and no body, so nothing in this call names the user. Compare
     * getUserInfo below, which passes user_id and defaults it from the cached login info.
     */
    @GET("/newadmin/api/user/manage/myInfo")
    suspend fun getMyInfo(): ApiResponse<UserInfo>

    /**
     * Reads the audit settings of the quality-check module and parses the reply into AuditConfig.
     * The untyped Map body gives no compile-time check on key names, so the caller must supply the
     * keys the endpoint expects.
     */
    @POST(URL_PREFIX + "/pda/qc/qc/getAuditConfig")
    suspend fun getAuditConfig(
        @Body params: Map<String, Any>
    ): ApiResponse<AuditConfig>

    /**
     * First of two getAuditFlow overloads, which Kotlin picks when the argument is a Map. It sends
     * the request to the inventory-adjust module and leaves the reply as a loose Map<String, Any>,
     * which the caller must read by key.
     */
    @POST(URL_PREFIX + "/pda/inventoryAdjust/Order/getAuditFlow")
    suspend fun getAuditFlow(
        @Body params: Map<String, Any>
    ): ApiResponse<Map<String, Any>>

    /**
     * Second getAuditFlow overload, picked when the argument is a JSONObject. It targets the
     * inventory-check module and parses the reply into AuditFloBean, so changing a caller's
     * argument type silently switches both the endpoint and the result type.
     */
    @POST(URL_PREFIX + "/pda/inventoryCheck/Order/getAuditFlow")
    suspend fun getAuditFlow(
        @Body req: JSONObject
    ): ApiResponse<AuditFloBean>

    /**
     * 获取用户信息
     */
    @GET("/newadmin/api/user/manage/getMember")
    suspend fun getUserInfo(@Query("user_id") userId: String? = CacheUtil.getLoginInfo()?.uid.toString()): ApiResponse<UserInfo>

    // 获取权限列表
    @POST(URL_PREFIX + "/pda/common/User/getPermissionList")
    suspend fun getPermissionList(@Body params: Map<String, Any>): ApiResponse<HomePermissionRep>


    // 获取所有用户
    @POST(URL_PREFIX + "/pda/common/User/getAllUsers")
    suspend fun getAllUsers(@Body req: JSONObject): ApiResponse<List<ApprovalUser>>



    /*receitps*/
    // 仓库列表
    @POST(URL_PREFIX + "/pda/common/WarehouseList/getList")
    suspend fun getWhList(@Body req: JSONObject): ApiResponse<ApiListResp<SelectWhBean>>

    // 收货检查权限
    @POST(URL_PREFIX + "/pda/allocationOrder/receipt/getOrderList")
    suspend fun checkPermissions(@Body req: JSONObject): ApiResponse<Any>

    // 收货确认提交
    @POST(URL_PREFIX + "/pda/allocationOrder/receipt/finishReceipt")
    suspend fun allocationOrderFinishReceipt(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any>


    // 批量确认
    @POST(URL_PREFIX + "/pda/allocationOrder/receipt/batchReceipt")
    suspend fun batchReceipt(@Body req: ReceiptReq): ApiResponse<Any>

    // 列表 包含搜索
    @POST(URL_PREFIX + "/pda/allocationOrder/receipt/getOrderList")
    suspend fun getAllocationOrderList(@Body req: JSONObject): ApiResponse<ApiListResp<OrderScanBean>>

    // 扫描指定容器
    @POST(URL_PREFIX + "/pda/allocationOrder/receipt/getOrderListByScan")
    suspend fun getAllocaOrderListByScan(@Body req: JSONObject): ApiResponse<ApiListResp<OrderScanBean>>

    // 调拨申请单拣货流程
    // 获取调拨申请单列表
    @POST(URL_PREFIX + "/pda/allocationOrder/pick/getOrderList")
    suspend fun getTransferPickOrderList(@Body req: JSONObject): ApiResponse<ApiListResp<ShipmentOrderList>>

    // 转shipmentOrder的扫描wh_b调拨号接口
    @POST(URL_PREFIX + "/pda/allocationOrder/pick/getPickOrderData")
    suspend fun getScanTransferOrderWhbCode(@Body req: JSONObject): ApiResponse<ShipmentOrderData>

    // 开始拣货 扫描调拨申请单后续流程
    @POST(URL_PREFIX + "/pda/allocationOrder/pick/getOrderData")
    suspend fun scanStartPickOrderData(@Body req: JSONObject): ApiResponse<ShipmentOrderData>

    // 调拨拣货
    @POST(URL_PREFIX + "/pda/allocationOrder/pick/pickProduct")
    suspend fun pickProduct(@Body req: JSONObject): ApiResponse<Map<String, String>>


    /*receitps*/
    // 列表 包含搜索
    @POST(URL_PREFIX + "/pda/deliveryReceipt/OrderScan/getOrderList")
    suspend fun getOrderList(@Body req: JSONObject): ApiResponse<ApiListResp<OrderScanBean>>


    // 扫描指定容器
    @POST(URL_PREFIX + "/pda/deliveryReceipt/OrderScan/getOrderListByScan")
    suspend fun getOrderListByScan(@Body req: OrderScanReq): ApiResponse<ApiListResp<OrderScanBean>>


    /**
     * Takes the same ReceiptReq body type as batchReceipt and finishReceipt, so one ReceiptReq
     * instance can serve both the status query and the final submission. The reply is a map of
     * string keys to string values.
     */
    @POST(URL_PREFIX + "/pda/deliveryReceipt/OrderScan/getOrderStatus")
    suspend fun getOrderStatus(@Body req: ReceiptReq): ApiResponse<Map<String, String>>

    // 到货收货批量提交
    @POST(URL_PREFIX + "/pda/deliveryReceipt/OrderScan/finishReceipt")
    suspend fun finishReceipt(@Body req: ReceiptReq): ApiResponse<Any>

    // 获取fnsku所在容器等信息
    @POST(URL_PREFIX + "/pda/inventoryStorage/OneKeyPutAway/getBinStorageBySkuOrFnsku")
    suspend fun getBinStorageBySkuOrFnsku(@Body req: JSONObject): ApiResponse<StorageBySkuOrFnsku>


    // 获取上架配置
    @POST(URL_PREFIX + "/pda/common/CommonConfig/getShelfManagement")
    suspend fun getConfigManagement(@Body param: JSONObject): ApiResponse<CommonConfigBean>


    // 提交 oneKeyPutAway
    @POST(URL_PREFIX + "/pda/inventoryStorage/OneKeyPutAway/oneKeyPutAway")
    suspend fun oneKeyPutAway(@Body req: JSONObject): ApiResponse<Any>

    // 提交 oneKeyPutAway
    @POST(URL_PREFIX + "/pda/inventoryStorage/OneKeyPutAway/oneKeyPutAwayV2")
    suspend fun oneKeyPutAwayV2(@Body req: JSONObject): ApiResponse<Any>

    // 确认货架号
    @POST(URL_PREFIX + "/pda/inventoryStorage/WareHouseBin/checkBinCode")
    suspend fun checkBinCode(@Body req: JSONObject): ApiResponse<Any>

    // 确认货架号
    @POST(URL_PREFIX + "/pda/inventoryStorage/WareHouseBin/checkOneKeyPutBinCode")
    suspend fun checkOneKeyPutBinCode(@Body req: JSONObject): ApiResponse<Any>


    // 系统收货流程-收货确认提交
    @POST(URL_PREFIX + "/pda/owms/inbound/finishReceive")
    suspend fun finishReceive(@Body map: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any>

    // 系统收货流程-收货确认扫描
    @POST(URL_PREFIX + "/pda/owms/inbound/scanReceive")
    suspend fun scanReceive(@Body map: Map<String, @JvmSuppressWildcards Any?>): ApiResponse<Any>

    // 系统收货流程-收货待确认列表（根据送货单号获取待收货商品列表）
    // pda/owms/inbound/receivingOrderList
    @POST(URL_PREFIX + "/pda/owms/inbound/receivingOrderList")
    suspend fun receivingOrderList(@Body req: JSONObject): ApiResponse<ApiListResp<OrderScanBean>>

    // 系统收货流程-编辑入库单 - 扫描sku
    // pda/owms/inbound/scanSku
    @POST(URL_PREFIX + "/pda/owms/inbound/scanSku")
    suspend fun scanSku(@Body req: JSONObject): ApiResponse<ApiListResp<OrderScanBean>>


    // 系统收货流程-编辑入库单 - 扫描单号
    // pda/owms/inbound/scanOrder
    @POST(URL_PREFIX + "/pda/owms/inbound/scanOrder")
    suspend fun scanOrder(@Body req: JSONObject): ApiResponse<ApiListResp<OrderScanBean>>

    // 根据容器编号查询商品信息
    @POST(URL_PREFIX + "/pda/deliveryReceipt/OrderScan/getProductByScan")
    suspend fun getProductByScan(@Body req: JSONObject): ApiResponse<ProductScanBean>

    // 根据容器编号查询商品信息
    @POST(URL_PREFIX + "/pda/allocationOrder/receipt/getProductByScan")
    suspend fun getAllocationProductByScan(@Body req: JSONObject): ApiResponse<ProductScanBean>

    // 调拨收货校验商品
    @POST(URL_PREFIX + "/pda/allocationOrder/receipt/checkProduct")
    suspend fun checkProduct(@Body req: JSONObject): ApiResponse<Any>

    /**
     * Allocation-receipt counterpart of getOrderStatus: it takes the same ReceiptReq body type but
     * posts to a different module path. The payload is typed Any, so the compiler gives callers no
     * field access on it.
     */
    @POST(URL_PREFIX + "/pda/allocationOrder/receipt/getOrderStatus")
    suspend fun getAllocationOrderOrderStatus(@Body req: ReceiptReq): ApiResponse<Any>

    // 加固包 版本更新
    @Headers("Domain-Name: erp_old")
    @GET("/加固包/erp/api/update/pdaUpdateJson.json")
    suspend fun checkVersionUpdate(@Tag param: JSONObject): ApiResponse<Any>


    /*************新建库存核对单 */

    @POST(URL_PREFIX + "/pda/inventoryCheck/Order/getList")
    suspend fun getInventoryCheckList(@Body req: JSONObject): ApiResponse<ApiListResp<InventoryCheck>>

    /**
     * Fetches the line items of one inventory-check order as an InventoryCheckDetailRsp. It
     * belongs with getList, getDetail, editItem and submitOrder, which all post a JSONObject to
     * the same inventoryCheck/Order module.
     */
    @POST(URL_PREFIX + "/pda/inventoryCheck/Order/getItems")
    suspend fun getItemsInventoryCheck(@Body req: JSONObject): ApiResponse<InventoryCheckDetailRsp>


    /**
     * Saves a change to one check item. The reply is a map from string keys to Boolean flags
     * rather than a bean, so callers read the result by key name.
     */
    @POST(URL_PREFIX + "/pda/inventoryCheck/Order/editItem")
    suspend fun editItemInventoryCheck(@Body req: JSONObject): ApiResponse<Map<String, Boolean>>

    /**
     * Returns InventoryCheckDetail, a different type from the InventoryCheckDetailRsp that
     * getItemsInventoryCheck returns. Detail and items therefore come from two separate requests.
     */
    @POST(URL_PREFIX + "/pda/inventoryCheck/Order/getDetail")
    suspend fun getInventoryCheckgetDetail(@Body req: JSONObject): ApiResponse<InventoryCheckDetail>

    /**
     * Submits a check order. The reply is read as a map of string keys to Int values, the same
     * shape that finishShelf and finishShelfV2 return below.
     */
    @POST(URL_PREFIX + "/pda/inventoryCheck/Order/submitOrder")
    suspend fun submitOrder(@Body req: JSONObject): ApiResponse<Map<String, Int>>

    /*************上架 */

    // 获取一件上架的输入框数据
    @POST(URL_PREFIX + "/pda/shelfManagement/InboundOrder/getOrderList")
    suspend fun getShelvesOrderList(@Body map: ShelvesOrderReq): ApiResponse<ShelvesDataRep>

    // 扫描获取上架界面
    @POST(URL_PREFIX + "/pda/shelfManagement/InboundOrder/getOrderListByScan")
    suspend fun getOrderListByScan(@Body req: OrderListByScanReq): ApiResponse<ApiListOrderResp<ShelvesListBean>>


    /**
     * Resolves a scanned code in shelf management into a ShelvesProductByScan. The
     * delivery-receipt and allocation-receipt methods also post to a getProductByScan path, so
     * only the shelfManagement/InboundOrder segment separates this endpoint from them.
     */
    @POST(URL_PREFIX + "/pda/shelfManagement/InboundOrder/getProductByScan")
    suspend fun getShelvesProductByScan(@Body req: JSONObject): ApiResponse<ShelvesProductByScan>

    /**
     * Validates a scanned shelf position. The payload type is Any?, so a reply with no data is
     * accepted, and callers get nothing to read from it beyond the wrapper.
     */
    @POST(URL_PREFIX + "/pda/shelfManagement/InboundOrder/checkPositionByScan")
    suspend fun checkPositionByScan(@Body jsonObject: JSONObject): ApiResponse<Any?>


    /**
     * Overload of checkProductByScan that takes a CheckProductByScanReq. It posts to
     * shelfManagement and returns a list of ShelvesProductItem. The JSONObject overload further
     * down posts to deliveryReceipt and returns Any, so the argument type selects both the module
     * and the result.
     */
    @POST(URL_PREFIX + "/pda/shelfManagement/InboundOrder/checkProductByScan")
    suspend fun checkProductByScan(@Body req: CheckProductByScanReq): ApiResponse<List<ShelvesProductItem>>


    /**
     * V2 of shelf completion, with its own endpoint. It takes the same JSONObject body and returns
     * the same Map<String, Int> as finishShelf, so callers switching between the two see no type
     * difference, and the compiler will not flag a wrong choice.
     */
    @POST(URL_PREFIX + "/pda/shelfManagement/InboundOrder/finishShelfV2")
    suspend fun finishShelfV2(@Body req: JSONObject): ApiResponse<Map<String, Int>>


    /**
     * Original shelf-completion endpoint. Its body and result shapes match finishShelfV2, so only
     * the path tells the two calls apart.
     */
    @POST(URL_PREFIX + "/pda/shelfManagement/InboundOrder/finishShelf")
    suspend fun finishShelf(@Body req: JSONObject): ApiResponse<Map<String, Int>>


    /*************计划任务 */

    @POST(URL_PREFIX + "/pda/qc/qc/getList") // 质检
    suspend fun getQualityList(@Body params: Map<String, Any>): ApiResponse<QualityRep>

    /**
     * Posts to the same crOrderList endpoint, and returns the same PackingBoxResp, as crOrderList
     * in the boxing section below. The two methods therefore issue identical requests under
     * different names, and a path change to one should be matched in the other.
     */
    @POST(URL_PREFIX + "/pda/wareHouseBox/wareHouseBox/crOrderList") // qc
    suspend fun qcOrderList(@Body params: Map<String, Any>): ApiResponse<PackingBoxResp>

    /**
     * Map-body overload of getWareHouseBoxList, which parses the reply into BoxQueryResp. The
     * JSONObject overload a few lines down hits the same path but parses that endpoint's reply
     * into WareHouseBoxListResp, so the result type a caller gets depends only on the argument
     * type it passes.
     */
    @POST(URL_PREFIX + "/pda/wareHouseBox/wareHouseBox/getWareHouseBoxList")
    suspend fun getWareHouseBoxList(@Body params: Map<String, Any>): ApiResponse<BoxQueryResp>

    /**
     * Completes a quality check and returns the payload as a List<String>. As with getQualityList,
     * the Map body leaves the key names to the caller.
     */
    @POST(URL_PREFIX + "/pda/qc/qc/finishQc")
    suspend fun finishQc(@Body params: Map<String, Any>): ApiResponse<List<String>>

    /**
     * Returns the boxes related to a product as an untyped Map<String, Any>. The caller reads each
     * field by key, with no type checks.
     */
    @POST(URL_PREFIX + "/pda/wareHouseBox/wareHouseBox/getProductRelateBoxList")
    suspend fun getProductRelateBoxList(@Body params: Map<String, Any>): ApiResponse<Map<String, Any>>

    /**
     * JSONObject overload of getWareHouseBoxList. It posts to the same endpoint as the Map version
     * above but parses the reply into WareHouseBoxListResp instead of BoxQueryResp.
     */
    @POST(URL_PREFIX + "/pda/wareHouseBox/wareHouseBox/getWareHouseBoxList")
    suspend fun getWareHouseBoxList(@Body req: JSONObject): ApiResponse<WareHouseBoxListResp>

    /*********库存查询***********/
    @POST(URL_PREFIX + "/pda/inventoryStorage/WareHouse/getList")
    suspend fun queryInventoryByProductNo(@Body params: Map<String, Any>): ApiResponse<Map<String, Any>>

    // 查询商品信息
    @POST(URL_PREFIX + "/pda/inventoryStorage/WareHouseBin/getList")
    suspend fun queryInventoryByWarehouse(@Body params: Map<String, Any>): ApiResponse<Map<String, Any>>

    /*********调拨-换仓***********/
    // 获取仓库信息
    @POST(URL_PREFIX + "/pda/inventoryStorage/TransferWarehouseBin/getWareHouseBinStorages")
    suspend fun getTransferWareHouseBinStorages(@Body params: Map<String, Any>): ApiResponse<Map<String, Any>>

    // 获取仓库容器数据
    @POST(URL_PREFIX + "/pda/inventoryStorage/TransferWarehouseBin/getWareHouseBinStorages")
    suspend fun queryProductAndWarehouse(@Body params: Map<String, Any>): ApiResponse<Map<String, Any>>

    // 查货
    @POST(URL_PREFIX + "/pda/inventoryStorage/TransferWarehouseBin/getStorageBySkuOrFnsku")
    suspend fun getStorageBySkuOrFnsku(@Body params: Map<String, Any>): ApiResponse<Map<String, Any>>

    // 保存换仓数据
    @POST(URL_PREFIX + "/pda/inventoryStorage/TransferWarehouseBin/transferWarehouseBin")
    suspend fun transferWarehouse(@Body req: Map<String, Any>): ApiResponse<Map<String, Any>>

    /*********调整-添加***********/
    // 添加调整
    @POST(URL_PREFIX + "/pda/inventoryAdjust/Order/addOrderAndAdjust")
    suspend fun stockAdjust(@Body params: Map<String, Any>): ApiResponse<Map<String, Any>>

    /*****************到货流程打包********************/

    // 系统到货流程-提交打包（出口查询列表）
    @POST(URL_PREFIX + "/pda/deliveryReceipt/OrderScan/checkProductByScan")
    suspend fun checkProductByScan(@Body req: JSONObject): ApiResponse<Any>

    // 系统出库流程提交
    @POST(URL_PREFIX + "/pda/outbound/outbound/outboundOrder")
    suspend fun finishOutbound(@Body params: Map<String, Any>): ApiResponse<Any>

    // 系统出库流程出口查询
    @POST(URL_PREFIX + "/pda/outbound/outbound/getOrderList")
    suspend fun getOutboundOrderList(@Body req: JSONObject): ApiResponse<ApiListResp<OutboundOrderList>>


    /********************* 定制接口 ******************/

    // 获取Shipment Order列表
    @POST(URL_PREFIX + "/pda/solicitBigGoods/shipmentOrder/getshipmentOrderList")
    suspend fun getShipmentOrderList(@Body req: JSONObject): ApiResponse<ApiListResp<ShipmentOrderList>>

    // 获取Shipment Order物流单号信息
    @POST(URL_PREFIX + "/pda/solicitBigGoods/shipmentOrder/getScanShipmentOrderWhbCode")
    suspend fun getScanShipmentOrderWhbCode(@Body req: JSONObject): ApiResponse<ShipmentOrderData>

    // 物流单扫描-开始拣货
    @POST(URL_PREFIX + "/pda/solicitBigGoods/shipmentOrder/scanShipmentOrderData")
    suspend fun scanShipmentOrderData(@Body req: JSONObject): ApiResponse<ShipmentOrderData>

    // 加固包新版本拣货
    // 获取pickOrderList
    @POST(URL_PREFIX + "/pda/owms/InboundPick/pickOrderList")
    suspend fun pickOrderList(@Body req: JSONObject): ApiResponse<ApiListResp<ShipmentOrderList>>

    /**
     * Belongs to the owms/InboundPick module, alongside pickOrderList and pickProductInboundPick.
     * It posts a JSONObject and parses the reply into PreparationPickResp. Do not confuse it with
     * scanOrder, which posts to owms/inbound rather than owms/InboundPick.
     */
    @POST(URL_PREFIX + "/pda/owms/InboundPick/scanOrder")
    suspend fun loadScanOrderInboundPick(@Body req: JSONObject): ApiResponse<PreparationPickResp>

    // 拣货
    @POST(URL_PREFIX + "/pda/owms/InboundPick/pickProduct")
    suspend fun pickProductInboundPick(@Body req: JSONObject): ApiResponse<Map<String, String>>

    /********************* pd准备拣货流程新接口 ***********************/
    // 获取pickOrderList
    @POST(URL_PREFIX + "/pda/solicitBigGoods/shipmentOrderBoxPick/getPickList")
    suspend fun getShipPickByBoxOrderList(@Body req: JSONObject): ApiResponse<PickByBoxListResp>

    // 弹出开始拣货弹框后，点击确定获取拣货界面(hw_b)
    @POST(URL_PREFIX + "/pda/solicitBigGoods/shipmentOrderBoxPick/getPickFlowDetail")
    suspend fun getShipmentOrderBoxPickFlowDetail(@Body req: JSONObject): ApiResponse<BoxPickFlowDetailData>

    // 暂存拣货数据
    @POST(URL_PREFIX + "/pda/solicitBigGoods/shipmentOrderBoxPick/tempSave")
    suspend fun shipmentOrderBoxPickTempSave(@Body req: JSONObject): ApiResponse<Any>

    // 重置拣货
    @POST(URL_PREFIX + "/pda/solicitBigGoods/shipmentOrderBoxPick/resetPickFlow")
    suspend fun resetShipmentOrderBoxPickFlow(@Body req: JSONObject): ApiResponse<Any>

    // 验证拣货数量是否足够
    @POST(URL_PREFIX + "/pda/solicitBigGoods/shipmentOrderBoxPick/validateFullyPicked")
    suspend fun validateShipmentOrderBoxFullyPicked(@Body req: JSONObject): ApiResponse<Any>

    // 提交拣货数据
    @POST(URL_PREFIX + "/pda/solicitBigGoods/shipmentOrderBoxPick/submit")
    suspend fun shipmentOrderBoxPickSubmit(@Body req: JSONObject): ApiResponse<Any>

    /********************* hw准备拣货流程新接口 ***********************/
    // 获取pickOrderList
    @POST(URL_PREFIX + "/pda/owms/overseaOrderBoxPick/getPickList")
    suspend fun getOverseaPickByBoxOrderList(@Body req: JSONObject): ApiResponse<PickByBoxListResp>

    // 弹出开始拣货弹框后，点击确定获取拣货界面(hw_b)
    @POST(URL_PREFIX + "/pda/owms/overseaOrderBoxPick/getPickFlowDetail")
    suspend fun getOverseaOrderBoxPickFlowDetail(@Body req: JSONObject): ApiResponse<BoxPickFlowDetailData>

    // 暂存拣货数据
    @POST(URL_PREFIX + "/pda/owms/overseaOrderBoxPick/tempSave")
    suspend fun overseaOrderBoxPickTempSave(@Body req: JSONObject): ApiResponse<Any>

    // 重置拣货
    @POST(URL_PREFIX + "/pda/owms/overseaOrderBoxPick/resetPickFlow")
    suspend fun resetOverseaOrderBoxPickFlow(@Body req: JSONObject): ApiResponse<Any>

    // 验证拣货数量是否足够
    @POST(URL_PREFIX + "/pda/owms/overseaOrderBoxPick/validateFullyPicked")
    suspend fun validateOverseaOrderBoxFullyPicked(@Body req: JSONObject): ApiResponse<Any>

    // 提交拣货数据
    @POST(URL_PREFIX + "/pda/owms/overseaOrderBoxPick/submit")
    suspend fun overseaOrderBoxPickSubmit(@Body req: JSONObject): ApiResponse<Any>


    /**************** PDA远程操作流程 ******************/
    // 申请补货
    @POST(URL_PREFIX + "/pda/solicitBigGoods/shipmentOrder/solicitGoods")
    suspend fun solicitGoods(@Body req: JSONObject): ApiResponse<Map<String, String>>

    // 获取是否开启集货位 getShelfManagement
    @POST(URL_PREFIX + "/pda/common/CommonConfig/getShelfManagement")
    suspend fun getShelfManagement(@Body req: JSONObject): ApiResponse<Map<String, String>>

    // 外部任务-自定义盒子编号设置
    @POST(URL_PREFIX + "/pda/packingTaskBox/packingTask/setIsCustomId")
    suspend fun setIsCustomId(@Body params: Map<String, Any>): ApiResponse<Any>

    // 外部任务-编辑指定纸箱
    @POST(URL_PREFIX + "/pda/packingTaskBox/packingTask/setEditBoxType")
    suspend fun setEditBoxType(@Body params: Map<String, Any>): ApiResponse<Any>

    // 外部任务-指定纸箱
    @POST(URL_PREFIX + "/pda/packingTaskBox/packingTask/updateBox")
    suspend fun updateBox(@Body params: Map<String, Any>): ApiResponse<Any>

    // 外部任务-移动纸箱
    @POST(URL_PREFIX + "/pda/packingTaskBox/packingTask/moveBox")
    suspend fun moveBox(@Body params: Map<String, Any>): ApiResponse<Any>

    // 获取纸箱箱型列表
    @POST(URL_PREFIX + "/pda/packingTaskBox/packingTask/getBoxModuleList")
    suspend fun getBoxModuleList(@Body params: Map<String, Any>): ApiResponse<List<BoxModel>>

    // 外部任务-任务纸箱保存
    @POST(URL_PREFIX + "/pda/packingTaskBox/packingTask/saveBox")
    suspend fun saveBox(@Body params: Map<String, Any>): ApiResponse<Any>

    // 外部任务-获取最大箱号
    @POST(URL_PREFIX + "/pda/packingTaskBox/packingTask/getMaxBoxNumber")
    suspend fun getMaxBoxNumber(@Body params: Map<String, Any>): ApiResponse<Map<String, Any>>


    /********************* 新增外部任务纸箱 ***************************/
    // 获取外部任务列表
    @POST(URL_PREFIX + "/pda/packingTaskBox/packingTask/getTaskList")
    suspend fun getTaskList(@Body params: Map<String, Any>): ApiResponse<Map<String, Any>>

    // 获取商品外箱编号
    @POST(URL_PREFIX + "/pda/packingTaskBox/packingTask/getProductInfos")
    suspend fun getProductInfos(@Body params: Map<String, Any>): ApiResponse<Map<String, Any>>

    // 获取外部任务超发配置getOutPackingConfig
    @POST(URL_PREFIX + "/pda/packingTaskBox/packingTask/getOverageConfig")
    suspend fun getOutPackingConfig(@Body jsonObject: JSONObject): ApiResponse<Map<String, String>>

    // 设置外部任务超发接口 setOutPackingConfig 设置外部任务超发接口
    @POST(URL_PREFIX + "/pda/packingTaskBox/packingTask/setOverageConfig")
    suspend fun setOutPackingConfig(@Body params: Map<String, Any>): ApiResponse<Any>

    // 获取盒子数量是否同步的配置项
    @POST(URL_PREFIX + "/pda/common/commonConfig/getBoxNumSyncConfig")
    suspend fun getBoxNumSyncConfig(@Body req: JSONObject = JSONObject()): ApiResponse<Map<String, Int>>


    // 提交装箱数据到STA
    @POST(URL_PREFIX + "/pda/packingTaskBox/packingTask/submitBoxDataToSta")
    suspend fun submitBoxDataToSta(@Body params: SubmitBoxDataToStaReq): ApiResponse<SubmitBoxDataToStaResp>

    // 获取STA装箱上传结果
    @POST(URL_PREFIX + "/pda/packingTaskBox/packingTask/getStaBoxUploadResult")
    suspend fun getStaBoxUploadResult(@Body params: GetStaBoxUploadResultReq): ApiResponse<GetStaBoxUploadResultResp>


    /********************* 集货位移库 *****************/
    // 校验移库目标库位
    @POST(URL_PREFIX + "/pda/inventoryStorage/WareHouseBin/checkTransferBinCode")
    suspend fun checkNewWarehouse(@Body req: Map<String, Any>): ApiResponse<Map<String, Any>>


    // 获取集货位-bin_category
    @POST(URL_PREFIX + "/pda/inventoryStorage/WareHouseBin/getStagBinCode")
    suspend fun getStagBinCode(@Body req: JSONObject): ApiResponse<List<StagBinCode>>


    // 根据容器编号获获取该容器的商品信息
    @POST(URL_PREFIX + "/pda/inventoryAdjust/Order/getWareHouseBinStorages")
    suspend fun getWareHouseBinStorages(@Body params: Map<String, Any>): ApiResponse<Map<String, Any>>

    /**
     * Counterpart of getWareHouseBinStorages whose path lacks the Bin segment. Both post an
     * untyped Map to inventoryAdjust/Order and return Map<String, Any>, so the two differ only in
     * their endpoint.
     */
    @POST(URL_PREFIX + "/pda/inventoryAdjust/Order/getWareHouseStorages")
    suspend fun getWareHouseStorages(@Body params: Map<String, Any>): ApiResponse<Map<String, Any>>

    /**
     * Unlike most untyped-body calls in this interface, it parses the reply into a typed
     * OperationResponse, a type it shares with boxOneKeyPutAway. Callers can read the result
     * through that bean rather than by key.
     */
    @POST(URL_PREFIX + "/pda/wareHouseBox.wareHouseBox/boxTransferWarehouseBin")
    suspend fun boxTransferWarehouseBin(@Body params: Map<String, Any>): ApiResponse<OperationResponse>

    /**
     * Box-level counterpart of oneKeyPutAway: it takes a Map instead of a JSONObject and returns
     * OperationResponse rather than Any, so the two cannot be swapped without changing the
     * caller's request and result handling.
     */
    @POST(URL_PREFIX + "/pda/wareHouseBox.wareHouseBox/boxOnekeyPutaway")
    suspend fun boxOneKeyPutAway(@Body params: Map<String, Any>): ApiResponse<OperationResponse>



    /********************* 新版装箱流程 *****************/
    // 跳转到装箱流程时的获取装箱列表
    @POST(URL_PREFIX + "/pda/wareHouseBox/wareHouseBox/crOrderList")
    suspend fun crOrderList(@Body params: Map<String, Any>): ApiResponse<PackingBoxResp>

    // 创建新的打包箱
    @POST(URL_PREFIX + "/pda/wareHouseBox/wareHouseBox/createWareHouseBox")
    suspend fun createWareHouseBox(@Body params: Map<String, Any?>): ApiResponse<List<String>>

    // 开始装箱时的获取时间，已经装箱的商品
    @POST(URL_PREFIX + "/pda/wareHouseBox/wareHouseBox/getWareHouseBoxProdcutList")
    suspend fun getWareHouseBoxProdcutList(@Body params: Map<String, Any>): ApiResponse<Map<String, Any>>



}
