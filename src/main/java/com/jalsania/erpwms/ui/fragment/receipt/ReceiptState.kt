/*
 * Draws a small rounded badge that shows whether an item can be used. When true it has a green
 * outline with the wms_can_use text, otherwise an orange outline with wms_inferior. showUI is a
 * preview that stacks both variants so they can be compared.
 */
package com.jalsania.erpwms.ui.fragment.receipt

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalsania.erpwms.R
import com.jalsania.erpwms.ktx.shape

/**
 * Preview-only entry point that renders the true state above the false one in a top-aligned
 * column.
 */
@Preview
@Composable
fun showUI() {
    Column(Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        ReceiptState(true)
        ReceiptState(false)
    }
}

/**
 * 描述：能否使用ui状态
 */
@Composable
fun ReceiptState(isCanUse: Boolean) {
    // Both branches share layout, padding and font size and differ only in colour and string
    // resource, so a layout change made in one should be mirrored in the other.
    if (isCanUse) {
        Box(
            Modifier
                .background(Color.White, RoundedCornerShape(4.dp))
                .border(1.dp, Color(0xFF00941E), shape(100)),
            contentAlignment = Alignment.TopStart,
        ) {
            // The padding sits on the Text rather than the Box, so the badge wraps the label plus
            // 8dp on each side and 2dp above and below.
            Text(
                stringResource(R.string.wms_can_use),
                Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                color = Color(0xFF00941E),
                fontSize = 12.sp,
            )
        }
    } else {
        Box(
            Modifier
                .background(Color.White, RoundedCornerShape(4.dp))
                .border(1.dp, Color(0xFFF27A00), shape(100)),
            contentAlignment = Alignment.TopStart,
        ) {
            Text(
                stringResource(R.string.wms_inferior),
                Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                color = Color(0xFFF27A00),
                fontSize = 12.sp,
            )
        }
    }

}
