/*
 * Mirrors EditText edits into the remark state. After each change, the whole text becomes a fresh
 * TextFieldValue with its default selection, so a selection held in the previous value is dropped.
 */
package com.jalsania.erpwms.ui.fragment.quality

import android.text.Editable
import android.text.TextWatcher
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class RemarkTextWatcher(private val remark: MutableState<TextFieldValue>) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        remark.writeRemark(TextFieldValue(s.toString()))
    }

}
