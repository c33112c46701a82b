package com.jalsania.erpwms.ui.fragment.quality

import android.widget.TextView
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.viewinterop.AndroidView
import com.jalsania.common.ext.util.setDefVal
import com.jalsania.erpwms.R
import com.jalsania.erpwms.data.model.bean.QualityItem
import com.jalsania.erpwms.ktx.shape
import unnamed.SpacerHeight
import unnamed.SpacerWidth

// Product card of one quality item: name and inspected quantity, then the image
// next to the SKU, FNSKU and store details.
@Composable
fun QualityProduct(
    modifier: Modifier = Modifier,
    item: QualityItem
) {
    val productName = item.productName
    val qualityQty = item.productReceiveNum.toString()
    val picUrl = item.picUrl
    val sku = item.sku.setDefVal()
    val fnsku = item.fnsku.setDefVal()
    // sellerName goes through setDefVal but countryName does not. A tab separates the two, and the
    // result is clipped to one line below.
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
            Row(
                modifier = Modifier.Companion,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The factory runs only when this view is first created, so the name is set once
                // here and is not refreshed on recomposition. Weight 1 lets the name take the
                // width left after the quantity label and value, keeping those two at the row's
                // end.
                AndroidView(
                    factory = { context -> TextView(context).apply { text = productName } },
                    modifier = Modifier.weight(1.0F),
                )
                SpacerWidth(8.0.dp)
                // The label gets a full-width colon so it matches the literal "SKU：" and "FNSKU："
                // labels further down.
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
                // Weight 1 gives the detail column the row width left after the 68dp image and the
                // 8dp spacer. Without it the column would take its own measured width.
                Column(
                    modifier = Modifier.weight(1.0F),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        modifier = Modifier.Companion,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // This label's line height is 16sp, while the other labels and values in
                        // these rows use 20sp.
                        Text(
                            text = "SKU：",
                            modifier = Modifier.Companion,
                            color = Color(4286019447),
                            fontSize = 14.0.sp,
                            fontWeight = FontWeight(400),
                            lineHeight = 16.0.sp,
                        )
                        // Weighted values take the rest of the row after their label, so a long
                        // SKU wraps under itself instead of pushing the label out.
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
                        // Only the store line is limited to one line with an ellipsis. SKU and
                        // FNSKU may wrap onto several lines.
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
