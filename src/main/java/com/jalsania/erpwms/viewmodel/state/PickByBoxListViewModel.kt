/*
 * Pages through pick-by-box orders for the cached warehouse and also finds the first order that
 * matches a search. pickingType decides which of two API endpoints both requests use.
 * loadOrderList keeps an offset and a cache that carry across calls, so a reload has to pass true
 * to start again from zero. Each response is appended to the cache, and a copy of the whole cache
 * is posted to orderListLiveData with a hasMore flag. Every successful list response also posts
 * pickingCount. searchFirstOrder leaves the offset and the cache untouched.
 */
package com.jalsania.erpwms.viewmodel.state

import androidx.lifecycle.MutableLiveData
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.callback.databind.StringObservableField
import com.jalsania.common.ext.sendHttpRequest
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.network.getApiService
import com.jalsania.erpwms.app.network.stateCallback.ListDataUiState
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.data.model.bean.ApiUtil
import com.jalsania.erpwms.data.model.bean.PickByBoxOrderItem
import com.jalsania.erpwms.data.model.enums.PickingType

class PickByBoxListViewModel : BaseViewModel() {

    /**
     * PreparationListByBox selects the oversea list endpoint, and every other value selects the
     * ship list endpoint.
     */
    var pickingType: PickingType = PickingType.ShippingListByBox
    val searchValue = StringObservableField("")
    var pickingCount = MutableLiveData(0);
    /**
     * Each post carries a new list made from orderListCache by toMutableList, so later appends to
     * the cache do not change lists already delivered.
     */
    var orderListLiveData: MutableLiveData<ListDataUiState<PickByBoxOrderItem>> = MutableLiveData()
    /**
     * Page size, sent as length by both loadOrderList and searchFirstOrder.
     */
    private var length: Int = 20
    private val orderListCache = mutableListOf<PickByBoxOrderItem>()
    /**
     * Sent as is_picking, always 1 or 0, and only by loadOrderList.
     */
    private var isPicking = 0
    /**
     * Count of items received so far, used as the next page's start.
     */
    private var offset = 0

    fun setIsPicking(enable: Boolean) {
        isPicking = if (enable) 1 else 0
    }

    fun loadOrderList(isRefresh: Boolean) {
        if (isRefresh) {
            // The reset happens before the body is built, so a refresh always requests from offset
            // 0 into an empty cache.
            offset = 0
            orderListCache.clear();
        }
        val body =
            ApiUtil.toJSONObject(
                mutableMapOf(
                    "wid" to CacheUtil.whCodeCache,
                    "offset" to offset,
                    "length" to length,
                    "is_picking" to isPicking,
                )
            )
        sendHttpRequest(
            {
                if (pickingType == PickingType.PreparationListByBox)
                    getApiService().getOverseaPickByBoxOrderList(body)
                else
                    getApiService().getShipPickByBoxOrderList(body)
            }, {
                pickingCount.postValue(it.pickingCount)
                if (it.list.isNotEmpty()) {
                    // The offset grows by the number of items actually returned, not by length.
                    // For example, offset 20 plus 7 items out of a total of 27 gives offset 27 and
                    // hasMore false.
                    offset += it.list.size;
                    orderListCache.addAll(it.list);
                    val hasMore = offset < it.total;
                    orderListLiveData.postValue(
                        ListDataUiState(
                            isSuccess = true,
                            isRefresh = isRefresh,
                            hasMore = hasMore,
                            listData = orderListCache.toMutableList()
                        )
                    )
                } else {
                    // An empty page leaves the offset unchanged, so hasMore stays true whenever
                    // the total is still above the offset.
                    val hasMore = offset < it.total;
                    orderListLiveData.postValue(
                        ListDataUiState(
                            isSuccess = true,
                            isRefresh = isRefresh,
                            hasMore = hasMore,
                            listData = orderListCache.toMutableList()
                        )
                    )
                }
            }, {
                it.errorMsg.toast()
                // On failure the cache is posted as it was, with isSuccess false.
                orderListLiveData.postValue(
                    ListDataUiState(
                        isSuccess = false,
                        isRefresh = isRefresh,
                        listData = orderListCache.toMutableList()
                    )
                )
            },
            true,
            "loading"
        )
    }

    /**
     * Sends offset 0 and search_value without is_picking. The callback gets only the first item,
     * or null when the list is empty or the request fails.
     */
    fun searchFirstOrder(onSearchResult: ((PickByBoxOrderItem?) -> Unit)? = null) {
        val body =
            ApiUtil.toJSONObject(
                "wid" to CacheUtil.whCodeCache,
                "offset" to 0,
                "length" to length,
                "search_value" to searchValue.get(),
            )
        sendHttpRequest(
            {
                if (pickingType == PickingType.PreparationListByBox)
                    getApiService().getOverseaPickByBoxOrderList(body)
                else
                    getApiService().getShipPickByBoxOrderList(body)
            }, {
                onSearchResult?.invoke(
                    it.list.firstOrNull()
                )
            }, { exception ->
                exception.errorMsg.toast()
                onSearchResult?.invoke(null)
            },
            true,
            "loading"
        )
    }
}
