/*
 * Decoration for the packed-count text field. When the text state is empty, it draws a centered
 * single-line "0" hint. It then always draws the real field.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import android.text.TextUtils
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.jalsania.erpwms.ui.theme.ColorEtx

class TextFieldDecorator(
    private val textFieldDelegate: MutableState<String>
) {
    @Composable
    fun invoke(innerTextField: @Composable () -> Unit) {
        if (TextUtils.isEmpty(textFieldDelegate.getTextField())) {
            Text(
                "0",
                color = ColorEtx.c8993a3,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
        }
        // Drawn after the hint, so with empty text both share the same decoration. Dropping this
        // call would hide the editable field itself.
        innerTextField()
    }
}
