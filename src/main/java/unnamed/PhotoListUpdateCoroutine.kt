/*
 * Replaces a Compose snapshot list's whole contents with the given items, packaged as a suspend
 * function value.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope

internal class PhotoListUpdateCoroutine(
    private val photoList: SnapshotStateList<String>,
    private val items: List<String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        photoList.clear()
        photoList.addAll(items)
    }
}
