/*
 * Small TextView helpers: a callback that receives the text after each change, and a String read
 * of the current text.
 */
package com.jalsania.common.ext.view

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

/**
 * 文字变化后回调（参数为当前文字）
 */
fun EditText.afterTextChange(afterTextChanged: (String) -> Unit) {
    // Each call adds another watcher, and earlier ones stay attached.
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // A null Editable is passed on as an empty string, so the callback never gets null.
            afterTextChanged.invoke(s?.toString() ?: "")
        }
    })
}

/**
 * 当前文字
 */
fun TextView.textString(): String = text.toString()
