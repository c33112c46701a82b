/*
 * Shows a list from a MainUiState inside SmartSwipeRefresh, with pull-to-refresh and load-more
 * wired to the caller's suspend callbacks. One SmartSwipeRefreshState is shared: the effect that
 * watches the UI state writes its refresh and load-more flags, and the header and footer read
 * them. A second effect scrolls the list after a load-more animation finishes. When there are no
 * items, an EmptyView is drawn over the list.
 */
package com.jalsania.erpwms.ui.composeui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Composable
fun <T> SwipeRefreshColumnLayout(
    state: MainUiState<T>?,
    isNeedRefresh: Boolean = true,
    isNeedLoadMore: Boolean = true,
    onRefresh: suspend () -> Unit,
    onLoadMore: suspend () -> Unit,
    content: @Composable (Int, T) -> Unit
) {
    val smartSwipeRefreshState = rememberSmartSwipeRefreshState()
    val rlState = rememberLazyListState()
    Box(modifier = Modifier.fillMaxWidth()) {
        SmartSwipeRefresh(

            state = smartSwipeRefreshState,
            onRefresh = onRefresh,
            onLoadMore = onLoadMore,
            isNeedRefresh = isNeedRefresh,
            isNeedLoadMore = isNeedLoadMore,
            refreshFooter = {
                MyRefreshFooter(smartSwipeRefreshState.loadMoreFlag, true)
            },
            refreshHeader = {
                MyRefreshHeader(smartSwipeRefreshState.refreshFlag, true)
            },
        ) {
            // Once the load-more animation finishes, scroll one item further to reveal the new data
            LaunchedEffect(smartSwipeRefreshState.smartSwipeRefreshAnimateFinishing) {
                if (smartSwipeRefreshState.smartSwipeRefreshAnimateFinishing.isFinishing && !smartSwipeRefreshState.smartSwipeRefreshAnimateFinishing.isRefresh) {
                    rlState.animateScrollToItem(rlState.firstVisibleItemIndex + 1)
                }
            }

            // Restarts whenever a new state object arrives. While state is null or still loading,
            // both flags keep their previous values. Each Boolean? maps true to SUCCESS, false to
            // ERROR and null to IDLE. For example, refreshSuccess = true with loadMoreSuccess =
            // null sets the header to SUCCESS and the footer to IDLE.
            LaunchedEffect(state) {
                withContext(Dispatchers.Main) {
                    if (state?.isLoading == false) {
                        smartSwipeRefreshState.refreshFlag = when (state.refreshSuccess) {
                            true -> SmartSwipeStateFlag.SUCCESS
                            false -> SmartSwipeStateFlag.ERROR
                            else -> SmartSwipeStateFlag.IDLE
                        }
                        smartSwipeRefreshState.loadMoreFlag = when (state.loadMoreSuccess) {
                            true -> SmartSwipeStateFlag.SUCCESS
                            false -> SmartSwipeStateFlag.ERROR
                            else -> SmartSwipeStateFlag.IDLE
                        }
                    }
                }
            }

            LazyColumn(
                modifier = Modifier
                    .fillMaxSize(),
                state = rlState
            ) {
                // Null data adds no rows, so the list stays empty rather than failing.
                state?.data?.let { items ->
                    itemsIndexed(items) { index, item ->
                        content.invoke(index, item)
                    }
                }
            }
        }
        // This comes after SmartSwipeRefresh in the Box, so EmptyView is drawn on top of the list
        // area. Past the null check, state is smart-cast to non-null for the isEmpty call.
        if (state?.data == null || state.data.isEmpty()) {
            EmptyView()
        }
    }
}
