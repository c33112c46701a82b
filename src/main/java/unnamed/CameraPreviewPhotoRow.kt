/*
 * Adds one lazy-list item per photo path. Each item is a 48dp rounded thumbnail that opens the
 * image viewer, with a small close badge in its top-right corner that deletes that photo. Because
 * the list is snapshot state, edits made here recompose the row, and 8dp spacers separate the
 * items.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Icon
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import coil.compose.AsyncImage
import com.jalsania.erpwms.R
import com.jalsania.erpwms.ktx.SpacerW
import com.jalsania.erpwms.ktx.shape

internal class CameraPreviewPhotoRow(
    private val photoList: SnapshotStateList<String>,
    private val fragmentManager: FragmentManager,
    private val onCallback: (List<String>) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Each item gets its index so the click handlers know which photo to open or remove.
        scope.itemsIndexed(photoList) { index, path ->
            Box(
                modifier = Modifier.clip(shape(4)),
                contentAlignment = Alignment.TopStart
            ) {
                AsyncImage(
                    model = path,
                    contentDescription = null,
                    modifier = Modifier
                        .size(48.dp)
                        .clip(shape(4))
                        .clickable {
                            // Hands the viewer the full list, the fragment manager and the
                            // callback along with the tapped position.
                            viewImage(photoList, fragmentManager, onCallback, index)
                        },
                    contentScale = ContentScale.FillWidth,
                )
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .size(16.dp)
                        .background(Color.Black.copy(alpha = .1F), shape(16))
                        .clickable {
                            // Removing from the state list drops this item and shifts later
                            // indices down by one on the next composition.
                            photoList.removeAt(index)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_close),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = Color.White
                    )
                }
            }
            // Adds a gap after every item but the last; with three photos, indices 0 and 1 get a
            // spacer and index 2 does not.
            if (photoList.size > 1 && photoList.size - 1 != index) {
                SpacerW(8.dp)
            }
        }
    }
}
