/*
 * Pages outbound orders for the cached warehouse and finishes them through the API service.
 * getOutboundOrderList builds a request from offset, length and the selected outboundType, with an
 * order_sn filter when searching. Each returned page moves offset forward, so a refresh call is
 * needed to start again from the first row. Results reach the screen through
 * outboundOrderListLiveData, or go only to a caller's callback when exactly one order comes back.
 * finishOutbound sends the order number, type and warehouse, and runs its callback once the
 * request succeeds.
 */
package com.jalsania.erpwms.viewmodel.state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.callback.databind.StringObservableField
import com.jalsania.common.ext.sendHttpRequest
import com.jalsania.common.ext.sendHttpRequestNoCheck
import com.jalsania.erpwms.app.ext.toastOptError
import com.jalsania.erpwms.app.ext.toastScanError
import com.jalsania.erpwms.app.network.apiService
import com.jalsania.erpwms.app.network.stateCallback.ListDataUiState
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.data.model.bean.ApiUtil
import com.jalsania.erpwms.data.model.bean.OutboundOrderList
import com.jalsania.erpwms.data.model.bean.ShipmentOrderData
import com.jalsania.erpwms.data.model.enums.OutboundType
import org.json.JSONObject

class OutboundViewModel:BaseViewModel() {
    val sendNumber = StringObservableField()
    val orderSn = StringObservableField()

    var outboundOrderListLiveData = MutableLiveData<ListDataUiState<OutboundOrderList>>()
    var outboundOrderDataLiveData = MutableLiveData<ShipmentOrderData>()

    private var length = 20
    /**
     * Count of rows already loaded, used as the next request's start. It grows by each page size
     * and goes back to zero only on refresh.
     */
    private var offset = 0
    var labelHint = StringObservableField("")
    var outboundType = MutableLiveData<OutboundType>(OutboundType.ShippingList)

    var isReloadData by mutableStateOf(false)

    fun getOutboundOrderList(isRefresh: Boolean, isSearch:Boolean = false, callback: (( List<OutboundOrderList>) -> Unit)? = null) {
        if (isRefresh){
            offset = 0
        }
        var jsonObject:JSONObject
        // Search mode adds the text from orderSn as order_sn. Otherwise the page is not filtered
        // by order number.
        if (isSearch){
            jsonObject = ApiUtil.toJSONObject(Pair("wid", CacheUtil.getWhCodeCache()),Pair("offset",offset),Pair("length",length),Pair("type",outboundType.value?.type),Pair("order_sn",orderSn.get()))
        }else{
            jsonObject = ApiUtil.toJSONObject(Pair("wid", CacheUtil.getWhCodeCache()),Pair("type",outboundType.value?.type),Pair("offset",offset),Pair("length",length))
        }
        sendHttpRequestNoCheck({ apiService.getOutboundOrderList(jsonObject) }, { apiRes ->
            if (apiRes.code == 1){
                var listDataUiState: ListDataUiState<OutboundOrderList>
                // A null or empty list still posts a successful state with no rows, and offset
                // stays as it was.
                if (apiRes.data.list.isNullOrEmpty()){
                    listDataUiState = ListDataUiState(
                        isSuccess = true,
                        isRefresh = isRefresh,
                        isEmpty = false,
                        listData = arrayListOf()
                    )
                    outboundOrderListLiveData.postValue(listDataUiState)
                }else{
                    // With count 45, two pages of 20 leave offset at 40, so hasMore is true. A
                    // third page of 5 brings it to 45, so hasMore becomes false.
                    offset += apiRes.data.list.size
                    listDataUiState = ListDataUiState(
                        isSuccess = true,
                        isRefresh = isRefresh,
                        isEmpty = false,
                        hasMore = apiRes.data.count > offset,
                        listData = apiRes.data.list
                    )
                    // A single result goes straight to the callback when one is given
                    if (apiRes.data.list.size > 1){
                        // With several results, both the LiveData and any callback receive the
                        // same list.
                        outboundOrderListLiveData.postValue(listDataUiState)
                        callback?.invoke(apiRes.data.list)
                    }else{
                        if (callback != null){
                            callback.invoke(apiRes.data.list)
                        }else{
                            outboundOrderListLiveData.postValue(listDataUiState)
                        }
                    }
                }
            }else{
                toastScanError(apiRes.msg)
            }
        },{ error ->
            if (callback == null){
                outboundOrderListLiveData.postValue(ListDataUiState(isSuccess = true, isRefresh = isRefresh, isEmpty = false, listData = arrayListOf()))
            }else{
                toastScanError(error.errorMsg)
            }
        },true,"loading")
    }

    fun  finishOutbound(orderSn:String,type:Int, callback: (() -> Unit)?){
        var map = mapOf("order_sn" to orderSn,"type" to  type,"wid" to  CacheUtil.getWhCodeCache())
        // The callback is skipped when the request fails. The error message is shown as a toast
        // instead.
        sendHttpRequest({ apiService.finishOutbound(map) },{ callback?.invoke() },{ error ->
            run {
                toastOptError(error.errorMsg)
            }
        },true)
    }
}
