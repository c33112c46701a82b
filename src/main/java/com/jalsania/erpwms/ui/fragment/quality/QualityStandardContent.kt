/*
 * Renders the quality-standard screen as a white header from QualityStandardSurfaceContent, an 8
 * dp gap, and then either an empty-state placeholder or a scrolling list. The row and image-block
 * composables are members of the passed fragment, so this function only sets the layout and order.
 * Both lists are SnapshotStateList, so adding or removing entries recomposes the screen and
 * switches between the empty view and the list with no extra state. onItemClick is passed
 * unchanged to the image block.
 */
package com.jalsania.erpwms.ui.fragment.quality

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jalsania.erpwms.R
import com.jalsania.erpwms.data.model.bean.QualityItem
import com.jalsania.erpwms.ui.theme.ColorEtx

import unnamed.SpacerHeight

@Composable
internal fun QualityStandardContent(
    qcStandardList: SnapshotStateList<QualityItem.QcStandard>,
    fragment: QualityStandardFragment,
    imageList: SnapshotStateList<String>,
    onItemClick: (Int, String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorEtx.bgGlobal),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Surface(color = Color.White) {
            QualityStandardSurfaceContent(fragment)
        }

        SpacerHeight(8.dp)

        // Only the standards list chooses the empty state, so when it is empty the images are not
        // shown either, even if imageList has entries.
        if (qcStandardList.isEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The same no-data string serves as the image's accessibility description and as
                // the visible label below it.
                Image(
                    painter = painterResource(id = R.mipmap.empty),
                    contentDescription = stringResource(R.string.wms_no_data_available),
                    modifier = Modifier.size(120.dp)
                )

                Spacer(modifier = Modifier.height(12.dp))

                Text(
                    text = stringResource(R.string.wms_no_data_available),
                    color = Color(0xFFABB5C7),
                    fontSize = 12.sp
                )
            }
        } else {
            // weight(1f) gives the list the height left under the header and gap, so it scrolls
            // inside that space instead of measuring without a height limit in the Column.
            LazyColumn(modifier = Modifier.weight(1f)) {
                // Rows are addressed by position only, and each index reads the current entry from
                // the snapshot list. Each row is the item widget, a divider and then an 8 dp gap.
                items(qcStandardList.size) { index ->
                    val item = qcStandardList[index]

                    fragment.QtItemWidget(item)

                    HorizontalDivider(
                        color = Color(color = 0xFFE9EEF7)
                    )

                    SpacerHeight(8.dp)
                }

                // The image block is one extra lazy item after the last standard row. For example,
                // 3 standards plus a non-empty imageList give 4 lazy items.
                if (imageList.isNotEmpty()) {
                    item {
                        fragment.ImageItem(imageList, onItemClick = onItemClick)
                    }
                }
            }
        }
    }
}
