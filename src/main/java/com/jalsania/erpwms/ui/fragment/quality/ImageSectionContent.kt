/*
 * Renders the image section of the quality detail screen. It shows a title, then a hint that
 * appears only while no images are picked, then a camera grid over the shared list of path pairs.
 * The list is a snapshot state list, so adding to it or clearing it elsewhere recomposes this
 * section and toggles the hint. The camera callback goes straight to the grid. The same list and
 * the fragment are handed to imageItem to build each grid cell.
 */
package com.jalsania.erpwms.ui.fragment.quality

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jalsania.erpwms.R
import unnamed.CameraVerticalGrid
import unnamed.SpacerHeight

class ImageSectionContent(
    private val imagePath: SnapshotStateList<Pair<String, String>>,
    private val jumpCamera:()->Unit,
    private val fragment: QualityDetailFragment
) {
    @Composable
    operator fun ColumnScope.invoke(
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.wms_image),
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.W500,
                lineHeight = 24.sp
            )
            SpacerHeight(4.dp)
            // Reading isEmpty here subscribes the composition to the list. The hint therefore
            // vanishes once the first image is added and returns after a clear.
            if (imagePath.isEmpty()) {
                Text(
                    text = stringResource(id = R.string.wms_image_pick_hint),
                    color = Color(0xFFABB5C7),
                    fontSize = 14.sp
                )
                SpacerHeight(4.dp)
            }
            CameraVerticalGrid(
                list = imagePath, fixed = 4,
                onJumpCamera = jumpCamera, modifier = Modifier.fillMaxWidth(),
                itemContent = imageItem(imagePath = imagePath, fragment = fragment)
            )
        }
    }
}
