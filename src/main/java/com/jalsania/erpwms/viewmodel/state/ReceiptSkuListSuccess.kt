/*
 * Turns a receipt SKU list response into the next _receiptUiState: a refresh replaces the rows and
 * a load-more appends to the rows already held. On a success code with rows, non-purchase types
 * keep only rows with waitQuantity above zero, and offset then moves on by one page. An empty page
 * or a failure code leaves offset unchanged, and a failure also toasts the server message.
 */
package com.jalsania.erpwms.viewmodel.state

import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.network.ApiResponse
import com.jalsania.erpwms.data.model.bean.ApiListResp
import com.jalsania.erpwms.data.model.bean.ShelvesProductItem
import com.jalsania.erpwms.ui.composeui.MainUiState
import com.jalsania.erpwms.ui.fragment.receipt.ReceiptKey

/**
 * 选择货位-input对应的数据
 */
internal fun SelectSkuModel.receiptSkuListSuccess(
    type: Int,
    isRefresh: Boolean
): (ApiResponse<ApiListResp<ShelvesProductItem>>) -> Unit {
    return {
        if (it.code == 1) {
            if (it.data.list.isNotEmpty()) {
                //有数据
                var result = it.data.list
                //当type不等于采购入库时，则只取待数量大于0的产品
                if (type != ReceiptKey.PurchaseOrder.intKey) {
                    // The filter runs after the server has paged, so a page can show fewer than
                    // pageSize rows, even none. For example, 20 rows with 5 at waitQuantity 0 show
                    // 15, yet offset still moves from 0 to 20.
                    result = result.filter { item -> item.waitQuantity > 0 }
                }
                if (isRefresh) {
                    _receiptUiState.postValue(MainUiState(
                        isLoading = false,
                        isRefresh = true,
                        data = result
                    ))
                } else {
                    // Set through value rather than postValue, so it must run on the main thread.
                    // If no state exists yet, copy yields null and the state stays null.
                    _receiptUiState.value = _receiptUiState.value?.copy(
                        isLoading = false,
                        isLoadMore = true,
                        data = _receiptUiState.value?.data
                            ?.toMutableList()?.apply {
                                addAll(result)
                            } ?: emptyList()
                    )
                }
                // Advances only when rows came back: with pageSize 20, a refresh leaves offset at
                // 20 and the next load-more asks from row 20.
                offset += pageSize
            } else {
                //无数据
                if (isRefresh) {
                    // An empty refresh clears the list and turns off isLoadMore.
                    _receiptUiState.postValue(MainUiState(
                        isLoading = false,
                        isRefresh = true,
                        isLoadMore = false,
                        data = emptyList()
                    ))
                } else {
                    // An empty page on load-more posts the held rows again with isLoadMore true;
                    // the added list is empty.
                    _receiptUiState.postValue(MainUiState(
                        isLoading = false,
                        isRefresh = false,
                        isLoadMore = true,
                        data = _receiptUiState.value?.data
                            ?.toMutableList()?.apply {
                                addAll(it.data.list ?: ArrayList())
                            } ?: emptyList()
                    ))
                }
            }
        } else {
            // A failure code takes the same two paths as an empty page: a refresh clears the list,
            // a load-more keeps the held rows.
            if (isRefresh) {
                _receiptUiState.postValue(MainUiState(
                    isLoading = false,
                    isRefresh = true,
                    isLoadMore = false,
                    data = emptyList()
                ))
            } else {
                _receiptUiState.postValue(MainUiState(
                    isLoading = false,
                    isRefresh = false,
                    isLoadMore = true,
                    data = _receiptUiState.value?.data
                        ?.toMutableList()?.apply {
                            addAll(it.data.list ?: ArrayList())
                        } ?: emptyList()
                ))
            }
            // Toasts the server's message only on a failure code, after the state is posted.
            it.msg.toast()
        }
    }
}
