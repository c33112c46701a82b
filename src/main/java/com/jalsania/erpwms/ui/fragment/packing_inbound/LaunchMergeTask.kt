/*
 * Merges packing box items by key on a background coroutine and appends the result to a Compose
 * snapshot list.
 */
package com.jalsania.erpwms.ui.fragment.packing_inbound

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.jalsania.erpwms.data.model.bean.MergeProduct
import com.jalsania.erpwms.data.model.bean.PackingBoxItem
import com.jalsania.erpwms.data.model.bean.mergeProductsByKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LaunchMergeTask(
    private val scope: CoroutineScope,
    private val productMergeList: SnapshotStateList<MergeProduct>,
    private val packingBoxList: List<PackingBoxItem>
) {
    /**
     * Each call appends again without clearing productMergeList first.
     */
    operator fun invoke() {
        // The merge runs on Dispatchers.IO, off the main thread.
        scope.launch(Dispatchers.IO) {
            productMergeList.addAll(packingBoxList.mergeProductsByKey())
        }
    }
}
