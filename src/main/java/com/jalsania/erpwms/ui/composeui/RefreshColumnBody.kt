/*
 * Lays out a full-size lazy list meant to sit inside a refresh control, pinning an optional header
 * at the top and drawing each item of dataList through content along with its index.
 */
package com.jalsania.erpwms.ui.composeui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier

/**
 * 搭配刷新控件使用的lazyColumn
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun <T : Any> RefreshColumnBody(
    scrollState: LazyListState,
    header: (@Composable () -> Unit)? = null,
    dataList: List<T>,
    content: @Composable (Int, T) -> Unit,
) {
    // Providing null here turns off the list's own overscroll effect for everything inside this
    // block.
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = scrollState
        ) {
            header?.let {
                stickyHeader {
                    header()
                }
            }
            // The index passed to content is the item's position in dataList, so a header shifts
            // list positions by one.
            itemsIndexed(dataList) { index, item ->
                content(index, item)
            }
        }
    }
}
