/*
 * Draws one placeholder bar, 100 by 20 dp, in Variables.bg and the shape from 4.shape(), inside a
 * slot with a 150dp end inset.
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

internal object ComposableSingletonsEmptyViewKt3 {
    @Composable
    operator fun invoke() {
        // Since padding wraps the sized area, the slot measures 16+100+150 = 266dp by 44dp when
        // room allows, and the background is drawn only on the 100 by 20 bar.
        Box(
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp, end = 150.dp, bottom = 12.dp)
                .height(20.dp)
                .width(100.dp)
                .background(Variables.bg, 4.shape())
        )
    }
}
