/*
 * Turns a fuzzy SKU search response into main UI state. Items may first be filtered by QC
 * quantity. A non-empty page then replaces the list on refresh or is appended on load more, and
 * the offset moves on by one page.
 */
package com.jalsania.erpwms.viewmodel.state

import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.network.ApiResponse
import com.jalsania.erpwms.data.model.bean.IntQuerySkuRsp
import com.jalsania.erpwms.data.model.bean.ShelvesProductItem
import com.jalsania.erpwms.ktx.toIntEtx
import com.jalsania.erpwms.ui.composeui.MainUiState

class SkuListSuccess(private val model: SelectSkuModel, private val isRefresh: Boolean) {

    val  invoke: (it: ApiResponse<IntQuerySkuRsp>) -> Unit = {
        val list = ArrayList<ShelvesProductItem>()
        if (it.code == 1){
            if (it.data.items.isNotEmpty()){
                // The template flag is read when the response is handled, not when the request was
                // sent.
                if (model.isTemplateShelves.get()){
                    // template shelving only offers items with a positive QC quantity
                    it.data.items?.filter { entity -> entity.qcNum.toIntEtx() > 0 }?.forEach { item ->
                        list.add(item)
                    }
                }else{
                    it.data.items?.forEach { item ->
                        list.add(item)
                    }
                }
            }
            // Emptiness is checked on the returned page before filtering, so a page with no
            // positive QC quantity still advances the offset.
            if (it.data.items.isNotEmpty()) {
                if (isRefresh) {
                    model._mainUiState.postValue(MainUiState(false, refreshSuccess = true, data = list))
                } else {
                    // Load more reads the current state and sets it directly, so the new page
                    // follows the rows already shown; a null state stays null.
                    model._mainUiState.value = model._mainUiState.value?.copy(
                        isLoading = false,
                        loadMoreSuccess = true,
                        data = model._mainUiState.value?.data?.toMutableList()?.also {
                            it.addAll(list)
                        } ?: emptyList()
                    )
                }
                // With pageSize 20 and offset 40, this becomes 60 even if QC filtering kept none
                // of the 20 rows.
                model.offset += model.pageSize
            }else{
                if (isRefresh) {
                    model._mainUiState.postValue(MainUiState(false, refreshSuccess = true, null, emptyList()))
                } else {
                    // On load more with an empty page, the existing rows are reposted unchanged,
                    // and the offset stays put, so the next load asks for the same position.
                    model._mainUiState.postValue(MainUiState(false, null,loadMoreSuccess = true, model._mainUiState.value?.data?.toMutableList()?.also {
                        it.addAll(list)
                    } ?: emptyList()))
                }
            }
        }else{
            // For any code other than 1, refresh empties the list and load more keeps the existing
            // rows, then the server message is toasted.
            if (isRefresh) {
                model._mainUiState.postValue(MainUiState(false, refreshSuccess = true,null, emptyList()))
            } else {
                model._mainUiState.postValue(MainUiState(false, null,loadMoreSuccess = true, model._mainUiState.value?.data?.toMutableList()?.also {
                    it.addAll(list)
                } ?: emptyList()))
            }
            it.msg.toast()
        }
    }
}
