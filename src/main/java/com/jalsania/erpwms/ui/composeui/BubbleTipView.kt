/*
 * Shows a short message in a popup bubble with a small triangular arrow on one side. BubbleTipView
 * builds a custom outline for the chosen ArrowSide: a rounded rectangle with the arrow cut out of
 * one edge. It draws that outline with a bordered Surface inside a focusable Popup. The popup is
 * placed either by a supplied PopupPositionProvider or by alignment plus offset.
 * BubbleTipRightView converts its dp margins to pixels and passes them to a
 * RightOfAnchorPositionProvider, which it hands to BubbleTipView; the preview places such a bubble
 * beside a tip icon.
 */
package com.jalsania.erpwms.ui.composeui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import com.jalsania.erpwms.R

/**
 *
 * <p> 气泡气泡 </p>
 */

/**
 *
 *
 * 气泡气泡
 */
@Composable
fun BubbleTipView(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    message: String,
    side: ArrowSide = ArrowSide.Left,
    alignment: Alignment = Alignment.TopStart,
    offset: IntOffset = IntOffset.Zero,
    positionProvider: PopupPositionProvider? = null
) {

    // Nothing, not even the popup, is composed while collapsed, so the bubble only closes when the
    // caller sets expanded to false, typically from onDismissRequest.
    if (!expanded) return

    val density = LocalDensity.current
    // The arrow sizes mean different things by side. For Left/Right the base spans 2 * arrowHeight
    // (12dp) vertically and the tip sits arrowWidth (10dp) out. For Top/Bottom the base is
    // arrowWidth wide and the tip sits arrowHeight out.
    val radius = 4.dp
    val arrowHeight = 6.dp
    val arrowWidth = 10.dp

    // The shape is rebuilt only when side changes; the lambda runs at outline time with the
    // measured bubble size and converts the dp constants with the density captured here.
    val bubbleShape = remember(side) {
        GenericShape { size, _ ->
            val w = size.width
            val h = size.height
            val r = with(density) { radius.toPx() }
            val ah = with(density) { arrowHeight.toPx() }
            val aw = with(density) { arrowWidth.toPx() }

            when (side) {
                // The body occupies x from aw to w and the tip touches x = 0 at mid-height; the
                // path runs clockwise from the top edge. Example at density 2 on a 200x40 px
                // bubble: r = 8, aw = 20, ah = 12, so the arrow base runs from y = 8 to y = 32
                // with the tip at (0, 20). The base clears the corner arcs only while h is at
                // least 2 * (r + ah), i.e. 20dp.
                ArrowSide.Left -> {
                    val centerY = h / 2f
                    moveTo(r + aw, 0f)                            // 顶部起点
                    lineTo(w - r, 0f)                           // 上边
                    // Angles follow screen coordinates with y pointing down, so starting at -90
                    // and sweeping 90 turns from the top of the corner to its right side.
                    arcTo(Rect(w - 2 * r, 0f, w, 2 * r), -90f, 90f, false) // 右上圆角
                    lineTo(w, h - r)                           // 右边
                    arcTo(Rect(w - 2 * r, h - 2 * r, w, h), 0f, 90f, false) // 右下圆角
                    lineTo(r + aw, h)                           // 底边向左到圆角
                    arcTo(Rect(aw, h - 2 * r, aw + 2 * r, h), 90f, 90f, false) // 左下圆角
                    lineTo(aw, centerY + ah)                    // 经过尖端底部
                    lineTo(0f, centerY)                         // 尖端
                    lineTo(aw, centerY - ah)                    // 经过尖端顶部
                    lineTo(aw, r)                               // 左侧上部到圆角
                    arcTo(Rect(aw, 0f, aw + 2 * r, 2 * r), 180f, 90f, false) // 左上圆角
                    close()
                }

                // Mirror of Left: the body spans x from 0 to w - aw and the tip touches x = w at
                // mid-height.
                ArrowSide.Right -> {
                    val centerY = h / 2f
                    moveTo(r, 0f)
                    lineTo(w - aw - r, 0f)
                    arcTo(Rect(w - aw - 2 * r, 0f, w - aw, 2 * r), -90f, 90f, false)
                    lineTo(w - aw, centerY - ah)                 // 右侧进入箭头顶部
                    lineTo(w, centerY)                           // 箭头尖端
                    lineTo(w - aw, centerY + ah)                 // 箭头底部
                    lineTo(w - aw, h - r)
                    arcTo(Rect(w - aw - 2 * r, h - 2 * r, w - aw, h), 0f, 90f, false)
                    lineTo(r, h)
                    arcTo(Rect(0f, h - 2 * r, 2 * r, h), 90f, 90f, false)
                    lineTo(0f, r)
                    arcTo(Rect(0f, 0f, 2 * r, 2 * r), 180f, 90f, false)
                    close()
                }

                // The body starts at y = ah so the arrow can rise above it; its base is aw wide,
                // centred horizontally, with the tip at y = 0.
                ArrowSide.Top -> {
                    val centerX = w / 2f
                    moveTo(r, ah)
                    lineTo(centerX - aw / 2f, ah)      // 箭头左侧根部
                    lineTo(centerX, 0f)               // 箭头尖端
                    lineTo(centerX + aw / 2f, ah)     // 箭头右侧根部
                    lineTo(w - r, ah)
                    arcTo(Rect(w - 2 * r, ah, w, ah + 2 * r), -90f, 90f, false)
                    lineTo(w, h - r)
                    arcTo(Rect(w - 2 * r, h - 2 * r, w, h), 0f, 90f, false)
                    lineTo(r, h)
                    arcTo(Rect(0f, h - 2 * r, 2 * r, h), 90f, 90f, false)
                    lineTo(0f, ah + r)
                    arcTo(Rect(0f, ah, 2 * r, ah + 2 * r), 180f, 90f, false)
                    close()
                }

                // Mirror of Top: the body ends at h - ah and the tip touches y = h at the
                // horizontal centre.
                ArrowSide.Bottom -> {
                    val centerX = w / 2f
                    moveTo(r, 0f)
                    lineTo(w - r, 0f)
                    arcTo(Rect(w - 2 * r, 0f, w, 2 * r), -90f, 90f, false)
                    lineTo(w, h - ah - r)
                    arcTo(Rect(w - 2 * r, h - ah - 2 * r, w, h - ah), 0f, 90f, false)
                    lineTo(centerX + aw / 2f, h - ah)     // 右侧根部
                    lineTo(centerX, h)                    // 尖端
                    lineTo(centerX - aw / 2f, h - ah)     // 左侧根部
                    lineTo(r, h - ah)
                    arcTo(Rect(0f, h - ah - 2 * r, 2 * r, h - ah), 90f, 90f, false)
                    lineTo(0f, r)
                    arcTo(Rect(0f, 0f, 2 * r, 2 * r), 180f, 90f, false)
                    close()
                }
            }
        }
    }

    // Both branches build identical content and differ only in how Popup is positioned.
    if (positionProvider != null) {
        Popup(
            popupPositionProvider = positionProvider,
            onDismissRequest = onDismissRequest,
            properties = PopupProperties(focusable = true)
        ) {
            // Padding equal to the arrow's depth on that side keeps the text inside the
            // rectangular body instead of under the arrow.
            val paddingModifier = when (side) {
                ArrowSide.Top -> Modifier.padding(top = arrowHeight)
                ArrowSide.Bottom -> Modifier.padding(bottom = arrowHeight)
                ArrowSide.Left -> Modifier.padding(start = arrowWidth)
                ArrowSide.Right -> Modifier.padding(end = arrowWidth)
            }

            // The Surface clips its content, draws the border and casts the elevation shadow along
            // bubbleShape, so the arrow gets a border and shadow as well.
            Surface(
                shape = bubbleShape,
                color = Color(0xFFFFFFFF),
                elevation = 4.dp,
                border = BorderStroke(1.dp, Color(0xFFE5E5E5))
            ) {
                // IntrinsicSize.Max makes the row as wide as the message's unwrapped width, so
                // short messages give a snug bubble.
                Row(
                    paddingModifier
                        .padding(horizontal = 16.dp, vertical = 10.dp)
                        .width(IntrinsicSize.Max),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Longer messages wrap to at most two lines and the rest is cut with an
                    // ellipsis.
                    Text(
                        text = message,
                        color = Color(0xFF0C0E17),
                        fontSize = 14.sp,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }
    } else {
        // Without a provider, alignment and offset place the popup relative to the layout that
        // contains this composable.
        Popup(
            alignment = alignment,
            offset = offset,
            onDismissRequest = onDismissRequest,
            properties = PopupProperties(focusable = true)
        ) {
            val paddingModifier = when (side) {
                ArrowSide.Top -> Modifier.padding(top = arrowHeight)
                ArrowSide.Bottom -> Modifier.padding(bottom = arrowHeight)
                ArrowSide.Left -> Modifier.padding(start = arrowWidth)
                ArrowSide.Right -> Modifier.padding(end = arrowWidth)
            }

            Surface(
                shape = bubbleShape,
                color = Color(0xFFFFFFFF),
                elevation = 4.dp,
                border = BorderStroke(1.dp, Color(0xFFE5E5E5))
            ) {
                Row(
                    paddingModifier
                        .padding(horizontal = 16.dp, vertical = 10.dp) // 文本两端 16dp
                        .width(IntrinsicSize.Max),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = message,
                        color = Color(0xFF0C0E17),
                        fontSize = 14.sp,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }
    }
}


/**
 * Uses the default ArrowSide.Left, so the arrow sits on the bubble's left edge. Only the provider
 * is passed, so alignment and offset stay at their defaults and are unused.
 */
@Composable
fun BubbleTipRightView(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    message: String,
    margin: Dp = 6.dp,
    yAdjust: Dp = 0.dp
) {
    val density = LocalDensity.current
    // roundToPx rounds to whole pixels, e.g. 6dp at density 2.75 is 16.5 px and becomes 17 px.
    val marginPx = with(density) { margin.roundToPx() }
    val yAdjustPx = with(density) { yAdjust.roundToPx() }
    // Keyed on the pixel values, so a new provider is created only when margin, yAdjust or density
    // changes the rounded result.
    val provider = remember(marginPx, yAdjustPx) {
        RightOfAnchorPositionProvider(marginPx, yAdjustPx)
    }
    BubbleTipView(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        message = message,
        positionProvider = provider
    )
}

@Preview
@Composable
fun BubbleTipPreview() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(150.dp)
            .padding(20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(stringResource(R.string.wms_box_num), color = Color(0xFF707987), fontSize = 12.sp)
        Box(modifier = Modifier.size(14.dp)) {
            // Always true, so the preview renders the bubble permanently open.
            val ifShowPopup = true
            Image(
                painter = painterResource(id = R.drawable.icon_tips),
                modifier = Modifier
                    .matchParentSize(),
                contentDescription = null
            )
            // The bubble is composed inside the 14dp icon box, so that box's bounds are the anchor
            // the popup is positioned against.
            BubbleTipRightView(
                expanded = ifShowPopup,
                onDismissRequest = { },
                message = stringResource(R.string.wms_box_num_tip)
            )
        }
    }
}
