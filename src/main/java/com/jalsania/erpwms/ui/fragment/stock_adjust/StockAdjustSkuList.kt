/*
 * Binds the stock-adjust picker's search box and list to SelectSkuModel LiveData and leaves all
 * loading to the caller's suspend callbacks. The search callback runs outside composition, so it
 * starts onRefresh in a coroutine scope remembered with this composable. That coroutine is
 * cancelled if the composable leaves composition.
 */
package com.jalsania.erpwms.ui.fragment.stock_adjust

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import com.jalsania.erpwms.ui.composeui.SwipeRefreshColumnLayout
import com.jalsania.erpwms.ui.widget.compose.Searcher
import kotlinx.coroutines.launch
import com.jalsania.erpwms.viewmodel.state.SelectSkuModel

/**
 * The search box (its text is the request's keyword; a search reloads through [onRefresh]) over
 * the stock-adjust SKU rows of [SelectSkuModel.stockUiState] in a pull-to-refresh column:
 * pulling down calls [onRefresh], reaching the end calls [onLoadMore], and each row is drawn by
 * [itemContent].
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun StockAdjustSkuList(
    viewModel: SelectSkuModel,
    onRefresh: suspend () -> Unit,
    onLoadMore: suspend () -> Unit,
    itemContent: @Composable (Map<String, Any>) -> Unit
) {
    val state by viewModel.stockUiState.observeAsState()
    val search by viewModel.searchValue.observeAsState()
    val scope = rememberCoroutineScope()
    Column {
        Searcher(search = search) { isSearch, text ->
            viewModel.searchValue.value = if (isSearch) text else ""
            if (isSearch) scope.launch { onRefresh() }
        }
        SwipeRefreshColumnLayout(
            state = state,
            onRefresh = onRefresh,
            onLoadMore = onLoadMore,
        ) { _, item ->
            // The rows are the server's maps as parsed, so no value is null.
            itemContent(item as Map<String, Any>)
        }
    }
}
