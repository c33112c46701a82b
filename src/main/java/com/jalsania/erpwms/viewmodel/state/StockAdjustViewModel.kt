/*
 * Backs warehouse stock screens. It looks up product and bin stock, submits stock adjustments and
 * transfers, fetches an approval flow and checks a new warehouse. Each method runs one request
 * through sendHttpRequest with a loading indicator and publishes the result to its own LiveData,
 * which views observe. The lookup methods answer failures in two ways: they post an empty list or
 * map so stale rows are replaced, and they report the message on errorScan. The submit and check
 * methods report failures on error instead. No call order is required, though the transfer and
 * adjust views presumably read the query results first.
 */
package com.jalsania.erpwms.viewmodel.state

import androidx.lifecycle.MutableLiveData
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.callback.databind.BooleanObservableField
import com.jalsania.common.callback.databind.StringObservableField
import com.jalsania.common.ext.sendHttpRequest
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.network.getApiService
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.ktx.getList

class StockAdjustViewModel : BaseViewModel() {

    /**
     * Map-typed fields hold the whole response, so observers read its entries themselves.
     * List-typed fields hold only the extracted list entry.
     */
    val productAdjustProductList = MutableLiveData<Map<String, Any>>() // wid和product_code的单品库存
    val productAdjustWarehouseList = MutableLiveData<List<Map<String, Any>>>() // 仓位产品库存
    val warehouseAdjustWarehouseList = MutableLiveData<List<Map<String, Any>>>() // 仓库调整中的仓位产品库存
    val warehouseAdjustProductList = MutableLiveData<Map<String, Any>>() // 仓位调整中的产品库存
    val warehouseTransferProductList = MutableLiveData<Map<String, Any>>() // wid和SKU/FNSKU的库存
    val warehouseTransferWarehouseList = MutableLiveData<List<Map<String, Any>>>() // 调拨目标仓位产品库存
    val adjustResult = MutableLiveData<String>() // 调整结果
    val approvalFlow = MutableLiveData<Map<String, Any>>() // 审批流程
    val transferResult = MutableLiveData<String>() // 转移结果
    val error = MutableLiveData<String>() // 错误信息
    /**
     * Set by the query methods, except the two-argument overload of
     * queryProductAdjustWarehouseList. Failures from stockAdjust, getApprovalFlow, transfer and
     * checkNewWarehouse go to error instead.
     */
    val errorScan = MutableLiveData<String>() // 错误信息
    val checkWarehouse = MutableLiveData<Boolean>() // 仓库校验是否成功

    /**
     * 根据产品编码查询单品库存
     */
    fun queryProductAdjustProductList(productCode: String) {
        sendHttpRequest({
            // 在请求内解析仓库id，解析失败时走错误回调
            val paramsMap = mapOf(
                "wid" to CacheUtil.getWhCodeCache().toInt(),
                "product_code" to productCode
            )
            getApiService().getWareHouseStorages(paramsMap)
        }, {
            productAdjustProductList.value = it
        }, {
            // The fallback keeps the list key with an empty list, giving observers the same map
            // shape as a successful response.
            val map = mutableMapOf<String, Any>()
            map["list"] = ArrayList<Map<String, Any>>()
            productAdjustProductList.value = map
            errorScan.value = it.errorMsg
        }, true, "loading")
    }

    /**
     * 查询仓位产品库存列表
     */
    fun queryProductAdjustWarehouseList(params: MutableMap<String, Any>) {
        sendHttpRequest({
            getApiService().getWareHouseBinStorages(params)
        }, {
            // Publishes only the response's list entry, not the whole map, unlike
            // queryWarehouseAdjustProductList, which calls the same endpoint.
            productAdjustWarehouseList.value = it.getList("list")
        }, {
            productAdjustWarehouseList.value = ArrayList()
            errorScan.value = it.errorMsg
        }, true, "loading")
    }

    /**
     * 查询仓位产品库存列表
     */
    fun queryProductAdjustWarehouseList(params: MutableMap<String, Any>, call: () -> Unit) {
        // Sends the same request as the single-argument overload, but a failure is reported
        // through error rather than errorScan.
        sendHttpRequest({
            getApiService().getWareHouseBinStorages(params)
        }, {
            productAdjustWarehouseList.value = it.getList("list")
        }, {
            productAdjustWarehouseList.value = ArrayList()
            error.value = it.errorMsg
        }, true, "loading")
    }

    /**
     * 查询仓库调整的仓位产品库存列表
     */
    fun queryWarehouseAdjustWarehouseList(params: MutableMap<String, Any>) {
        sendHttpRequest({
            getApiService().getWareHouseBinStorages(params)
        }, {
            warehouseAdjustWarehouseList.value = it.getList("list")
        }, {
            warehouseAdjustWarehouseList.value = ArrayList()
            errorScan.value = it.errorMsg
        }, true, "loading")
    }

    /**
     * 查询仓位调整的产品库存
     */
    fun queryWarehouseAdjustProductList(params: MutableMap<String, Any>) {
        sendHttpRequest({
            getApiService().getWareHouseBinStorages(params)
        }, {
            // Publishes the full response map from the same bin-storage endpoint that the
            // list-valued queries unwrap.
            warehouseAdjustProductList.value = it
        }, {
            val map = mutableMapOf<String, Any>()
            map["list"] = ArrayList<Map<String, Any>>()
            warehouseAdjustProductList.value = map
            errorScan.value = it.errorMsg
        }, true, "loading")
    }

    /**
     * 根据SKU或FNSKU查询库存
     */
    fun queryWarehouseTransferProductList(productNo: String) {
        // The wid value comes from the cached warehouse code converted with toInt, so a
        // non-numeric cache value fails here, inside the request block.
        sendHttpRequest({
            // 在请求内解析仓库id，解析失败时走错误回调
            val paramsMap = mapOf(
                "wid" to CacheUtil.getWhCodeCache().toInt(),
                "sku_or_fnsku_val" to productNo
            )
            getApiService().getStorageBySkuOrFnsku(paramsMap)
        }, {
            warehouseTransferProductList.value = it
        }, {
            val map = mutableMapOf<String, Any>()
            // Unlike the other map fallbacks, this empty entry is keyed items, not list.
            map["items"] = ArrayList<Map<String, Any>>()
            warehouseTransferProductList.value = map
            errorScan.value = it.errorMsg
        }, true, "loading")
    }
    
    /**
     * 查询调拨目标仓位产品库存列表
     */
    fun queryWarehouseTransferWarehouseList(params: MutableMap<String, Any>) {
        sendHttpRequest({
            getApiService().getTransferWareHouseBinStorages(params)
        }, {
            warehouseTransferWarehouseList.value = it.getList("list")
        }, {
            warehouseTransferWarehouseList.value = ArrayList()
            errorScan.value = it.errorMsg
        }, true, "loading")
    }

    /**
     * 调整库存
     */
    fun stockAdjust(params: MutableMap<String, Any>) {
        sendHttpRequest({
            getApiService().stockAdjust(params)
        }, {
            // The success value is a fixed literal rather than a string resource. Observers react
            // to the change itself, not the response body.
            adjustResult.value = "调整成功"
        }, {
            error.value = it.errorMsg
        }, true, "loading")
    }

    /**
     * 获取审批流程
     */
    fun getApprovalFlow(params: Map<String, Any>) {
        sendHttpRequest({
            getApiService().getAuditFlow(params)
        }, {
            approvalFlow.value = it
        }, {
            error.value = it.errorMsg
        }, true, "loading")
    }

    /**
     * 转移库存
     */
    fun transfer(params: MutableMap<String, Any?>) {
        sendHttpRequest({
            // The single params map is wrapped in a one-element list under the list key, so the
            // endpoint receives a batch of one. Its null values are passed along unchanged.
            val list = mutableListOf(params)
            val map = mutableMapOf<String, Any>()
            map["list"] = list
            getApiService().transferWarehouse(map)
        }, {
            // Unlike stockAdjust, the success text is resolved from a string resource.
            transferResult.value = StringUtils.getStr(this@StockAdjustViewModel, R.string.transfer_success)
        }, {
            error.value = it.errorMsg
        }, true, "loading")
    }

    /**
     * 校验新仓库
     */
    fun checkNewWarehouse(params: MutableMap<String, Any>) {
        sendHttpRequest({
            getApiService().checkNewWarehouse(params)
        }, {
            // checkWarehouse gets true on success and false on failure, so observers always get a
            // definite answer. A message is posted only when the check fails.
            checkWarehouse.value = true
        }, {
            checkWarehouse.value = false
            error.value = it.errorMsg
        }, true, "loading")
    }

    /**
     * Starts true, so input is enabled until something sets it otherwise.
     */
    var enableInput = BooleanObservableField(true)

    /**
     * Both LiveData start with an empty string, so observers receive a non-null value before
     * anything is posted.
     */
    var unLockOb = MutableLiveData("")
    var unLockObTemp = MutableLiveData("")
    var transferNum = StringObservableField()
}
