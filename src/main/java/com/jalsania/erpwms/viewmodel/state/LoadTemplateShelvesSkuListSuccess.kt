/*
 * Applies one page of order putaway SKUs to the main UI state, treating only code 1 as success. A
 * non-empty page replaces the list on refresh, or is appended otherwise, and moves the offset. An
 * empty page or a failure posts a state that clears or keeps the list without moving it.
 */
package com.jalsania.erpwms.viewmodel.state

import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.network.ApiResponse
import com.jalsania.erpwms.data.model.bean.ApiListResp
import com.jalsania.erpwms.data.model.bean.ShelvesProductItem
import com.jalsania.erpwms.ui.composeui.MainUiState

//获取上架sku列表(订单号)
internal fun SelectSkuModel.loadTemplateShelvesSkuListSuccess(
    isRefresh: Boolean, it: ApiResponse<ApiListResp<ShelvesProductItem>>
) {
    if (it.code == 1) {
        if (it.data.list.isNotEmpty()) {
            // Example: with pageSize 20 a refresh sets offset to 20, and each appended page then
            // gives 40, 60 and so on.
            if (isRefresh) {
                _mainUiState.postValue(MainUiState(false, true, data = it.data.list ?: arrayListOf()))
                // The next page starts after this first page.
                offset = pageSize
            }else{
                // Assigning value makes the append visible at once; a null current state stays
                // null.
                _mainUiState.value=_mainUiState.value?.copy(isRefresh = false, hasMore = true, data = _mainUiState.value?.data?.toMutableList()
                    ?.apply { addAll(it.data.list ?: arrayListOf()) } ?: emptyList())
                // Offset moves on by one page when a further page is appended.
                offset += pageSize
            }
        } else {
            if (isRefresh) {
                _mainUiState.postValue(MainUiState(false, true, null, data = listOf()))
            }else{
                // The page is empty, so this keeps the accumulated rows unchanged.
                _mainUiState.postValue(MainUiState(false, null, true, data = _mainUiState.value?.data?.toMutableList()
                    ?.apply { addAll(it.data.list ?: arrayListOf()) } ?: emptyList()))
            }
        }
    } else {
        if (isRefresh) {
            _mainUiState.postValue(MainUiState(false, true, null, data = listOf()))
        }else{
            // On failure outside refresh the existing rows stay, and the server message is toasted
            // afterwards.
            _mainUiState.postValue(MainUiState(false, null, true, data = _mainUiState.value?.data?.toMutableList()
                ?.apply { addAll(it.data.list ?: arrayListOf()) } ?: emptyList()))
        }
        toast(it.msg)
    }
}
