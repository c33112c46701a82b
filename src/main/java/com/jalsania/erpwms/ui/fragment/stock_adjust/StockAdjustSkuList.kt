package com.jalsania.erpwms.ui.fragment.stock_adjust

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import com.jalsania.erpwms.ui.composeui.SwipeRefreshColumnLayout
import com.jalsania.erpwms.viewmodel.state.SelectSkuModel

/**
 * The stock-adjust SKU rows of [SelectSkuModel.stockUiState] in a pull-to-refresh column:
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
    SwipeRefreshColumnLayout(
        state = state,
        onRefresh = onRefresh,
        onLoadMore = onLoadMore,
    ) { _, item ->
        // The rows are the server's maps as parsed, so no value is null.
        itemContent(item as Map<String, Any>)
    }
}
