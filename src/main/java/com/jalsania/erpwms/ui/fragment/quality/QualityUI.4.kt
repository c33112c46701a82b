package com.jalsania.erpwms.ui.fragment.quality

import android.content.Context
import android.widget.TextView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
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

// Quality product card: the product name and inspection quantity, then the
// product image next to the SKU, FNSKU and store rows.
@Composable
fun QualityProductFix(modifier: Modifier = Modifier,
                      item: QualityItem = QualityItem(
                          productName = "城市管理老老实实尴尬啥大事大非阿萨大大管理老老实实尴尬啥大事大非阿萨大大大大管理老老实实尴尬啥大事大非阿萨大大大大管理老老实实尴尬啥大事大非阿萨大大"
                      )) {
    val productName: String = item.productName
    // The quantity shown is the product's received count, turned into text once per composition.
    val qualityQty: String = item.productReceiveNum.toString()
    val picUrl: String? = item.picUrl
    val sku: String = item.sku.setDefVal()
    val fnsku: String = item.fnsku.setDefVal()
    // Seller name and country are joined with a tab into one string, which the last row clips to a
    // single line with an ellipsis.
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
            // The name view takes weight 1f, so a long name wraps inside the remaining width while
            // the quantity label and value keep their own width at the right. The default item's
            // long product name shows this wrapping.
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
                    modifier = Modifier.Companion.weight(1f)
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
                // picUrl may be null. The same default image is passed for both painter arguments,
                // so a card never shows an empty box.
                AsyncImageWidget(
                    Modifier
                        .size(68.dp)
                        .clip(shape(4)),
                    picUrl,
                    painterResource(R.mipmap.img_default),
                    painterResource(R.mipmap.img_default),
                    null
                )
                SpacerWidth(8.dp)
                // Weight 1f gives the text column whatever width is left after the 68dp image and
                // the 8dp spacer.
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
                        // Weight keeps a long SKU wrapping under its value column instead of
                        // pushing the row past the card edge.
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
                        // Only the store value is limited to one line. The SKU and FNSKU values
                        // can still wrap onto several lines.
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
