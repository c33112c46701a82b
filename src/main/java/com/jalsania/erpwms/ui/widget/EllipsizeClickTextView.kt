/*
 * Shows text clipped to a few lines and, when a tap lands on text that really was clipped, pops up
 * a rounded dark bubble holding the whole string. The setText override keeps fullText current,
 * onLayout schedules checkTextOverflow to set isTextOverflow, and the click listener reads both
 * before calling showFullTextPopup. popupWindow is shared state: initPopupWindow builds it, its
 * dismiss listener and onDetachedFromWindow drop it, and a click rebuilds it when it is null, so
 * it must exist before showFullTextPopup can show anything.
 */
package com.jalsania.erpwms.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.LogUtils
import com.jalsania.erpwms.R

class EllipsizeClickTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {


    /**
     * Read from the enableClickShowFull attribute; when false the click listener never opens the
     * popup, though the view stays clickable.
     */
    private var enableClickShowFull = true // 是否启用点击显示全部功能
    /**
     * Any value other than 0 or 1 falls through to end truncation in init.
     */
    private var ellipsizeMode: Int = 2 // 省略模式：0-头部省略，1-中间省略，2-尾部省略（默认）
    /**
     * Drives both maxLines and the overflow check; checkTextOverflow inspects line index
     * maxLineCount - 1, so with the default 2 it looks at the second line.
     */
    private var maxLineCount = 2 // 最大显示行数


    // 悬浮框颜色
    private val popupBgColor = Color.parseColor("#CC000000") // 默认黑色半透明背景
    private val popupTextColor = Color.WHITE // 默认白色文字

    /**
     * Only written inside the block posted from onLayout, so a tap before that block runs sees
     * false and does nothing.
     */
    private var isTextOverflow = false // 是否有文本超出
    private var popupWindow: PopupWindow? = null // 悬浮显示框
    // 悬浮框默认参数
    private val popupPadding = dp2px(8f) // 内边距
    /**
     * Held in pixels; initPopupWindow converts it back to sp because the TextView.textSize setter
     * expects sp.
     */
    private val popupTextSize = sp2px(14f) // 文字大小
    private val popupRadius = dp2px(4f).toFloat() // 圆角大小
    /**
     * Lower bound for the popup width; a view narrower than this still gets a popup this wide.
     */
    private val popupMinWidth = dp2px(150f) // 最小宽度
    // 存储完整文本
    private var fullText: String = ""


    /**
     * The setText override runs during the superclass constructor, before this class's property
     * initializers; the fullText initializer then resets it to an empty string, so the first
     * statement here recovers the text set from XML.
     */
    init {
        // 保存父类构造期间设置的文本
        fullText = text?.toString() ?: ""

        // 读取自定义属性
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EllipsizeClickTextView)
        enableClickShowFull =
            typedArray.getBoolean(R.styleable.EllipsizeClickTextView_enableClickShowFull, true)
        ellipsizeMode = typedArray.getInt(R.styleable.EllipsizeClickTextView_ellipsizeMode, 2)
        maxLineCount = typedArray.getInt(R.styleable.EllipsizeClickTextView_maxLineCount, 2)
        typedArray.recycle()

        // 确保可以点击
        isClickable = true
        isFocusable = true

        // 允许多行显示
        setSingleLine(false)
        setHorizontallyScrolling(false)

        // 设置最大行数
        maxLines = maxLineCount


        // 验证并设置有效的省略模式
        ellipsize = when (ellipsizeMode) {
            // Only the values 0 and 1 pick a non-default mode.
            0 -> TextUtils.TruncateAt.START
            1 -> TextUtils.TruncateAt.MIDDLE
            else -> TextUtils.TruncateAt.END
        }

        initPopupWindow()

        // 设置整体点击事件监听
        setOnClickListener {
            // 当文本有超出时，处理点击逻辑
            if (enableClickShowFull && isTextOverflow && fullText.isNotEmpty()) {
                // A second tap while the bubble shows closes it instead of opening another.
                if (popupWindow?.isShowing == true) {
                    // 如果悬浮框已显示，则隐藏
                    popupWindow?.dismiss()
                } else {
                    // The dismiss listener nulls popupWindow after every close, so the popup has
                    // to be rebuilt before each new showing.
                    if (popupWindow == null) {
                        initPopupWindow()
                    }
                    // 显示完整文本悬浮框
                    showFullTextPopup()
                }
            }
        }
    }

    /**
     * 初始化悬浮框
     */
    private fun initPopupWindow() {
        try {

            // 创建悬浮框内容视图
            val textView = TextView(context).apply {
                // Round trip from sp to px and back; for example at scaledDensity 2, 14sp becomes
                // 28px and 28 / 2 gives 14 again.
                textSize = px2sp(popupTextSize).toFloat()
                setTextColor(popupTextColor)
                setPadding(popupPadding, popupPadding, popupPadding, popupPadding)

                // 设置背景
                background = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = popupRadius
                    setColor(popupBgColor)
                }

                // 设置最大宽度
                maxWidth = dp2px(200f)
            }

            // 创建悬浮框
            popupWindow = PopupWindow(
                textView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            ).apply {
                // 点击外部可关闭
                isOutsideTouchable = true
                // 设置焦点可获取
                isFocusable = true
                // 优化显示效果
                elevation = dp2px(4f).toFloat()

                // Clearing the field here means a closed popup is never reused; the click listener
                // checks for null and calls initPopupWindow again.
                setOnDismissListener {
                    popupWindow = null
                }

            }

        } catch (e: Exception) {
            LogUtils.e("initPopupWindow error: ${e.message}")
            // With popupWindow null, showFullTextPopup logs an error and returns without showing
            // anything.
            popupWindow = null // 确保初始化失败时popupWindow为空
        }

    }


    /**
     * Text changes made through the text property also reach this overload, so fullText holds the
     * untruncated string even though the view shows it clipped.
     */
    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        // 保存完整文本内容
        fullText = text?.toString() ?: ""
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // The check runs in a posted runnable, so isTextOverflow lags behind the layout; with zero
        // width or empty text the previous value is kept.
        super.onLayout(changed, left, top, right, bottom)
        // 布局完成后通过Layout对象判断是否有截断
        if (width > 0 && fullText.isNotEmpty()) {
            // 使用post确保在布局完成后执行
            post {
                // 根据Layout判断文本是否被截断
                isTextOverflow = checkTextOverflow()
            }
        }
    }


    /**
     * 判断文本是否被截断（超出视图）
     * 通过Layout对象的行数和省略号判断
     */
    private fun checkTextOverflow(): Boolean {
        // 没有Layout对象时返回false
        val layout = layout ?: return false

        // 计算最后一行索引时避免负数（lastLineIndex < 0时返回false）
        val lastLineIndex = maxLineCount - 1
        // A maxLineCount of 0 or below gives a negative index, which getEllipsisCount cannot take.
        if (lastLineIndex < 0) return false

        // 行数 ≥ 最大行数 且 最后可见行省略字符数>0 → 有截断
        if (layout.lineCount >= maxLineCount && layout.getEllipsisCount(lastLineIndex) > 0) {
            return true
        }

        return false
    }

    /**
     * 显示完整文本的悬浮框
     */
    private fun showFullTextPopup() {

        // The content view is the TextView built in initPopupWindow; if popupWindow is null the
        // safe cast yields null and the method stops here.
        val popupView = popupWindow?.contentView as? TextView
        if (popupView == null) {
            LogUtils.e("showFullTextPopup: popupView is null")
            return
        }

        popupView.text = fullText

        // 计算悬浮框尺寸（适配文本长度）
        // 先按自适应尺寸测量
        popupView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Example: at density 2 the minimum is 300px, so a 200px-wide view gets a 300px popup
        // while a 500px-wide view gets 500px.
        val popupWidth = width.coerceAtLeast(popupMinWidth) // 取控件宽和最小宽度的最大值
        popupWindow?.width = popupWidth // 动态设置宽度
        // 测量实际宽高（强制使用指定宽度和高度自适应）
        val widthMeasureSpec =
            View.MeasureSpec.makeMeasureSpec(popupWidth, View.MeasureSpec.EXACTLY)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // Measuring at the exact popup width lets the text wrap at that width, so measuredHeight
        // reflects the wrapped line count used for placement below.
        popupView.measure(widthMeasureSpec, heightMeasureSpec)
        val popupHeight = popupView.measuredHeight // 实际高度


        // 计算悬浮框位置（水平居中，垂直优先下方，空间不足则上方）
        val location = IntArray(2)
        getLocationOnScreen(location) // 获取控件在屏幕中的位置
        // Example: a view at x 100, 200px wide, with a 300px popup gives popupX = 100 + 100 - 150
        // = 50, so the centres line up.
        val widthView = width
        val heightView = height

        // 水平居中：控件左坐标 + 宽度/2 - 悬浮框宽度/2
        val popupX = location[0] + widthView / 2 - popupWidth / 2
        // 垂直优先下方：控件下坐标 + 边距（10dp）
        var popupY =
            location[1] + heightView + dp2px(10f)

        // 检查下方空间是否足够（避免超出屏幕）
        val screenHeight = resources.displayMetrics.heightPixels
        // Example at density 2: a view ending at y 1900 on a 2000px screen gives popupY 1920, and
        // 1920 + 200 for a 200px popup exceeds 2000, so the bubble moves above the view's top
        // edge.
        if (popupY + popupHeight > screenHeight) {
            // 下方空间不足，改为显示在上方（控件上坐标 - 悬浮框高度 - 边距）
            popupY = location[1] - popupHeight - dp2px(10f)
        }

        // 显示悬浮框
        if (popupWindow?.isShowing == false) {
            // Shown only when not already showing; if popupWindow is null nothing happens.
            popupWindow?.showAtLocation(
                this@EllipsizeClickTextView,
                Gravity.NO_GRAVITY,
                popupX,
                popupY
            )
        }
    }

    // 视图移除时释放悬浮框
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Dismissing fires the dismiss listener, which already clears the field; the explicit null
        // also covers a popup that was never shown.
        popupWindow?.dismiss() // 隐藏悬浮框
        popupWindow = null // 释放对象
    }

    // 单位转换：dp转px
    private fun dp2px(dp: Float): Int {
        // Truncates toward zero: 4.5dp at density 1.5 is 6.75, which becomes 6px.
        return (TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            resources.displayMetrics
        )).toInt()
    }

    // 单位转换：sp转px
    private fun sp2px(sp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics)
    }

    // 单位转换：px转sp
    private fun px2sp(px: Float): Float {
        return px / resources.displayMetrics.scaledDensity
    }


    /**
     * 手动设置最大行数（1-2行）
     * @param count 要设置的行数
     */
    fun setMaxLineCount(count: Int) {
        // Counts outside 1 to 2 are ignored without error, although the XML attribute accepts any
        // integer.
        if (count in 1..2) {
            maxLineCount = count
            maxLines = count // 更新最大行数
            // The new layout triggers onLayout, which re-runs the overflow check for the new line
            // count.
            requestLayout()  // 强制重新布局
        }
    }

    /**
     * 获取当前设置的最大行数
     * @return 当前最大行数
     */
    fun getMaxLineCount(): Int {
        return maxLineCount
    }


}
