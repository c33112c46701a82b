/*
 * On a failed scan lookup, toasts the exception's message as a scan error, or its errorMsg when
 * the message is null or empty. It then publishes an empty list state marked successful, with no
 * more pages, to the view model's scan LiveData, and notifies the optional callback.
 */
package com.jalsania.erpwms.viewmodel.request

import android.text.TextUtils
import com.jalsania.common.network.AppException
import com.jalsania.erpwms.app.ext.toastScanError
import com.jalsania.erpwms.app.network.stateCallback.ListDataUiState
import com.jalsania.erpwms.data.model.bean.ApiListOrderResp
import com.jalsania.erpwms.data.model.bean.ShelvesListBean

/**
 * 扫描查询 error
 */
class OrderListByScanError(
    private val isRefresh: Boolean,
    private val viewModel: RequestShelvesViewModel,
    private val call: ((ApiListOrderResp<ShelvesListBean>?) -> Unit)?
) : (AppException) -> Unit {
    override fun invoke(it: AppException) {

        if (!TextUtils.isEmpty(it.message)) {
            it.message?.let { errorMsg -> toastScanError(errorMsg) }
        } else {
            toastScanError(it.errorMsg)
        }

        // Assigns value directly, whereas ShelvesOrderListError posts its state.
        viewModel.shelvesScanListLiveData.value = ListDataUiState(
            isSuccess = true,
            isRefresh = isRefresh,
            isEmpty = false,
            isFirstEmpty = false,
            hasMore = false,
            listData = arrayListOf<ShelvesListBean>()
        )

        // The callback is skipped when it is null, and otherwise receives null in place of a
        // response.
        call?.invoke(null)
    }
}
