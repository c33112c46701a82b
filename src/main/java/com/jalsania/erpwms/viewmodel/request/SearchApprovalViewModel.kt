/*
 * Loads the users with status 1 and filters them by name on the device for a user search screen.
 * getAuditUser stores the fetched list twice: whListLiveDataRespAll keeps the full result and
 * whListLiveDataResp holds what is shown. doSearch and clearData change only the shown list, so
 * getAuditUser must have succeeded before doSearch has anything to filter.
 */
package com.jalsania.erpwms.viewmodel.request

import androidx.lifecycle.MutableLiveData

import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.callback.databind.BooleanObservableField
import com.jalsania.common.callback.databind.StringObservableField
import com.jalsania.common.ext.sendHttpRequest
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.network.apiService
import com.jalsania.erpwms.app.network.stateCallback.ListDataUiState
import com.jalsania.erpwms.data.model.bean.ApiUtil
import com.jalsania.erpwms.data.model.bean.ApprovalUser

class SearchApprovalViewModel : BaseViewModel() {
    var isLeftNav = BooleanObservableField(true)
    var isSearchState = BooleanObservableField(false)
    /**
     * The list the screen shows, either the full result or a filtered subset of it.
     */
    var whListLiveDataResp = MutableLiveData<ListDataUiState<ApprovalUser>>()
    /**
     * The last full result, kept so each search filters the complete list rather than the previous
     * filter.
     */
    var whListLiveDataRespAll = MutableLiveData<ListDataUiState<ApprovalUser>>()
    val searchValue = StringObservableField()
    /**
     * Reset to 0 on each load and then increased by the size of the fetched list.
     */
    private var offset = 0

    fun doSearch() {
        // If no full list has been loaded yet, the safe calls yield null and nothing is posted.
        // Otherwise names match ignoring case, for example "ali" matches "Alice".
        whListLiveDataRespAll?.value?.listData?.filter {
            it.realname.contains(searchValue.get(), ignoreCase = true)
        }?.toMutableList()?.apply {
            whListLiveDataResp.postValue(
                ListDataUiState(
                    isSuccess = true,
                    isRefresh = true,
                    listData = this
                )
            )
        }
    }

    /**
     * isRefreshTemp is not read here. Each call restarts from offset 0 and fetches the users in
     * one request.
     */
    fun getAuditUser(isRefreshTemp: Boolean) {
        offset = 0
        sendHttpRequest(
            block = {
                apiService.getAllUsers(
                    ApiUtil.toJSONObject(
                        "status" to 1,
                    )
                )
            },
            success = {
                offset += it.size
                whListLiveDataRespAll.postValue(
                    ListDataUiState(
                        isSuccess = true,
                        isRefresh = true,
                        listData = it
                    )
                )
                whListLiveDataResp.postValue(
                    ListDataUiState(
                        isSuccess = true,
                        isRefresh = true,
                        listData = it
                    )
                )
            },
            error = {
                whListLiveDataRespAll.postValue(
                    ListDataUiState(
                        isSuccess = true,
                        isRefresh = true,
                        listData = arrayListOf()
                    )
                )
                whListLiveDataResp.postValue(
                    ListDataUiState(
                        isSuccess = true,
                        isRefresh = true,
                        listData = arrayListOf()
                    )
                )
                it.message?.toast()
            },
            showLoading = true,
            loadingMessage = "loading"
        )
    }

    /**
     * Sets the value directly, which LiveData requires to happen on the main thread. Only the
     * shown list is emptied, so doSearch can later refill it from the full list.
     */
    fun clearData() {
        whListLiveDataResp.value =
            ListDataUiState(
                isSuccess = true,
                isRefresh = true,
                listData = arrayListOf()
            )
    }


}
