/*
 * Provides reusable Compose pieces for warehouse screens: a toolbar that wraps a view-based
 * MyToolbar, label/value rows, a label row with a scan field, a product summary row, and a popup
 * selection bubble with a top arrow. ProductInfoRow keeps the widest measured label width in
 * state. Each DetailTextRow reports its label width until that value is known, and from then on
 * every row gets the same fixed label width. BubbleSelectView draws its own bubble outline and
 * hands the list to BubbleSelectViewContent, passing the same arrow height that the outline
 * reserves. Two previews render the pieces with sample data.
 */
package com.jalsania.erpwms.ui.composeui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import coil.compose.AsyncImage
import com.jalsania.erpwms.R
import com.jalsania.erpwms.ktx.SpacerH
import com.jalsania.erpwms.ktx.SpacerW
import com.jalsania.erpwms.ui.widget.MyToolbar

/**
 * The callback defaults chain: onClick falls back to onBack, which falls back to onBackClick, so a
 * caller may pass any one of them. Only onClick reaches the toolbar, so an explicit onClick wins
 * over the other two. The title defaults to text in the same way.
 */
@Composable
fun Toolbar(
    modifier: Modifier = Modifier,
    text: String = "",
    isShowBack: Boolean = true,
    title: String = text,
    onBackClick: () -> Unit = {},
    onBack: () -> Unit = onBackClick,
    onClick: () -> Unit = onBack
) {
    // The factory runs once per view instance. Update reapplies the title, back visibility and
    // back callback on recomposition, so changes to them reach the existing toolbar.
    AndroidView(
        factory = { MyToolbar(it).apply {
            setTitle(title)
            showBack(isShowBack)
        } },
        modifier = modifier.height(48.dp).fillMaxWidth(),
        update = {
            it.setTitle(title)
            it.showBack(isShowBack)
            it.clickBackCall { onClick() }
        }
    )
}

/**
 * The label sits in a right-aligned column at least 65dp wide, so stacked rows with short labels
 * line up on the label's right edge. The value has no line limit and wraps when it is long, as in
 * the preview's long shipment number.
 */
@Composable
fun InfoRow(
    label: String,
    value: String,
    modifier: Modifier = Modifier.Companion
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.Companion.White)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = label,
            modifier = Modifier.widthIn(min = 65.dp),
            color = Color(0xFF707987),
            fontSize = 14.sp,
            textAlign = TextAlign.End,
        )
        SpacerW(12.dp)
        Text(
            text = value,
            color = Color(0xFF0B1019),
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * The row itself has no vertical padding. Its height is whichever is taller: the label with its
 * own 10dp vertical padding, or the 32dp scanner. The 4dp end padding keeps the scanner close to
 * the right edge.
 */
@Composable
fun InfoRowWithEditScan(
    label: String,
    hint: String? = null,
    onScan: ((value: String) -> Unit)
) {
    Row(
        modifier = Modifier.Companion
            .fillMaxWidth()
            .background(Color.Companion.White)
            .padding(start = 16.dp, end = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = label,
            modifier = Modifier.Companion.widthIn(min = 65.dp).padding(vertical = 10.dp),
            color = Color(0xFF707987),
            fontSize = 14.sp,
            textAlign = TextAlign.End,
        )
        ScannerView(
            modifier = Modifier.Companion.height(32.dp),
            hint = hint,
            32f,
            onScan = onScan
        )
    }
}

/**
 * Works in one of two modes. With no labelWidth, the label takes its natural width and reports its
 * pixel width after each layout. Once a labelWidth is given, the label is fixed to it and no
 * longer reports. The row is fixed at 20dp high.
 */
@Composable
private fun DetailTextRow(
    label: String,
    value: String,
    maxLines: Int = 1,
    labelWidth: Dp? = null,
    onLabelWidthMeasured: ((Int) -> Unit)? = null
) {
    Row(
        modifier = Modifier.Companion.height(20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Measuring and fixing exclude each other, so a row stops reporting as soon as it receives
        // a width.
        val labelModifier = if (labelWidth != null) {
            Modifier.Companion.width(labelWidth)
        } else {
            Modifier.Companion.onGloballyPositioned { cor ->
                onLabelWidthMeasured?.invoke(cor.size.width)
            }
        }
        Text(
            text = label,
            modifier = labelModifier,
            color = Color(0xFF707987),
            fontSize = 14.sp
        )
        SpacerW(4.dp)
        Text(
            text = value,
            color = Color(0xFF0C0E17),
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines
        )
    }
}

@Composable
fun ProductInfoRow(
    picUrl: String,
    sku: String,
    fnsku: String,
    shopName: String,
    shipmentId: String,
    showShipmentId: Boolean = true,
    modifier: Modifier = Modifier
) {
    // The label widths are shared between rows through labelMaxWidthPx, where 0 means nothing has
    // been measured yet.
    val density = LocalDensity.current
    var labelMaxWidthPx by remember { mutableIntStateOf(0) }
    // While the value is 0, every row gets null and measures itself. For example, labels of 60, 84
    // and 72 px raise the maximum to 84, and on recomposition 84 px becomes 42dp at density 2,
    // which is then applied to all rows. The maximum only grows and measuring stops once it is
    // set, so it never shrinks afterwards.
    val labelWidth = if (labelMaxWidthPx > 0) with(density) { labelMaxWidthPx.toDp() } else null

    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.Companion.White),
        verticalAlignment = Alignment.Companion.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // Crop fills the 68dp square without letterboxing. The placeholder shows while loading and
        // the error image shows if the load fails.
        AsyncImage(
            model = picUrl,
            contentDescription = null,
            modifier = Modifier.Companion
                .size(68.dp)
                .clip(RoundedCornerShape(2.dp)),
            placeholder = painterResource(R.mipmap.img_default),
            error = painterResource(R.mipmap.img_error),
            contentScale = ContentScale.Companion.Crop
        )

        Spacer(modifier = Modifier.Companion.width(12.dp))

        // weight(1f) gives this column the width left after the image and spacer, so long values
        // are bounded and can ellipsize instead of pushing past the row. The minimum height
        // matches the 68dp image.
        Column(
            modifier = Modifier.Companion.heightIn(min = 68.dp).weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Companion.Start
        ) {
            // Empty fields are shown as "-" so the row keeps its label and height.
            DetailTextRow(
                stringResource(R.string.wms_sku_label),
                sku.ifEmpty { "-" },
                labelWidth = labelWidth,
                onLabelWidthMeasured = { w ->
                    if (w > labelMaxWidthPx) labelMaxWidthPx = w
                }
            )
            DetailTextRow(
                stringResource(R.string.wms_fnsku_label),
                fnsku.ifEmpty { "-" },
                maxLines = 2,
                labelWidth = labelWidth,
                onLabelWidthMeasured = { w ->
                    if (w > labelMaxWidthPx) labelMaxWidthPx = w
                }
            )
            DetailTextRow(
                stringResource(R.string.wms_store_label),
                shopName.ifEmpty { "-" },
                labelWidth = labelWidth,
                onLabelWidthMeasured = { w ->
                    if (w > labelMaxWidthPx) labelMaxWidthPx = w
                }
            )

            // When this row is hidden it takes no part in the label measurement, so only the other
            // three labels decide the shared width.
            if (showShipmentId) {
                DetailTextRow(
                    stringResource(R.string.wms_shipment_tracking_number),
                    shipmentId.ifEmpty { "-" },
                    labelWidth = labelWidth,
                    onLabelWidthMeasured = { w ->
                        if (w > labelMaxWidthPx) labelMaxWidthPx = w
                    }
                )
            }
        }
    }
}

/**
 * The caller owns the expanded state. Dismissal only calls onDismissRequest, and the bubble stays
 * visible until the caller passes expanded = false.
 */
@Composable
fun BubbleSelectView(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    offset: IntOffset = IntOffset(0, 0),
    items: List<String>,
    itemColor: ((Int) -> Color) = { Color.Black },
    onItemClick: (index: Int) -> Unit
) {
    // Returning before composing the Popup means nothing is shown or focused while collapsed.
    if (!expanded) return

    val density = LocalDensity.current
    val bubbleShape = remember {
        val arrowH = 6.dp
        val arrowW = 10.dp
        val cornerRadius = 4.dp
        // Worked example at density 2 with a width of 200 px: the arrow is 12 px high and 20 px
        // wide, and the corner radius is 8 px. The top edge runs at y=12 from x=8 to 90, peaks at
        // (100,0), comes back down at 110, and continues to 192. The body therefore fills y=12 to
        // h, below the arrow strip.
        GenericShape { size, _ ->
            val w = size.width
            val h = size.height
            val arrowHeightPx = with(density) { arrowH.toPx() }
            val arrowWidthPx = with(density) { arrowW.toPx() }
            val cornerRadiusPx = with(density) { cornerRadius.toPx() }

            // 从左上圆角内侧点开始
            moveTo(cornerRadiusPx, arrowHeightPx)
            // 绘制顶部箭头 + 上边线
            lineTo(w / 2 - arrowWidthPx / 2, arrowHeightPx)
            // The arrow tip is always at the horizontal centre, which matches the Popup's
            // TopCenter alignment.
            lineTo(w / 2, 0f)
            lineTo(w / 2 + arrowWidthPx / 2, arrowHeightPx)
            lineTo(w - cornerRadiusPx, arrowHeightPx)
            // 四个角的圆角，弧段之间用直线段连接
            //右上角
            arcTo(
                Rect(w - 2 * cornerRadiusPx, arrowHeightPx, w, arrowHeightPx + 2 * cornerRadiusPx),
                -90f,
                90f,
                false
            )
            // Each arcTo uses forceMoveTo=false, so the arc joins the current point. Its start
            // angle plus a 90° sweep, clockwise in y-down coordinates, ends exactly where the next
            // straight line begins, which keeps the outline one continuous contour.
            lineTo(w, h - cornerRadiusPx)
            //右下角
            arcTo(
                Rect(w - 2 * cornerRadiusPx, h - 2 * cornerRadiusPx, w, h),
                0f,
                90f,
                false
            )
            lineTo(cornerRadiusPx, h)
            //左下角
            arcTo(Rect(0f, h - 2 * cornerRadiusPx, 2 * cornerRadiusPx, h), 90f, 90f, false)
            lineTo(0f, cornerRadiusPx + arrowHeightPx)
            //左上角
            arcTo(
                Rect(0f, arrowHeightPx, 2 * cornerRadiusPx, arrowHeightPx + 2 * cornerRadiusPx),
                180f,
                90f,
                false
            )

            // The last arc ends at (cornerRadiusPx, arrowHeightPx), the starting point, so close()
            // only seals the path.
            close()
        }
    }

    // The popup is placed at the parent's top centre and shifted by offset in pixels. Because it
    // is focusable, it takes focus while open, and a back press or an outside tap calls
    // onDismissRequest.
    Popup(
        alignment = Alignment.TopCenter,
        offset = offset,
        onDismissRequest = onDismissRequest,
        properties = PopupProperties(focusable = true),
    ) {
        Surface(
            shape = bubbleShape,
            color = Color.Companion.White,
            border = BorderStroke(1.dp, Color(0xFFE5E5E5)),
            elevation = 4.dp
        ) {
            // This 6.dp matches arrowH inside the shape, which reserves that strip at the top of
            // the outline.
            BubbleSelectViewContent(
                arrowHeight = 6.dp,
                items = items,
                onDismissRequest = onDismissRequest,
                onItemClick = onItemClick,
                itemColor = itemColor
            )
        }
    }
}

/**
 * Stacks the main pieces with sample data and small spacers; the long shipment number shows how
 * InfoRow wraps.
 */
@Preview
@Composable
private fun Preview() {
    Column(
        modifier = Modifier.Companion.fillMaxWidth().padding(bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Companion.Start
    ) {
        Toolbar(modifier = Modifier.Companion, text = stringResource(R.string.wms_ship_picking_by_box), isShowBack = false, onClick = {})
        SpacerH(8.dp)
        InfoRow(label = stringResource(R.string.wms_ship_no), value = "SP2012000008SP2012000008SP2012000008SP2012000008")
        SpacerH(2.dp)
        InfoRow(label = stringResource(R.string.wms_pick_progress), value = "0/100")
        SpacerH(2.dp)
        InfoRowWithEditScan(
            label = stringResource(R.string.wms_box_code),
            hint = stringResource(R.string.wms_scan_box_code_hint),
            onScan = {}
        )
        SpacerH(2.dp)
        ProductInfoRow(
            picUrl = "",
            sku = "SKU1991FC9",
            fnsku = "FNSKU1991FC9",
            shopName = "测试店铺",
            shipmentId = "FBA198S5PNMS",
            modifier = Modifier.Companion.fillMaxWidth()
        )
    }
}

/**
 * The 50 px vertical offset moves the bubble down from the top of the column, below the anchor
 * text.
 */
@Preview
@Composable
fun BubblePopupPreview() {
    Column(
        modifier = Modifier.Companion
            .fillMaxWidth()
            .height(150.dp)
            .padding(20.dp),
        horizontalAlignment = Alignment.Companion.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Text("Anchor")
        BubbleSelectView(
            expanded = true,
            onDismissRequest = {},
            offset = IntOffset(0, 50),
            items = listOf("Item 1", "Item 2"),
            itemColor = { Color.Black },
            onItemClick = {}
        )
    }
}
