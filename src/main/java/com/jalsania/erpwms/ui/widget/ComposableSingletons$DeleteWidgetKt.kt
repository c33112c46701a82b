/*
 * Holds one reusable composable that draws the escaped label text, centred across the full width,
 * in 16sp W500 text with a fixed color.
 */
package com.jalsania.erpwms.ui.widget

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

object `ComposableSingletons$DeleteWidgetKt` {
  /**
   * fillMaxWidth is what lets TextAlign.Center show: without it the Text wraps its content and
   * there is no spare width to centre within.
   */
  internal val lambda_1: @Composable () -> Unit = {
    Text(
      text = "\u5220\u9664",
      modifier = Modifier.fillMaxWidth(),
      color = Color(0xFFE52E2E),
      fontSize = 16.sp,
      fontWeight = FontWeight.W500,
      textAlign = TextAlign.Center
    )
  }
}
