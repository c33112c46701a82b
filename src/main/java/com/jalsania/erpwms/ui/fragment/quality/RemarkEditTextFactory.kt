/*
 * Builds the classic Android EditText for the remark field from a Context and styles it. It also
 * attaches a RemarkTextWatcher, so typed text flows into the shared remark state;
 * RemarkTextUpdater pushes that state back into the view.
 */
package com.jalsania.erpwms.ui.fragment.quality

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R

class RemarkEditTextFactory(private val remark: MutableState<TextFieldValue>) : (Context) -> AppCompatEditText {
    override fun invoke(it: Context): AppCompatEditText {
        val editText =  AppCompatEditText(it)
        // Each created view gets its own watcher, but every watcher writes to the same remark
        // state.
        val watcher = RemarkTextWatcher(remark)
        editText.apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            textSize = 14F
            setTextColor(Color.parseColor("#000000"))
            setHintTextColor(Color.parseColor("#FFABB5C7"))
            hint = StringUtils.getStr(this, R.string.please_input)
            setBackgroundResource(R.color.white)
            // These values are raw pixels, not dp, so the visible spacing changes with screen
            // density.
            setPadding(16, 12, 16, 12) // 设置内边距
            addTextChangedListener(watcher)
        }
        return editText
    }

}
