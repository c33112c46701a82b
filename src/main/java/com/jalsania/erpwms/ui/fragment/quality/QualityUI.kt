/*
 * Provides the Compose pieces of a quality-inspection screen: a list card for one QualityItem, two
 * product-only cards, a preview, a single-line input with integer filtering, and a Glide-backed
 * image. Each card reads the item's fields into local values once at the top and passes them as
 * plain strings into Text, AndroidView and AsyncImageWidget calls. AsyncImageWidget wraps a
 * classic ImageView, and each card passes the item's picUrl to it. EditTextWidget keeps its own
 * TextFieldValue state, pulls in new caller text through a LaunchedEffect, and reports only the
 * edits it accepts through onValueChange, so callers must feed that value back as text.
 */
package com.jalsania.erpwms.ui.fragment.quality

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.jalsania.erpwms.data.model.bean.QualityItem
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalsania.common.ext.util.setDefVal
import com.jalsania.erpwms.R
import com.jalsania.erpwms.ktx.shape
import com.jalsania.erpwms.ui.theme.ColorEtx
import unnamed.SpacerHeight
import unnamed.SpacerWidth
import android.widget.TextView
import androidx.compose.ui.viewinterop.AndroidView
import android.content.Context
import androidx.compose.runtime.remember
import android.text.TextUtils
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.TextUnit
import com.jalsania.erpwms.app.ext.toastOptError
import com.jalsania.erpwms.ktx.toIntEtx
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.jalsania.erpwms.app.ext.clickImageViewer

// Preview of a single quality item with default values, laid out in a column.
@Preview(showBackground = true, showSystemUi = false)
@Composable
fun QualityItemView() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Uses QualityItem's no-argument constructor, so the preview shows whatever defaults that
        // class gives its fields.
        QualityItemWidget(item = QualityItem())
    }
}

// Card for one quality check item.
@Composable
fun QualityItemWidget(
    modifier: Modifier = Modifier,
    item: QualityItem,
) {
    val title = item.qcSn.setDefVal()
    val time = item.createTime.setDefVal()
    // These two flags are exact complements, so exactly one of the two tags is drawn: qcMethod 1
    // gives the not-whole tag, and any other value, such as 0 or 2, gives the whole tag.
    val isWhole = item.qcMethod != 1
    val isNotWhole = item.qcMethod == 1
    // The urgent tag is independent of qcMethod, so a card can show two tags at once, for example
    // not-whole plus emergency when qcMethod and isUrgent are both 1.
    val isEmergency = item.isUrgent == 1
    val productName = item.productName.setDefVal()
    val qualityQty = item.productReceiveNum.toString()
    val picUrl = item.picUrl
    val sku = item.sku.setDefVal()
    val fnsku = item.fnsku.setDefVal()
    // Seller and country are joined by a tab character, and the whole string is shown on one
    // ellipsized line further down. Only sellerName goes through setDefVal; countryName is
    // interpolated as it is.
    val store = "${item.sellerName.setDefVal()}\t${item.countryName}"

    Surface(
        modifier = modifier, color = Color.White
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // Header row: the weighted inner row holds the title and its tags and takes all width
            // left after the spacer and the time pill, which keeps the time at the right edge.
            Row(
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
            ) {
                Row(
                    modifier = Modifier.weight(weight = 1f),
                    horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
                ) {
                    // Weight with fill = false lets the title take only the width it needs, up to
                    // what remains after the tags. A short title keeps the tags right beside it,
                    // and a long title is cut with an ellipsis instead of pushing the tags out.
                    Text(
                        text = title,
                        modifier = Modifier.weight(weight = 1f, fill = false),
                        color = Color(
                            0xFF000000
                        ),
                        fontSize = 18.sp,
                        fontWeight = FontWeight(500),
                        lineHeight = 26.sp,
                        overflow = TextOverflow.Ellipsis, maxLines = 1
                    )
                    // Each tag is a bordered box whose border and text share one colour. A 6 dp
                    // spacer comes before each tag, so the gaps only appear when the tag does.
                    if (isWhole) {
                        SpacerWidth(6.dp)
                        Box(
                            modifier = Modifier
                                .background(
                                    Color.White, shape = 4.shape()
                                )
                                .border(
                                    width = 1.dp, color = Color(
                                        0xFFF27A00
                                    ), shape = 4.shape()
                                ), contentAlignment = Alignment.TopStart
                        ) {
                            Text(
                                text = stringResource(R.string.wms_whole),
                                modifier = Modifier.padding(
                                    horizontal = 5.dp, vertical = 3.dp
                                ),
                                color = Color(
                                    0xFFF27A00
                                ),
                                fontSize = 12.sp,
                                fontWeight = FontWeight(400),
                                lineHeight = 16.sp,
                            )
                        }
                    }
                    if (isNotWhole) {
                        SpacerWidth(6.dp)
                        Box(
                            modifier = Modifier
                                .background(
                                    Color.White, shape = 4.shape()
                                )
                                .border(
                                    width = 1.dp, color = Color(
                                        0xFF00941E
                                    ), shape = 4.shape()
                                ), contentAlignment = Alignment.TopStart
                        ) {
                            Text(
                                text = stringResource(R.string.wms_not_whole),
                                modifier = Modifier.padding(
                                    horizontal = 5.dp, vertical = 3.dp
                                ),
                                color = Color(
                                    0xFF00941E
                                ),
                                fontSize = 12.sp,
                                fontWeight = FontWeight(400),
                                lineHeight = 16.sp,
                            )
                        }
                    }
                    // Drawn after the whole or not-whole tag, so when both apply the urgent tag is
                    // always the rightmost.
                    if (isEmergency) {
                        SpacerWidth(6.dp)
                        Box(
                            modifier = Modifier
                                .background(
                                    Color.White, shape = 4.shape()
                                )
                                .border(
                                    width = 1.dp, color = Color(
                                        0xFFE52E2E
                                    ), shape = 4.shape()
                                ), contentAlignment = Alignment.TopStart
                        ) {
                            Text(
                                text = stringResource(R.string.wms_emergency),
                                modifier = Modifier.padding(
                                    horizontal = 5.dp, vertical = 3.dp
                                ),
                                color = Color(
                                    0xFFE52E2E
                                ),
                                fontSize = 12.sp,
                                fontWeight = FontWeight(400),
                                lineHeight = 16.sp,
                            )
                        }
                    }
                }
                // The time pill is not weighted, so it is measured at its natural width and the
                // weighted title row gets the rest.
                SpacerWidth(18.dp)
                Surface(
                    shape = 100.shape(), color = Color(
                        0xFFF5F6F9
                    )
                ) {
                    // Uses Text's default style, unlike the other texts in this card, which set
                    // colour, size and line height explicitly.
                    Text(text = time)
                }
            }
            SpacerHeight(4.dp)
            Row(
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
            ) {
                // Weight with fill = true makes the name take all remaining width even when it is
                // short. This pins the quantity label and value to the row's right end; a long
                // name is cut to one line.
                Text(
                    text = productName,
                    modifier = Modifier.weight(weight = 1f, fill = true),
                    color = Color(
                        0xFF525966
                    ),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    lineHeight = 20.sp,
                    overflow = TextOverflow.Ellipsis, maxLines = 1
                )
                SpacerWidth(8.dp)
                Text(
                    text = "${stringResource(R.string.wms_quality_inspection_quantity)}：", color = Color(
                        0xFF777777
                    ),
                    fontSize = 12.sp,
                    fontWeight = FontWeight(400),
                    lineHeight = 18.sp,
                )
                Text(
                    text = qualityQty, color = Color.Black,
                    fontSize = 12.sp,
                    fontWeight = FontWeight(400),
                    lineHeight = 18.sp,
                )
            }
            SpacerHeight(6.dp)
            Row(
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
            ) {
                // A 64 dp clipped thumbnail. AsyncImageWidget handles a null or empty picUrl by
                // loading its own default image.
                AsyncImageWidget(
                    Modifier
                        .size(64.dp)
                        .clip(4.shape()), picUrl,
                    painterResource(R.mipmap.img_default),
                    painterResource(R.mipmap.img_default),
                    null
                )
                SpacerWidth(8.dp)
                // The detail column takes the width between the thumbnail and the select button.
                // Its SKU and FNSKU values have no maxLines, so long codes wrap, while the store
                // value stays on one ellipsized line.
                Column(
                    modifier = Modifier.weight(weight = 1f),
                    verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = "SKU：", color = Color(
                                0xFF777777
                            ),
                            fontSize = 12.sp,
                            fontWeight = FontWeight(400),
                            lineHeight = 16.sp,
                        )
                        Text(
                            text = sku,
                            modifier = Modifier.weight(weight = 1f),
                            color = Color.Black,
                            fontSize = 12.sp,
                            fontWeight = FontWeight(400),
                            lineHeight = 16.sp,
                        )
                    }
                    SpacerHeight(8.dp)
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = "FNSKU：", color = Color(
                                0xFF777777
                            ),
                            fontSize = 12.sp,
                            fontWeight = FontWeight(400),
                            lineHeight = 16.sp,
                        )
                        Text(
                            text = fnsku,
                            modifier = Modifier.weight(weight = 1f),
                            color = Color.Black,
                            fontSize = 12.sp,
                            fontWeight = FontWeight(400),
                            lineHeight = 16.sp,
                        )
                    }
                    SpacerHeight(8.dp)
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = stringResource(R.string.wms_store_desc),
                            color = Color(
                                0xFF777777
                            ),
                            fontSize = 12.sp,
                            fontWeight = FontWeight(400),
                            lineHeight = 16.sp,
                        )
                        Text(
                            text = store,
                            modifier = Modifier.weight(weight = 1f),
                            color = Color.Black,
                            fontSize = 12.sp,
                            fontWeight = FontWeight(400),
                            lineHeight = 16.sp,
                            overflow = TextOverflow.Ellipsis, maxLines = 1
                        )
                    }
                }
                // Alignment.Bottom inside the Row lines the select button up with the bottom of
                // the tallest child, usually the detail column or the thumbnail. No click handling
                // is attached here.
                Box(
                    modifier = Modifier
                        .align(Alignment.Bottom)
                        .background(
                            Color.White, shape = 4.shape()
                        )
                        .border(
                            width = 1.dp, color = ColorEtx.C005BF5, shape = 4.shape()
                        ), contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        text = stringResource(R.string.wms_select),
                        modifier = Modifier.padding(
                            horizontal = 22.dp, vertical = 4.dp
                        ),
                        color = ColorEtx.C005BF5,
                        fontSize = 16.sp,
                        fontWeight = FontWeight(400),
                        lineHeight = 24.sp,
                    )
                }
            }
        }
    }
}

// Product card of one quality item: name and inspected quantity, then the image
// next to the SKU, FNSKU and store details.
@Composable
fun QualityProduct(
    modifier: Modifier = Modifier,
    item: QualityItem
) {
    // Unlike the list card, the name is not passed through setDefVal and is handed straight to a
    // TextView.
    val productName = item.productName
    val qualityQty = item.productReceiveNum.toString()
    val picUrl = item.picUrl
    val sku = item.sku.setDefVal()
    val fnsku = item.fnsku.setDefVal()
    val store = "${item.sellerName.setDefVal()}\t${item.countryName}"
    Surface(
        modifier = modifier,
        color = Color.White,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.0.dp, vertical = 12.0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // CenterVertically keeps the quantity label and value centred against the name, which
            // can wrap onto several lines because the TextView sets no line limit.
            Row(
                modifier = Modifier.Companion,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The factory runs only when this view is first created, so update sets the name
                // again on recomposition. Weight 1 lets the name take the
                // width left after the quantity label and value, keeping those two at the row's
                // end.
                AndroidView(
                    factory = { context -> TextView(context).apply { text = productName } },
                    modifier = Modifier.weight(1.0F),
                    update = { view -> view.text = productName },
                )
                SpacerWidth(8.0.dp)
                Text(
                    text = stringResource(R.string.wms_quality_inspection_quantity) + "：",
                    modifier = Modifier.Companion,
                    color = Color(4286019447),
                    fontSize = 12.0.sp,
                    fontWeight = FontWeight(400),
                    lineHeight = 18.0.sp,
                )
                Text(
                    text = qualityQty,
                    modifier = Modifier.Companion,
                    color = Color.Black,
                    fontSize = 12.0.sp,
                    fontWeight = FontWeight(400),
                    lineHeight = 18.0.sp,
                )
            }
            SpacerHeight(6.0.dp)
            Row(
                modifier = Modifier.Companion,
                verticalAlignment = Alignment.Top,
            ) {
                // The thumbnail here is 68 dp, a little larger than the 64 dp used in the list
                // card.
                AsyncImageWidget(
                    Modifier.Companion
                        .size(68.0.dp)
                        .clip(4.shape()),
                    picUrl,
                    painterResource(R.mipmap.img_default),
                    painterResource(R.mipmap.img_default),
                    null,
                )
                SpacerWidth(8.0.dp)
                // Weight 1 gives the SKU, FNSKU and store rows all the width to the right of the
                // image and spacer.
                Column(
                    modifier = Modifier.weight(1.0F),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        modifier = Modifier.Companion,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Text(
                            text = "SKU：",
                            modifier = Modifier.Companion,
                            color = Color(4286019447),
                            fontSize = 14.0.sp,
                            fontWeight = FontWeight(400),
                            lineHeight = 16.0.sp,
                        )
                        // Weight 1 gives the SKU value the width after its label; with no line
                        // limit, a long SKU wraps under itself rather than under the label.
                        Text(
                            text = sku,
                            modifier = Modifier.weight(1.0F),
                            color = Color.Black,
                            fontSize = 14.0.sp,
                            fontWeight = FontWeight(400),
                            lineHeight = 20.0.sp,
                        )
                    }
                    SpacerHeight(4.0.dp)
                    Row(
                        modifier = Modifier.Companion,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Text(
                            text = "FNSKU：",
                            modifier = Modifier.Companion,
                            color = Color(4286019447),
                            fontSize = 14.0.sp,
                            fontWeight = FontWeight(400),
                            lineHeight = 20.0.sp,
                        )
                        Text(
                            text = fnsku,
                            modifier = Modifier.weight(1.0F),
                            color = Color.Black,
                            fontSize = 14.0.sp,
                            fontWeight = FontWeight(400),
                            lineHeight = 20.0.sp,
                        )
                    }
                    SpacerHeight(4.0.dp)
                    Row(
                        modifier = Modifier.Companion,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Text(
                            text = stringResource(R.string.wms_store_desc),
                            modifier = Modifier.Companion,
                            color = Color(4286019447),
                            fontSize = 14.0.sp,
                            fontWeight = FontWeight(400),
                            lineHeight = 20.0.sp,
                        )
                        // The store line is the only value in this column limited to one line, so
                        // a long seller or country name is ellipsized while SKU and FNSKU wrap.
                        Text(
                            text = store,
                            modifier = Modifier.weight(1.0F),
                            color = Color.Black,
                            fontSize = 14.0.sp,
                            fontWeight = FontWeight(400),
                            lineHeight = 20.0.sp,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
            }
        }
    }
}

// Quality product card: the product name and inspection quantity, then the
// product image next to the SKU, FNSKU and store rows.
@Composable
fun QualityProductFix(modifier: Modifier = Modifier,
                      item: QualityItem = QualityItem(
                          productName = "城市管理老老实实尴尬啥大事大非阿萨大大管理老老实实尴尬啥大事大非阿萨大大大大管理老老实实尴尬啥大事大非阿萨大大大大管理老老实实尴尬啥大事大非阿萨大大"
                      )) {
    // The explicit types mean productName, sku and fnsku are non-null Strings here, while picUrl
    // may be null; AsyncImageWidget turns a null or empty URL into the default image.
    val productName: String = item.productName
    val qualityQty: String = item.productReceiveNum.toString()
    val picUrl: String? = item.picUrl
    val sku: String = item.sku.setDefVal()
    val fnsku: String = item.fnsku.setDefVal()
    val store = "${item.sellerName.setDefVal()}\t${item.countryName}"
    Surface(
        modifier = modifier,
        color = Color.White
    ) {
        Column(
            modifier = Modifier.Companion.padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Top alignment, unlike QualityProduct's centred row: when the name wraps, the
            // quantity stays level with its first line.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The view factory is rebuilt only when the product name changes
                AndroidView(
                    remember(productName) {
                        { context: Context ->
                            TextView(context).apply { text = productName }
                        }
                    },
                    modifier = Modifier.Companion.weight(1f),
                    update = { view -> view.text = productName }
                )
                SpacerWidth(8.dp)
                Text(
                    text = "${stringResource(R.string.wms_quality_inspection_quantity)}：",
                    color = Color(0xFF777777),
                    fontSize = 12.sp,
                    fontWeight = FontWeight(400),
                    lineHeight = 18.sp
                )
                Text(
                    text = qualityQty,
                    color = Color(0xFF000000),
                    fontSize = 12.sp,
                    fontWeight = FontWeight(400),
                    lineHeight = 18.sp
                )
            }
            SpacerHeight(6.dp)
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Same 68 dp clipped thumbnail as QualityProduct; the two painterResource
                // arguments fill AsyncImageWidget's error and placeholder parameters.
                AsyncImageWidget(
                    Modifier
                        .size(68.dp)
                        .clip(4.shape()),
                    picUrl,
                    painterResource(R.mipmap.img_default),
                    painterResource(R.mipmap.img_default),
                    null
                )
                SpacerWidth(8.dp)
                // The detail column is weighted so that the fixed-size thumbnail and the 8 dp
                // spacer are measured first and the three label-value rows share the remaining
                // width.
                Column(
                    modifier = Modifier.Companion.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = "SKU：",
                            color = Color(0xFF777777),
                            fontSize = 14.sp,
                            fontWeight = FontWeight(400),
                            lineHeight = 20.sp
                        )
                        Text(
                            text = sku,
                            modifier = Modifier.Companion.weight(1f),
                            color = Color(0xFF000000),
                            fontSize = 14.sp,
                            fontWeight = FontWeight(400),
                            lineHeight = 20.sp
                        )
                    }
                    SpacerHeight(4.dp)
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = "FNSKU：",
                            color = Color(0xFF777777),
                            fontSize = 14.sp,
                            fontWeight = FontWeight(400),
                            lineHeight = 20.sp
                        )
                        Text(
                            text = fnsku,
                            modifier = Modifier.Companion.weight(1f),
                            color = Color(0xFF000000),
                            fontSize = 14.sp,
                            fontWeight = FontWeight(400),
                            lineHeight = 20.sp
                        )
                    }
                    SpacerHeight(4.dp)
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = stringResource(R.string.wms_store_desc),
                            color = Color(0xFF777777),
                            fontSize = 12.sp,
                            fontWeight = FontWeight(400),
                            lineHeight = 20.sp
                        )
                        // The store value is cut to one line with an ellipsis, so this row keeps a
                        // fixed height however long the seller and country text is.
                        Text(
                            text = store,
                            modifier = Modifier.Companion.weight(1f),
                            color = Color(0xFF000000),
                            fontSize = 14.sp,
                            fontWeight = FontWeight(400),
                            lineHeight = 20.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
            }
        }
    }
}

// Single-line input field. With KeyboardType.Number it only accepts non-negative
// integers up to maxNumber (-1 means no limit) and strips leading zeros.
@Composable
fun EditTextWidget(
    modifier: Modifier = Modifier,
    text: String,
    hint: String = stringResource(R.string.please_input),
    fontSize: TextUnit = 14.sp,
    color: Color = Color.Black,
    enabled: Boolean = true,
    maxNumber: Int = -1,
    errorHint: String = "",
    keyboardType: KeyboardType = KeyboardType.Text,
    onDone: KeyboardActionScope.() -> Unit = { },
    onValueChange: (String) -> Unit = {}
) {
    // remember has no key, so the text parameter only seeds the state on first composition; later
    // outside changes reach the field only through the LaunchedEffect below.
    var textState by remember { mutableStateOf(TextFieldValue(text)) }

    // Runs after composition whenever the caller's text changes. It skips the update when the
    // local state already holds that text, which is the normal case right after onValueChange fed
    // the same value back, so the caret is not moved needlessly. An outside change such as "12" to
    // "120" replaces the text and puts the caret at index 3.
    LaunchedEffect(key1 = text) {
        if (textState.text != text) {
            textState = textState.copy(text = text)
            textState = textState.copy(selection = TextRange(textState.text.length))
        }
    }

    // Any callback whose text equals the current text returns at once. That covers caret moves and
    // selection or composition changes, so the caret only moves where the code below puts it, at
    // the end of the text.
    BasicTextField(
        value = textState,
        onValueChange = {

            if (it.text == textState.text) return@BasicTextField
            if (keyboardType == KeyboardType.Number) {
                // The limit is checked against toIntEtx of the whole new text, not just the added
                // digit. With maxNumber 100 and a new text whose value is 101, the check fails:
                // the state is left as it was and the field shows the old text again.
                if (maxNumber == -1 || maxNumber >= it.text.toIntEtx()) {
                    // Clearing the field is allowed and reported as an empty string, so callers
                    // must handle "" as well as digits.
                    if (it.text.isEmpty()) {
                        textState = it
                        textState = textState.copy(selection = TextRange(textState.text.length))
                        onValueChange(it.text)
                    } else if (it.text == "0") {
                        textState = it
                        textState = textState.copy(selection = TextRange(textState.text.length))
                        onValueChange("0")
                    } else if (it.text.matches("^0[0-9]+".toRegex())) {
                        val num = it.text.toIntEtx()
                        // An all-zero entry such as "00" becomes the single character "0" rather
                        // than an empty string.
                        if (!TextUtils.isEmpty(it.text) && num == 0) {
                            textState = TextFieldValue("0")
                            textState = textState.copy(selection = TextRange(textState.text.length))
                            onValueChange("0")
                        } else {
                            // Leading zeros are dropped, so "007" becomes "7". The copy keeps the
                            // old selection only until the next line moves the caret to the end.
                            val retain = it.text.trimStart('0')
                            textState = textState.copy(text = retain)
                            textState = textState.copy(selection = TextRange(textState.text.length))
                            onValueChange(retain)
                        }
                    } else if (it.text.matches("^[1-9][0-9]*$".toRegex())) {
                        textState = it
                        textState = textState.copy(selection = TextRange(textState.text.length))
                        onValueChange(it.text)
                    }
                } else {
                    // A refused over-limit value only produces a toast when errorHint is not
                    // empty; with the default "" the input is refused without any message.
                    if (!TextUtils.isEmpty(errorHint)) errorHint.toastOptError()
                }
            } else {
                // In non-number modes every text change is accepted as typed, and the caret is
                // forced to the end, just as in the numeric branches.
                textState = it
                textState = textState.copy(selection = TextRange(textState.text.length))
                onValueChange(it.text)
            }
        },
        modifier = modifier,
        enabled = enabled,
        readOnly = false,
        textStyle = TextStyle(
            color = color,
            fontSize = fontSize,
            fontWeight = FontWeight(400),
            lineHeight = 20.sp,
        ),
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = onDone),
        singleLine = true,
        maxLines = 1,
        decorationBox = { innerTextField ->
            if (TextUtils.isEmpty(textState.text)) {
                // The hint reads the local textState rather than the text parameter, so it
                // disappears on the first accepted keystroke without waiting for the caller to
                // recompose. It is emitted before innerTextField, so the field's own content is
                // composed after it.
                Text(
                    text = hint,
                    color = Color(0xFFABB5C7),
                    fontSize = fontSize,
                    maxLines = 1
                )
            }
            innerTextField()
        }
    )
}

/**
 * 用 Glide 加载图片的 ImageView, 空地址时显示默认图
 */
@Composable
fun AsyncImageWidget(
    modifier: Modifier = Modifier,
    model: String?,
    error: Any? = null,
    placeholder: Any? = null,
    contentDescription: Any? = null
) {
    // The factory creates the ImageView and starts a load once. update then runs on first
    // composition and on later recompositions that run it again, repeating the same request so a
    // changed model loads the new image. Glide.into on the same ImageView replaces that view's
    // earlier request, and Glide.with(imageView) binds the request to the lifecycle of the screen
    // that hosts the view. FitCenter is applied before RoundedCorners, so corners are rounded on
    // the scaled bitmap with a radius of 4 pixels, not dp. A null or empty model loads
    // R.mipmap.img_default, and a failed load shows R.mipmap.img_error.
    AndroidView(
        factory = { context ->
            val imageView = ImageView(context)
            Glide.with(context)
                .load(if (!TextUtils.isEmpty(model)) model else R.mipmap.img_default)
                .transform(FitCenter(), RoundedCorners(4))
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_error)
                .into(imageView)
            imageView
        },
        modifier = modifier,
        update = { imageView ->
            Glide.with(imageView)
                .load(if (!TextUtils.isEmpty(model)) model else R.mipmap.img_default)
                .transform(FitCenter(), RoundedCorners(4))
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_error)
                .into(imageView)

            // 点图进图片查看器
            imageView.clickImageViewer(model)
        }
    )
}
