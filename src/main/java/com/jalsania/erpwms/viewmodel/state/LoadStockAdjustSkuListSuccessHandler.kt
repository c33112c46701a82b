/*
 * Applies a stock adjust SKU page response to the model's _stockUiState and its paging offset. A
 * refresh replaces the list and a load more appends to the current list. An empty or failed page
 * leaves the offset as it was, so the next load asks for the same page again.
 */
package com.jalsania.erpwms.viewmodel.state

import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.network.ApiResponse
import com.jalsania.erpwms.data.model.bean.WareHouseQueryBean
import com.jalsania.erpwms.ui.composeui.MainUiState

class LoadStockAdjustSkuListSuccessHandler(
    private val isRefresh: Boolean,
    private val model: SelectSkuModel
) : (ApiResponse<WareHouseQueryBean>) -> Unit {
    override fun invoke(it: ApiResponse<WareHouseQueryBean>) {
        // Only code 1 counts as success; any other code falls to the failure branch below.
        if (it.code == 1) {
            if (it.data.list.isNotEmpty()) {
                val data = it.data.list
                if (isRefresh) {
                    model._stockUiState.postValue(MainUiState(false, true, data = data))
                } else {
                    // Appending copies the current list and adds the new page. If there is no
                    // current state the copy yields null, and if the state has no data the list
                    // becomes empty.
                    model._stockUiState.value =
                        model._stockUiState.value?.copy(
                            false,
                            loadMoreSuccess = true,
                            data = model._stockUiState.value?.data?.toMutableList()
                                ?.apply {
                                    addAll(data)
                                } ?: emptyList())
                }
                // The offset moves only after a non-empty page. For example, offset 0 with
                // pageSize 20 becomes 20, which is where the next page starts.
                model.offset += model.pageSize
            } else {
                if (isRefresh) {
                    model._stockUiState.postValue(MainUiState(false, true, null, emptyList()))
                } else {
                    // An empty page during load more keeps the rows already shown and adds
                    // nothing.
                    model._stockUiState.postValue(
                        MainUiState(
                            false,
                            null,
                            true,
                            model._stockUiState.value?.data?.toMutableList()
                                ?.apply {
                                    addAll(it.data.list ?: ArrayList())
                                } ?: emptyList()
                        )
                    )
                }
            }
        } else {
            if (isRefresh) {
                model._stockUiState.postValue(MainUiState(false, true, null, emptyList()))
            } else {
                model._stockUiState.postValue(
                    MainUiState(
                        false,
                        null,
                        true,
                        model._stockUiState.value?.data?.toMutableList()?.apply {
                            addAll(it.data.list ?: ArrayList())
                        } ?: emptyList()
                    )
                )
            }

            toast(it.msg)
        }
    }
}
