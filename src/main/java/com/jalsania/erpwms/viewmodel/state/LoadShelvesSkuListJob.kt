/*
 * Starts one shelf SKU page load after a 50 ms pause: a refresh resets the offset, the main state
 * is flagged as loading, and the request, success and error handlers go to sendHttpRequestNoCheck.
 */
package com.jalsania.erpwms.viewmodel.state

import com.jalsania.common.ext.sendHttpRequestNoCheck
import kotlinx.coroutines.delay

class LoadShelvesSkuListJob(
    private val isRefresh: Boolean,
    private val model: SelectSkuModel,
    private val orderSn: String,
    private val shelvesType: Int
) {

     suspend operator fun invoke(){
        delay(50)
        if (isRefresh)
            model.offset = 0
        model._mainUiState.value = model._mainUiState.value?.copy(isLoading = true)
        // The request lambda reads model.offset only when it runs, so it sees the reset above.
        model.sendHttpRequestNoCheck(ShelvesSkuListRequest(orderSn, model, shelvesType).invoke,
            ShelvesSkuListSuccess(isRefresh, model).invoke, ShelvesSkuListError.invoke, true)
    }
}
