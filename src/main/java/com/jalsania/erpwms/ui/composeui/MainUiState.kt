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
    val data: List<T>,
    //本次是下拉刷新的结果
    val isRefresh: Boolean = false,
    //本次是上拉加载更多的结果
    val isLoadMore: Boolean = false,
    //是否还有下一页
    val hasMore: Boolean = true,
)
