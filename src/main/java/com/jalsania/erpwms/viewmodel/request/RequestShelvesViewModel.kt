/*
 * Backs the shelving screens: it loads paged order lists, checks scanned products, positions and
 * bin codes with the server, looks up bin storage, and submits finish and one-key put-away
 * requests. Results reach the screens through LiveData fields and through caller callbacks. Two
 * paging cursors are kept: offset for the order list, and offset2 for the scanned list, which
 * getOrderListByScan and putScanList share. A refresh call resets its cursor before later
 * load-more calls advance it. shelvesTypeLiveData is read by several requests. The filter fields
 * are read by getBinStorageBySkuOrFnsku and reset by clearReq once it gets a response.
 */
package com.jalsania.erpwms.viewmodel.request

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.callback.databind.IntObservableField
import com.jalsania.common.callback.databind.StringObservableField
import com.jalsania.common.ext.sendHttpRequest
import com.jalsania.common.ext.sendHttpRequestNoCheck
import com.jalsania.common.network.AppException
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.ext.toastScanError
import com.jalsania.erpwms.app.network.getApiService
import com.jalsania.erpwms.app.network.stateCallback.ListDataUiState
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.data.model.bean.ApiListOrderResp
import com.jalsania.erpwms.data.model.bean.ApiUtil
import com.jalsania.erpwms.data.model.bean.CheckProductByScanReq
import com.jalsania.erpwms.data.model.bean.ErrorDataBean
import com.jalsania.erpwms.data.model.bean.ErrorListItemBean
import com.jalsania.erpwms.data.model.bean.ErrorOpBean
import com.jalsania.erpwms.data.model.bean.OrderListByScanReq
import com.jalsania.erpwms.data.model.bean.ShelvesListBean
import com.jalsania.erpwms.data.model.bean.ShelvesOrderReq
import com.jalsania.erpwms.data.model.bean.ShelvesProductItem
import com.jalsania.erpwms.data.model.bean.StagBinCode
import com.jalsania.erpwms.ktx.toIntEtx
import com.jalsania.erpwms.ui.fragment.shelves.ShelvesType
import org.json.JSONArray
import org.json.JSONObject

class RequestShelvesViewModel : BaseViewModel() {
    /**
     * Paging cursor for getShelvesOrderList. A refresh resets it to 0, and each non-empty page
     * advances it by the number of rows received.
     */
    private var offset = 0
    /**
     * Paging cursor for the scanned list. getOrderListByScan and putScanList both advance it, but
     * only a refresh in getOrderListByScan resets it.
     */
    private var offset2 = 0
    /**
     * Page size, sent as the request length for both paged lists.
     */
    private var length = 20

    /**
     * Published only by getShelvesOrderList, with postValue.
     */
    var shelvesListLiveData = MutableLiveData<ListDataUiState<ShelvesListBean>>()

    //已扫描SKU列表数据
    var shelvesScanListLiveData = MutableLiveData<ListDataUiState<ShelvesListBean>>()

    //当前单号商品数据
    var productScanData = MutableLiveData<MutableList<ShelvesProductItem>>()

    //列表显示类型
    val viewType = IntObservableField(0)
    /**
     * Optional seller filter for getBinStorageBySkuOrFnsku, sent as seller_id when non-empty and
     * cleared by clearReq.
     */
    val selleId = StringObservableField("")
    /**
     * Sent as fnsku only when queryType is 2.
     */
    val fnsku = StringObservableField("")
    /**
     * Sent as product_id when non-empty.
     */
    val productId = StringObservableField("")

    /**
     * 1 SKU搜索 2 sku，+fnsku搜索
     */
    val queryType = IntObservableField(1)

    /**
     * 上架类型
     */
    var shelvesTypeLiveData =
        MutableLiveData<Int>(ShelvesType.PurchaseOrder.intKey)


    /**
     * Requests one page from the current offset and publishes it with hasMore = total > offset.
     * Example with total 45 and length 20: the offset goes 20, 40, 45, and hasMore goes true,
     * true, false.
     */
    fun getShelvesOrderList(isRefresh: Boolean) {
        if (isRefresh) {
            offset = 0
        }
        // Falls back to 1 when no shelving type has been set.
        val shelvesType = shelvesTypeLiveData.value ?: 1
        // Here the cached warehouse code is converted to Int, while the other requests pass the
        // cached value directly.
        sendHttpRequest(
            { getApiService().getShelvesOrderList(ShelvesOrderReq(length, offset, shelvesType,CacheUtil.whCodeCache.toInt())) },
            { result ->
                if (!result.mList.isNullOrEmpty()) {
                    offset += result.mList.size
                    shelvesListLiveData.postValue(
                        ListDataUiState(
                            isSuccess = true,
                            isRefresh = isRefresh,
                            listData = result.mList as MutableList<ShelvesListBean>,
                            hasMore = result.mTotal > offset
                        )
                    )
                } else {
                    // A null or empty page publishes an empty success list and leaves offset where
                    // it was.
                    shelvesListLiveData.postValue(
                        ListDataUiState(
                            isSuccess = true,
                            isRefresh = isRefresh,
                            listData = arrayListOf()
                        )
                    )
                }
            }, ShelvesOrderListError(isRefresh, this), isShowLoading = true, loadingMessage = "loading"
        )
    }

    /**
     * Publishes a list supplied by the caller as a refresh and adds its size to offset2 without
     * resetting it first. An empty list publishes nothing and leaves the cursor unchanged.
     */
    fun putScanList(list: List<ShelvesListBean>) {
        if (list.isNotEmpty()) {
            offset2 += list.size
            shelvesScanListLiveData.postValue(
                ListDataUiState(
                    isSuccess = true,
                    isRefresh = true,
                    listData = list.toMutableList()
                )
            )
        }
    }

    fun getOrderListByScan(
        isRefresh: Boolean,
        orderSn: String? = null,
        productCode: String? = null,
        type: Int,
        call: ((ApiListOrderResp<ShelvesListBean>?) -> Unit)? = null
    ) {
        if (isRefresh) {
            offset2 = 0
        }
        // The request captures offset2 as it is now, so a refresh has already reset it to 0.
        val req = OrderListByScanReq(length, offset2, orderSn, productCode, type, CacheUtil.whCodeCache)
        sendHttpRequest({
            getOrderListByScanRequest(req)
        }, { result ->
            run {
                // On refresh, a null or empty list clears the shown rows and still invokes call.
                // When loading more, an empty list publishes nothing.
                val data = result.list
                if (!data.isNullOrEmpty()) {
                    offset2 += data.size
                    // Assigned with .value, unlike the postValue used by the other list
                    // publishers.
                    shelvesScanListLiveData.value = ListDataUiState(
                        isSuccess = true,
                        isRefresh = isRefresh,
                        hasMore = result.total > offset2,
                        listData = data,
                        isScanQc = if (result?.isScanQc == true) 1 else 0
                    )
                    call?.invoke(result)
                } else if (isRefresh) {
                    shelvesScanListLiveData.value = ListDataUiState(
                        isSuccess = true,
                        isRefresh = true,
                        hasMore = false,
                        listData = arrayListOf(),
                        isScanQc = if (result?.isScanQc == true) 1 else 0
                    )
                    call?.invoke(result)
                }
            }

        }, OrderListByScanError(isRefresh, this, call), true, "loading")
    }

    /**
     * The result goes to call through the handler objects. This uses the NoCheck request variant,
     * and shelf_type defaults to 1 when unset.
     */
    fun checkProductByScan(
        orderSn: String,
        productCode: String,
        itemId: String,
        quantity: String? = null,
        call: (Boolean) -> Unit
    ) {
        sendHttpRequestNoCheck({
            getApiService().checkProductByScan(
                CheckProductByScanReq(
                    orderSn,
                    itemId,
                    productCode,
                    CacheUtil.whCodeCache,
                    shelvesTypeLiveData.value ?: 1,
                    quantity.toString()
                )
            )
        }, CheckProductByScanResultHandler(call), CheckProductByScanErrorHandler(call), true
        )
    }

    /**
     * Checks a scanned position code against the current shelving type, which defaults to 1. The
     * result reaches call through the result and error handlers.
     */
    fun checkPositionByScan(
        whbCodeGood: String,
        call: (Boolean) -> Unit
    ) {
        val shelvesType = shelvesTypeLiveData.value ?: 1
        sendHttpRequestNoCheck({
            checkPositionByScanRequest(
                shelvesType, whbCodeGood
            )
        }, CheckPositionByScanResultHandler(call), CheckPositionByScanErrorHandler(call), true
        )
    }

    /**
     * Checks a move from sourceBinCode to toBinCode. Both the success and the error handler
     * receive call.
     */
    fun checkBinCode(
        sourceBinCode: String,
        toBinCode: String,
        call: (Boolean) -> Unit,
    ) {
        sendHttpRequestNoCheck({
            checkBinCodeRequest(
                sourceBinCode, toBinCode
            )
        }, CheckBinCodeResultHandler(call), CheckBinCodeErrorHandler(call), true
        )

    }

    /**
     * Checks the source bin and target bin name before a one-key put-away.
     */
    fun checkOneKeyPutBinCode(source_bin_id: String, target_bin_name: String, call: (Boolean) -> Unit) {
        sendHttpRequestNoCheck({
            checkOneKeyPutBinCodeRequest(source_bin_id, target_bin_name)
        }, CheckOneKeyPutBinCodeResultHandler(call), CheckOneKeyPutBinCodeErrorHandler(call), true)
    }

    /**
     * 结束上架
     */
    fun finishShelf(jsonObject: JSONObject, call: (Map<String, Int>) -> Unit) {
        // Mutates the caller's JSONObject. If the type is unset, org.json's put with a null value
        // removes any existing shelf_type key.
        jsonObject.put("shelf_type", shelvesTypeLiveData.value)
        sendHttpRequest(
            { finishShelfRequest(jsonObject) }, FinishShelfSuccess(call), FinishShelfError, true
        )
    }

    /**
     * 库位一键上架
     */
    fun oneKeyPutAway(jsonObject: JSONObject, call: () -> Unit) {

        // Wraps the single entry so the body becomes {"list":[jsonObject]}.
        val jsonArray = JSONArray()
        jsonArray.put(jsonObject)

        val mJsonObject = JSONObject()
        mJsonObject.put("list", jsonArray)

        sendHttpRequest(
            OneKeyPutAwayRequest(mJsonObject), IgnoreArgAndCall(call), ShowPutAwayError, true
        )
    }

    /**
     * 一键上架
     */
    fun oneKeyPutAwayV2(
        jsonObject: JSONObject,
        failCall: (ErrorOpBean) -> Unit = EmptyErrorOpHandler,
        call: () -> Unit
    ) {
        // Even when the request succeeds, a non-empty parsed error list sends the outcome to
        // failCall instead of call. This covers both full and partial failure.
        sendHttpRequest<Any>(
            OneKeyPutAwayV2Request(jsonObject), { res ->
                run {
                    // 有上架失败，则按失败列表提示完成（全失败或部分失败）
                    val errorData = parseOneKeyPutAwayV2Error(res)
                    if (errorData != null && errorData.errorList.isNotEmpty()) {
                        failCall.invoke(errorData)
                    } else {
                        call()
                    }
                }
            }, ShowPutAwayV2Error, true
        )
    }

    // 从响应数据中提取 error_list，转成弹框可展示的数据
    private fun parseOneKeyPutAwayV2Error(res: Any?): ErrorOpBean? {
        // The response is reserialized with Gson and reparsed with org.json, so the code can walk
        // it without knowing its concrete type.
        return try {
            val gson = Gson()
            val jsonObj = JSONObject(gson.toJson(res))

            // The first match wins, in this order: result.contents.content, contents.content,
            // content, and finally the root object.
            val contentObj = jsonObj.optJSONObject("result")
                ?.optJSONObject("contents")
                ?.optJSONObject("content")
                ?: jsonObj.optJSONObject("contents")
                    ?.optJSONObject("content")
                ?: jsonObj.optJSONObject("content")
                ?: jsonObj

            val errorListArray = contentObj.optJSONArray("error_list")
            if (errorListArray == null || errorListArray.length() == 0) {
                return null
            }
            val errorList = mutableListOf<ErrorListItemBean>()
            for (i in 0 until errorListArray.length()) {
                // Entries that are not JSON objects are skipped without being counted.
                val item = errorListArray.optJSONObject(i) ?: continue
                val title = buildString {
                    append("\nSKU:").append(item.optString("sku"))
                    append("\nFNSKU:").append(item.optString("fnsku"))
                    append("\n店铺:").append(item.optString("seller_name"))
                    append("\n")
                }
                // The message falls back from error_msg to msg, then to a fixed default text.
                val failMsg = item.optString("error_msg")
                    .ifBlank { item.optString("msg") }
                    .ifBlank { "上架失败" }
                errorList.add(ErrorListItemBean(title, failMsg))
            }

            // Reached when every entry was skipped. Returning null makes the caller run the
            // success callback.
            if (errorList.isEmpty()) return null
            // error is fixed at 0, fail and total equal the number of parsed failure rows, and
            // success is the count of lines put away that the response gives (0 when none).
            val m = ErrorDataBean(
                error = 0,
                success = contentObj.optInt("success"),
                fail = errorList.size,
                total = errorList.size
            )
            ErrorOpBean(m, errorList = errorList)
        } catch (e: Exception) {
            // Any parse failure is logged and treated as having no errors, so oneKeyPutAwayV2 then
            // calls call().
            LogUtils.e("oneKeyPutAwayV2 parse error_list fail", e.message)
            null
        }
    }

    /**
     * 获取单号商品
     */
    fun getProductByScan(
        str: String, order_sn: String, call: (Boolean) -> Unit
    ) {
        // wid, order_sn, shelf_type and the scanned code are combined into the lookup body.
        val map = ApiUtil.toJSONObject(
            "wid" to CacheUtil.whCodeCache,
            "order_sn" to order_sn,
            "shelf_type" to shelvesTypeLiveData.value,
            "product_code" to str
        )
        sendHttpRequest({ getProductByScanRequest(map) }, {
            val list = arrayListOf<ShelvesProductItem>()
            it.itemList?.let { itemList ->
                if (itemList.isNotEmpty() == true) {
                    list.clear()
                    // Only items with a positive shelf quantity are kept. For example, items with
                    // productShelfNum 3 and 0 leave just the first.
                    list.addAll(itemList.filter { it.productShelfNum > 0 })
                    // viewType follows the response type only when the response has items, even if
                    // every item is filtered out afterwards.
                    viewType.set(it.type)
                }
            }
            // An empty list after filtering shows a scan-error toast and reports false, and
            // productScanData keeps its previous value.
            if (list.isNullOrEmpty()) {
                StringUtils.getStr(this, R.string.product_not_exist).toastScanError()
                call(false)
            } else {
                productScanData.value = list
                call(true)
            }
        }, ProductByScanError(call), true, "加载中...")
    }

    /**
     * 库位搜索
     */
    fun getBinStorageBySkuOrFnsku(
        binCode: String, skuOrFnskuVal: String, call: (Boolean) -> Unit
    ) {
        val map = ApiUtil.toJSONObject(
            "wid" to CacheUtil.whCodeCache,
            "bin_code" to binCode,
            "sku_or_fnsku_val" to skuOrFnskuVal,
        )
        if (!TextUtils.isEmpty(productId.get())) {
            map.put("product_id", productId.get())
        }
        if (!TextUtils.isEmpty(selleId.get())) {
            map.put("seller_id", selleId.get())
        }
        // Any value other than 2 is sent as query_type 1 without an fnsku.
        if (queryType.get() == 2) {
            map.put("query_type", queryType.get())
            map.put("fnsku", fnsku.get() ?: "")
        } else {
            map.put("query_type", 1)
        }
        sendHttpRequest({ getBinStorageBySkuOrFnskuRequest(map) }, {
            // The filters are cleared on both success and failure, so the next search starts from
            // the defaults unless the caller sets them again.
            clearReq()
            val list = arrayListOf<ShelvesProductItem>()
            it.itemList?.takeIf { it2 -> it2.isNotEmpty() }?.let { itemList: List<ShelvesProductItem> ->
                list.addAll(itemList.filter { it.num.toIntEtx(0) > 0 })
                viewType.set(it.type)
            }
            if (list.isNullOrEmpty()) {
                StringUtils.getStr(this, R.string.product_not_exist).toastScanError()
                call(false)
            } else {
                productScanData.value = list
                call(true)
            }
        }, {
            clearReq()
            // The exception's message is preferred, and errorMsg is used when message is empty.
            if (!TextUtils.isEmpty(it.message)) {
                it.message?.let { it1 -> it1.toastScanError() }
            } else {
                it.errorMsg.toastScanError()
            }
            LogUtils.e("errorMsg", it.errorMsg, "msg", it.message)
            call(false)
        }, true, "加载中...")
    }

    private fun clearReq() {
        productId.set("")
        selleId.set("")
        queryType.set(1)
        fnsku.set("")
    }

    /**
     * 拣货暂存位
     */
    fun getStagBinCodeList(call: (List<StagBinCode>) -> Unit) {
        sendHttpRequest(
            { getStagBinCodeRequest() }, StagBinCodeSuccess(call), StagBinCodeError, true
        )
    }

    /**
     * 检查上架权限
     * @param call Boolean true 权限通过，false 没通过
     */
    fun checkShelvesAuthority(call: (Boolean) -> Unit) {
        // Error responses are routed through dealErrorMsg, which decides between showing a denial
        // and letting the flow continue.
        sendHttpRequest({ checkShelvesAuthorityRequest() },
            CheckShelvesAuthorityResultHandler(call, this),
            {
                dealErrorMsg(it, call)
            },
            true
        )
    }

    /**
     * Reports false only in three cases: errCode 8002; errCode 0 with one of the five exact texts
     * listed below; errCode 1006 whose errorMsg mentions the network. Any other error is logged
     * and reported as true. Example: errCode 0 with "暂无操作权限" shows a toast and gives false, while
     * errCode 0 with a different message gives true.
     */
    private fun dealErrorMsg(it: AppException, call: (Boolean) -> Unit) {
        try {
            // message takes priority over errorMsg, and the empty string is used when both are
            // empty.
            val msg =
                if (!TextUtils.isEmpty(it.message)) it.message!! else if (!TextUtils.isEmpty(it.errorMsg)) it.errorMsg else ""
            val errCode = it.errCode
            when (errCode) {
                8002 -> {
                    msg.toast()
                    call(false)
                    return
                }

                0 -> {
                    if (msg == "暂无操作权限，请先开启权限") {
                        msg.toast()
                        call(false)
                        return
                    }
                    if (msg == "暂无操作权限") {
                        msg.toast()
                        call(false)
                        return
                    }
                    if (msg == "请先开启权限") {
                        msg.toast()
                        call(false)
                        return
                    }
                    if (msg == "无权操作") {
                        msg.toast()
                        call(false)
                        return
                    }
                    if (msg == "您可能需要联系管理员为您授权") {
                        msg.toast()
                        call(false)
                        return
                    }
                }

                1006 -> {
                    // The check uses errorMsg, not the combined msg.
                    if (it.errorMsg.contains("network") || it.errorMsg.contains("网络")) {
                        it.errorMsg.toast()
                        call(false)
                        return
                    }
                }
            }
            LogUtils.e(it.errorMsg, it.errCode)
            call(true)
        } catch (e: Exception) {
            // An exception while examining the error also lets the flow continue with true.
            call(true)
        }
    }

    /**
     * 初始化数据的sku
     */
    fun initSku(shelvesListBean: ShelvesListBean?) {
        // A null bean posts nothing. An empty item list still posts an empty list and leaves
        // viewType unchanged. Otherwise all items are copied and viewType becomes 1.
        val list = arrayListOf<ShelvesProductItem>()
        shelvesListBean?.let {
            if (it.itemList.isNotEmpty() == true) {
                list.addAll(it.itemList)
                viewType.set(1)
            }
            productScanData.postValue(list)
        }
    }
}
