package com.jalsania.erpwms.ui.composeui

/**
 * 集合 UI 状态
 */
data class MainUiState<T>(
    //Loading 状态
    val isLoading: Boolean = false,
    //下拉刷新是否成功
    val refreshSuccess: Boolean? = null,
    //上拉加载更多是否成功
    val loadMoreSuccess: Boolean? = null,
    // 列表数据
    val data: List<T>
)
