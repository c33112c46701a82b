/*
 * A capture-result callback. A non-null path is added to the photo list, and then a coroutine
 * scrolls the list to the new last item. The path is logged in every case, including null, and the
 * uri is never used.
 */
package unnamed

import android.net.Uri

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.blankj.utilcode.util.LogUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CameraCapture6_6_1(private val photoList: SnapshotStateList<String>, private val scope: CoroutineScope, private val state: LazyListState) : (Uri?, String?) -> Unit {
    override fun invoke(uri: Uri?, path: String?) {
        if (path != null) {
            photoList.add(path)
            // The scroll is launched after the add, so photoList.size - 1 points at the entry that
            // was just added.
            scope.launch {
                CameraCapture6_6_1_1_1(state, photoList).invoke()
            }
        }
        LogUtils.e("path", path)
    }
}
