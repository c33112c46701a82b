/*
 * Builds the renderer for one cell of a photo grid, returned as a RowScope lambda that takes a
 * pair from imagePath and its index. Each cell shows the image at pair.second and dims it when
 * that path has no "http" in it. Tapping the image hands the whole list and the index to
 * viewImageClick. The corner close badge removes the entry from imagePath, and because that list
 * is a SnapshotStateList the change recomposes the grid.
 */
package com.jalsania.erpwms.ui.fragment.quality

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.jalsania.erpwms.R
import com.jalsania.erpwms.ktx.shape

fun imageItem(
    imagePath: SnapshotStateList<Pair<String, String>>,
    fragment: QualityDetailFragment
): @Composable RowScope.(Pair<String, String>, Int) -> Unit {
    return { pair, i ->
        val isRowEnd = (i + 1) % 4 == 0
        Box(
            modifier = Modifier
                .padding(
                    top = if (i >= 4) 8.dp else 0.dp,
                    end = if (isRowEnd) 0.dp else 8.dp
                )
                .clip(4.shape()),
            contentAlignment = Alignment.TopStart
        ) {
            AsyncImage(
                model = pair.second,
                contentDescription = null,
                modifier = Modifier
                    .size(76.dp)
                    .clip(4.shape())
                    .clickable {
                        // The list and the position, rather than the single pair, are passed on,
                        // so the handler knows which of the images was tapped.
                        viewImageClick(imagePath, fragment, i)
                    },
                placeholder = painterResource(id = R.mipmap.img_default),
                contentScale = ContentScale.FillWidth
            )
            // Local images (not yet uploaded) are dimmed with an overlay
            if (!pair.second.contains("http")) {
                // Drawn after the image inside the same Box, so it covers the whole 76dp tile.
                Surface(
                    modifier = Modifier
                        .size(76.dp)
                        .clip(4.shape()),
                    color = Color.Black.copy(alpha = 0.8f),
                    content = {})
            }
            // Close badge pinned to the top-right corner, stacked above both the image and any
            // overlay.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(16.dp)
                    .background(
                        color = Color.Black.copy(alpha = 0.1f),
                        shape = 16.shape()
                    )
                    .clickable {
                        // Removing by position changes the caller's list in place; the
                        // recomposition that follows rebuilds the cells with the later indices
                        // shifted down by one.
                        imagePath.removeAt(i)
                    },
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = Color.White
                )
            }
        }
    }
}
