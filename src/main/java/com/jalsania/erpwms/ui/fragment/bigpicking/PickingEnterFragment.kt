package com.jalsania.erpwms.ui.fragment.bigpicking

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
 * 拣货菜单项
 */
@Composable
fun <T> PickerItemWidget(modifier: Modifier = Modifier, item: PickerMenuBean<T>) {
    val shape = shape(4)
    val shapeBorder = BorderStroke(1.dp, Color(0xFFE9EEF7))
    Surface(
        modifier = modifier,
        shape = shape,
        color = Color.White,
        border = shapeBorder
    ) {
        // Full width lets the centred icon and label sit in the middle of the whole card.
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            // Equal 27.dp top and bottom spacing gives a fixed height of 27 + 64 + 8 + 27 = 126.dp
            // plus one text line.
            SpacerHeight(27.dp)
            Image(painter = painterResource(item.rId), contentDescription = null, modifier = Modifier.size(64.dp))
            SpacerHeight(8.dp)
            // One line with ellipsis keeps the card height the same however long the label is.
            Text(
                item.label,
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
