/*
 * Draws a static loading placeholder for list screens. It stacks two title strips and five 44dp
 * white rows, each holding one rounded grey bar made by SkeletonBar. The layout uses only fixed
 * sizes and colours, with no state or input.
 */
package com.jalsania.erpwms.ui.composeui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jalsania.erpwms.ktx.shape
import com.jalsania.erpwms.ui.theme.Variables
import unnamed.SpacerHeight

/**
 * 骨架屏：灰底标题条、8dp 间隔、白底标题条，再加五行 44dp 高的白色占位行
 */
@Composable
fun SkeletonListScreen() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This Surface has no fillMaxWidth, so it wraps the Box. With end padding 180dp the grey
        // strip is 16+100+180 = 296dp wide, and the bar inside it is white.
        Surface(color = Variables.bg) {
            SkeletonBar(endPadding = 180.dp, color = Color.White)
        }
        // An 8dp gap separates the grey strip from the white title strip below it.
        SpacerHeight(8.dp)
        Surface(modifier = Modifier.fillMaxWidth(), color = Color.White) {
            SkeletonBar(endPadding = 180.dp)
        }
        // Five values give five rows. The end padding only changes the Box's measured width; the
        // visible bar stays 100dp wide in every row.
        listOf(150.dp, 150.dp, 250.dp, 250.dp, 150.dp).forEach { end ->
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp),
                color = Color.White
            ) {
                SkeletonBar(endPadding = end)
            }
        }
    }
}

/**
 * A 100x20dp placeholder bar inside 12dp/16dp padding (44dp high in all).
 */
@Composable
private fun SkeletonBar(endPadding: Dp, color: Color = Variables.bg) {
    // The padding comes before height and width, so it lies outside the 100×20dp bar. That gives
    // 12+20+12 = 44dp of height, matching the 44dp rows. The background is drawn only on the bar,
    // in the shape from 4.shape().
    Box(
        modifier = Modifier
            .padding(start = 16.dp, top = 12.dp, end = endPadding, bottom = 12.dp)
            .height(20.dp)
            .width(100.dp)
            .background(color, 4.shape())
    )
}
