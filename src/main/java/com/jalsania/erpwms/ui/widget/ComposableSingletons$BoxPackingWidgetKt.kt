/*
 * Holds shared composable lambdas for the box packing widget: one draws a fixed "kg" suffix in
 * 18sp, weight-400 text inside a Row, and the other draws nothing.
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

object `ComposableSingletons$BoxPackingWidgetKt` {
  // Weight unit label at the end of the input row
  internal val lambda_1: @Composable RowScope.() -> Unit = {
    Text(
      text = "kg",
      modifier = Modifier,
      style = TextStyle(color = Color(0xFF8993A3), fontSize = 18.sp, fontWeight = FontWeight(400))
    )
  }

  /**
   * Row-scoped content that emits nothing, so a slot given this lambda stays visibly empty.
   */
  internal val lambda_2: @Composable RowScope.() -> Unit = {}
}
