/*
 * Shows a captured time string as a small Compose Text with fixed padding, color and type
 * settings. The string is fixed at construction, so each instance always shows the same value when
 * it is invoked inside a composable.
 */
package com.jalsania.erpwms.ui.fragment.quality

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

private class QualityItemWidgetTimeText internal constructor(private val time: String) {
    @Composable
    operator fun invoke() {
        // FontWeight(400) is the normal weight, and the 16.sp line height gives the 12.sp text
        // some extra vertical room.
        Text(
            text = time,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
            color = Color(0xFF525966),
            fontSize = 12.sp,
            fontWeight = FontWeight(400),
            lineHeight = 16.sp
        )
    }
}
