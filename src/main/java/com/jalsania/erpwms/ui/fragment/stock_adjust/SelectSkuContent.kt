/*
 * Lays out the transfer SKU picker as a column on a light grey background. At the top is a
 * View-based toolbar hosted through AndroidView, followed by the Compose search box and list bound
 * to the LiveData of the fragment's view model. Each observeAsState read recomposes this function
 * only when its own LiveData posts a new value. The row builder is remembered per fragment, so it
 * is not rebuilt on every recomposition.
 */
package com.jalsania.erpwms.ui.fragment.stock_adjust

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
import com.jalsania.erpwms.ui.widget.compose.Searcher
import com.jalsania.erpwms.ui.widget.compose.SkuLoadableList

/**
 * Transfer SKU picker screen: the view toolbar, the search box, then the paged SKU list of
 * [com.jalsania.erpwms.viewmodel.state.SelectSkuModel]. Tapping a row hands the item back through
 * the fragment's shared model.
 */
@Composable
internal fun SelectSkuContent(fragment: TransferSelectSkuFragment) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF9FAFB))
    ) {
        // The factory runs once, when the view first enters composition. No update step is given,
        // so recompositions never touch the toolbar.
        AndroidView(
            modifier = Modifier.fillMaxWidth(),
            factory = SelectSkuToolbarFactory(fragment)
        )
        // Collected as state so the search box shows text posted from the search callback.
        val search by fragment.mViewModel.searchValue.observeAsState()
        Searcher(search = search, callback = SearchChangeHandler(fragment))
        val skuList by fragment.mViewModel.skuList.observeAsState()
        val state by fragment.mViewModel.state.observeAsState()
        // The builder is remembered per fragment and created again only if a different fragment is
        // passed.
        val itemContent = remember(fragment) { SelectSkuItem(fragment) }
        // skuList is null until the first post, and the fallback lets the list draw empty until
        // then.
        SkuLoadableList(
            skuList = skuList ?: listOf(),
            itemContent = { index, item -> itemContent(index, item) },
            loadMoreTrueCall = ReloadSkuListTrue(fragment),
            loadMoreFalseCall = ReloadSkuListFalse(fragment),
            hotValue = "",
            loadState = state,
        )
    }
}
