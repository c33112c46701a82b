/*
 * Wraps list or column content in SmartSwipeRefresh, so that pulling down runs onRefresh and
 * pulling up runs onLoadMore. Each composable makes its own refresh state, which feeds both the
 * StandardRefreshHeader texts and the footer chosen from loadMoreState. Inside a Box, a
 * placeholder is drawn after the refresh container, so it sits over the list. The variants differ
 * in whether emptiness turns off refresh or load-more, who owns the scroll state, and whether the
 * placeholder is an empty view or a skeleton.
 */
package com.jalsania.erpwms.ui.composeui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.jalsania.erpwms.ui.theme.ColorEtx

/**
 * Draws one item per element through content(index, item), with an optional header row above them;
 * the empty view appears whenever dataList is empty, and load-more is never turned off for an
 * empty list.
 */
@Composable
fun <T> RefreshColumnLayout(
    /**
     * Box 使用
     */
    modifier: Modifier = Modifier,
    /**
     * List
     */
    dataList: List<T> = emptyList(),
    /**
     * refresh
     */
    isNeedRefresh: Boolean = true,
    /**
     * loadMore
     */
    isNeedLoadMore: Boolean = true,
    /**
     * onRefresh
     */
    onRefresh: suspend () -> Unit = {},
    onLoadMore: suspend () -> Unit = {},
    /**
     * header data
     */
    header: @Composable (() -> Unit)? = null,
    /**
     * content
     */
    content: @Composable (index: Int, item: T) -> Unit,
) {
    // Remembered at this call site, so refresh and load-more progress survives recomposition; the
    // header texts and the footer both read from it.
    val refreshState = rememberSmartSwipeRefreshState()
    // Created here and never exposed, so callers have no handle to read or change this list's
    // scroll position.
    val scrollState = rememberLazyListState()
    Surface(color = MaterialTheme.colorScheme.background) {
        Box(
            modifier = modifier
                .fillMaxWidth()
        ) {
            SmartSwipeRefresh(
                onRefresh = onRefresh,
                onLoadMore = onLoadMore,
                state = refreshState,
                enableRefresh = isNeedRefresh,
                enableLoadMore = isNeedLoadMore,
                headerView = {
                    StandardRefreshHeader(
                        refreshHintText = refreshState.refreshHintText,
                        refreshingText = refreshState.refreshingText,
                        completeText = refreshState.completeText,
                        failedText = refreshState.failedText,
                        refreshIndicatorColor = Color.Gray
                    )
                },
                footerView = {
                    when (refreshState.loadMoreState) {
                        // Visible, Idle and Loaded draw nothing; the footer only shows a tip while
                        // loading, when there is no more data, or after an error.
                        LoadMoreState.Visible -> {}
                        LoadMoreState.Idle -> {}
                        LoadMoreState.Loading -> AppListTipWidget.LoadingView()
                        LoadMoreState.Loaded -> {}
                        LoadMoreState.Finished -> AppListTipWidget.NoMoreDataView()
                        LoadMoreState.Error -> AppListTipWidget.ErrorView()
                    }
                },
                refreshContent = {
                    LazyColumn(state = scrollState, modifier = Modifier.fillMaxSize()) {
                        // The header takes the first lazy slot, but content still gets data
                        // indices, so index 0 is the first data element, not the header.
                        if (header != null) {
                            item { header() }
                        }
                        // Items are looked up by position with no keys; after an insert, the item
                        // at each slot is treated as a new item.
                        items(dataList.size) { index ->
                            content(index, dataList[index])
                        }
                    }
                }
            )
            //空列表视图
            if (dataList.isEmpty()) {
                // Composed after SmartSwipeRefresh in the same Box, so it overlays the list area
                // rather than replacing it.
                EmptyView()
            }
        }
    }
}

/**
 * Hands the whole list to a LazyListScope builder, which declares its own items; the empty view
 * only appears when isEmptyView is set.
 */
@Composable
fun <T> SmartRefreshWidget(
    /**
     * modifier
     */
    modifier: Modifier = Modifier,
    /**
     * list data source
     */
    dataList: List<T>,
    /**
     * is need refresh
     */
    isNeedRefresh: Boolean = true,
    /**
     * is need loadMore
     */
    isNeedLoadMore: Boolean = true,
    /**
     * 是否有空图标提示
     */
    isEmptyView: Boolean = false,


    color: Color = ColorEtx.bgGlobal,
    /**
     * onRefresh
     */
    onRefresh: suspend () -> Unit = {},
    onLoadMore: suspend () -> Unit = {},

    content: LazyListScope.(data: List<T>) -> Unit
) {
    // Each call makes a separate refresh state; the header and footer inside this widget read it.
    val refreshState = rememberSmartSwipeRefreshState()
    // Example: isNeedLoadMore = true with an empty list gives false, so pulling up on an empty
    // screen never calls onLoadMore.
    val enableLoadMore = isNeedLoadMore && dataList.isNotEmpty()
    Surface(color = color) {
        Box(
            modifier = modifier
                .fillMaxWidth()
        ) {
            SmartSwipeRefresh(
                onRefresh = onRefresh,
                onLoadMore = onLoadMore,
                state = refreshState,
                enableRefresh = isNeedRefresh,
                enableLoadMore = enableLoadMore,
                headerView = {
                    StandardRefreshHeader(
                        refreshHintText = refreshState.refreshHintText,
                        refreshingText = refreshState.refreshingText,
                        completeText = refreshState.completeText,
                        failedText = refreshState.failedText,
                        refreshIndicatorColor = Color.Gray
                    )
                },
                footerView = {
                    when (refreshState.loadMoreState) {
                        // Same footer mapping as the other widgets: Loading, Finished and Error
                        // have views; the other states leave the footer blank.
                        LoadMoreState.Visible -> {}
                        LoadMoreState.Idle -> {}
                        LoadMoreState.Loading -> AppListTipWidget.LoadingView()
                        LoadMoreState.Loaded -> {}
                        LoadMoreState.Finished -> AppListTipWidget.NoMoreDataView()
                        LoadMoreState.Error -> AppListTipWidget.ErrorView()
                    }
                },
                refreshContent = {
                    val mModifier = if (modifier == Modifier) {
                        // With no caller modifier, the list fills the space; otherwise the
                        // caller's modifier is used on both the Box and the LazyColumn.
                        Modifier.fillMaxSize()
                    } else {
                        modifier
                    }
                    LazyColumn(modifier = mModifier) { content(dataList) }
                }
            )
            //空列表视图
            if (isEmptyView && dataList.isEmpty()) {
                // Both conditions are needed: an empty list with isEmptyView = false shows only
                // the blank refresh area.
                EmptyView()
            }
        }
    }
}

/**
 * List刷新加载组件，支持骨架及空视图
 */
@Composable
fun <T> SmartRefreshWidget(
    /**
     * modifier
     */
    modifier: Modifier = Modifier,
    /**
     * list data source
     */
    dataList: List<T>,
    /**
     * is need refresh
     */
    isNeedRefresh: Boolean = true,
    /**
     * is need loadMore
     */
    isNeedLoadMore: Boolean = true,
    /**
     * 是否有空图标提示
     */
    isEmptyView: Boolean = false,
    /**
     * 是否需要骨架屏
     */
    isSkeleton: Boolean = false,
    /**
     * 骨架类型
     */
    skeletonType: SkeletonType = SkeletonType.Default,

    /**
     * 背景色
     */
    color: Color = ColorEtx.bgGlobal,

    /**
     * LazyListState
     */
    state: LazyListState = rememberLazyListState(),

    /**
     * onRefresh
     */
    onRefresh: suspend () -> Unit = {},
    onLoadMore: suspend () -> Unit = {},

    content: LazyListScope.(data: List<T>) -> Unit
) {
    // Unlike the other SmartRefreshWidget, this one takes the LazyListState as a parameter, so a
    // caller can keep or drive the scroll position.
    val refreshState = rememberSmartSwipeRefreshState()
    // Example: isEmptyView = true with an empty list gives false, so pull-to-refresh is off while
    // the placeholder shows; with isEmptyView = false, refresh follows isNeedRefresh alone.
    val enableRefresh = isNeedRefresh && (isEmptyView == false || dataList.isNotEmpty())
    // Load-more needs at least one loaded item, matching the other variants that gate it.
    val enableLoadMore = isNeedLoadMore && dataList.isNotEmpty()
    Surface(color = color) {
        Box(
            modifier = modifier
                .fillMaxWidth()
        ) {
            // The LazyColumn here gets no modifier, only the passed state, so its size comes from
            // the refresh container alone.
            SmartSwipeRefresh(
                onRefresh = onRefresh,
                onLoadMore = onLoadMore,
                state = refreshState,
                enableRefresh = enableRefresh,
                enableLoadMore = enableLoadMore,
                headerView = {
                    StandardRefreshHeader(
                        refreshHintText = refreshState.refreshHintText,
                        refreshingText = refreshState.refreshingText,
                        completeText = refreshState.completeText,
                        failedText = refreshState.failedText,
                        refreshIndicatorColor = Color.Gray
                    )
                },
                footerView = {
                    when (refreshState.loadMoreState) {
                        // Footer content depends only on loadMoreState; Visible, Idle and Loaded
                        // render nothing.
                        LoadMoreState.Visible -> {}
                        LoadMoreState.Idle -> {}
                        LoadMoreState.Loading -> AppListTipWidget.LoadingView()
                        LoadMoreState.Loaded -> {}
                        LoadMoreState.Finished -> AppListTipWidget.NoMoreDataView()
                        LoadMoreState.Error -> AppListTipWidget.ErrorView()
                    }
                },
                refreshContent = {
                    LazyColumn(state = state) { content(dataList) }
                }
            )

            // Equivalent to dataList.isEmpty(); the skeleton wins over the empty view, so
            // isSkeleton = true, isEmptyView = true and an empty list show only the skeleton.
            if (isSkeleton && !dataList.isNotEmpty()) {
                //骨架视图
                if (skeletonType == SkeletonType.Default) {
                    // Default maps to EmptyList, ChartsTale to EmptyChart, and any other
                    // SkeletonType to EmptyTableList.
                    EmptyList()
                } else if (skeletonType == SkeletonType.ChartsTale) {
                    EmptyChart()
                } else {
                    EmptyTableList()
                }
            } else {
                //空列表视图
                if (isEmptyView && dataList.isEmpty()) {
                    // Reached when the skeleton is off or the list has data; the emptiness check
                    // here means a non-empty list shows no placeholder.
                    EmptyView()
                }
            }

        }
    }
}

/**
 * Column 刷新加载组件，支持空视图
 */
@Composable
fun <T> SmartRefreshColumn(
    /**
     * modifier
     */
    modifier: Modifier = Modifier,
    /**
     * list data source
     */
    dataList: List<T>,
    /**
     * is need refresh
     */
    enableRefresh: Boolean = true,
    /**
     * is need loadMore
     */
    enableLoadMore: Boolean = true,
    /**
     * 是否有空图标提示
     */
    isEmptyView: Boolean = false,

    /**
     * onRefresh
     */
    onRefresh: suspend () -> Unit = {},
    onLoagmore: suspend () -> Unit = {},

    content: @Composable ColumnScope.(data: List<T>) -> Unit
) {
    // Uses a plain scrolling Column, not a lazy list, so every child that content emits is
    // composed at once, whatever the list size.
    val refreshState = rememberSmartSwipeRefreshState()
    val stateScroll = rememberScrollState()
    // Same rule as the lazy widget: with isEmptyView set and no data, pull-to-refresh is disabled.
    val isNeedRefresh = enableRefresh && (isEmptyView == false || dataList.isNotEmpty())
    // An empty list turns off pull-up even when enableLoadMore is true.
    val isNeedLoadMore = enableLoadMore && dataList.isNotEmpty()
    // The caller's modifier is applied to the Surface and again to the inner Box.
    Surface(color = ColorEtx.bgGlobal, modifier = modifier) {
        Box(
            modifier = modifier.fillMaxWidth()
        ) {
            // onLoagmore is the load-more callback and is passed to SmartSwipeRefresh as
            // onLoadMore.
            SmartSwipeRefresh(
                onRefresh = onRefresh,
                onLoadMore = onLoagmore,
                state = refreshState,
                enableRefresh = isNeedRefresh,
                enableLoadMore = isNeedLoadMore,
                headerView = {
                    StandardRefreshHeader(
                        refreshHintText = refreshState.refreshHintText,
                        refreshingText = refreshState.refreshingText,
                        completeText = refreshState.completeText,
                        failedText = refreshState.failedText,
                        refreshIndicatorColor = Color.Gray
                    )
                },
                footerView = {
                    when (refreshState.loadMoreState) {
                        // Only Loading, Finished and Error produce footer content; the other
                        // states leave it empty.
                        LoadMoreState.Visible -> {}
                        LoadMoreState.Idle -> {}
                        LoadMoreState.Loading -> AppListTipWidget.LoadingView()
                        LoadMoreState.Loaded -> {}
                        LoadMoreState.Finished -> AppListTipWidget.NoMoreDataView()
                        LoadMoreState.Error -> AppListTipWidget.ErrorView()
                    }
                },
                refreshContent = {
                    val mModifier = if (modifier == Modifier) {
                        Modifier
                    } else {
                        modifier
                    }
                    Column(Modifier.verticalScroll(stateScroll), content = { content(dataList) })
                }
            )
            //空列表视图
            if (isEmptyView && dataList.isEmpty()) {
                // Overlays the scrolling Column when isEmptyView is set and dataList has no
                // elements.
                EmptyView()
            }
        }
    }
}
