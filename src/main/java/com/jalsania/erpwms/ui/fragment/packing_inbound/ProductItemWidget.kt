/*
 * Compose widgets that draw a MergeProduct as a card, plus a scrollable two-column grid of box
 * codes. ProductItemWidget and ProductNumItemWidget read the same fields from the item and pass
 * the text fields through setDefVal. Both lay out a name row, a 68.dp image and three label/value
 * rows. The second card adds a grey strip with the unboxed good count and packed totals supplied
 * by the caller. BoxCodeListView builds a title with the count highlighted and lays the codes out
 * two per row, sizing each cell from a width measured after the first layout.
 */
package com.jalsania.erpwms.ui.fragment.packing_inbound

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min
import androidx.compose.ui.unit.sp
import com.jalsania.common.ext.util.setDefVal
import com.jalsania.erpwms.R
import com.jalsania.erpwms.data.model.bean.MergeProduct
import com.jalsania.erpwms.ktx.shape
import com.jalsania.erpwms.ui.fragment.quality.AsyncImageWidget
import unnamed.SpacerHeight
import unnamed.SpacerWidth

/**
 * Design-time preview only: it stacks both product cards, each built from a default-constructed
 * MergeProduct, so their layouts can be compared.
 */
@Preview
@Composable
fun Preview() {
    Column {
        ProductItemWidget(item = MergeProduct())
        SpacerHeight(8.dp)
        ProductNumItemWidget(item = MergeProduct())
    }
}

/**
 * The default modifier carries the white background and the 16/12.dp padding. A caller that passes
 * its own modifier replaces both and must add them back if wanted. Nothing is remembered here, so
 * each recomposition reads the fields from item again.
 */
@Composable
fun ProductItemWidget(
    modifier: Modifier = Modifier
        .background(Color.White)
        .padding(horizontal = 16.dp, vertical = 12.dp),
    item: MergeProduct
) {
    // Text fields go through setDefVal before display, while picUrl is passed on untouched, so the
    // image widget alone decides what its value shows.
    val productName = item.productName.setDefVal()
    val picUrl = item.picUrl
    val sku = item.sku.setDefVal()
    val fnsku = item.fnsku.setDefVal()
    val sellerName = item.sellerName.setDefVal()
    Column(
        modifier = modifier
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Weight with fill set to true gives the name all width left after the count. A long
            // name is then cut with an ellipsis instead of pushing the count off the row.
            Text(
                modifier = Modifier.weight(1f, true),
                text = productName,
                color = Color(0xFF0C0E17),
                fontSize = 16.sp,
                fontWeight = FontWeight(500),
                lineHeight = 24.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            SpacerWidth(8.dp)
            // The count is the good quantity not yet boxed: productGoodNum 10 and
            // productBoxGoodNum 4 show "x6". The subtraction runs at render time, so the text
            // follows whatever values the item holds.
            Text(
                text = "x${item.productGoodNum - item.productBoxGoodNum}",
                color = Color(0xFF8993A3),
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
            )
        }
        SpacerHeight(6.dp)
        Row(
            verticalAlignment = Alignment.Top
        ) {
            // The image is fixed at 68.dp and clipped to shape(4). The placeholder painter shows
            // while loading and img_error shows on failure, both taken from mipmap resources.
            AsyncImageWidget(
                Modifier
                    .size(68.dp)
                    .clip(shape(4)),
                model = picUrl,
                error = painterResource(id = R.mipmap.img_error),
                placeholder = painterResource(id = R.mipmap.img_default)
            )
            SpacerWidth(8.dp)
            // weight(1f) gives this column the rest of the row after the image and spacer, so the
            // weighted value Texts inside it wrap within that width.
            Column(modifier = Modifier.weight(1f)) {
                Row(
                    verticalAlignment = Alignment.Top
                ) {
                    // Labels carry no weight and take their natural width; the value beside each
                    // label gets the remainder. SKU and FNSKU values have no maxLines, so long
                    // codes wrap onto more lines, while the seller name below is held to one line.
                    Text(
                        text = "SKU：",
                        color = Color(0xFF777777),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        lineHeight = 20.sp,
                    )
                    Text(
                        modifier = Modifier.weight(1f),
                        text = sku,
                        color = Color(0xFF0C0E17),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        lineHeight = 20.sp,
                    )
                }
                SpacerHeight(8.dp)
                Row(
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = "FNSKU：",
                        color = Color(0xFF777777),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        lineHeight = 20.sp,
                    )
                    Text(
                        modifier = Modifier.weight(1f),
                        text = fnsku,
                        color = Color(0xFF0C0E17),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        lineHeight = 20.sp,
                    )
                }
                SpacerHeight(8.dp)
                Row(verticalAlignment = Alignment.Top) {
                    // This label comes from a string resource, unlike the literal SKU and FNSKU
                    // labels, so it follows the device locale.
                    Text(
                        text = stringResource(id = R.string.wms_store_desc),
                        color = Color(0xFF777777),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        lineHeight = 20.sp,
                    )
                    Text(
                        modifier = Modifier.weight(1f),
                        text = sellerName,
                        color = Color(0xFF0C0E17),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        lineHeight = 20.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
        }
    }

}

/**
 * Repeats ProductItemWidget's layout, but the count moves out of the title row into a strip at the
 * bottom. currentTotalNum and currentTotalBox default to 100 and 20, so a caller that omits them
 * shows those numbers instead of real totals.
 */
@Composable
fun ProductNumItemWidget(
    modifier: Modifier = Modifier
        .background(Color.White)
        .padding(horizontal = 16.dp, vertical = 12.dp),
    item: MergeProduct,
    currentTotalNum: Int = 100,
    currentTotalBox: Int = 20
) {
    val productName = item.productName.setDefVal()
    val picUrl = item.picUrl
    val sku = item.sku.setDefVal()
    val fnsku = item.fnsku.setDefVal()
    val sellerName = item.sellerName.setDefVal()
    Column(
        modifier = modifier
    ) {
        // With no trailing count in this row, the name Text needs no weight and still truncates to
        // one line.
        Text(
            text = productName,
            color = Color(0xFF0C0E17),
            fontSize = 16.sp,
            fontWeight = FontWeight(500),
            lineHeight = 24.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        SpacerHeight(6.dp)
        Row(
            verticalAlignment = Alignment.Top
        ) {
            AsyncImageWidget(
                Modifier
                    .size(68.dp)
                    .clip(shape(4)),
                model = picUrl,
                error = painterResource(id = R.mipmap.img_error),
                placeholder = painterResource(id = R.mipmap.img_default)
            )
            SpacerWidth(8.dp)
            Column(modifier = Modifier.weight(1f)) {
                Row(
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = "SKU：",
                        color = Color(0xFF777777),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        lineHeight = 20.sp,
                    )
                    Text(
                        modifier = Modifier.weight(1f),
                        text = sku,
                        color = Color(0xFF0C0E17),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        lineHeight = 20.sp,
                    )
                }
                SpacerHeight(8.dp)
                Row(
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = "FNSKU：",
                        color = Color(0xFF777777),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        lineHeight = 20.sp,
                    )
                    Text(
                        modifier = Modifier.weight(1f),
                        text = fnsku,
                        color = Color(0xFF0C0E17),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        lineHeight = 20.sp,
                    )
                }
                SpacerHeight(8.dp)
                Row(verticalAlignment = Alignment.Top) {
                    Text(
                        text = stringResource(id = R.string.wms_store_desc),
                        color = Color(0xFF777777),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        lineHeight = 20.sp,
                    )
                    Text(
                        modifier = Modifier.weight(1f),
                        text = sellerName,
                        color = Color(0xFF0C0E17),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        lineHeight = 20.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
        }
        SpacerHeight(6.dp)
        // The strip is fixed at 28.dp tall on a rounded grey background. Its two value Texts each
        // carry weight(1f), so they split the width left after the two labels equally.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(28.dp)
                .background(Color(0xFFF2F5FA), shape = RoundedCornerShape(4.dp))
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "良品未装",
                modifier = Modifier.padding(end = 6.dp),
                color = Color(0xFF707987),
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                lineHeight = 20.sp,
            )
            // Same unboxed figure as the other card, without the x prefix: 10 good and 4 boxed
            // give "6".
            Text(
                modifier = Modifier.weight(1f),
                text = "${item.productGoodNum - item.productBoxGoodNum}",
                color = Color(0xFF0C0E17),
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                lineHeight = 20.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Text(
                text = "当前已装",
                modifier = Modifier.padding(end = 6.dp),
                color = Color(0xFF707987),
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                lineHeight = 20.sp,
            )
            // Shows the packed totals exactly as passed in. With the defaults, the text is 100
            // followed by 20 and a unit suffix in parentheses.
            Text(
                modifier = Modifier.weight(1f),
                text = "$currentTotalNum(${currentTotalBox}箱)",
                color = Color(0xFF0C0E17),
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                lineHeight = 20.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

/**
 * The default list is used when no argument is given. It holds a repeated entry, which is drawn
 * twice and counted twice, because the title count is just the list size.
 */
@Composable
fun BoxCodeListView(
    orderList: List<String> = mutableListOf(
        "BOX2026012300060", "BOX2026012300056", "BOX2026012300056",
        "BOX2026012300057",
    ),
) {
    // This is one third of the screen height in dp. For example, screenHeightDp 900 gives 300,
    // which the max-height cap below lowers to 262.dp, while 600 gives 200 and the cap stays at
    // 200.
    val screenHeight = LocalConfiguration.current.screenHeightDp / 3
    val scrollState = rememberScrollState()
    // indexOf finds the first occurrence of the size digits in the title. The text before the
    // number holds no digits, so that occurrence is the count itself and only the count is
    // coloured. For 12 codes the style covers indices 1 to 3.
    val transTitle = orderList.size.let { size ->
        val title = "共${size}个箱码"
        val startTag = size.toString()
        val startIndex = title.indexOf(startTag)
        val endIndex = startIndex + startTag.length
        val style = SpanStyle(color = Color(0xFF005BF5))
        buildAnnotatedString {
            append(title)
            addStyle(style, startIndex, endIndex)
        }
    }

    // Starts at 0.dp, so on the first frame every code Text has zero width. onSizeChanged then
    // writes the measured width, which triggers a recomposition with real cell widths. Being
    // remembered, the value survives recomposition.
    var itemWidth by remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current

    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize(Alignment.Center)
                .padding(top = 20.dp, bottom = 8.dp),
            text = transTitle,
            color = Color(0xFF525966),
            fontSize = 18.sp,
        )
        // Modifier order matters here: outer padding, then the white background, then the height
        // cap, then the inner 12.dp padding, so the background covers the padded area and the
        // scroll region sits inside it. onSizeChanged comes after the inner padding and reports
        // the content width in pixels. For example, 1000 px gives (1000 - 14) / 2 = 493 px by
        // integer division, which is then converted to dp through density.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .background(Color.White)
                .heightIn(max = min(screenHeight.dp, 262.dp))
                .padding(12.dp)
                .verticalScroll(scrollState)
                .onSizeChanged { size ->
                    // two items per row share the measured width
                    itemWidth = with(density) { ((size.width - 14) / 2).toDp() }
                },
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // chunked(2) splits the list into rows of two. An odd-length list leaves a last row
            // with one code, and an empty list gives no rows under a title showing 0.
            val rows = orderList.chunked(2)
            rows.forEach { rowItems ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    rowItems.forEachIndexed { index, item ->
                        Text(
                            text = item,
                            color = Color(0xFF525966),
                            fontSize = 14.sp,
                            modifier = Modifier
                                .width(itemWidth)
                                .defaultMinSize(minHeight = 30.dp)
                                .background(Color(0xFFF2F5FA), RoundedCornerShape(4.dp))
                                .padding(horizontal = 4.dp)
                                .wrapContentSize(Alignment.Center),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                        // forEachIndexed over a chunk of two yields only indices 0 and 1. The
                        // condition therefore holds for every item, and a 6.dp spacer follows each
                        // code, the second one included.
                        if (index < 2) {
                            SpacerWidth(6.dp)
                        }
                    }
                    // A one-item last row gets a Spacer of weight 1 (2 - 1) that takes the
                    // leftover width. Full rows skip it.
                    if (rowItems.size < 2) {
                        Spacer(modifier = Modifier.weight((2 - rowItems.size).toFloat()))
                    }
                }
            }
        }
    }

}
