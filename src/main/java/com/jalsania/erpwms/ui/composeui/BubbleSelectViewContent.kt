/*
 * Lists the choices inside a BubbleSelectView bubble as equal-width, centred text rows. A tap
 * reports the item's index and then closes the bubble. The optional itemColor lets a caller colour
 * single entries, for example to mark the current choice.
 */
package com.jalsania.erpwms.ui.composeui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * [BubbleSelectView] 气泡内的选项列表：顶部留出箭头高度，点击某项回调下标并关闭气泡
 */
@Composable
fun BubbleSelectViewContent(
    arrowHeight: Dp,
    items: List<String>,
    onDismissRequest: () -> Unit,
    onItemClick: (index: Int) -> Unit,
    itemColor: (Int) -> Color = { Color.Black }
) {
    // IntrinsicSize.Max makes the column as wide as its widest item, but never narrower than 96dp.
    // The top padding equal to arrowHeight keeps the first item below the bubble's arrow.
    Column(
        modifier = Modifier
            .width(IntrinsicSize.Max)
            .widthIn(min = 96.dp)
            .padding(top = arrowHeight)
    ) {
        // Each row uses fillMaxWidth inside the intrinsic-width column, so every row becomes as
        // wide as the widest one and the whole width is clickable.
        items.forEachIndexed { index, item ->
            Text(
                text = item,
                color = itemColor(index),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The index is reported before the dismiss, so the caller handles the
                        // choice while the bubble is still open.
                        onItemClick(index)
                        onDismissRequest()
                    }
                    .padding(horizontal = 16.dp, vertical = 10.dp)
            )
            // A hairline divider goes only between items, so n items give n−1 dividers.
            if (index < items.size - 1) {
                Divider(color = Color(0xFFE5E5E5), thickness = 0.5.dp)
            }
        }
    }
}
