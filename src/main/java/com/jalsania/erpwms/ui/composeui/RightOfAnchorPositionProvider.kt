/*
 * Places a popup to the right of its anchor, centred on it vertically and then shifted by
 * yAdjustPx. It clamps the result so the popup stays inside the window, and layoutDirection is not
 * used.
 */
package com.jalsania.erpwms.ui.composeui

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

// Popup 定位器（右侧居中 + 上下微调）
internal class RightOfAnchorPositionProvider(
    private val marginPx: Int,
    private val yAdjustPx: Int
) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        val x = anchorBounds.right + marginPx
        // For example, an anchor with top 100 and height 40 and a popup of height 20 give 100 +
        // (40 - 20) / 2 = 110; a yAdjustPx of 5 then gives 115.
        val yCenter = anchorBounds.top + (anchorBounds.height - popupContentSize.height) / 2
        val y = yCenter + yAdjustPx
        val clampedX = x.coerceIn(0, windowSize.width - popupContentSize.width)
        val clampedY = y.coerceIn(0, windowSize.height - popupContentSize.height)
        return IntOffset(clampedX, clampedY)
    }
}
