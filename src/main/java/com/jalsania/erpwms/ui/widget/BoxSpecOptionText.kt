/*
 * Draws one option as 18 sp text, using one colour when it exactly equals selectedOption and
 * another colour for every other option.
 */
package com.jalsania.erpwms.ui.widget

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

@Composable
internal fun BoxSpecOptionText(option: String, selectedOption: String) {
    Text(
        text = option,
        color = if (option == selectedOption) Color(0xff005bf5) else Color(
            0xff333333
        ),
        fontSize = 18.sp
    )
}
