/*
 * Immutable snapshot of a paged list load result for the UI; only isSuccess must be given, and
 * listData defaults to a new empty list for each instance.
 */
package com.jalsania.erpwms.app.network.stateCallback

data class ListDataUiState<T>(
    val isSuccess: Boolean,
    val errMessage: String = "",
    val isRefresh: Boolean = false,
    val isEmpty: Boolean = false,
    val hasMore: Boolean = false,
    val isFirstEmpty: Boolean = false,//第一页数据就为空集合
    val customState: Int = 0,//自定义状态码
    val pageTotal: Int = 0,//数据总数量
    val errorCode: Int = 0,//请求结果码，0 成功
    val isScanQc: Int = 0,//扫描结果是否为质检单，1 是
    val listData: List<T> = ArrayList()
)
