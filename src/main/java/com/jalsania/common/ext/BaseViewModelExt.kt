/*
 * Request helpers for BaseViewModel and result handlers for the base Activity and Fragment. All
 * sendHttpRequest and sendHttpRequestNoCheck overloads end in launchRequest, except the one that
 * writes ResultState into a LiveData. launchRequest runs the block on Dispatchers.IO inside
 * viewModelScope, sends loadingChange events, and turns every failure into an AppException through
 * ExceptionHandle. The checked variant adds executeResponse, which throws when
 * BaseResponse.isSuccess is false, so a business failure reaches the error callback the same way a
 * network failure does. The alias overloads only pick values and delegate.
 */
package com.jalsania.common.ext

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jalsania.common.base.activity.BaseVmActivity
import com.jalsania.common.base.fragment.BaseVmFragment
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.util.loge
import com.jalsania.common.network.AppException
import com.jalsania.common.network.BaseResponse
import com.jalsania.common.network.ExceptionHandle
import com.jalsania.common.state.ResultState
import com.jalsania.common.state.paresException
import com.jalsania.common.state.paresResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** 默认的加载提示文字 */
const val DEFAULT_LOADING_MESSAGE = "loading..."

/**
 * 显示请求状态：Loading 显示加载框，Success/Error 关闭加载框并回调。
 */
fun <T> BaseVmActivity<*>.parseState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null,
    onLoading: (() -> Unit)? = null
) {
    // An Error with no onError only closes the loading dialog.
    when (resultState) {
        is ResultState.Loading -> {
            showLoading(resultState.loadingMessage)
            onLoading?.invoke()
        }
        is ResultState.Success -> {
            dismissLoading()
            // The dialog is closed before the callback runs, so the callback sees no loading
            // dialog.
            onSuccess(resultState.data)
        }
        is ResultState.Error -> {
            dismissLoading()
            onError?.invoke(resultState.error)
        }
    }
}

/**
 * 显示请求状态（Fragment 版）
 */
fun <T> BaseVmFragment<*>.parseState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null,
    onLoading: (() -> Unit)? = null
) {
    // Same mapping as the Activity version, but showLoading here prefers the host BaseVmActivity's
    // dialog.
    when (resultState) {
        is ResultState.Loading -> {
            showLoading(resultState.loadingMessage)
            onLoading?.invoke()
        }
        is ResultState.Success -> {
            dismissLoading()
            onSuccess(resultState.data)
        }
        is ResultState.Error -> {
            dismissLoading()
            onError?.invoke(resultState.error)
        }
    }
}

/**
 * 发起请求并校验业务结果：成功时 [success] 拿到 data，业务失败或异常时 [error] 拿到 AppException。
 * @param isShowDialog 是否显示加载框
 * @param loadingMessage 加载框提示文字
 */
fun <T> BaseViewModel.sendHttpRequest(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = DEFAULT_LOADING_MESSAGE
): Job = launchRequest(block, isShowDialog, loadingMessage, error) { response ->
    response.executeResponse { success(it) }
}

/**
 * [sendHttpRequest] 的宽松写法：接受各调用处使用的参数别名，
 * 请求 block/request/requestCall，成功 success/onSuccess/responseCall，
 * 失败 error/onError/onFailed/onFailure/failure/errorCall，
 * 加载框 isShowDialog/showLoading/showLoadding/showDialog/isShowLoading/isIm。
 * 每组别名取第一个非空的值；必须给出请求。
 */
fun <T> BaseViewModel.sendHttpRequest(
    block: (suspend () -> BaseResponse<T>)? = null,
    onSuccess: ((T) -> Unit)? = null,
    onError: ((AppException) -> Unit)? = null,
    isShowDialog: Boolean? = null,
    loadingMessage: String? = null,
    request: (suspend () -> BaseResponse<T>)? = null,
    requestCall: (suspend () -> BaseResponse<T>)? = null,
    success: ((T) -> Unit)? = null,
    responseCall: ((T) -> Unit)? = null,
    error: ((AppException) -> Unit)? = null,
    onFailed: ((AppException) -> Unit)? = null,
    onFailure: ((AppException) -> Unit)? = null,
    failure: ((AppException) -> Unit)? = null,
    errorCall: ((AppException) -> Unit)? = null,
    showLoading: Boolean? = null,
    showLoadding: Boolean? = null,
    showDialog: Boolean? = null,
    isShowLoading: Boolean? = null,
    isIm: Boolean? = null
): Job {
    // Example: with block null and request given, request is used. When all three are null,
    // requireNotNull throws IllegalArgumentException before any coroutine starts.
    val requestBlock = requireNotNull(block ?: request ?: requestCall) { "sendHttpRequest needs a request block" }
    // Each group takes the first non-null value in the order written: passing both onSuccess and
    // success calls only onSuccess, and a missing callback becomes a no-op.
    val successBlock: (T) -> Unit = onSuccess ?: success ?: responseCall ?: { _: T -> }
    val errorBlock: (AppException) -> Unit =
        onError ?: error ?: onFailed ?: onFailure ?: failure ?: errorCall ?: { _: AppException -> }
    // Example: showLoadding = true with isShowDialog = null shows the dialog, but isShowDialog =
    // false wins over every later alias, because ?: only skips null.
    val showDialogFlag = isShowDialog ?: showLoading ?: showLoadding ?: showDialog ?: isShowLoading ?: isIm ?: false
    // The non-null argument types make the strict overload the more specific match, so this call
    // does not resolve back to itself.
    return sendHttpRequest(
        requestBlock,
        successBlock,
        errorBlock,
        showDialogFlag,
        loadingMessage ?: DEFAULT_LOADING_MESSAGE
    )
}

/**
 * [sendHttpRequest] 的显式 ViewModel 写法：sendHttpRequest(viewModel = this, block = { ... }, ...)
 */
@JvmName("sendHttpRequestWithViewModel")
fun <T> sendHttpRequest(
    viewModel: BaseViewModel,
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = DEFAULT_LOADING_MESSAGE
): Job = viewModel.sendHttpRequest(block, success, error, isShowDialog, loadingMessage)

/**
 * 发起请求，结果写入 [resultState]（Loading / Success / Error），在界面用 parseState 处理。
 */
fun <T> BaseViewModel.sendHttpRequest(
    block: suspend () -> BaseResponse<T>,
    resultState: MutableLiveData<ResultState<T>>,
    isShowDialog: Boolean = false,
    loadingMessage: String = DEFAULT_LOADING_MESSAGE
): Job = viewModelScope.launch {
    // Setting value directly works because viewModelScope runs on the main thread; only the block
    // moves to IO.
    if (isShowDialog) resultState.value = ResultState.onAppLoading(loadingMessage)
    val response = try {
        withContext(Dispatchers.IO) { block() }
    } catch (e: CancellationException) {
        // Cancellation is rethrown, so the coroutine ends as cancelled and no Error state is
        // written.
        throw e
    } catch (e: Throwable) {
        // Only a non-null message is logged; the failure itself always becomes an Error state
        // through paresException.
        e.message?.loge()
        resultState.paresException(e)
        return@launch
    }
    // Reached only when the block returned without throwing.
    resultState.paresResult(response)
}

/**
 * 发起请求但不校验业务结果：[success] 拿到完整的响应对象，只有异常才回调 [error]。
 */
fun <T> BaseViewModel.sendHttpRequestNoCheck(
    block: suspend () -> T,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = DEFAULT_LOADING_MESSAGE
): Job = launchRequest(block, isShowDialog, loadingMessage, error) { success(it) }

/**
 * [sendHttpRequestNoCheck] 的宽松写法，参数别名同 [sendHttpRequest]。
 */
fun <T> BaseViewModel.sendHttpRequestNoCheck(
    block: (suspend () -> T)? = null,
    onSuccess: ((T) -> Unit)? = null,
    onError: ((AppException) -> Unit)? = null,
    isShowDialog: Boolean? = null,
    loadingMessage: String? = null,
    request: (suspend () -> T)? = null,
    requestCall: (suspend () -> T)? = null,
    success: ((T) -> Unit)? = null,
    responseCall: ((T) -> Unit)? = null,
    error: ((AppException) -> Unit)? = null,
    onFailed: ((AppException) -> Unit)? = null,
    onFailure: ((AppException) -> Unit)? = null,
    failure: ((AppException) -> Unit)? = null,
    errorCall: ((AppException) -> Unit)? = null,
    showLoading: Boolean? = null,
    showLoadding: Boolean? = null,
    showDialog: Boolean? = null,
    isShowLoading: Boolean? = null,
    isIm: Boolean? = null
): Job {
    // Same precedence as the sendHttpRequest aliases: the first non-null value in each group wins,
    // and a missing request block throws IllegalArgumentException.
    val requestBlock = requireNotNull(block ?: request ?: requestCall) { "sendHttpRequestNoCheck needs a request block" }
    val successBlock: (T) -> Unit = onSuccess ?: success ?: responseCall ?: { _: T -> }
    val errorBlock: (AppException) -> Unit =
        onError ?: error ?: onFailed ?: onFailure ?: failure ?: errorCall ?: { _: AppException -> }
    val showDialogFlag = isShowDialog ?: showLoading ?: showLoadding ?: showDialog ?: isShowLoading ?: isIm ?: false
    return sendHttpRequestNoCheck(
        requestBlock,
        successBlock,
        errorBlock,
        showDialogFlag,
        loadingMessage ?: DEFAULT_LOADING_MESSAGE
    )
}

/**
 * [sendHttpRequestNoCheck] 的显式 ViewModel 写法
 */
@JvmName("sendHttpRequestNoCheckWithViewModel")
fun <T> sendHttpRequestNoCheck(
    viewModel: BaseViewModel,
    block: suspend () -> T,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = DEFAULT_LOADING_MESSAGE
): Job = viewModel.sendHttpRequestNoCheck(block, success, error, isShowDialog, loadingMessage)

/**
 * 校验业务结果：成功时执行 [success]，否则抛出带业务码与提示的 AppException。
 */
suspend fun <T> BaseResponse<T>.executeResponse(success: suspend CoroutineScope.(T) -> Unit) {
    // coroutineScope gives success a CoroutineScope receiver and returns only after anything it
    // launches has finished.
    coroutineScope {
        if (isSuccess) {
            success(responseData)
        } else {
            // Both the message and the log get responseMsg. With a null responseMsg, for example
            // code 5, the result has errCode 5 and errorMsg and errorLog both set to
            // AppException's default text.
            throw AppException(responseCode, responseMsg, responseMsg)
        }
    }
}

/**
 * 在 viewModelScope 中执行 [block]（IO 线程），按需显示/关闭加载框；
 * [onResult] 或 [block] 抛出的异常经 ExceptionHandle 转换后交给 [error]。
 */
private fun <R> BaseViewModel.launchRequest(
    block: suspend () -> R,
    isShowDialog: Boolean,
    loadingMessage: String,
    error: (AppException) -> Unit,
    onResult: suspend (R) -> Unit
): Job = viewModelScope.launch {
    // The show event is sent on the main thread before the switch to IO, so the dialog appears
    // before the request starts.
    if (isShowDialog) loadingChange.showDialog.value = loadingMessage
    val result = try {
        // Only the block runs on IO; the code after withContext, including the success and error
        // callbacks, resumes on viewModelScope's main dispatcher.
        withContext(Dispatchers.IO) { block() }
    } catch (e: CancellationException) {
        // The dialog is also dismissed on cancellation, so a cancelled request does not leave it
        // showing.
        if (isShowDialog) loadingChange.dismissDialog.value = false
        throw e
    } catch (e: Throwable) {
        if (isShowDialog) loadingChange.dismissDialog.value = false
        e.message?.loge()
        // ExceptionHandle returns an AppException unchanged and maps other types to local Error
        // codes.
        error(ExceptionHandle.handleException(e))
        return@launch
    }
    // Dismissed before onResult, so the dialog closes even if the success callback throws.
    if (isShowDialog) loadingChange.dismissDialog.value = false
    // Exceptions from onResult, including the AppException that executeResponse throws for a
    // failed business result, reach error here, while cancellation still propagates.
    try {
        onResult(result)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        e.message?.loge()
        error(ExceptionHandle.handleException(e))
    }
}
