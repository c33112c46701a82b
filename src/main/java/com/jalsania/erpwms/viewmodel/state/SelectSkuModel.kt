/*
 * Holds the paged SKU lists behind the select-SKU screens as LiveData of MainUiState. _mainUiState
 * serves the SKU, temporary and template shelves searches, _receiptUiState serves the receipt
 * rows, and separate states hold stock-check and stock rows. Each loader marks its state loading
 * and resets offset to 0 on a refresh. It then sends a request built from searchValue, offset and
 * pageSize through sendHttpRequestNoCheck. The success lambda replaces or appends rows and
 * advances offset by pageSize. The SKU, temporary, template and receipt loaders share the same
 * offset and pageSize, so loading one list moves the paging of the others.
 */
package com.jalsania.erpwms.viewmodel.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.callback.databind.BooleanObservableField
import com.jalsania.common.callback.databind.StringObservableField
import com.jalsania.common.ext.sendHttpRequestNoCheck
import com.jalsania.common.network.AppException
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.network.ApiResponse
import com.jalsania.erpwms.app.network.apiShelvesService
import com.jalsania.erpwms.data.model.bean.ApiListResp
import com.jalsania.erpwms.data.model.bean.ApiUtil
import com.jalsania.erpwms.data.model.bean.InventoryCheckDetailRsp
import com.jalsania.erpwms.data.model.bean.ShelvesProductItem
import com.jalsania.erpwms.ui.composeui.MainUiState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 选择SKU
 */
class SelectSkuModel : BaseViewModel() {

    //SKU item列表
    internal val _mainUiState = MutableLiveData<MainUiState<ShelvesProductItem>>()
    /**
     * Read-only view for observers; only this class writes _mainUiState directly.
     */
    val mainUiState: LiveData<MainUiState<ShelvesProductItem>> get() = _mainUiState

    //input对应的SKU
    internal val _receiptUiState = MutableLiveData<MainUiState<ShelvesProductItem>>()
    /**
     * _receiptUiState is internal so that package-level extensions such as receiptSkuListSuccess
     * can post to it.
     */
    val receiptUiState: LiveData<MainUiState<ShelvesProductItem>> get() = _receiptUiState

    /**
     * The SKU list page's state and rows (InventorySelectSkuFragment). A load sets the state to
     * null while there is none yet (`value?.copy(isLoading = true)`): the rows are then null too.
     */
    val state: LiveData<MainUiState<ShelvesProductItem>> get() = _mainUiState
    /**
     * Recomputed on each change of _mainUiState, and only while skuList has an active observer.
     */
    val skuList: LiveData<List<ShelvesProductItem>?> = _mainUiState.map { it?.data }

    /** The receipt SKU list's rows (ReceiptSelectSkuFragment), null as [skuList]. */
    val data: LiveData<List<ShelvesProductItem>?> = _receiptUiState.map { it?.data }

    /**
     * 初始化分页.
     */
    var offset = 0
    /**
     * offset is the index of the next row to request and pageSize is the number of rows per page.
     * A successful non-empty page adds pageSize to offset, so rows 0–19 are followed by a request
     * at 20.
     */
    var pageSize = 20

    val isFocus = MutableLiveData(false)
    /**
     * Search text sent as sku or product_code. It is null until it is first set.
     */
    val searchValue = MutableLiveData<String>()

    /**
     * 模板上架-共用变量
     */
    val isTemplateShelves = BooleanObservableField(false)
    val binCode = StringObservableField("ts_valid")
    val whbCode = StringObservableField("")

    /**
     * Loads the SKU search list; isRefresh true starts again from row 0 and replaces the rows,
     * false appends the next page.
     */
    fun loadSkuList(isRefresh: Boolean = true) {
        viewModelScope.launch {
            // offset is reset only after this 50 ms pause, so it still holds the previous value
            // during the pause.
            delay(50)
            // copy keeps the current rows and flags. If nothing has been posted yet, the value
            // stays null and no loading flag is shown.
            _mainUiState.value = _mainUiState.value?.copy(isLoading = true)
            //请求结果为：SKU商品
            if (isRefresh) {
                // Must happen before the request, because SkuListRequest reads offset when it
                // builds the params.
                offset = 0
            }
            // The success handler gets isRefresh so it can choose between replacing and appending
            // rows.
            sendHttpRequestNoCheck(SkuListRequest(this@SelectSkuModel).invoke,
                SkuListSuccess(this@SelectSkuModel, isRefresh).invoke,
                LoadSkuListErrorHandler,
                true)
        }
    }

    /**
     * The search text goes as a one-element JSON array under sku, and type is fixed at 1.
     */
    private suspend fun skuListRequest(): ApiResponse<ApiListResp<ShelvesProductItem>> {
        val params = ApiUtil.toJSONObject(
            "offset" to offset,
            "length" to pageSize,
            "sku" to ApiUtil.toJsonString(listOf(searchValue.value)),
            "type" to 1
        )
        return apiShelvesService.getShelvesSkuList(params)
    }

    /**
     * Uses the same replace-or-append rule as receiptSkuListSuccess, but for _mainUiState and
     * without a waitQuantity filter. A refresh posts a new MainUiState that sets only isRefresh
     * and data.
     */
    private fun skuListSuccess(
        isRefresh: Boolean,
    ): (ApiResponse<ApiListResp<ShelvesProductItem>>) -> Unit {
        return {
            if (it.code == 1) {
                if (it.data.list.isNotEmpty()) {
                    if (isRefresh) {
                        _mainUiState.postValue(MainUiState(isRefresh = true, data = it.data.list))
                    } else {
                        // Reads and writes value directly, which LiveData allows only on the main
                        // thread. With no current state, the result is null.
                        _mainUiState.value = _mainUiState.value?.copy(
                            isLoadMore = true, isRefresh = false,
                            data = _mainUiState.value?.data?.toMutableList()?.apply {
                                addAll(it.data.list ?: emptyList())
                            } ?: emptyList()
                        )
                    }
                    // Advances by one page only when rows arrived, so an empty or failed page is
                    // asked for again at the same offset.
                    offset += pageSize
                } else {
                    if (isRefresh) {
                        _mainUiState.postValue(MainUiState(isRefresh = true, data = emptyList()))
                    } else {
                        // An empty page on load-more keeps the held rows and marks isLoadMore.
                        _mainUiState.postValue(MainUiState(
                            isLoadMore = true, isRefresh = false,
                            data = _mainUiState.value?.data?.toMutableList()?.apply {
                                addAll(it.data.list ?: emptyList())
                            } ?: emptyList()
                        ))
                    }
                }
            } else {
                if (isRefresh) {
                    _mainUiState.postValue(MainUiState(isRefresh = true, data = emptyList()))
                } else {
                    _mainUiState.postValue(MainUiState(
                        isLoadMore = true, isRefresh = false,
                        data = _mainUiState.value?.data?.toMutableList()?.apply {
                            addAll(it.data.list ?: emptyList())
                        } ?: emptyList()
                    ))
                }
                // The server message is shown only for a non-success code.
                it.msg.toast()
            }
        }
    }

    /**
     * Exceptions only produce a toast; the state, including any loading flag, is left as it was.
     */
    private val skuListError: (AppException) -> Unit = {
        //异常返回
        it.errorMsg.toast()
    }

    /**
     * 临时上架
     * 根据SKU搜索：SKU商品数据列表
     */
    fun loadTempSkuList(loadTop: Boolean = true) {
        // loadTop is the refresh flag: true restarts from offset 0 and replaces the rows.
        val isRefresh = loadTop
        viewModelScope.launch {
            delay(50)
            _mainUiState.value = _mainUiState.value?.copy(isLoading = true)
            //请求结果为：SKU商品
            if (isRefresh) {
                // Load-more keeps the offset left by the last successful page.
                offset = 0
            }
            // The stock of the staging bin (whbCode) by fuzzy SKU/FNSKU match.
            sendHttpRequestNoCheck({ loadTempSkuListRequest() },
                { loadTempSkuListSuccess(isRefresh, it) },
                { loadTempSkuListError(it) },
                true)
        }
    }

    /**
     * Follows the same rules as skuListSuccess: a refresh replaces the rows, a load-more appends
     * them, and offset moves only after a non-empty success.
     */
    private fun tempSkuListSuccess(
        isRefresh: Boolean,
    ): (ApiResponse<ApiListResp<ShelvesProductItem>>) -> Unit {
        return {
            if (it.code == 1) {
                if (it.data.list.isNotEmpty()) {
                    if (isRefresh) {
                        _mainUiState.postValue(MainUiState(isRefresh = true, data = it.data.list))
                    } else {
                        _mainUiState.value = _mainUiState.value?.copy(
                            isLoadMore = true, isRefresh = false,
                            data = _mainUiState.value?.data?.toMutableList()?.apply {
                                addAll(it.data.list ?: emptyList())
                            } ?: emptyList()
                        )
                    }
                    // For example, a refresh that returns rows moves offset from 0 to 20 with the
                    // default pageSize.
                    offset += pageSize
                } else {
                    if (isRefresh) {
                        _mainUiState.postValue(MainUiState(isRefresh = true, data = emptyList()))
                    } else {
                        _mainUiState.postValue(MainUiState(
                            isLoadMore = true, isRefresh = false,
                            data = _mainUiState.value?.data?.toMutableList()?.apply {
                                addAll(it.data.list ?: emptyList())
                            } ?: emptyList()
                        ))
                    }
                }
            } else {
                if (isRefresh) {
                    _mainUiState.postValue(MainUiState(isRefresh = true, data = emptyList()))
                } else {
                    _mainUiState.postValue(MainUiState(
                        isLoadMore = true, isRefresh = false,
                        data = _mainUiState.value?.data?.toMutableList()?.apply {
                            addAll(it.data.list ?: emptyList())
                        } ?: emptyList()
                    ))
                }
                // The server message is shown only for a non-success code.
                it.msg.toast()
            }
        }
    }

    private val tempSkuListError: (AppException) -> Unit = {
        //异常返回
        it.errorMsg.toast()
    }

    /**
     * 选择货位：根据SKU搜索：SKU商品数据列表
     */
    fun loadShelvesSkuList(
        loadTop: Boolean = true,
        orderSn: String,
        sourceType: Int
    ) {
        // The coroutine body comes from shelvesSkuListBlock, which gets this model together with
        // the order and source type.
        viewModelScope.launch(block = shelvesSkuListBlock(loadTop, this, orderSn, sourceType))
    }

    /**
     * Replaces the receipt rows with a caller's list as a refresh, with no request and no change
     * to offset. A null list becomes empty.
     */
    fun postData(mDataList: List<ShelvesProductItem>?) {
        _receiptUiState.postValue(MainUiState(
            isLoading = false,
            isRefresh = true,
            data = mDataList ?: emptyList()
        ))
    }

    /**
     * 模板货位：根据SKU搜索：SKU商品数据列表
     */
    fun loadTemplateShelvesSkuList(
        isRefresh: Boolean = true,
        orderSn: String
    ) {
        // Unlike the other loaders, this one launches no coroutine and makes no pause. offset is
        // reset and the loading flag is set at once, on the calling thread, which must be the main
        // thread for value.
        if (isRefresh) {
            offset = 0
        }
        _mainUiState.value = _mainUiState.value?.copy(isLoading = true)
        // The success handler is built here with isRefresh fixed for this call.
        sendHttpRequestNoCheck({ templateShelvesSkuListRequest(orderSn) },
            templateShelvesSkuListSuccess(isRefresh),
            templateShelvesSkuListError,
            true)
    }

    /**
     * sku carries the search text as a one-element array, product_code is sent as an empty JSON
     * array, and status is 1.
     */
    private suspend fun templateShelvesSkuListRequest(orderSn: String): ApiResponse<ApiListResp<ShelvesProductItem>> {
        val params = ApiUtil.toJSONObject(
            "offset" to offset,
            "length" to pageSize,
            "order_sn" to orderSn,
            "sku" to ApiUtil.toJsonString(listOf(searchValue.value)),
            "product_code" to ApiUtil.toJsonString(listOf<String>()),
            "status" to 1
        )
        return apiShelvesService.getTempleteShelvesSkuList(params)
    }

    /**
     * A refresh replaces the rows and a load-more appends them. offset moves by pageSize only
     * after a non-empty success.
     */
    private fun templateShelvesSkuListSuccess(isRefresh: Boolean): (ApiResponse<ApiListResp<ShelvesProductItem>>) -> Unit {
        return {
            if (it.code == 1) {
                if (it.data.list.isNotEmpty()) {
                    if (isRefresh) {
                        _mainUiState.postValue(MainUiState(isRefresh = true, data = it.data.list))
                    } else {
                        _mainUiState.value = _mainUiState.value?.copy(
                            isLoadMore = true, isRefresh = false,
                            data = _mainUiState.value?.data?.toMutableList()?.apply {
                                addAll(it.data.list ?: emptyList())
                            } ?: emptyList()
                        )
                    }
                    // With pageSize 20, three successful pages leave offset at 60.
                    offset += pageSize
                } else {
                    if (isRefresh) {
                        _mainUiState.postValue(MainUiState(
                            isRefresh = true,
                            data = emptyList(),
                        ))
                    } else {
                        _mainUiState.postValue(MainUiState(
                            isLoadMore = true, isRefresh = false,
                            data = _mainUiState.value?.data?.toMutableList()?.apply {
                                addAll(it.data.list ?: emptyList())
                            } ?: emptyList()
                        ))
                    }
                }
            } else {
                if (isRefresh) {
                    _mainUiState.postValue(MainUiState(isRefresh = true, data = emptyList()))
                } else {
                    _mainUiState.postValue(MainUiState(
                        isLoadMore = true, isRefresh = false,
                        data = _mainUiState.value?.data?.toMutableList()?.apply {
                            addAll(it.data.list ?: emptyList())
                        } ?: emptyList()
                    ))
                }
                // The server message is shown only for a non-success code.
                it.msg.toast()
            }
        }
    }

    /**
     * Exceptions only produce a toast and leave the template list state unchanged.
     */
    private val templateShelvesSkuListError: (AppException) -> Unit = {
        //异常返回
        it.errorMsg.toast()
    }

    /**
     * 选择货位-input对应的数据
     */
    fun loadReceiptSkuList(isRefresh: Boolean = true, type: Int = 1, orderSn: String) {
        // type decides the endpoint in receiptSkuListRequest and whether rows are filtered by
        // waitQuantity in receiptSkuListSuccess.
        viewModelScope.launch {
            delay(50)
            // Only the receipt state is marked loading; _mainUiState is not touched.
            _receiptUiState.value = _receiptUiState.value?.copy(isLoading = true)
            if (isRefresh) {
                // Reset after the pause but before the request, because receiptSkuListRequest
                // reads offset when it builds its parameters.
                offset = 0
            }
            // The success handler gets type and isRefresh so it can filter and then replace or
            // append.
            sendHttpRequestNoCheck({ receiptSkuListRequest(type, orderSn) },
                receiptSkuListSuccess(type, isRefresh),
                receiptSkuListError,
                true)
        }
    }

    /**
     * 盘点相关的SKU数据
     */
    internal val _tackStockUiState =
        MutableLiveData<MainUiState<InventoryCheckDetailRsp.Item>>()
    /**
     * Read-only view of the stock-check rows, which are InventoryCheckDetailRsp.Item entries.
     */
    val tackStockUiState: LiveData<MainUiState<InventoryCheckDetailRsp.Item>> get() = _tackStockUiState

    /**
     * 选择货位-选择完整SKU-获取货位下面的列表
     */
    internal val _stockUiState = MutableLiveData<MainUiState<Map<String, Any?>>>()
    /**
     * Each row here is a map of String keys to values of any type, or null.
     */
    val stockUiState: LiveData<MainUiState<Map<String, Any?>>> get() = _stockUiState

    /**
     * 选择货位-选择完整SKU
     */
    fun loadStockSkuList(isRefresh: Boolean = true, orderSn: String, whbCode: String) {
        // The whbCode argument is passed on, not the whbCode field of the same name.
        viewModelScope.launch(block = stockSkuListBlock(isRefresh, this, whbCode, orderSn))
    }

    /**
     * 选择仓库对应的产品列表数据-仓内调整
     */
    fun loadStockAdjustSkuList(isRefresh: Boolean = true, whCode: String) {
        // The coroutine body comes from stockAdjustSkuListBlock, which gets this model and the
        // warehouse code.
        viewModelScope.launch(block = stockAdjustSkuListBlock(isRefresh, this, whCode))
    }

}
