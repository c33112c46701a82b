/*
 * Merges one page of SKU search results into the main UI state, and only code 1 counts as success.
 * Items may first be filtered, then they replace the list on refresh or are appended. Empty pages
 * and failures post states that clear or keep the list without moving the offset.
 */
package com.jalsania.erpwms.viewmodel.state

import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.network.ApiResponse
import com.jalsania.erpwms.data.model.bean.IntQuerySkuRsp
import com.jalsania.erpwms.data.model.bean.ShelvesProductItem
import com.jalsania.erpwms.ktx.toIntEtx
import com.jalsania.erpwms.ui.composeui.MainUiState

//请求暂存上架商品列表成功
internal fun SelectSkuModel.loadTempSkuListSuccess(
    isRefresh: Boolean, it: ApiResponse<IntQuerySkuRsp>
) {
    val list = ArrayList<ShelvesProductItem>()
    if (it.code == 1) {
        if (it.data.items.isNotEmpty()) {
            // Items whose goodNum.toIntEtx() is 0 or less are dropped; e.g. converted counts 0 and
            // 3 keep only the second.
            if (isTemplateShelves.get()) {
                list.addAll(it.data.items.filter { pro ->
                    pro.goodNum.toIntEtx() > 0
                })
            } else {
                list.addAll(it.data.items)
            }
        }

        // Emptiness is checked on the returned page before filtering, so a page holding only
        // zero-quantity items still advances the offset.
        if (it.data.items.isNotEmpty()) {
            if (isRefresh) {
               _mainUiState.postValue(MainUiState(false, true, data = list))
            }else{
                // Assigning value applies at once, unlike the postValue branches; the current list
                // is copied before appending, and a null state stays null.
                _mainUiState.value=_mainUiState.value?.copy(isRefresh = false, hasMore = true, data = _mainUiState.value?.data?.toMutableList()
                    ?.apply { addAll(list) } ?: emptyList())
            }
            // Example: pageSize 20 and offset 0 give 20 next time, even if filtering kept fewer
            // rows.
            offset += pageSize
        }else{
            if (isRefresh) {
                _mainUiState.postValue(MainUiState(false, true, null, data = emptyList()))
            }else{
                // The list is empty here, so the accumulated rows are kept unchanged.
                _mainUiState.postValue(MainUiState(false, null, true, data = _mainUiState.value?.data?.toMutableList()
                    ?.apply { addAll(list) } ?: emptyList()))
            }
        }
        
    } else {
        if (isRefresh) {
            _mainUiState.postValue(MainUiState(false, true, null, data = emptyList()))
        }else{
            // The list is only filled when code is 1, so this keeps existing rows as they are.
            _mainUiState.postValue(MainUiState(false, null, true, data = _mainUiState.value?.data?.toMutableList()
                ?.apply { addAll(list) } ?: emptyList()))
        }
        toast(it.msg)
    }
}
