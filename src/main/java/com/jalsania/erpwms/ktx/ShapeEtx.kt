package com.jalsania.erpwms.ktx

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * 圆角形状，corner 单位 dp（shape(4) 即 4dp 圆角）。
 */
@JvmName("shapeOfCorner")
fun shape(corner: Int): RoundedCornerShape = RoundedCornerShape(corner.dp)
