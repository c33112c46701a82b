/*
 * Copies the remark state's text into the EditText only when the two differ, then puts the cursor
 * at the end. The check stops the cursor being reset and RemarkTextWatcher being re-fired on each
 * call.
 */
package com.jalsania.erpwms.ui.fragment.quality

import androidx.appcompat.widget.AppCompatEditText
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

    class RemarkTextUpdater(private val remark: MutableState<TextFieldValue>) : (AppCompatEditText) -> Unit {
        override fun invoke(it: AppCompatEditText) {
            if (it.text.toString() != remark.readRemark().text) {
                it.setText(remark.readRemark().text)
                it.text?.let { editable ->
                    it.setSelection(editable.length)
                }
            }
        }


    }
