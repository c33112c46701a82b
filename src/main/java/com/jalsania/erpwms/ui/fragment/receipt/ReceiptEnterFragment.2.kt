package com.jalsania.erpwms.ui.fragment.receipt

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jalsania.erpwms.ktx.shape

import unnamed.SpacerHeight

/**
 * Bordered white card showing an item's icon above a single-line label.
 */
@Composable
fun ReceiptItemWidget(modifier: Modifier = Modifier, item: ReceiptMenuBean) = Surface(
    modifier = modifier,
    shape = 4.shape(),
    color = Color.White,
    border = BorderStroke(1.dp, Color(0xFFE9EEF7))
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Spacing is 27dp above and below, keeping the icon and label centred vertically in the
        // card.
        SpacerHeight(27.dp)
        Image(painterResource(id = item.rId), contentDescription = null, modifier = Modifier.size(64.dp))
        SpacerHeight(8.dp)

        // A long label is cut to one line with an ellipsis, so every card keeps the same height.
        Text(
            text = item.label,
            Modifier.padding(horizontal = 8.dp, vertical = 0.dp),
            color = Color.Black,
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        SpacerHeight(27.dp)
    }
}
