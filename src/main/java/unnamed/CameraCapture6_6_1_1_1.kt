/*
 * Suspends while animating the lazy list to its last index. For example, with 3 photos it scrolls
 * to index 2.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshots.SnapshotStateList

internal class CameraCapture6_6_1_1_1(private val state: LazyListState, private val photoList: SnapshotStateList<String>) {
    suspend operator fun invoke() {
        state.animateScrollToItem(photoList.size - 1)
    }
}
