/*
 * Runs one receipt SKU page load after a 200 ms pause: a refresh resets the offset, the receipt
 * state is flagged as loading, and the model's request and success callbacks go to
 * sendHttpRequestNoCheck.
 */
package com.jalsania.erpwms.viewmodel.state

import com.jalsania.common.ext.sendHttpRequestNoCheck
import kotlinx.coroutines.delay

class LoadReceiptSkuListJob(private val isRefresh: Boolean, private val model: SelectSkuModel, private val type: Int, private val orderSn: String) {

     suspend operator fun invoke(){
        delay(200)
        if (isRefresh)
            model.offset = 0
        model._receiptUiState.value = model._receiptUiState.value?.copy(isLoading = true)
        model.sendHttpRequestNoCheck({ model.receiptSkuListRequest(type, orderSn) },
            model.receiptSkuListSuccess(type, isRefresh), receiptSkuListError, true)
    }
}
