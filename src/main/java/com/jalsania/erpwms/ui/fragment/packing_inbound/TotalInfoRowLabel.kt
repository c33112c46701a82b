/*
 * Holds a packed-box count and renders it as a small bracketed "(N箱)" label. The label is aligned
 * to the bottom with 2 dp start padding, so it sits after the larger packed-quantity figure.
 * Content is a RowScope extension, so it can only be called inside a Row.
 */
package com.jalsania.erpwms.ui.fragment.packing_inbound

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

private class TotalInfoRowLabel(private val packedBox: Int) {
    @Composable
    fun RowScope.Content() {
        Text(
            text = "(${packedBox}箱)",
            Modifier
                .wrapContentHeight(Alignment.Bottom)
                .padding(start = 2.dp),
            color = Color(0xFF0C0E17),
            fontSize = 12.sp,
            lineHeight = 20.sp
        )
    }
}
