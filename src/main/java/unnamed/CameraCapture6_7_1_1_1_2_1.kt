/*
 * A delete handler that removes the entry at its stored index from the shared photo list.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList

internal class CameraCapture6_7_1_1_1_2_1(private val photoList: SnapshotStateList<String>, private val index: Int) : () -> Unit {
    override fun invoke() {
        photoList.removeAt(index)
    }
}
