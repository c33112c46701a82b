/*
 * Adds one lazy-list item per entry of mergedBoxes, rendering each box through the fragment's
 * BoxItemCard along with the detail's byProduct value and the isOversea flag.
 */
package com.jalsania.erpwms.ui.fragment.bigpicking

import androidx.compose.foundation.lazy.LazyListScope

import com.jalsania.erpwms.data.model.bean.BoxPickFlowDetailData
import com.jalsania.erpwms.data.model.bean.PickFlowBox

internal class BoxInfoListContent(
    private val mergedBoxes: List<PickFlowBox>,
    private val fragment: PickByBoxDetailFragment,
    private val detail: BoxPickFlowDetailData,
    private val isOversea: Boolean,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // With key set to null, items are identified only by position, so reordering mergedBoxes
        // does not carry remembered item state along with each box.
        lazyColumn.items(
            count = mergedBoxes.size,
            key = null,
            // Every box shares the same (null) content type
            contentType = { index -> mergedBoxes[index]; null },
        ) { index ->
            val box = mergedBoxes[index]
            // BoxItemCard is resolved with the fragment as receiver, so it must be called inside
            // this with block.
            with(fragment) {
                BoxItemCard(
                    box,
                    detail.byProduct,
                    isOversea,
                )
            }
        }
    }
}
