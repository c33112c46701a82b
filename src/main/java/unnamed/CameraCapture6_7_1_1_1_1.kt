/*
 * A tap handler for one thumbnail. It opens viewImage on the whole photo list at this item's
 * index, passing the fragment manager and the callback that takes a list of strings.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.fragment.app.FragmentManager

internal class CameraCapture6_7_1_1_1_1(private val index: Int, private val photoList: SnapshotStateList<String>, private val fm: FragmentManager, private val onCallback: (List<String>) -> Unit) : () -> Unit {
    override fun invoke() {
        viewImage(photoList = photoList, fm = fm, onCallback = onCallback, index = index)
    }
}
