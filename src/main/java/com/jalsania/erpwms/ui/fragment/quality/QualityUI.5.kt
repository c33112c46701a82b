package com.jalsania.erpwms.ui.fragment.quality

import android.text.TextUtils
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.toastOptError
import com.jalsania.erpwms.ktx.toIntEtx

// Single-line input field. With KeyboardType.Number it only accepts non-negative
// integers up to maxNumber (-1 means no limit) and strips leading zeros.
@Composable
fun EditTextWidget(
    modifier: Modifier = Modifier,
    text: String,
    hint: String = stringResource(R.string.please_input),
    fontSize: TextUnit = 14.sp,
    color: Color = Color.Black,
    enabled: Boolean = true,
    maxNumber: Int = -1,
    errorHint: String = "",
    keyboardType: KeyboardType = KeyboardType.Text,
    onDone: KeyboardActionScope.() -> Unit = { },
    onValueChange: (String) -> Unit = {}
) {
    var textState by remember { mutableStateOf(TextFieldValue(text)) }

    // Only external changes to text are copied in. Edits typed here already match, so they are
    // skipped, and the cursor is moved to the end.
    LaunchedEffect(key1 = text) {
        if (textState.text != text) {
            textState = textState.copy(text = text)
            textState = textState.copy(selection = TextRange(textState.text.length))
        }
    }

    // Changes that touch only the selection are dropped, and every accepted edit puts the cursor
    // at the end, so the caret cannot stay mid-text.
    BasicTextField(
        value = textState,
        onValueChange = {

            if (it.text == textState.text) return@BasicTextField
            if (keyboardType == KeyboardType.Number) {
                // If the parsed value is over maxNumber, the new text is not applied, so the
                // keystroke is rejected. Input matching no branch below (e.g. "1a" or "-3") is
                // also left unapplied.
                if (maxNumber == -1 || maxNumber >= it.text.toIntEtx()) {
                    if (it.text.isEmpty()) {
                        textState = it
                        textState = textState.copy(selection = TextRange(textState.text.length))
                        onValueChange(it.text)
                    } else if (it.text == "0") {
                        textState = it
                        textState = textState.copy(selection = TextRange(textState.text.length))
                        onValueChange("0")
                    } else if (it.text.matches("^0[0-9]+".toRegex())) {
                        val num = it.text.toIntEtx()
                        if (!TextUtils.isEmpty(it.text) && num == 0) {
                            textState = TextFieldValue("0")
                            textState = textState.copy(selection = TextRange(textState.text.length))
                            onValueChange("0")
                        } else {
                            val retain = it.text.trimStart('0')
                            // Copying textState with new text keeps the result independent of the
                            // incoming selection, which the next line resets anyway.
                            textState = textState.copy(text = retain)
                            textState = textState.copy(selection = TextRange(textState.text.length))
                            onValueChange(retain)
                        }
                    } else if (it.text.matches("^[1-9][0-9]*$".toRegex())) {
                        textState = it
                        textState = textState.copy(selection = TextRange(textState.text.length))
                        onValueChange(it.text)
                    }
                } else {
                    // The toast is optional; with an empty errorHint the rejection is silent.
                    if (!TextUtils.isEmpty(errorHint)) errorHint.toastOptError()
                }
            } else {
                // Non-number keyboard types accept any text unchanged.
                textState = it
                textState = textState.copy(selection = TextRange(textState.text.length))
                onValueChange(it.text)
            }
        },
        modifier = modifier,
        enabled = enabled,
        readOnly = false,
        textStyle = TextStyle(
            color = color,
            fontSize = fontSize,
            fontWeight = FontWeight(400),
            lineHeight = 20.sp,
        ),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = onDone),
        singleLine = true,
        maxLines = 1,
        decorationBox = { innerTextField ->
            if (TextUtils.isEmpty(textState.text)) {
                // The hint is drawn only while the text is empty, beneath the inner field.
                Text(
                    text = hint,
                    color = Color(0xFFABB5C7),
                    fontSize = fontSize,
                    maxLines = 1
                )
            }
            innerTextField()
        }
    )
}
