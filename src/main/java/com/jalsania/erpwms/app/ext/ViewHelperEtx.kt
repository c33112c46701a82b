/*
 * Small view helpers for dp-to-pixel conversion, EditText change callbacks and cleanup of scanner
 * input. The two watcher helpers differ in one way. afterTextChange adds a new watcher on every
 * call. applyEditTextWatcher keeps its watcher in the view's tag, so a later call on the same view
 * replaces it.
 */
package com.jalsania.erpwms.app.ext

import android.content.res.Resources
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.jalsania.common.base.appContext

/**
 * dp → px（四舍五入），按应用当前的屏幕密度换算。
 */
fun getDp(value: Int): Int {
    // If appContext has not been set yet, reading it throws, and the system resources supply a
    // default density instead.
    val resources = try {
        appContext.resources
    } catch (e: UninitializedPropertyAccessException) {
        Resources.getSystem()
    }
    // Adding 0.5 before truncating rounds non-negative results to the nearest pixel: 10 dp at
    // density 2.75 is 27.5, plus 0.5 gives 28 px.
    return (value * resources.displayMetrics.density + 0.5f).toInt()
}

/**
 * dp → px，按该 View 所在窗口的屏幕密度换算。
 */
@JvmName("viewGetDp")
fun View.getDp(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()

/**
 * 文本变化后回调（afterTextChanged），参数为当前文本。
 */
fun EditText.afterTextChange(action: (String) -> Unit) {
    // Each call adds one more watcher, so calling this twice on one view runs both actions on
    // every change.
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            action(s?.toString() ?: "")
        }
    })
}

/**
 * 列表复用的输入框：先移除上一次绑定的监听（保存在 tag 中），再挂上新的监听，
 * 避免复用的 EditText 把修改写到别的条目上。
 */
fun applyEditTextWatcher(editText: EditText, afterChanged: (Editable?) -> Unit) {
    (editText.tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            afterChanged(s)
        }
    }
    editText.addTextChangedListener(watcher)
    // The view's tag now holds this watcher and replaces any other tag value; the next call finds
    // it there and removes it before adding a new one.
    editText.tag = watcher
}

/**
 * 去掉扫码枪带入的不可见字符（控制字符、零宽字符、BOM、不换行空格等）及首尾空白。
 */
fun String.trimUnicode(): String {
    val cleaned = buildString(length) {
        for (c in this@trimUnicode) {
            when {
                c == '\u00A0' || c == '\u3000' -> append(' ')
                Character.isISOControl(c) -> {}
                Character.getType(c) == Character.FORMAT.toInt() -> {}
                else -> append(c)
            }
        }
    }
    return cleaned.trim()
}

/**
 * The extension and this function would both compile to a static trimUnicode(String) on the file
 * class; the JvmName keeps the two JVM signatures apart.
 */
@JvmName("trimUnicodeText")
fun trimUnicode(text: String): String = text.trimUnicode()
