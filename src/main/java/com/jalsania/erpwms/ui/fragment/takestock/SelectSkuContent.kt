/*
 * Builds the take-stock picker from the fragment: the AndroidView toolbar from
 * SelectSkuToolbarFactory, a search box that writes its keyword into mViewModel.searchValue, and a
 * SwipeRefreshColumnLayout driven by tackStockUiState. All loading goes through two fragment
 * methods. refreshStockSkuList serves a search or a pull-down, and loadStockSkuListPage serves the
 * end of the list. This file only wires them together.
 */
package com.jalsania.erpwms.ui.fragment.takestock

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import com.jalsania.erpwms.ui.composeui.SwipeRefreshColumnLayout
import com.jalsania.erpwms.ui.widget.compose.Searcher

/**
 * Take-stock SKU picker screen: the view toolbar on top, the search box (its text is the request's
 * keyword), then the SKUs of the location from
 * [com.jalsania.erpwms.viewmodel.state.SelectSkuModel.tackStockUiState]. Pull-to-refresh reloads
 * the first page, scrolling to the end loads the next one, and tapping a row hands the item back.
 */
@Composable
internal fun SelectSkuContent(fragment: TakeStockSelectSkuFragment) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF9FAFB))
    ) {
        AndroidView(
            modifier = Modifier.fillMaxWidth(),
            factory = SelectSkuToolbarFactory(fragment)
        )
        val search by fragment.mViewModel.searchValue.observeAsState()
        Searcher(search = search) { isSearch, text ->
            fragment.mViewModel.searchValue.value = if (isSearch) text else ""
            if (isSearch) fragment.refreshStockSkuList()
        }
        val state by fragment.mViewModel.tackStockUiState.observeAsState()
        // The row builder is created once per fragment and survives recompositions.
        val itemRow = remember(fragment) { SelectSkuItemRow(fragment) }
        SwipeRefreshColumnLayout(
            state = state,
            onRefresh = { fragment.refreshStockSkuList() },
            onLoadMore = { fragment.loadStockSkuListPage() },
            content = { index, item -> itemRow(index, item) }
        )
    }
}
