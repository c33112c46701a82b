/*
 * Runs a suspending network request for a BaseViewModel in viewModelScope, showing and dismissing
 * a loading dialog through loadingChange and routing the outcome to success or error callbacks.
 * The block runs on Dispatchers.IO. Anything it throws is converted by
 * ExceptionHandle.handleException and passed to error. A returned response is unpacked by
 * executeResponse, and any failure there reaches error the same way.
 */
package com.jalsania.erpwms.app.ext

import androidx.lifecycle.viewModelScope
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.executeResponse
import com.jalsania.common.ext.util.loge
import com.jalsania.common.network.AppException
import com.jalsania.common.network.BaseResponse
import com.jalsania.common.network.ExceptionHandle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object MyBaseViewModel {
    fun <T> BaseViewModel.sendHttpRequestCallMsg(
        block: suspend () -> BaseResponse<T>,
        success: (T, String) -> Unit,
        error: (AppException) -> Unit = {},
        isShowDialog: Boolean = true,
        loadingMessage: String = ""
    ): Job = viewModelScope.launch {
        runCatching {
            if (isShowDialog) loadingChange.showDialog.postValue(loadingMessage)
            withContext(Dispatchers.IO) {
                block()
            }
        }.onSuccess {
            // Dismissed on both the success and failure paths, so the dialog closes whatever the
            // outcome.
            loadingChange.dismissDialog.postValue(false)
            // 服务器返回的数据说明当前请求一切正常,不管结果如何都是返回数据
            runCatching {
                it.executeResponse { data ->
                    success(data, it.responseMsg)

                }
            }.onFailure { err ->
                err.message?.loge()
                error(ExceptionHandle.handleException(err))
            }
        }.onFailure {
            loadingChange.dismissDialog.postValue(false)
            it.message?.loge()
            error(ExceptionHandle.handleException(it))
        }
    }
}
