package com.jalsania.erpwms.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.lxj.xpopup.core.CenterPopupView

/**
 * 居中的加载框：半透明深色圆角底，转圈进度 + 提示文字
 */
class LoadingPopup @JvmOverloads constructor(
    context: Context,
    private val message: String = "加载中..."
) : CenterPopupView(context) {

    private var messageView: TextView? = null

    override fun addInnerContent() {
        super.addInnerContent()
        // CenterPopupView has just added its centred container as the last child
        val container = getChildAt(childCount - 1) as? ViewGroup ?: this
        container.addView(buildContent())
    }

    private fun buildContent() = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        val padding = SizeUtils.dp2px(20f)
        setPadding(padding, padding, padding, padding)
        minimumWidth = SizeUtils.dp2px(110f)
        background = GradientDrawable().apply {
            cornerRadius = SizeUtils.dp2px(8f).toFloat()
            setColor(Color.parseColor("#CC000000"))
        }
        addView(ProgressBar(context).apply {
            isIndeterminate = true
        }, LinearLayout.LayoutParams(SizeUtils.dp2px(36f), SizeUtils.dp2px(36f)))
        messageView = TextView(context).apply {
            text = message
            setTextColor(Color.WHITE)
            textSize = 14f
            gravity = Gravity.CENTER
            visibility = if (message.isEmpty()) GONE else VISIBLE
        }
        addView(messageView, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply { topMargin = SizeUtils.dp2px(12f) })
    }
}
