/*
 * Applies an inventory check items response to _tackStockUiState and the model's shared offset. It
 * follows the same rules as the stock adjust handler: a refresh replaces the list, a load more
 * appends, and an empty or failed page keeps the offset.
 */
package com.jalsania.erpwms.viewmodel.state

import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.network.ApiResponse
import com.jalsania.erpwms.data.model.bean.InventoryCheckDetailRsp
import com.jalsania.erpwms.ui.composeui.MainUiState

class LoadStockSkuListSuccessHandler(
    private val isRefresh: Boolean,
    private val model: SelectSkuModel
) : (ApiResponse<InventoryCheckDetailRsp>) -> Unit {
    override fun invoke(it: ApiResponse<InventoryCheckDetailRsp>) {
        // Only code 1 counts as success. Otherwise the list is cleared on a refresh or kept on a
        // load more, and it.msg is toasted.
        if (it.code == 1) {
            if (it.data.items.isNotEmpty()) {
                val data = it.data.items
                if (isRefresh) {
                    // A refresh posts a new state that holds just this page and drops the earlier
                    // rows.
                    model._tackStockUiState.postValue(MainUiState(false, true, data = data))
                } else {
                    // Load more reads value and sets it directly, so the merged list is built from
                    // the state as it stands at that moment.
                    model._tackStockUiState.value =
                        model._tackStockUiState.value?.copy(
                            false,
                            loadMoreSuccess = true,
                            data = model._tackStockUiState.value?.data?.toMutableList()
                                ?.apply {
                                    addAll(data)
                                } ?: emptyList())
                }
                // The offset advances by pageSize after each non-empty page. For example, 40
                // becomes 60 when pageSize is 20.
                model.offset += model.pageSize
            } else {
                if (isRefresh) {
                    model._tackStockUiState.postValue(MainUiState(false, true, null, emptyList()))
                } else {
                    model._tackStockUiState.postValue(
                        MainUiState(
                            false,
                            null,
                            true,
                            model._tackStockUiState.value?.data?.toMutableList()
                                ?.apply {
                                    addAll(it.data.items ?: ArrayList())
                                } ?: emptyList()
                        )
                    )
                }
            }
        } else {
            if (isRefresh) {
                model._tackStockUiState.postValue(MainUiState(false, true, null, emptyList()))
            } else {
                model._tackStockUiState.postValue(
                    MainUiState(
                        false,
                        null,
                        true,
                        model._tackStockUiState.value?.data?.toMutableList()?.apply {
                            addAll(it.data.items ?: ArrayList())
                        } ?: emptyList()
                    )
                )
            }

            toast(it.msg)
        }
    }
}
