/*
 * Draws one horizontal dashed line in Compose, as wide as the modifier allows and exactly
 * strokeWidth tall.
 */
package com.jalsania.erpwms.ui.widget

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * 绘制水平方向虚线的Composable (Compose版本)
 *
 * @param modifier 应用于虚线的修饰符，默认会占满父容器宽度
 * @param color 虚线颜色，默认浅灰色
 * @param strokeWidth 虚线宽度，默认1dp
 * @param dashWidth 虚线段长度，默认4dp
 * @param dashGap 虚线间隙长度，默认2dp
 */
@Composable
fun HorizontalDashedLine(
    modifier: Modifier = Modifier.fillMaxWidth(),
    color: Color = Color(0xFFD8DFEB),
    strokeWidth: Dp = 1.dp,
    dashWidth: Dp = 4.dp,
    dashGap: Dp = 2.dp
) {
    // The canvas height equals the stroke width, so a line through center.y fills it vertically
    // without clipping.
    Canvas(
        modifier = modifier.height(strokeWidth)
    ) {
        // 将Dp转换为像素值
        val dashWidthPx = dashWidth.toPx()
        val dashGapPx = dashGap.toPx()
        // Example with the defaults at density 2: 8px dashes and 4px gaps give a 12px period, so a
        // 360px-wide canvas holds 30 dashes, starting with a dash at the left edge since the phase
        // is 0.
        val strokeWidthPx = strokeWidth.toPx()

        // 创建虚线效果：dashWidthPx定义虚线段长度，dashGapPx定义虚线间隙长度
        val pathEffect = PathEffect.dashPathEffect(
            intervals = floatArrayOf(dashWidthPx, dashGapPx),
            phase = 0f
        )

        // 绘制水平虚线（从左侧中心点到右侧中心点）
        drawLine(
            color = color,
            start = Offset(0f, center.y), // 起点：左侧中心
            end = Offset(size.width, center.y), // 终点：右侧中心
            strokeWidth = strokeWidthPx,
            pathEffect = pathEffect
        )
    }
}
