/*
 * Flips one item's selection by adding or removing its orderItemId in both the id list and the
 * map, so the two stay in step.
 */
package com.jalsania.erpwms.ui.fragment.receipt

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.jalsania.erpwms.data.model.bean.ShelvesProductItem

internal class ToggleSelectionAction(
    private val isSelected: Boolean,
    private val selectedOrderItemIds: SnapshotStateList<String>,
    private val item: ShelvesProductItem,
    private val selectedItemMap: SnapshotStateMap<String, ShelvesProductItem>,
) : () -> Unit {
    override fun invoke() {
        // Decides by the isSelected captured when the row was composed, not by re-checking the
        // list.
        if (isSelected) {
            selectedOrderItemIds.remove(item.orderItemId)
            selectedItemMap.remove(item.orderItemId)
        } else {
            selectedOrderItemIds.add(item.orderItemId)
            // Assigning by key replaces any earlier entry for the same orderItemId, so the map
            // holds at most one item per id.
            selectedItemMap[item.orderItemId] = item
        }
    }
}
