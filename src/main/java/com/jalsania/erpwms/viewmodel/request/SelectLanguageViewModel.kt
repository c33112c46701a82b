/*
 * Publishes a list with one default SelectWhBean, built in place with no request, and resets page
 * to 1.
 */
package com.jalsania.erpwms.viewmodel.request

import androidx.lifecycle.MutableLiveData

import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.erpwms.app.network.stateCallback.ListDataUiState
import com.jalsania.erpwms.data.model.bean.SelectWhBean

class SelectLanguageViewModel : BaseViewModel() {
    var whListLiveDataResp = MutableLiveData<ListDataUiState<SelectWhBean>>()
    var page = 1
    fun buildWhList(isRefresh: Boolean){
        if (isRefresh) {
            page = 1
        }
        val listData = mutableListOf(SelectWhBean())
        // Page becomes 1 whether isRefresh is true or false, so the earlier check never changes
        // the outcome.
        page = 1
        whListLiveDataResp.value =
            ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                listData = listData
            )
    }
}
