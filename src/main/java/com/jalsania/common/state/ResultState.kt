/*
 * Wraps a request outcome as Loading, Success or Error. The MutableLiveData extensions turn a
 * BaseResponse or a thrown exception into one of these. Both extensions assign value, which
 * LiveData only allows on the main thread.
 */
package com.jalsania.common.state

import androidx.lifecycle.MutableLiveData
import com.jalsania.common.network.AppException
import com.jalsania.common.network.BaseResponse
import com.jalsania.common.network.ExceptionHandle

/**
 * 请求状态：加载中 / 成功 / 失败，配合 parseState 使用。
 */
sealed class ResultState<out T> {

    /**
     * These factories return ResultState<T>, so Loading and Error, declared on Nothing, fit
     * wherever a ResultState<T> is expected; the out variance makes that valid.
     */
    companion object {
        fun <T> onAppSuccess(data: T): ResultState<T> = Success(data)
        fun <T> onAppLoading(loadingMessage: String): ResultState<T> = Loading(loadingMessage)
        fun <T> onAppError(error: AppException): ResultState<T> = Error(error)
    }

    data class Loading(val loadingMessage: String) : ResultState<Nothing>()
    data class Success<out T>(val data: T) : ResultState<T>()
    data class Error(val error: AppException) : ResultState<Nothing>()
}

/**
 * 按业务结果写入 Success 或 Error
 */
fun <T> MutableLiveData<ResultState<T>>.paresResult(result: BaseResponse<T>) {
    value = if (result.isSuccess) {
        ResultState.onAppSuccess(result.responseData)
    } else {
        ResultState.onAppError(AppException(result.responseCode, result.responseMsg))
    }
}

/**
 * 请求异常时写入 Error
 */
fun <T> MutableLiveData<ResultState<T>>.paresException(e: Throwable) {
    value = ResultState.onAppError(ExceptionHandle.handleException(e))
}
