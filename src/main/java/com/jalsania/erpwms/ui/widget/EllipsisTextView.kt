package com.jalsania.erpwms.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 文本被省略（超出 maxLines）时通知 [OnEllipsisListener]，用于显示"展开 / 收起"
 */
class EllipsisTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    interface OnEllipsisListener {
        /**
         * @param isEllipsis 是否有文字未显示
         * @param ellipsisCount 最后一行被省略的字符数
         */
        fun onEllipsis(isEllipsis: Boolean, ellipsisCount: Int)
    }

    private var onEllipsisListener: OnEllipsisListener? = null
    private var lastEllipsis: Boolean? = null
    private var lastCount = -1

    fun setOnEllipsisListener(listener: OnEllipsisListener?) {
        onEllipsisListener = listener
        lastEllipsis = null
        requestLayout()
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        // New text: report again after the next layout
        lastEllipsis = null
    }

    override fun setMaxLines(maxLines: Int) {
        super.setMaxLines(maxLines)
        lastEllipsis = null
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val layout = layout ?: return
        val lines = layout.lineCount
        val count = if (lines > 0) layout.getEllipsisCount(lines - 1) else 0
        val isEllipsis = count > 0 || (maxLines in 1 until lines)
        // Reported only on change, since the listener usually shows / hides views and relayouts
        if (isEllipsis != lastEllipsis || count != lastCount) {
            lastEllipsis = isEllipsis
            lastCount = count
            onEllipsisListener?.onEllipsis(isEllipsis, count)
        }
    }
}
