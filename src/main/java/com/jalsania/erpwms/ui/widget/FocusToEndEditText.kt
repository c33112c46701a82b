package com.jalsania.erpwms.ui.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * 获得焦点时光标移到文字末尾的输入框
 */
class FocusToEndEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        if (focused) moveCursorToEnd()
    }

    private fun moveCursorToEnd() {
        val length = text?.length ?: 0
        // Posted so a tap that focused the field does not move the cursor back afterwards
        post { if (hasFocus()) setSelection(text?.length ?: length) }
    }
}
