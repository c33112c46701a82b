/*
 * Draws one placeholder bar, 100 by 20 dp, in Variables.bg with the shape from 4.shape(), using a
 * smaller end inset than the 250dp variants.
 */
package com.jalsania.erpwms.ui.composeui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jalsania.erpwms.ktx.shape
import com.jalsania.erpwms.ui.theme.Variables

internal object ComposableSingletonsEmptyViewKt2 {
    @Composable
    operator fun invoke() {
        // Padding is applied before sizing, so the slot measures 16+100+180 = 296dp by 12+20+12 =
        // 44dp when the parent allows it, and only the inner bar is filled.
        Box(
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp, end = 180.dp, bottom = 12.dp)
                .height(20.dp)
                .width(100.dp)
                .background(Variables.bg, 4.shape())
        )
    }
}
