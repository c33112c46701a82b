/*
 * On a failed shelves-list load, posts an empty list state marked successful, with no more pages,
 * to the view model's list LiveData. It then toasts the exception's message, or errorMsg when that
 * message is null or empty.
 */
package com.jalsania.erpwms.viewmodel.request

import android.text.TextUtils
import com.jalsania.common.network.AppException
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.network.stateCallback.ListDataUiState
import com.jalsania.erpwms.data.model.bean.ShelvesListBean

class ShelvesOrderListError(
    private val isRefresh: Boolean,
    private val viewModel: RequestShelvesViewModel
) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        // postValue lets this handler run off the main thread, with the update delivered later.
        viewModel.shelvesListLiveData.postValue(
            ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = false,
                isFirstEmpty = false,
                hasMore = false,
                listData = arrayListOf<ShelvesListBean>()
            )
        )
        if (!TextUtils.isEmpty(it.message)) {
            it.message?.let { errorMsg -> toast(errorMsg) }
        } else {
            // When errorMsg is also null, no toast is shown.
            it.errorMsg?.let { errorMsg -> toast(errorMsg) }
        }
    }
}
