/*
 * Draws one card of the pick-by-box order list. The left column shows the order number, its
 * creation time and the progress as picked over to-send quantity. The right side has an outlined
 * "Select" button, and tapping it calls onPickingClick, the only way this item reports anything
 * back. The card keeps no state; everything shown comes straight from the PickByBoxOrderItem.
 */
package com.jalsania.erpwms.ui.fragment.bigpicking

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalsania.erpwms.R
import com.jalsania.erpwms.data.model.bean.PickByBoxOrderItem
import com.jalsania.erpwms.ktx.SpacerH
import com.jalsania.erpwms.ktx.SpacerW
import com.jalsania.erpwms.ui.theme.ColorEtx

/**
 * One order of the pick-by-box list: order number, creation time, picking progress
 * (picked / to send) and a "Select" button that opens the order through [onPickingClick].
 */
@Composable
internal fun OrderItem(item: PickByBoxOrderItem, onPickingClick: () -> Unit) {
    // Modifier order matters here. The first padding acts as an outer margin, leaving a 16dp side
    // and 8dp top gap between cards. The white rounded background covers only the inner area, and
    // the second padding insets the content 12dp inside it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 16.dp)
            .background(Color.White, RoundedCornerShape(6.dp))
            .padding(horizontal = 12.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all width the button leaves, so the button stays at the
        // right edge however long the order number is.
        Column(Modifier.weight(1f), Arrangement.Top, Alignment.Start) {
            // The order number is cut to one line with an ellipsis, so a long number cannot push
            // the layout taller.
            Text(
                text = item.orderNo,
                color = Color(0xFF0B1019),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            SpacerH(4.dp)
            // gmtCreate is shown exactly as stored, with no formatting.
            Text(text = item.gmtCreate, color = Color(0xFF8993A3), fontSize = 12.sp)
            SpacerH(4.dp)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = stringResource(R.string.wms_pick_progress), color = Color(0xFF707987), fontSize = 14.sp)
                SpacerW(4.dp)
                // Shows picked over to-send, for example "3/10" for totalPickedQty 3 and
                // totalSendQty 10.
                Text(
                    text = "${item.totalPickedQty}/${item.totalSendQty}",
                    color = Color(0xFF0C0E17),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
        SpacerW(8.dp)
        // The border is drawn before clickable and padding, so it outlines the whole padded
        // button, and the tap area includes the padding.
        Text(
            text = stringResource(id = R.string.wms_select),
            color = ColorEtx.C005BF5,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .border(1.dp, ColorEtx.C005BF5, RoundedCornerShape(4.dp))
                .clickable { onPickingClick() }
                .padding(vertical = 6.dp, horizontal = 22.dp)
        )
    }
}
