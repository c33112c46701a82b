/*
 * Fills a lazy column with one box card per box, using index-based callbacks built from the box
 * list; the extension below runs it on the receiver scope.
 */
package com.jalsania.erpwms.ui.fragment.bigpicking

import androidx.compose.foundation.lazy.LazyListScope

import com.jalsania.erpwms.data.model.bean.WareHouseBoxItem

private class PickByBoxFragmentBoxListSectionContent(
    private val boxes: List<WareHouseBoxItem>,
    private val fragment: PickByBoxFragment,
    private val isOversea: Boolean
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // Count equals boxes.size, so every index given to the content type and item lambdas stays
        // in range; with a null key, rows are keyed by position.
        lazyColumn.items(
            count = boxes.size,
            key = null,
            contentType = PickByBoxFragmentBoxListContentType(PickByBoxFragmentBoxListNoContentType, boxes)
        ) { i ->
            val item = boxes[i]
            fragment.BoxItemCard(
                item = item,
                isOversea = isOversea
            )
        }
    }

}

/** Adds one box card per scanned box to the lazy list. */
internal fun LazyListScope.boxListContent(boxes: List<WareHouseBoxItem>, fragment: PickByBoxFragment, isOversea: Boolean) =
    PickByBoxFragmentBoxListSectionContent(boxes, fragment, isOversea)(this)
