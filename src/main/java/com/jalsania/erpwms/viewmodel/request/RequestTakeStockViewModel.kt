/*
 * Runs the backend calls for a warehouse stock-take screen and reports their results through
 * LiveData or callbacks. It keeps two paged lists. Shelf orders for the cached warehouse are paged
 * by offset, and scan-filtered orders are paged by offset2; both use the page size length. Each
 * request goes through sendHttpRequest or sendHttpRequestNoCheck, and the NoCheck callers branch
 * on the response code being 1 themselves. The scan checks, product lookups and the submit and
 * save calls answer through callbacks, while productScanData and viewType hold the last product
 * lookup. Failures show as toasts, taken from message when it is non-empty and otherwise from
 * errorMsg.
 */
package com.jalsania.erpwms.viewmodel.request

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.callback.databind.IntObservableField
import com.jalsania.common.ext.sendHttpRequest
import com.jalsania.common.ext.sendHttpRequestNoCheck
import com.jalsania.common.ext.util.isEmpty
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.ext.toastScanError
import com.jalsania.erpwms.app.network.apiService
import com.jalsania.erpwms.app.network.stateCallback.ListDataUiState
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.data.model.bean.ApiListOrderResp
import com.jalsania.erpwms.data.model.bean.ApiUtil
import com.jalsania.erpwms.data.model.bean.InventoryCheckDetailRsp
import com.jalsania.erpwms.data.model.bean.OrderListByScanReq
import com.jalsania.erpwms.data.model.bean.ShelvesListBean
import com.jalsania.erpwms.data.model.bean.ShelvesOrderReq
import org.json.JSONObject

class RequestTakeStockViewModel : BaseViewModel() {
    /**
     * Next server offset for getShelvesOrderList. It advances by the number of rows received, so
     * after pages of 20 and 7 rows it is 27.
     */
    private var offset = 0
    /**
     * Offset for the scan list. getOrderListByScan advances it, and so does putScanList for
     * locally supplied rows, so the next scan page request skips those rows as well.
     */
    private var offset2 = 0
    /**
     * Page size sent with both paged requests; nothing here changes it.
     */
    private var length = 20
    var shelvesListLiveData = MutableLiveData<ListDataUiState<ShelvesListBean>>()
    var shelvesScanListLiveData = MutableLiveData<ListDataUiState<ShelvesListBean>>()
    /**
     * Items from the latest getProductByScan; it becomes an empty list when that response has no
     * items.
     */
    var productScanData = MutableLiveData<MutableList<InventoryCheckDetailRsp.Item>>()

    fun getShelvesOrderList(
        isRefresh: Boolean
    ) {
        // A refresh restarts paging at the first row, while a load-more keeps the current offset.
        if (isRefresh) {
            offset = 0
        }
        // The request reads the cached warehouse code inside block and converts it with toInt,
        // whereas getOrderListByScan passes the cached value unconverted.
        sendHttpRequest(
            viewModel = this@RequestTakeStockViewModel,
            block = {
                val req = ShelvesOrderReq(
                    length = length,
                    offset = offset,
                    wid = CacheUtil.getWhCodeCache().toInt()
                )
                apiService.getShelvesOrderList(req)
            },
            success = {
                if (!it.mList.isNullOrEmpty()) {
                    // offset counts the rows received, and hasMore compares that count with
                    // mTotal. With mTotal 45, pages of 20, 20 and 5 give offsets 20, 40 and 45,
                    // and hasMore is true, true, then false.
                    offset += it.mList.size
                    shelvesListLiveData.postValue(
                        ListDataUiState(
                            true,
                            listData = it.mList,
                            isRefresh = isRefresh,
                            isEmpty = false,
                            hasMore = it.mTotal > offset
                        )
                    )
                } else {
                    // A null or empty page still posts a state with an empty list, so observers
                    // receive a state for every response.
                    shelvesListLiveData.postValue(
                        ListDataUiState(
                            true,
                            isRefresh = isRefresh,
                            isEmpty = false,
                            listData = ArrayList<ShelvesListBean>()
                        )
                    )
                }
            },
            error = {
                shelvesListLiveData.postValue(
                    ListDataUiState(
                        true,
                        isRefresh = isRefresh,
                        isEmpty = false,
                        listData = ArrayList<ShelvesListBean>()
                    )
                )
                if (!TextUtils.isEmpty(it.message))
                    it.message?.let { it1 -> toast(it1) }
                else
                    it.errorMsg?.let { it1 ->
                        toast(it1)
                    }
            },
            isShowDialog = true,
            loadingMessage = "loading"
        )
    }

    /**
     * Publishes a locally obtained list as a refresh of the scan list without a network call. An
     * empty list posts nothing and leaves offset2 unchanged.
     */
    fun putScanList(list: MutableList<ShelvesListBean>) {
        if (list.isNotEmpty()) {
            offset2 += list.size
            // toMutableList copies the rows, so later changes to the caller's list do not alter
            // the posted state.
            val _list: MutableList<ShelvesListBean> = list.toMutableList()
            // postValue can be called from any thread, whereas getOrderListByScan uses setValue,
            // which must run on the main thread.
            shelvesScanListLiveData.postValue(
                ListDataUiState(
                    true,
                    listData = _list,
                    isRefresh = true,
                    isEmpty = false,
                )
            )
        }
    }

    /**
     * Loads a page of orders filtered by order number, product code or both; either filter may be
     * null. The optional call receives the page rows, or an empty list on error.
     */
    fun getOrderListByScan(
        isRefresh: Boolean,
        orderSn: String? = null,
        productCode: String? = null,
        call: ((list: List<ShelvesListBean>) -> Unit)? = null
    ) {
        if (isRefresh) {
            offset2 = 0
        }
        // The request is built before sendHttpRequest, so it captures offset2 as it is now, after
        // any refresh reset.
        val req = OrderListByScanReq(
            length = length,
            offset = offset2,
            orderSn = orderSn,
            productCode = productCode,
            wid = CacheUtil.getWhCodeCache(),
        )
        sendHttpRequest(
            viewModel = this@RequestTakeStockViewModel,
            block = {
                apiService.getOrderListByScan(req)
            },
            success = { apiList: ApiListOrderResp<ShelvesListBean> ->
                if (!apiList.list.isNullOrEmpty()) {
                    // Same arithmetic as the shelf list: with total 25 and a page size of 20, the
                    // first page gives offset2 20 and hasMore true, and the second gives 25 and
                    // false.
                    offset2 += apiList.list.size
                    shelvesScanListLiveData.setValue(
                        ListDataUiState(
                            true,
                            listData = apiList.list,
                            isRefresh = isRefresh,
                            isEmpty = false,
                            hasMore = apiList.total > offset2
                        )
                    )
                    // call runs only when rows arrive. A successful empty page neither updates the
                    // LiveData nor invokes call.
                    call?.invoke(apiList.list)
                }
            },
            error = {
                if (!TextUtils.isEmpty(it.message))
                    it.message?.let { it1 -> toast(it1) }
                else
                    toast(it.errorMsg)
                shelvesScanListLiveData.setValue(
                    ListDataUiState(
                        true,
                        isRefresh = isRefresh,
                        isEmpty = false,
                        listData = ArrayList<ShelvesListBean>()
                    )
                )
                call?.invoke(ArrayList<ShelvesListBean>())
            },
            isShowDialog = true,
            loadingMessage = "loading"
        )
    }
    /**
     * Looks up one product on an order. call runs only when code is 1 and data is not empty; for
     * any other code, msg is toasted. With code 1 and empty data, nothing happens.
     */
    fun scanProductNo(orderSn:String,productCode:String,call:(data:InventoryCheckDetailRsp)->Unit){
        sendHttpRequestNoCheck(
            viewModel = this@RequestTakeStockViewModel,
            block = {
                val item = ApiUtil.toJSONObject("order_sn" to orderSn, "product_code" to productCode)
                apiService.getItemsInventoryCheck(item)
            },
            success = {
                if (it.code==1){
                    if (!isEmpty(it.data)) {
                        call.invoke(it.data!!)
                    }
                } else {
                    it.msg?.let { toast(it) }
                }
            },
            error = {
                if (!TextUtils.isEmpty(it.message))
                    it.message?.let { it1 -> toast(it1) }
                else
                    it.errorMsg?.let { it1 -> toast(it1) }
                LogUtils.e("errorMsg", it.errorMsg, "msg", it.message)
            },
            isShowDialog =  true)
    }
    /**
     * Tells the caller whether the backend accepts a product code for an order. Each path invokes
     * call exactly once: true only for code 1, and false with a scan-error toast for any other
     * code or a failed request.
     */
    fun checkProductByScan(
        orderSn: String,
        productCode: String,
        call: (isPass: Boolean) -> Unit
    ) {
        sendHttpRequestNoCheck(
            viewModel = this@RequestTakeStockViewModel,
            block = {
                val item = ApiUtil.toJSONObject("order_sn" to orderSn, "product_code" to productCode)
                apiService.getItemsInventoryCheck(item)
            },
            success = {
                if (it.code == 1) {
                    call.invoke(true)
                } else {
                    call.invoke(false)
                    toastScanError(it.msg)
                }
            },
            error = {
                call.invoke(false)
                if (!TextUtils.isEmpty(it.message))
                    it.message?.let { it1 -> toastScanError(it1) }
                else
                    toastScanError(it.errorMsg)
                LogUtils.e("errorMsg", it.errorMsg, "msg", it.message)
            },
            isShowDialog = true
        )
    }
    /**
     * Same pass/fail check as checkProductByScan, but for a shelf position code sent as whb_code
     * with paging fields. The offset parameter shadows the class field, so the field is not
     * touched.
     */
    fun checkPositionByScan(
        orderSn: String,
        whbCode: String,
        is_page: Int,
        offset: Int,
        lenght: Int,
        call: (isPass: Boolean) -> Unit
    ) {
        sendHttpRequestNoCheck(
            viewModel = this@RequestTakeStockViewModel,
            block = {
                val item = ApiUtil.toJSONObject(
                    "order_sn" to orderSn,
                    "whb_code" to whbCode,
                    "is_page" to is_page,
                    "offset" to offset,
                    "lenght" to lenght,

                    )
                apiService.getItemsInventoryCheck(item)
            },
            success = {
                if (it.code==1) {
                    call.invoke(true)
                } else {
                    call.invoke(false)
                    toastScanError(it.msg)
                }
            },
            error = {
                call.invoke(false)
                if (!TextUtils.isEmpty(it.message))
                    it.message?.let { it1 -> toastScanError(it1) }
                else
                    toastScanError(it.errorMsg)
                LogUtils.e("errorMsg", it.errorMsg, "msg", it.message)
            },
            isShowDialog =  true)
    }

    /**
     * Submits the finished stock take. A non-empty response passes its status to call, while a
     * null or empty response shows a fixed toast and passes null. On error only a toast appears
     * and call is not invoked.
     */
    fun finishTakeStock(
        jsonObject: JSONObject,
        call: (status: String?) -> Unit
    ) {
        sendHttpRequest(
            viewModel = this@RequestTakeStockViewModel,
            block = {
                apiService.submitOrder(jsonObject)
            },
            success = {
                if(!it.isNullOrEmpty()){
                   // If the status entry is absent or null, toString yields the text "null" rather
                   // than a null value.
                   val status=it["status"].toString()
                    call.invoke(status)
                }else{
                    toast("提交成功")
                    call.invoke(null)
                }
            },
            error = {
                if (!TextUtils.isEmpty(it.message))
                    it.message?.let { it1 -> toast(it1) }
                else
                    it.errorMsg?.let { it1 -> toast(it1) }
            },
            true
        )
    }

    /**
     * Saves in-progress edits and passes the returned map straight to call. On error only a toast
     * is shown and call is not invoked.
     */
    fun saveTakeStock(
        jsonObject: JSONObject,
        call: (map: Map<String, Boolean>) -> Unit
    ) {
        sendHttpRequest(
            viewModel = this@RequestTakeStockViewModel,
            block = {
                apiService.editItemInventoryCheck(jsonObject)
            },
            success = {
                call.invoke(it)
            },
            error = {
                if (!TextUtils.isEmpty(it.message)) {
                    it.message?.let { it1 -> toast(it1) }
                } else {
                    it.errorMsg?.let { it1 -> toast(it1) }
                }
            },
            true
        )
    }


    /**
     * Looks up the items for a product code within an order and shelf position and publishes them
     * to productScanData. call(true) follows any successful response, even one with no items, and
     * call(false) follows the error toast.
     */
    fun getProductByScan(str: String, orderSn: String, whbCode: String, call: (has: Boolean) -> Unit) {
        sendHttpRequest(
            viewModel = this@RequestTakeStockViewModel,
            block = {
                val item = ApiUtil.toJSONObject(
                    "wid" to CacheUtil.getWhCodeCache(),
                    "order_sn" to orderSn,
                    "whb_code" to whbCode,
                    "product_code" to str
                )
                apiService.getItemsInventoryCheck(item)
            },
            success = {
                val detailList = ArrayList<InventoryCheckDetailRsp.Item>()
                if (it.items.isNotEmpty()) {
                    detailList.addAll(it.items)
                    // viewType changes only when items are present, so an empty result keeps the
                    // previous type.
                    viewType.set(it.type)
                }
                productScanData.setValue(detailList)
                call.invoke(true)
            },
            error = {
                if (!TextUtils.isEmpty(it.message))
                    it.message?.let { it1 -> toastScanError(it1) }
                else
                    toastScanError(it.errorMsg)
                LogUtils.e("errorMsg", it.errorMsg, "msg", it.message)
                call.invoke(false)
            },
            isShowDialog = true,
            loadingMessage = "加载中..."
        )
    }

    /**
     * Fetches the first page of up to 10 details filtered by is_check 1 and reports whether any
     * exist. When code is not 1 or the request fails, only a toast appears and call is not
     * invoked.
     */
    fun checkDetailExitNoPd(orderSn: String, call: (hasNoPd: Boolean) -> Unit) {
        sendHttpRequestNoCheck(
            viewModel = this@RequestTakeStockViewModel,
            block = {
                val item = ApiUtil.toJSONObject(
                    "wid" to CacheUtil.getWhCodeCache(),
                    "order_sn" to orderSn,
                    "is_check" to 1,
                    "page" to 1,
                    "page_size" to 10,

                )
                apiService.getInventoryCheckgetDetail(item)
            },
            success = {
                if (it.code==1) {
                    if(it.data.items.isNullOrEmpty()) {
                        call(false)
                    }else{
                        call(true)
                    }
                }else{
                    toast(it.msg)
                }
            },
            error = {
                toast(it.errorMsg)
            },
            isShowDialog = true,
            loadingMessage = "loading"
        )
    }

    /**
     * Holds the type from the last non-empty getProductByScan response and starts at 0. It is
     * declared after the methods but is initialised during construction, before any request
     * callback can run.
     */
    val viewType = IntObservableField(0)
}
