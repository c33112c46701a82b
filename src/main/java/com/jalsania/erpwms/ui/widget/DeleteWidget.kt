/*
 * Shows a 24dp more-options icon that opens a white dropdown menu with one delete item; picking
 * the item runs the caller's callback and then closes the menu.
 */
package com.jalsania.erpwms.ui.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.jalsania.erpwms.R
import com.jalsania.erpwms.ktx.clickableExt

@Composable
fun DeleteWidget(call: () -> Unit = {}) {
    // The menu's open state is remembered across recompositions, so it only resets when the widget
    // leaves the composition.
    var expanded by remember { mutableStateOf(false) }
    // Each tap toggles the state, so tapping the icon again closes an open menu.
    Box(modifier = Modifier.padding(start = 6.dp,).clickableExt { expanded = !expanded }) {
        Image(
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.Center),
            painter = painterResource(id = R.drawable.icon_more_op),
            contentDescription = "下拉箭头"
        )
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier.background(Color.White)
        ) {
            // The callback runs before the menu closes; with the default empty lambda the item
            // only closes the menu.
            DropdownMenuItem(text = { Text("删除商品") }, onClick = { call.invoke();expanded = false })
        }

    }
}
