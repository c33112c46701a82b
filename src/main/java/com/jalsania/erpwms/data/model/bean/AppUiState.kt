/*
 * Mutable list state with refresh and has-more flags, both true by default.
 */
package com.jalsania.erpwms.data.model.bean

data class AppUiState<T>(
    var state :  List<T> = emptyList(),
    var isRefresh : Boolean = true, //是否是刷新操作
    var isHasMore : Boolean = true, //是否还有更多
)
