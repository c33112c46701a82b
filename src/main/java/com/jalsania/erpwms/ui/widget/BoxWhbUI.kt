/*
 * Renders box query results and batch error summaries as Compose widgets. BoxWidget shows one box:
 * a header row with a type badge, order number, optional delete control and total count, then rows
 * for size, weight and origin warehouse, and one BoxProductWidget per product. LabelTextRow lays
 * out the label and value pairs used by BoxWidget. ErrorView shows a sentence with highlighted
 * success and failure counts above a height-capped, scrollable table of failed entries. Data flows
 * one way, from the passed-in beans into the layout; the widgets keep no state of their own apart
 * from ErrorView's remembered scroll position.
 */
package com.jalsania.erpwms.ui.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

import com.jalsania.common.ext.util.setDefVal
import com.jalsania.erpwms.R
import com.jalsania.erpwms.data.model.bean.BoxQueryResp
import com.jalsania.erpwms.data.model.bean.ErrorBean
import com.jalsania.erpwms.ktx.shape
import com.jalsania.erpwms.ui.fragment.quality.AsyncImageWidget

import unnamed.SpacerHeight
import unnamed.SpacerWidth

/**
 * The default modifier carries the white background and padding, so a caller who passes its own
 * modifier replaces all of it. onDeletedCall is only reachable through DeleteWidget, which is
 * composed only when isSingle is false.
 */
@Composable
fun BoxWidget(
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .background(Color.White)
        .padding(horizontal = 16.dp, vertical = 8.dp),
    item: BoxQueryResp.BoxItem = BoxQueryResp.BoxItem(),
    isSingle: Boolean = false,
    onDeletedCall: () -> Unit
) {
    Column(modifier = modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The factory runs once when the view is created, and update runs on recomposition.
            // Both call setSate so the badge follows the current item. boxType 1 gets c_108484 and
            // any other value gets c_430ebe.
            AndroidView(
                factory = {
                    StateView(it).apply {
                        setSate(item.boxType, item.boxTypeText, if (item.boxType == 1) R.color.c_108484 else R.color.c_430ebe)
                    }
                },
                update = {
                    it.setSate(item.boxType, item.boxTypeText, if (item.boxType == 1) R.color.c_108484 else R.color.c_430ebe)
                }
            )
            SpacerWidth(dp = 4.dp)
            Text(
                modifier = Modifier,
                text = item.customOrderSn,
                fontSize = 18.sp,
                fontWeight = FontWeight(500),
                color = Color(0xFF0C0E17),
                lineHeight = 26.sp
            )
            SpacerWidth(dp = 4.dp)
            // When isSingle is true the delete control is omitted and the weighted count text
            // simply takes the freed width.
            if (!isSingle) DeleteWidget(onDeletedCall)
            // weight(1f) gives this text all remaining row width, and TextAlign.End pushes the
            // count to the right edge.
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.wms_total_count, item.productTotalQuantity.toString()),
                textAlign = TextAlign.End,
                fontSize = 14.sp,
                color = Color(0xFF8993A3)
            )
        }

        SpacerHeight(dp = 8.dp)

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The size and weight rows split the row width 2:1, so on 300dp the size takes 200dp.
            // For example, length 40, width 30 and height 20 give "40x30x20 " followed by the cm
            // unit string.
            LabelTextRow(
                "${stringResource(R.string.wms_box_specification_label)}",
                "${item.cgBoxLength}x${item.cgBoxWidth}x${item.cgBoxHeight} ${stringResource(R.string.wms_cm)}",
                Modifier.weight(2f)
            )

            LabelTextRow(
                "${stringResource(R.string.wms_box_weight_label)}",
                "${item.cgBoxWeight} ${stringResource(R.string.wms_kg)}",
                Modifier.weight(1f)
            )
        }

        SpacerHeight(dp = 8.dp)

        // Passes "-" to setDefVal as the default for the warehouse name.
        LabelTextRow(
            stringResource(R.string.origin_warehouse), item.whbCodeName.setDefVal("-"), Modifier.fillMaxWidth()
        )
        // Every product is composed eagerly inside this Column, with no lazy list, so all products
        // are laid out at once.
        item.productList.forEach { BoxProductWidget(it) }
    }
}

/**
 * Shows a 68dp image. Beside it sit three label/value lines spread over the same 68dp height, and
 * the quantity is placed at the far end.
 */
@Composable
fun BoxProductWidget(
    item: BoxQueryResp.BoxProductItem = BoxQueryResp.BoxProductItem(),
) {
    val url = item.picUrl
    val sku = item.sku.setDefVal()
    val fnSku = item.fnsku.setDefVal()
    val sellerName = item.sellerName.setDefVal()

    Column(modifier = Modifier.padding(vertical = 8.dp)) {
        Row {
            // The arguments are positional: modifier, url, then the error painter, then the
            // default painter, then null. clip(shape(4)) clips the image to that shape.
            AsyncImageWidget(
                Modifier
                    .size(68.dp)
                    .clip(shape(4)), url, painterResource(R.mipmap.img_error), painterResource(R.mipmap.img_default), null
            )
            SpacerWidth(dp = 8.dp)
            // A fixed 68dp height matching the image, together with SpaceBetween, pins the SKU
            // line to the image top and the store line to its bottom. With three 20sp lines, about
            // 8dp of gap is left to split between them.
            Column(
                modifier = Modifier.weight(1f).height(68.dp),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                Row {
                    Text(
                        text = "SKU：",
                        color = Color(0xFF777777),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        lineHeight = 20.sp
                    )

                    Text(
                        modifier = Modifier.weight(1f),
                        text = sku,
                        color = Color(0xFF0C0E17),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        lineHeight = 20.sp
                    )
                }

                Row {
                    Text(
                        text = "FNSKU：",
                        color = Color(0xFF777777),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        lineHeight = 20.sp
                    )

                    Text(
                        modifier = Modifier.weight(1f),
                        text = fnSku,
                        color = Color(0xFF0C0E17),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        lineHeight = 20.sp
                    )
                }

                Row {
                    Text(
                        text = stringResource(R.string.wms_store_desc),
                        color = Color(0xFF777777),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        lineHeight = 20.sp
                    )

                    // Only the seller name is limited to one line with an ellipsis. SKU and FNSKU
                    // have no maxLines.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = sellerName,
                        color = Color(0xFF0C0E17),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        lineHeight = 20.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
            SpacerWidth(dp = 8.dp)
            // For example, productTotal 3 renders as "x3".
            Text(
                text = "x${item.productTotal}",
                color = Color(0xFF8993A3),
                fontSize = 14.sp,
                fontWeight = FontWeight(400)
            )
        }
    }
}

/**
 * The caller's modifier decides the row's share of width. The label gets 4dp of end padding, and
 * both texts wrap their content and are centred in the space they get.
 */
@Composable
private fun LabelTextRow(label: String, value: String, modifier: Modifier) {
    Row(modifier = modifier.fillMaxHeight(), verticalAlignment = Alignment.CenterVertically) {
        Text(
            label, fontSize = 14.sp, color = Color(0xFF707987), textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(end = 4.dp)
                .wrapContentSize(Alignment.Center)
        )
        Text(
            value, fontSize = 14.sp, color = Color(0xFF0C0E17), textAlign = TextAlign.Center,
            modifier = Modifier.wrapContentSize(Alignment.Center)
        )
    }
}

@Composable
fun ErrorView(isTransfer: Boolean, errorBean: ErrorBean) {

    // The screen height in dp is read once per composition and used only to cap the error table
    // height.
    val screenHeight = LocalConfiguration.current.screenHeightDp
    val scrollState = rememberScrollState()

    // Offsets are computed by hand from the appended pieces. With a success text of 5 chars and
    // success2 " 3 " of 3: start1=5, end1=8. With a fail text of 4 chars: start2=12, and fail2 " 1
    // " gives end2=15. The padding spaces are inside the highlighted ranges.
    val string = buildAnnotatedString {
        // isTransfer chooses between the transfer and shelves success texts. The failure text and
        // the reason text are the same for both.
        val success = stringResource(if (isTransfer) R.string.wms_transfer_success else R.string.wms_shelves_success)
        val fail = stringResource(R.string.wms_box_failed)
        val reason = stringResource(R.string.wms_box_failed_reason)
        val success2 = " ${errorBean.errorData.success} "
        val fail2 = " ${errorBean.errorData.fail} "

        append(success)
        val start1 = success.length
        append(success2)
        val end1 = start1 + success2.length
        append(fail)
        // start2 is where fail2 begins, right after the fail text. Reordering the appends without
        // updating these sums would shift the highlights.
        val start2 = end1 + fail.length
        append(fail2)
        val end2 = start2 + fail2.length
        append(reason)
        // highlight the success and failure counts
        addStyle(SpanStyle(color = Color(0xFF005BF5)), start1, end1)
        // The failure count range gets red, the same way the success count range gets blue.
        addStyle(SpanStyle(color = Color(0xFFE52E2E)), start2, end2)
    }

    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = string, fontSize = 14.sp, color = Color(0xFF525966), modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize(Alignment.Center)
                .padding(top = 20.dp, bottom = 8.dp)
        )

        // The outer horizontal padding sits outside the white background, and the inner 12dp sits
        // inside it. heightIn is applied before the inner padding, so the cap includes that
        // padding. Cap example: screenHeight 640 gives min(206, 262) = 206dp, and screenHeight 800
        // gives 262dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .background(Color.White)
                .heightIn(max = minOf((screenHeight- 434).dp, 262.dp))
                .padding(12.dp)
        ) {
            // The header's leading 28dp equals the row index width (20dp) plus its spacer (8dp).
            // Its 1 : 1.5 weights match the rows, so the columns line up.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 26.dp)
                    .background(Color(0xFFF7F9FC), shape = RoundedCornerShape(4.dp)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                SpacerWidth(dp = 28.dp)
                Text(
                    text = stringResource(R.string.wms_box_code_label), fontSize = 12.sp,
                    color = Color(0xFF707987), modifier = Modifier.weight(1f)
                )
                SpacerWidth(dp = 8.dp)
                Text(
                    text = stringResource(R.string.wms_failed_reason),
                    fontSize = 12.sp,
                    color = Color(0xFF707987),
                    modifier = Modifier.weight(1.5f)
                )
            }
            // Only the entries scroll, so the header row stays visible. The scroll state is
            // remembered across recompositions.
            Column(modifier = Modifier.verticalScroll(scrollState)) {
                errorBean.errorList.forEachIndexed { index, s ->
                    Row(
                        modifier = Modifier
                            .defaultMinSize(minHeight = 34.dp)
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The index is shown one-based, so the first entry reads "1".
                        Text(
                            text = "${index + 1}",
                            fontSize = 12.sp,
                            color = Color(0xFF707987),
                            modifier = Modifier.width(20.dp),
                            textAlign = TextAlign.Center
                        )
                        SpacerWidth(dp = 8.dp)
                        Text(
                            text = s.orderSn,
                            fontSize = 12.sp,
                            color = Color(0xFF707987),
                            modifier = Modifier.weight(1f)
                        )
                        SpacerWidth(dp = 8.dp)
                        Text(
                            text = s.msg,
                            fontSize = 12.sp,
                            color = Color(0xFF0C0E17),
                            modifier = Modifier.weight(1.5f)
                        )
                    }
                    // A divider follows every entry, including the last.
                    HorizontalDivider(color = Color(0xFFD8DFEB))
                }
            }
        }
    }
}
