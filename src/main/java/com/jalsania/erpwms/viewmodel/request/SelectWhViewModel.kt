/*
 * Loads pages of warehouses for a picker screen and publishes each page through whListLiveDataResp
 * as a ListDataUiState. Both loaders share offset: a refresh resets it to zero and each delivered
 * page advances it by its size, so paging depends on calls arriving in order. isLeftNav picks
 * warehouse type 1 or 3, isSearchState switches the request to a name search, and clearData pushes
 * an empty refresh state.
 */
package com.jalsania.erpwms.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.callback.databind.BooleanObservableField
import com.jalsania.common.callback.databind.StringObservableField
import com.jalsania.common.ext.sendHttpRequest
import com.jalsania.erpwms.app.ext.showToastOnly
import com.jalsania.erpwms.app.network.apiService
import com.jalsania.erpwms.app.network.stateCallback.ListDataUiState
import com.jalsania.erpwms.data.model.bean.ApiUtil
import com.jalsania.erpwms.data.model.bean.SelectWhBean
import com.jalsania.erpwms.ui.fragment.shelves.ShelvesType

class SelectWhViewModel : BaseViewModel() {

    var isLeftNav = BooleanObservableField(true)
    var isSearchState = BooleanObservableField(false)
    var whListLiveDataResp = MutableLiveData<ListDataUiState<SelectWhBean>>()
    val searchValue = StringObservableField()
    val inOrder = StringObservableField()
    val supplierNameOb = StringObservableField()
    val shelfNum = StringObservableField()
    val shelvesType = MutableLiveData(ShelvesType.PurchaseOrder.intKey)

    /**
     * Next item index to request; reset on refresh, advanced by the count of items returned,
     * shared by both loaders.
     */
    private var offset = 0

    /**
     * Builds ten entries numbered from offset with no network call; for example, offset 10 with
     * isLeftNav false gives type 3 names numbered 10 through 19, then offset becomes 20.
     */
    fun getWareHouseReq(isRefresh: Boolean) {
        val type = if (isLeftNav.get()) {
            1
        } else {
            3
        }
        if (isRefresh) {
            offset = 0
        }
        // Fills the list with ten local placeholder warehouses
        ArrayList<SelectWhBean>().let {
            for (i in offset until offset + 10) {
                SelectWhBean("Type${type}仓库$i", type).run { it.add(this) }
            }
            offset += it.size
            whListLiveDataResp.value = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isFirstEmpty = false,
                listData = it
            )
        }
    }

    fun getWareHouse(isRefresh: Boolean) {
        val type = if (isLeftNav.get()) {
            1
        } else {
            3
        }
        if (isRefresh) {
            offset = 0
        }
        sendHttpRequest(this@SelectWhViewModel, {
            // In search mode only name is sent and type is null, otherwise only type; search_type
            // is 2 for search and 1 for browsing, and each page asks for 50 items.
            ApiUtil.toJSONObject(
                "name" to searchValue.get().takeIf { isSearchState.get() },
                "type" to if (!isSearchState.get()) type else null,
                "search_type" to if (isSearchState.get()) {
                    2
                } else {
                    1
                },
                "offset" to offset,
                "length" to 50,
            ).run { apiService.getWhList(this) }
        }, {
            offset += it.list.size
            whListLiveDataResp.value = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.list.isNullOrEmpty(),
                isFirstEmpty = false,
                pageTotal = it.total,
                listData = it.list,
            )
        }, {
            // On failure the page is still posted as successful with an empty list and isEmpty
            // false, offset stays unchanged, and the error message is toasted if present.
            val list = arrayListOf<SelectWhBean>()
            whListLiveDataResp.value = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = false,
                isFirstEmpty = false,
                listData = list,
            )
            it.message?.let { it -> showToastOnly(it) }
        }, true, "loading")
    }

    fun clearData() {
        whListLiveDataResp.value = ListDataUiState(
            isSuccess = true,
            isRefresh = true,
            isFirstEmpty = false,
            listData = arrayListOf(),
        )
    }

}
