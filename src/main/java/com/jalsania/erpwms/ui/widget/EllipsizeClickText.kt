/*
 * Shows text cut to a line limit and, when the text is cut, lets a tap open a bubble with the full
 * text below it, or above it if it would run past the bottom of the screen. The main Text reports
 * whether its height overflowed and where it sits in root pixels. The popup's measured height then
 * drives a one-time decision on its vertical position inside an effect. Tapping, dismissing and
 * the auto-timeout all clear the measured height and chosen Y, so each showing is measured again
 * from scratch. A second overload builds the TextStyle from separate font parameters.
 */
package com.jalsania.erpwms.ui.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import kotlinx.coroutines.delay
import kotlin.math.roundToInt

@Composable
fun EllipsizeClickText(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = 2,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    style: TextStyle = TextStyle(
        color = Color.Black,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 24.sp
    ),
    popupBgColor: Color = Color(0xCC000000),
    popupTextColor: Color = Color.White,
    popupPadding: Dp = 8.dp,
    popupRadius: Dp = 4.dp,
    popupMinWidth: Dp = 150.dp,
    popupMaxWidth: Dp = 400.dp,
    enableClickShowFull: Boolean = true,
    autoDismissDelay: Long = 5000L
) {
    // Set from onTextLayout on every layout; it gates both the click handler and whether the popup
    // is composed.
    var isTextOverflow by remember { mutableStateOf(false) }
    var isPopupShow by remember { mutableStateOf(false) }
    var componentWidthPx by remember { mutableStateOf(0) }
    var componentHeightPx by remember { mutableStateOf(0) }
    var componentPositionRoot by remember { mutableStateOf(IntOffset.Zero) }
    // Root position minus position in parent gives the parent's origin in root pixels. For
    // example, root (100,500) and in-parent (20,40) give (80,460).
    var parentPositionRoot by remember { mutableStateOf(IntOffset.Zero) }
    var popupRealHeightPx by remember { mutableStateOf(0) }
    // Zero doubles as "not yet decided", so a computed Y of exactly 0 is treated as undecided and
    // initialPopupY is used instead.
    var finalPopupY by remember { mutableStateOf(0) } // 最终气泡位置(防止反复闪动，一次性定好位置)

    val density = LocalDensity.current
    val view = LocalView.current
    // Screen height in pixels, compared with root-coordinate bottoms in the flip check below.
    val phoneHeightPx = view.resources.displayMetrics.heightPixels

    // 宽度最小值、最大值换算为 px
    val popupMinWidthPx = with(density) { popupMinWidth.roundToPx() }
    val popupMaxWidthPx = with(density) { popupMaxWidth.roundToPx() }
    // The same fixed gap is used whether the bubble sits below or above the text.
    val popupMarginPx = with(density) { 10.dp.roundToPx() }

    // The click modifier is added to the caller's modifier, so a caller's own modifiers still
    // apply to the text.
    val clickModifier = modifier.clickable(
        enabled = enableClickShowFull && isTextOverflow && text.isNotEmpty()
    ) {
        isPopupShow = true
        // 重置状态，保证每次点击都是干净状态
        popupRealHeightPx = 0
        finalPopupY = 0
    }

    Text(
        text = text,
        modifier = clickModifier.onGloballyPositioned {
            componentPositionRoot = it.positionInRoot().roundToIntOffset()
            parentPositionRoot = (it.positionInRoot() - it.positionInParent()).roundToIntOffset()
            componentWidthPx = it.size.width
            componentHeightPx = it.size.height
        },
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = { textLayoutResult ->
            isTextOverflow = textLayoutResult.didOverflowHeight
        },
        style = style
    )

    if (isPopupShow && enableClickShowFull && isTextOverflow && text.isNotEmpty()) {
        // The width is the larger of the text width and the minimum width, and is used only to
        // centre the bubble horizontally. For example, a 100px text with a 150px minimum gives
        // popupX = x + (100 - 150) / 2 = x - 25.
        val popupWidthPx = if (componentWidthPx < popupMinWidthPx) popupMinWidthPx else componentWidthPx
        val popupX = componentPositionRoot.x + (componentWidthPx - popupWidthPx) / 2

        // The first guess puts the bubble just under the text, before its real height is known.
        val initialPopupY = componentPositionRoot.y + componentHeightPx + popupMarginPx

        // A Popup offset is measured from its parent layout, so the parent origin is subtracted
        // from both root coordinates.
        Popup(
            offset = IntOffset(
                popupX - parentPositionRoot.x,
                (if (finalPopupY != 0) finalPopupY else initialPopupY) - parentPositionRoot.y
            ),
            onDismissRequest = {
                isPopupShow = false
                popupRealHeightPx = 0
                finalPopupY = 0
            },
            properties = PopupProperties(
                focusable = true,
                dismissOnBackPress = true,
                dismissOnClickOutside = true
            )
        ) {
            // 使用 Box 作为背景容器
            Box(
                modifier = Modifier
                    .widthIn(min = popupMinWidth, max = popupMaxWidth) // dp 约束，单位统一
                    .background(popupBgColor, RoundedCornerShape(popupRadius))
                    .padding(popupPadding)
                    .onGloballyPositioned {
                        // This is the height including padding, and each change relaunches the
                        // positioning effect below.
                        popupRealHeightPx = it.size.height
                    }
            ) {
                Text(
                    text = text,
                    color = popupTextColor,
                    maxLines = Int.MAX_VALUE,
                    style = style.copy(
                        color = popupTextColor,
                        fontSize = 14.sp,
                        lineHeight = 20.sp
                    )
                )
            }
        }

        // 只在实际高度确定后，一次性修正位置
        LaunchedEffect(popupRealHeightPx) {
            // Runs only once the height is known and no Y has been chosen. For example, with
            // initialPopupY 1800, height 300 and screen 2000, the bottom is 2100, which is past
            // 2000, so the bubble moves to componentY - 300 - margin.
            if (popupRealHeightPx > 0 && finalPopupY == 0) {
                // 下方超出屏幕时，气泡改为显示在组件上方
                val popupBottomPx = initialPopupY + popupRealHeightPx
                finalPopupY = if (popupBottomPx > phoneHeightPx) {
                    componentPositionRoot.y - popupRealHeightPx - popupMarginPx
                } else {
                    initialPopupY
                }
            }
        }

        if (autoDismissDelay > 0) {
            // Keyed on isPopupShow, so the timer starts once per showing. It is cancelled when the
            // popup leaves composition.
            LaunchedEffect(isPopupShow) {
                delay(autoDismissDelay)
                isPopupShow = false
                popupRealHeightPx = 0
                finalPopupY = 0
            }
        }
    }
}

/**
 * This overload passes only the style and flags; the popup colours, sizes and the 5-second timeout
 * use the main overload's defaults.
 */
@Composable
fun EllipsizeClickText(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = 2,
    color: Color = Color.Black,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    fontSize: TextUnit = 14.sp,
    fontWeight: FontWeight = FontWeight.Bold,
    lineHeight: TextUnit = 24.sp,
    enableClickShowFull: Boolean = true,
) {
    EllipsizeClickText(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        overflow = overflow,
        style = TextStyle(
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            lineHeight = lineHeight
        ),
        enableClickShowFull = enableClickShowFull
    )
}

/**
 * Rounds each axis to the nearest whole pixel.
 */
private fun Offset.roundToIntOffset() = IntOffset(x.roundToInt(), y.roundToInt())
