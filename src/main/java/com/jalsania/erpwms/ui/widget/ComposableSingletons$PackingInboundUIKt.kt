/*
 * Holds two reusable Row-scoped composables for the packing inbound UI: a 14sp label whose text
 * starts with "+ ", and a "kg" unit suffix styled exactly like the one in the box packing widget.
 */
package com.jalsania.erpwms.ui.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object `ComposableSingletons$PackingInboundUIKt` {
  /**
   * Color and fontSize are passed directly rather than through a TextStyle, so every other style
   * value falls back to the surrounding default text style.
   */
  internal val lambda_1: @Composable RowScope.() -> Unit = {
    Text(
      text = "+ \u6dfb\u52a0\u7bb1\u89c4",
      color = Color(0xFF005BF5),
      fontSize = 14.sp
    )
  }

  // Weight unit label at the end of the input row
  internal val lambda_2: @Composable RowScope.() -> Unit = {
    Text(
      text = "kg",
      modifier = Modifier,
      style = TextStyle(color = Color(0xFF8993A3), fontSize = 18.sp, fontWeight = FontWeight(400))
    )
  }
}
