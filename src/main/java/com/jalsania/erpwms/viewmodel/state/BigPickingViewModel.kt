/*
 * Backs a picking screen. It fetches paged lists of pickable orders for the warehouse code cached
 * in CacheUtil, loads the detail of one order, and publishes the results through two LiveData
 * fields. pickingType picks the endpoint and the request key for both list and scan requests, so
 * it should be set before either is called. offset and length hold paging state shared between
 * successive getShipmentOrderList calls. When a page holds exactly one order and a callback is
 * given, that order goes to the callback instead of to the list LiveData.
 */
package com.jalsania.erpwms.viewmodel.state

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.callback.databind.BooleanObservableField
import com.jalsania.common.callback.databind.IntObservableField
import com.jalsania.common.callback.databind.StringObservableField
import com.jalsania.common.ext.sendHttpRequest
import com.jalsania.common.ext.sendHttpRequestNoCheck
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.ext.toastScanError
import com.jalsania.erpwms.app.network.apiService
import com.jalsania.erpwms.app.network.stateCallback.ListDataUiState
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.data.model.bean.ApiUtil
import com.jalsania.erpwms.data.model.bean.ShipmentOrderData
import com.jalsania.erpwms.data.model.bean.ShipmentOrderList
import com.jalsania.erpwms.data.model.enums.PickingType

class BigPickingViewModel : BaseViewModel() {
    val pickProgress = StringObservableField()
    /**
     * Search text, sent only when getShipmentOrderList is called with isSearch set.
     */
    val shipmentSn = StringObservableField()
    val quantityTotal = IntObservableField(0)
    /**
     * Receives one ListDataUiState per page, empty or not; values are sent with postValue, so they
     * can be set from the request's thread.
     */
    var shipmentOrderListLiveData = MutableLiveData<ListDataUiState<ShipmentOrderList>>()
    /**
     * Written by both loadData and scanShipmentOrderData, so observers see whichever response
     * arrived last.
     */
    var shipmentOrderDataLiveData = MutableLiveData<ShipmentOrderData>()


    /**
     * Loads the next page of orders, or the first page when isRefresh is set, and routes the
     * result to the list LiveData or to callback.
     */
    fun getShipmentOrderList(
        isRefresh: Boolean,
        isSearch: Boolean = false,
        callback: ((ShipmentOrderList) -> Unit)? = null
    ) {
        // Without a refresh, paging resumes from the rows already received; for example, after two
        // full pages offset is 40.
        if (isRefresh) offset = 0
        // Transfer orders and preparation lists filter by order_sn, while every other type filters
        // by shipment_sn; all use the current shipmentSn text.
        val json = if (isSearch) {
            if (pickingType.value == PickingType.TransferOrder) {
                ApiUtil.toJSONObject("wid" to CacheUtil.getWhCodeCache(), "offset" to offset, "length" to length, "order_sn" to shipmentSn.get())
            } else if (pickingType.value == PickingType.PreparationList) {
                ApiUtil.toJSONObject("wid" to CacheUtil.getWhCodeCache(), "offset" to offset, "length" to length, "order_sn" to shipmentSn.get())
            } else {
                ApiUtil.toJSONObject("wid" to CacheUtil.getWhCodeCache(), "offset" to offset, "length" to length, "shipment_sn" to shipmentSn.get())
            }
        } else {
            ApiUtil.toJSONObject("wid" to CacheUtil.getWhCodeCache(), "offset" to offset, "length" to length)
        }

        sendHttpRequestNoCheck(
            block = {
                when (pickingType.value) {
                    PickingType.TransferOrder -> {
                        apiService.getTransferPickOrderList(json)
                    }
                    PickingType.PreparationList -> {
                        apiService.pickOrderList(json)
                    }
                    else -> {
                        apiService.getShipmentOrderList(json)
                    }
                }

            },
            onSuccess = {
                if (it.code == 1) {
                    it.data.apply {
                        // An empty page still posts a successful state with an empty list, and
                        // hasMore is left at its default in ListDataUiState.
                        if (list.isNullOrEmpty()) {
                            val data = arrayListOf<ShipmentOrderList>()
                            shipmentOrderListLiveData.postValue(
                                ListDataUiState(
                                    isSuccess = true,
                                    isRefresh = isRefresh,
                                    errorCode = 0,
                                    listData = data
                                )
                            )

                        } else {
                            // Offset moves by the rows actually returned, not by length, so a
                            // short page of 7 rows adds 7.
                            offset += list.size
                            // Rows are copied so that shipmentSn holds orderSn, and for
                            // preparation lists waitNum holds waitQuantity. This lets the list
                            // read the same fields for every type.
                            val l = if (pickingType.value == PickingType.TransferOrder) {
                                list.map { it.copy(shipmentSn = it.orderSn) }.toMutableList()
                            } else if (pickingType.value == PickingType.PreparationList) {
                                list.map { it.copy(shipmentSn = it.orderSn, waitNum = it.waitQuantity) }.toMutableList()
                            } else {
                                list
                            }

                            //是否有下一页数据
                            val nextPage = if (pickingType.value == PickingType.PreparationList) {
                                it.data.total > offset
                            } else {
                                count > offset
                            }

                            //创建一个listDataUiState
                            val listDataUiState = ListDataUiState(
                                isSuccess = true,
                                isRefresh = isRefresh,
                                hasMore = nextPage,
                                errorCode = 0,
                                listData = l
                            )
                            // 只有一条单据时交给回调直接处理
                            if (list.size > 1) {
                                // Pages with two or more rows are always posted to the list.
                                shipmentOrderListLiveData.postValue(listDataUiState)
                            } else {
                                // The callback receives the row from list, not the copied row in
                                // l; this also applies to a single-row page reached while paging.
                                val first = list[0]
                                if (callback != null) {
                                    callback.invoke(first)
                                } else {
                                    shipmentOrderListLiveData.postValue(listDataUiState)
                                }
                            }

                        }
                    }
                } else {
                    // A response whose message equals this exact text ends silently; every other
                    // failing code shows toastScanError.
                    if (it.msg == "操作错误" && it.msg.contains("操作")) {
                        return@sendHttpRequestNoCheck
                    } else {
                        toastScanError(it.msg)
                    }
                }

            },
            onFailure = {
                callback ?: shipmentOrderListLiveData.postValue(
                    ListDataUiState(
                        isSuccess = true,
                        isRefresh = isRefresh,
                        errorCode = 0,
                        listData = arrayListOf()
                    )
                )
            },
            isShowDialog = true,
            loadingMessage = "loading"
        )
    }

    // 加载单据详情，取第一个仍有待拣数量的单子
    fun loadData(orderSn: String) {
        // Requests a summary (is_summary 1) for one order number. Only the first entry with
        // waitQuantity above zero is posted, and nothing is posted if no entry qualifies.
        sendHttpRequest(
            block = {
                apiService.loadScanOrderInboundPick(
                    ApiUtil.toJSONObject(
                        "wid" to CacheUtil.getWhCodeCache(),
                        "is_summary" to 1,
                        "order_sn" to orderSn
                    )
                )
            },
            onSuccess = {
                it.list.firstOrNull { order -> order.waitQuantity > 0 }?.apply {
                    // pickedNum is derived from the two quantities; for example, totalQuantity 10
                    // with waitQuantity 4 gives 6.
                    shipmentOrderDataLiveData.postValue(
                        ShipmentOrderData(
                            waitNum = waitQuantity,
                            shipmentSn = orderSn,
                            orderSn = orderSn,
                            quantityTotal = totalQuantity,
                            pickedNum = totalQuantity - waitQuantity,
                            list = itemList
                        )
                    )
                }
            },
            onFailure = { toast(it.errorMsg) },
            isShowDialog = true
        )
    }

    /**
     * Fetches a scanned order's data in one fixed window of 500 rows from offset 0, leaving the
     * paging offset untouched. Transfer orders are keyed by order_sn, and all other types by
     * shipment_sn.
     */
    fun scanShipmentOrderData(shipmentNo: String) {
        val json = if (pickingType.value == PickingType.TransferOrder) {
            ApiUtil.toJSONObject("wid" to CacheUtil.getWhCodeCache(), "order_sn" to shipmentNo, "offset" to 0, "length" to 500)
        } else {
            ApiUtil.toJSONObject("wid" to CacheUtil.getWhCodeCache(), "shipment_sn" to shipmentNo, "offset" to 0, "length" to 500)
        }
        sendHttpRequest(
            block = {
                if (pickingType.value == PickingType.TransferOrder) {
                    apiService.scanStartPickOrderData(json)
                } else {
                    apiService.scanShipmentOrderData(json)
                }
            },
            onSuccess = {
                LogUtils.e("dev scanShipmentOrderData" + it.list)
                if (pickingType.value == PickingType.TransferOrder) {
                    // Both branches post the response unchanged.
                    shipmentOrderDataLiveData.postValue(it)
                }else{
                    shipmentOrderDataLiveData.postValue(it)
                }
            },
            onFailure = {
                if (!TextUtils.isEmpty(it.message)) {
                    it.message?.apply {
                        toast(this)
                    }
                } else {
                    toast(it.errorMsg)
                }
            },
            isShowDialog = true,
            loadingMessage = ""
        )
    }

    var labelHint = StringObservableField("")

    /**
     * Advanced only by getShipmentOrderList and reset to 0 by a refresh.
     */
    private var offset = 0
    /**
     * Page size sent as length in every list request.
     */
    private var length = 20
    val isStartPickState = BooleanObservableField(true)

    /**
     * Defaults to ShippingList, which takes the shipment_sn key and the getShipmentOrderList
     * endpoint.
     */
    var pickingType: MutableLiveData<PickingType> = MutableLiveData(PickingType.ShippingList)
}
