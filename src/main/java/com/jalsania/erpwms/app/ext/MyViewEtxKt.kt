/*
 * Moves focus and the cursor on views: requestFocusEditText makes an EditText focusable in touch
 * mode, puts the cursor after the last character, focuses it and asks for the soft keyboard, while
 * false only turns touch focus off. setSelectionEtx, in either form, moves the cursor only when
 * the position fits the text.
 */
package com.jalsania.erpwms.app.ext

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

fun EditText.requestFocusEditText(needRequestFocus: Boolean = true) {
    isFocusableInTouchMode = needRequestFocus
    if (needRequestFocus) {
        setSelectionEtx(this, text.length)
        requestFocus()
        //显示软件盘
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}

/**
 * 控制焦点
 */
fun View.requestFocusCommand(needRequestFocus: Boolean) {
    if (needRequestFocus) {
        this.isFocusableInTouchMode = true
        this.requestFocus()
    } else {
        this.clearFocus()
    }
}


// 光标移到指定位置
fun setSelectionEtx(editText: EditText?, len: Int) {
    try {
        // For example, a len of 5 on a 3-character text is skipped, leaving the cursor where it
        // was.
        if (editText != null && editText.text.length >= len) {
            editText.setSelection(len)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

}

// 光标移到指定位置
@JvmName("setSelectionEtxOf")
fun EditText?.setSelectionEtx(len: Int) {
    setSelectionEtx(this, len)
}
