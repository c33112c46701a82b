/*
 * Loads stock-take orders and their detail lines for the cached warehouse, and exposes them as
 * paged list states and observable header fields for the screen. The task list and the paged
 * detail loader share one page counter. A refresh resets the counter to 1; any other call advances
 * it before the request goes out. The paged detail loader also fills the order number, type,
 * progress, button label and submit visibility from each non-empty response. The callback-based
 * helpers return a detail, an audit flow or a yes/no answer straight to the caller and leave the
 * LiveData untouched.
 */
package com.jalsania.erpwms.viewmodel.state

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.callback.databind.BooleanObservableField
import com.jalsania.common.callback.databind.IntObservableField
import com.jalsania.common.callback.databind.StringObservableField
import com.jalsania.common.ext.sendHttpRequest
import com.jalsania.common.ext.sendHttpRequestNoCheck
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.ext.toastScanError
import com.jalsania.erpwms.app.network.apiService
import com.jalsania.erpwms.app.network.stateCallback.ListDataUiState
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.data.model.bean.ApiUtil
import com.jalsania.erpwms.data.model.bean.AuditFloBean
import com.jalsania.erpwms.data.model.bean.InventoryCheck
import com.jalsania.erpwms.data.model.bean.InventoryCheckDetail

/**
 * 盘点
 */
class TakeStockViewModel: BaseViewModel() {

    /**
     * Shared by getInventoryCheckList and the paged loadInventoryCheckDetail, so paging one list
     * without a refresh continues from the other's counter. It is advanced before sending and is
     * not rolled back when a request fails.
     */
    var page = 1
    var pageSize = 20
    /**
     * Only read in this class, where it is compared with the server's total to set hasMore. For
     * example, 20 against a total of 40 gives hasMore true, while 40 against 40 gives false.
     */
    var totalTotalOb = IntObservableField(0)
    var isVisibleSubmit = BooleanObservableField(false)
    val takeStockProgress = StringObservableField()
    val takeStockType = StringObservableField()   // 盘点类型
    val takeStockNo = StringObservableField()    // 盘点单号
    /**
     * Sent as is_check 1 when true and 0 when false by the paged detail loader only.
     */
    val isCheck = BooleanObservableField(false)
    /**
     * Starts as the "start" label. It switches to "continue" once a detail response reports any
     * counted lines.
     */
    val prefixBtnText = StringObservableField(StringUtils.getStr(this, R.string.wms_take_stock_start))


    /**
     * Private mutable holders are posted to from the network callbacks. The public LiveData views
     * below are read-only for observers.
     */
    private var _inventoryCheckListLiveData = MutableLiveData<ListDataUiState<InventoryCheck>>() // 盘点任务列表数据
    private var _inventoryCheckDetailLiveData = MutableLiveData<ListDataUiState<InventoryCheckDetail.Item>>() // 盘点任务明细数据
    var inventoryCheckListLiveData:LiveData<ListDataUiState<InventoryCheck>> = _inventoryCheckListLiveData
    val inventoryCheckDetailLiveData:LiveData<ListDataUiState<InventoryCheckDetail.Item>> = _inventoryCheckDetailLiveData

    /**
     * 获取盘点任务列表
     */
    fun getInventoryCheckList(isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
        } else {
            ++page
        }
        sendHttpRequestNoCheck({
           apiService.getInventoryCheckList(ApiUtil.toJSONObject(
               "wid" to CacheUtil.getWhCodeCache(),
               "status" to "30,122",
               "page" to page,
               "page_size" to pageSize
           ))
        },{
            if (it.code == 1) {
                if (it.data.list.isNotEmpty()) {
                    val listData = it.data.list
                    // Despite its name, this flag means "no further pages", and its negation
                    // becomes hasMore. The list itself is never reported as empty here.
                    val isEmpty = totalTotalOb.get() >= it.data.total
                    val uiState = ListDataUiState(
                        isSuccess = true,
                        isRefresh = isRefresh,
                        listData = listData,
                        isEmpty = false,
                        hasMore = !isEmpty)
                    _inventoryCheckListLiveData.postValue(uiState)
                } else {
                    // An empty page is still posted as a success with isEmpty false, so observers
                    // can end a refresh or load-more.
                    val listData = arrayListOf<InventoryCheck>()
                    val uiState = ListDataUiState(
                        isSuccess = true,
                        isRefresh = isRefresh,
                        listData = listData,
                        isEmpty = false
                    )
                    _inventoryCheckListLiveData.postValue(uiState)
                }
            } else {
                // When the code is not 1, only a toast is shown and nothing is posted, so
                // observers get no state for this request.
                toast(it.msg)
            }
        },{
            toast(it.errorMsg)
        }, true, "loading")
    }


    /**
     * 获取盘点详情
     * @param callback 盘点详情回调
     */
    fun loadInventoryCheckDetail(orderSn: String, callback: ((InventoryCheckDetail) -> Unit)?) {
        // Uses the current page and pageSize without changing them, and sends no is_check. The
        // whole detail object goes to the callback, which is skipped when null.
        sendHttpRequest({
            apiService.getInventoryCheckgetDetail(
                ApiUtil.toJSONObject(
                    "wid" to CacheUtil.getWhCodeCache(),
                    "order_sn" to orderSn,
                    "page" to page,
                    "page_size" to pageSize
                ))
        }, {
            callback?.invoke(it)
        }, {
            // Prefers the exception's message and falls back to errorMsg when that message is null
            // or empty.
            if (!TextUtils.isEmpty(it.message)) {
                it.message?.let { it1 -> toastScanError(it1) }
            } else {
                it.errorMsg.let { it1 -> toastScanError(it1) }
            }
        }, true, "")

    }
    /**
     * 获取盘点详情
     * @param isRefresh 是否刷新
     * @param orderSn 盘点单号
     */
    fun loadInventoryCheckDetail(isRefresh: Boolean, orderSn: String) {
        if (isRefresh) {
            page = 1
        } else {
            ++page
        }
        sendHttpRequestNoCheck({
            apiService.getInventoryCheckgetDetail(
                ApiUtil.toJSONObject(
                    "wid" to CacheUtil.getWhCodeCache(),
                    "order_sn" to orderSn,
                    "is_check" to if (isCheck.get()) 1 else 0,
                    "page" to page,
                    "page_size" to pageSize
                ))
        }, {
            if (it.code == 1) {
                if (it.data.items.isNotEmpty()) {
                    // Header fields change only when the page has items, so an empty load-more
                    // keeps the values from the previous page.
                    takeStockNo.set(it.data.orderSn)
                    takeStockType.set(it.data.checkTypeText)
                    // For inventoryNum 3 and totalNum 10, this shows "3/10", and the button below
                    // reads "continue" because 3 is not 0.
                    takeStockProgress.set("${it.data.inventoryNum}/${it.data.totalNum}")
                    prefixBtnText.set(if (it.data.inventoryNum == 0) StringUtils.getStr(this, R.string.wms_take_stock_start) else StringUtils.getStr(
                        this, R.string.wms_take_stock_continue))
                    // Visible only when every line is counted and the total is non-zero. For
                    // example, 10/10 gives true, while 3/10 and 0/0 give false.
                    isVisibleSubmit.set(
                        if (it.data.totalNum != 0) it.data.inventoryNum == it.data.totalNum else false
                    )
                    val listData = it.data.items
                    // hasMore is always true for a non-empty page, so the end is reached only when
                    // a later page comes back empty.
                    val uiState = ListDataUiState(
                        isSuccess = true,
                        isRefresh = isRefresh,
                        listData = listData,
                        isEmpty = false,
                        hasMore = true
                    )
                    _inventoryCheckDetailLiveData.postValue(uiState)
                } else {
                    val listData = arrayListOf<InventoryCheckDetail.Item>()
                    val uiState = ListDataUiState(
                        isSuccess = true,
                        isRefresh = isRefresh,
                        listData = listData,
                        isEmpty = false
                    )
                    _inventoryCheckDetailLiveData.postValue(uiState)
                }
            } else {
                toast(it.msg)
            }
        }, {
            toast(it.errorMsg)
        }, true, "loading")
    }


    // 获取审核流程
    fun getAuditFlow(orderSn: String, call: ((auditFloBean: AuditFloBean) -> Unit)) {
        // On failure only a toast is shown and call is never invoked.
        sendHttpRequest({
            apiService.getAuditFlow(
                ApiUtil.toJSONObject(
                    "order_sn" to orderSn,
                ))
        }, {
            call.invoke(it)
        }, {
            toast(it.errorMsg)
        })
    }

    /**
     * 判断当前盘点单中的盘点详情是否存在未盘的数据
     * @param orderSn 盘点单号
     * @param call 是否存在盘点详情未盘
     */
    fun checkDetailExitNoPd(orderSn: String, call: ((isNoPd: Boolean) -> Unit)) {
        // Checks only the first page of 10 lines with is_check 1 and reports true if that page
        // holds at least one item. When the code is not 1 or the request fails, call is not
        // invoked.
        sendHttpRequestNoCheck({
            apiService.getInventoryCheckgetDetail(
                ApiUtil.toJSONObject(
                    "wid" to CacheUtil.getWhCodeCache(),
                    "order_sn" to orderSn,
                    "is_check" to 1,
                    "page" to 1,
                    "page_size" to 10
                ))
        }, {
            if (it.code == 1) {
                if (it.data.items.isNotEmpty()) {
                    call.invoke(true)
                } else {
                    call.invoke(false)
                }
            } else {
                toast(it.msg)
            }
        }, {
            toast(it.errorMsg)
        }, true, "loading")
    }

}
