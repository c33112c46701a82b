package com.jalsania.erpwms.ui.fragment.stock_adjust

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
 * Menu card with a 64dp icon above a one-line label.
 */
@Composable
fun ReceiptItemWidget(modifier: Modifier = Modifier, item: TransferMenuBean){
    Surface(
        modifier = modifier,
        shape = shape(4),
        color = Color.White,
        border = BorderStroke(1.dp, Color(0XFFE9EEF7)),
    ) {
        Column(
            Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 27dp top and bottom spacers are equal, so the icon and label stay centred
            // vertically in the card.
            SpacerHeight(27.dp)
            Image(
                painter = painterResource(item.rId),
                contentDescription = null,
                modifier = Modifier.size(64.dp)
            )
            SpacerHeight(8.dp)
            // A single line with an ellipsis keeps the card height fixed however long the label
            // is.
            Text(
                text = item.label,
                modifier = Modifier.padding(horizontal = 8.dp),
                color = Color.Black,
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            SpacerHeight(27.dp)
        }

    }
}
