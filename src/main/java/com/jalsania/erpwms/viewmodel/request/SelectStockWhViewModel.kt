/*
 * Builds ten fixed StockPickBean rows in place and puts them into a Compose-observed AppUiState,
 * with refresh state.
 */
package com.jalsania.erpwms.viewmodel.request

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData

import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.erpwms.data.model.bean.AppUiState
import com.jalsania.erpwms.data.model.bean.StockPickBean

class SelectStockWhViewModel : BaseViewModel() {

    val mStockPickBeanLiveData =
        MutableLiveData<List<StockPickBean>>()
    /**
     * Other classes can read this state but only this ViewModel can replace it.
     */
    var selectPositionState by mutableStateOf(AppUiState<StockPickBean>())
        private set
    var page = 1
    var pageSize = 10
    fun buildData(
        isRefresh: Boolean = true
    ) {
        val listData = mutableListOf<StockPickBean>()

        // Item 3 becomes ("A-1-1a3", false, "1003", "1003", "1003"); the flag is true for even
        // items.
        for (item in 0 until 10) {
            listData.add(
                StockPickBean(
                    "A-1-1a$item",
                    item % 2 == 0, "100$item",
                    "100$item", "100$item",
                )
            )
        }
        // Writes into the current AppUiState object rather than assigning a new one.
        selectPositionState.state = listData
        selectPositionState.isRefresh = isRefresh
    }
}
