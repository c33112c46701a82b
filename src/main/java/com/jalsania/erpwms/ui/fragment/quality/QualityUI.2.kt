package com.jalsania.erpwms.ui.fragment.quality

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import com.jalsania.erpwms.data.model.bean.QualityItem
import com.jalsania.erpwms.ktx.shape
import com.jalsania.erpwms.ui.theme.ColorEtx
import unnamed.SpacerHeight
import unnamed.SpacerWidth

// Card for one quality check item.
@Composable
fun QualityItemWidget(
    modifier: Modifier = Modifier,
    item: QualityItem,
) {
    // Every text field except the quantity and the country name goes through setDefVal before
    // display, so the card is built from these locals rather than from the item directly.
    val title = item.qcSn.setDefVal()
    val time = item.createTime.setDefVal()
    // The two method flags are exact opposites, so exactly one of the two method tags is always
    // shown. Only qcMethod 1 gets the not-whole tag; any other value gets the whole tag.
    val isWhole = item.qcMethod != 1
    val isNotWhole = item.qcMethod == 1
    // Only isUrgent equal to 1 shows the urgent tag; any other value hides it.
    val isEmergency = item.isUrgent == 1
    val productName = item.productName.setDefVal()
    // The quantity is converted with toString and gets no setDefVal default, unlike the
    // neighbouring fields.
    val qualityQty = item.productReceiveNum.toString()
    val picUrl = item.picUrl
    val sku = item.sku.setDefVal()
    val fnsku = item.fnsku.setDefVal()
    // The seller and country are joined by a tab, so seller "A" and country "US" display as
    // "A\tUS". Only the seller name is defaulted; countryName is interpolated as it stands.
    val store = "${item.sellerName.setDefVal()}\t${item.countryName}"

    Surface(
        modifier = modifier, color = Color.White
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
            ) {
                // This weight lets the title-and-tags group take all space left over by the time
                // chip, so the chip keeps its natural width at the row's end.
                Row(
                    modifier = Modifier.weight(weight = 1f),
                    horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
                ) {
                    // With fill = false the title takes only the width it needs, so the tags sit
                    // right after a short title. A long title shrinks and ends in an ellipsis,
                    // while the tags stay visible.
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
                    // The tags follow the title in a fixed order: method tag first, then the
                    // urgent tag. Each tag adds its own 6.dp leading gap, so a hidden tag leaves
                    // no extra space.
                    if (isWhole) {
                        SpacerWidth(6.dp)
                        Box(
                            modifier = Modifier
                                .background(
                                    Color.White, shape = shape(4)
                                )
                                .border(
                                    width = 1.dp, color = Color(
                                        0xFFF27A00
                                    ), shape = shape(4)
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
                                    Color.White, shape = shape(4)
                                )
                                .border(
                                    width = 1.dp, color = Color(
                                        0xFF00941E
                                    ), shape = shape(4)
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
                    if (isEmergency) {
                        SpacerWidth(6.dp)
                        Box(
                            modifier = Modifier
                                .background(
                                    Color.White, shape = shape(4)
                                )
                                .border(
                                    width = 1.dp, color = Color(
                                        0xFFE52E2E
                                    ), shape = shape(4)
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
                // This 18.dp gap keeps the time chip from touching the last tag when the left
                // group is full.
                SpacerWidth(18.dp)
                Surface(
                    shape = shape(100), color = Color(
                        0xFFF5F6F9
                    )
                ) {
                    // The time text uses default styling and has no line limit.
                    Text(text = time)
                }
            }
            SpacerHeight(4.dp)
            Row(
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
            ) {
                // fill = true makes the product name take the whole remaining width, which pushes
                // the quantity label and value to the right end of the row. Long names are cut to
                // one line.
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
                // The same default image is passed for both the loading and the failure painter,
                // so a missing or broken picUrl shows the same placeholder.
                AsyncImageWidget(
                    Modifier
                        .size(64.dp)
                        .clip(shape(4)), picUrl,
                    painterResource(R.mipmap.img_default),
                    painterResource(R.mipmap.img_default),
                    null
                )
                SpacerWidth(8.dp)
                // The details column is weighted so it fills the space between the 64.dp image and
                // the select button.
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
                        // The SKU and FNSKU values have no maxLines, so long codes wrap instead of
                        // being cut off.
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
                        // The store text is limited to one line with an ellipsis. The seller and
                        // the country can therefore be cut off together on long names.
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
                // The button is aligned to the bottom of the row. Its bottom edge lines up with
                // the image or with the details column, whichever is taller.
                Box(
                    modifier = Modifier
                        .align(Alignment.Bottom)
                        .background(
                            Color.White, shape = shape(4)
                        )
                        .border(
                            width = 1.dp, color = ColorEtx.C005BF5, shape = shape(4)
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
