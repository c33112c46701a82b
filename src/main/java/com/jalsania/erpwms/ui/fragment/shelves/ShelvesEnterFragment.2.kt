package com.jalsania.erpwms.ui.fragment.shelves

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.ktx.shape

import unnamed.SpacerHeight

@Composable
private fun TwoColumnGridLayout(
    items: List<ShelvesMenuBean>,
    onItemClick: (ShelvesMenuBean) -> Unit
) {
    // An empty list gives no rows, so the Column renders nothing.
    val rows = items.chunked(2)
    Column(Modifier.fillMaxWidth()) {
        rows.forEach { rowItems ->
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Bottom padding comes before clickable and is passed to the Surface, so the 16dp
                // gap under each card stays outside its border and ripple and does not take
                // clicks.
                rowItems.forEach { item ->
                    ReceiptItemWidget(
                        modifier = Modifier
                            .weight(1f)
                            .padding(bottom = 16.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() } ,
                                indication = rememberRipple(color = Color(0xFFE9EEF7)),
                                onClick = { onItemClick(item) },
                            ),
                        item = item
                    )
                }
                // 兼容不足两个item的情况占位空间不要挤占item
                if (rowItems.size == 1) {
                    // With both slots at weight 1f, the lone last card keeps half the row width
                    // minus the 16dp gap. Five items give rows of 2, 2 and 1.
                    Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}


@Composable
fun ReceiptItemWidget(
    modifier: Modifier = Modifier,
    item: ShelvesMenuBean,
) {
    Surface(
        modifier = modifier,
        shape = 4.shape,
        color = Color.White,
        border = BorderStroke(1.dp, Color(0xFFE9EEF7)),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SpacerHeight(27.dp)
            Image(
                painter = painterResource(id = item.rId),
                contentDescription = null,
                modifier = Modifier.size(64.dp)
            )
            SpacerHeight(8.dp)
            // Text is kept to one line, so every card's height is 27 + 64 + 8 + one text line + 27
            // dp, and cards in a row line up even with Alignment.Top.
            Text(
                text = item.label,
                color = Color.Black,
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.padding(horizontal = 8.dp),
            )
            SpacerHeight(27.dp)
        }
    }
}

/**
 * Codes other than 1 to 4, including 0 and negatives, fall back to the same title as 1.
 */
fun Int.getShelvesTitle(): String {
    return when (this){
        1 ->  StringUtils.getStr(R.string.wms_buy_shelves)
        2 -> StringUtils.getStr(R.string.wms_listing_of_allocation_orders)
        3 -> StringUtils.getStr(R.string.wms_stock_list_listing)
        4 -> StringUtils.getStr(R.string.wms_temporary_storage_shelves)
        else -> StringUtils.getStr(R.string.wms_buy_shelves)
    }
}

/**
 * Any type other than these three gets the temporary storage title, unlike the Int version, which
 * falls back to the purchase title.
 */
fun ShelvesType.getShelvesTitle(): String {
    return when (this){
        ShelvesType.PurchaseOrder ->  StringUtils.getStr(R.string.wms_buy_shelves)
        ShelvesType.TransferOrder -> StringUtils.getStr(R.string.wms_listing_of_allocation_orders)
        ShelvesType.PrepareOrder -> StringUtils.getStr(R.string.wms_stock_list_listing)
        else -> StringUtils.getStr(R.string.wms_temporary_storage_shelves)
    }
}
