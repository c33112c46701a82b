/*
 * Wraps the next-button handler as a plain function object that forwards the captured path list,
 * photo list, fragment manager, callback and coroutine scope to nextClick.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.fragment.app.FragmentManager
import kotlin.Pair
import kotlinx.coroutines.CoroutineScope

internal class NextClickAction(
    private val pathList: SnapshotStateList<Pair<String, Boolean>>,
    private val photoList: SnapshotStateList<String>,
    private val fragmentManager: FragmentManager,
    private val onCallback: (List<String>) -> Unit,
    private val scope: CoroutineScope
): () -> Unit {
    override fun invoke() {
        // Passes the state lists themselves, so nextClick sees their contents at click time.
        nextClick(
            images = pathList,
            photoList = photoList,
            fm = fragmentManager,
            onCallback = onCallback,
            scope = scope
        )
    }
}
