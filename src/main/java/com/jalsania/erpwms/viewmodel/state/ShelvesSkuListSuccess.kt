/*
 * Applies a shelf SKU list response to the main UI state. A successful, non-empty page replaces
 * the data on refresh or is appended to it on load more. It then moves the paging offset on by one
 * page.
 */
package com.jalsania.erpwms.viewmodel.state

import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.network.ApiResponse
import com.jalsania.erpwms.data.model.bean.ApiListResp
import com.jalsania.erpwms.data.model.bean.ShelvesProductItem
import com.jalsania.erpwms.ui.composeui.MainUiState

class ShelvesSkuListSuccess(private val isRefresh: Boolean, private val model: SelectSkuModel) {

    val invoke: (it: ApiResponse<ApiListResp<ShelvesProductItem>>) -> Unit = { it->
        if (it.code == 1){
            if (it.data.list.isNotEmpty()){
                // only items that still have a quantity on the shelf
                val list = it.data.list?.filter {
                    it.productShelfNum > 0L
                } ?: ArrayList()
                // Refresh posts a new state, which lands later on the main thread; load more sets
                // the value at once and appends to the rows already held.
                if (isRefresh) {
                    model._mainUiState.postValue(MainUiState(false, refreshSuccess = true, data = list))
                } else {
                    // If the current state is null, the safe call leaves it null and this page is
                    // dropped.
                    model._mainUiState.value = model._mainUiState.value?.copy(
                        isLoading = false,
                        loadMoreSuccess = true,
                        data = model._mainUiState.value?.data?.toMutableList()?.also {
                            it.addAll(list)
                        } ?: emptyList()
                    )
                }
                // The offset grows by the page size, not by the filtered count: with pageSize 20,
                // offset 0 becomes 20 even if only 12 items had shelf stock.
                model.offset += model.pageSize
            }else{
                // An empty page leaves the offset unchanged; refresh clears the list, and load
                // more reposts the current rows because the page adds nothing.
                if (isRefresh) {
                    model._mainUiState.postValue(MainUiState(false, refreshSuccess = true,null, emptyList()))
                } else {
                    model._mainUiState.postValue(MainUiState(false, null,loadMoreSuccess = true, model._mainUiState.value?.data?.toMutableList()?.also { items ->
                        items.addAll(it.data.list ?: ArrayList())
                    } ?: emptyList()))
                }
            }
        }else{
            // For any code other than 1, refresh empties the list and load more keeps the current
            // rows, then the server message is toasted.
            if (isRefresh) {
                model._mainUiState.postValue(MainUiState(false, refreshSuccess = true, null, emptyList()))
            } else {
                model._mainUiState.postValue(MainUiState(false, null,loadMoreSuccess = true, model._mainUiState.value?.data?.toMutableList()?.also { items ->
                    items.addAll(it.data.list ?: ArrayList())
                } ?: emptyList()))
            }
            it.msg.toast()
        }
    }
}
