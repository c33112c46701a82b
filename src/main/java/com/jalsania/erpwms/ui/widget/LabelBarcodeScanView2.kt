/*
 * A scan input widget that combines an edit field, a prefix label, a clear button, a camera-scan
 * button and an auto-fill toggle. Barcodes arrive in two ways: the camera scan result, and editor
 * actions from a soft keyboard or a hardware scanner's Enter key. Both pass through doDataCall,
 * which trims the text, rejects empty input, debounces repeated scans and then notifies
 * onScanCallback. The autoClear flag decides whether the field is emptied after each scan. The
 * clear icon's visibility is recomputed on text change, on focus change, in setEnable and in the
 * delayed doFocus, so these paths must stay consistent with each other.
 */
package com.jalsania.erpwms.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.jalsania.common.ext.util.clickNoRepeat
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.cameraScan
import com.jalsania.erpwms.app.ext.gone
import com.jalsania.erpwms.app.ext.visible
import com.jalsania.erpwms.app.ext.getDp
import com.jalsania.erpwms.app.ext.afterTextChange
import com.jalsania.erpwms.app.ext.toastScanError
import com.jalsania.erpwms.app.ext.trimUnicode
import com.jalsania.erpwms.data.bindadapter.setVisibleOrGone

import java.util.Calendar

@SuppressLint("SetTextI18n")
open class LabelBarcodeScanView2 : ConstraintLayout {
    /**
     * All three constructors delegate to init, so the view is inflated and its attributes are read
     * exactly once whether it comes from XML or from code; defStyle is 0 when none is given.
     */
    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs, defStyle)
    }

    /**
     * 输入框
     */
    var etText: EditText? = null
        /**
         * init assigns this from the inflated layout, so it is non-null once construction
         * finishes; callers can read it but not replace it.
         */
        private set
    private var flClear: FrameLayout? = null
    /**
     * 扫描前缀文字
     */
    private var tvLabel: TextView? = null
    /**
     * 扫描按钮
     */
    private var flScanView: FrameLayout? = null
    /**
     * 背景
     */
    private var clBg: ConstraintLayout? = null
    /**
     * When true, the field is emptied after each Enter or camera scan, while the barcode is still
     * delivered through doDataCall.
     */
    private var autoClear = false

    /**
     * 扫码回调
     */
    private var onScanCallback: ((String) -> Unit)? = null

    /**
     * 获取焦点回调
     */
    private var focusCall: ((Boolean) -> Unit)? = null
    /**
     * Passed to the camera scanner as its prompt; init (from the XML hint) and setEditTextHint
     * overwrite it so the prompt matches the field's hint.
     */
    private var scanHintText = StringUtils.getStr(this, R.string.wms_please_scan_bar)
    /**
     * Time of the last scan doDataCall delivered; only accepted scans update it, so the debounce
     * window is always measured from the last delivered scan.
     */
    private var lastClickTime = 0L

    /**
     * 内容改变回调
     */
    private var textChangeCall: ((String) -> Unit)? = null

    /**
     * 是否可以跳转的相机
     */
    private var isCanJump: Boolean = true

    /**
     * 清空回调
     */
    private var onClearListener: (() -> Unit)? = null

    private var bgView: View? = null
    /**
     * When set, this takes over onInterceptTouchEvent, forces every editor action to count as
     * handled and refocuses the field, and stops the focus listener from hiding the clear icon.
     */
    private var mInterceptListener: (() -> Boolean)? = null

    /**
     * 是否开启自动填充
     */
    var isEnableAutoFill = false

    // 当前是否自动填充
    var isAutoFill: Boolean = false



    /**
     * The layout must be inflated into this view before the findViewById calls below; styled
     * attributes are read by index and recycled at the end.
     */
    private fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
        LayoutInflater.from(context).inflate(R.layout.item_label_scan_input_layout2, this, true)
        val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.LabelScanEditView, defStyle, 0)
        val hint = styledAttrs.getString(3) ?: ""
        val label = styledAttrs.getString(6) ?: ""
        // A zero dimension means the attribute is not set, and the checks further down then keep
        // the layout's own text size.
        val inputTextSize = styledAttrs.getDimension(9, 0f)
        val labelTextSize = styledAttrs.getDimension(8, 0f)
        val autoFocus = styledAttrs.getBoolean(1, false)
        val labelColor = styledAttrs.getColor(
            7,
            ContextCompat.getColor(context, R.color.c_text_gray)
        )
        this.isEnableAutoFill= styledAttrs.getBoolean(5, false)
        this.isAutoFill= styledAttrs.getBoolean(4, false)
        this.autoClear= styledAttrs.getBoolean(0, false)
        this.fillBodyStr= styledAttrs.getString(2) ?: ""
        etText = findViewById(R.id.et_text)
        clBg = findViewById(R.id.cl_bg)
        tvLabel = findViewById(R.id.tv_label)
        flClear = findViewById(R.id.fl_clear)
        flScanView = findViewById(R.id.fl_scan_view)
        tvFill = findViewById(R.id.tv_fill)
        line1 = findViewById(R.id.line1)
        flScanView = findViewById(R.id.fl_scan_view)
        bgView = clBg
        tvFill?.setVisibleOrGone(isEnableAutoFill)
        line1?.setVisibleOrGone(isEnableAutoFill)
        // Applying the initial state here makes tvFill's background match isAutoFill before any
        // click happens.
        isAutoFill(isAutoFill)
        setFillBody(fillBodyStr)

        // The toggle flips the state before invoking either listener, so both listeners see the
        // new value; the click listener receives it as a parameter.
        tvFill?.clickNoRepeat {
            isAutoFill(!isAutoFill)
            onFillClickListener?.invoke(isAutoFill)
            onFillChangeListener?.invoke()
        }
        // A single color paired with an empty state set matches every state, so the text keeps its
        // current color even after setEnable(false) disables the field.
        val colors = intArrayOf(
            etText!!.currentTextColor
        )
        val states = arrayOf(
            intArrayOf()
        )
        val colorStateList = ColorStateList(states, colors)
        etText!!.setTextColor(colorStateList)
        if (!TextUtils.isEmpty(hint)) {
            etText?.hint = hint
            scanHintText = hint
        }
        if (inputTextSize != 0f) {
            etText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, inputTextSize)
        }
        if (labelTextSize != 0f) {
            tvLabel?.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize)
        }
        tvLabel?.text = label
        tvLabel?.setTextColor(labelColor)
        // textChangeCall receives the raw text, line breaks included. Stripping CR/LF then calls
        // setText, which runs this listener once more; for example, "ABC\n" is reported, then
        // "ABC" is reported again. The second pass has no breaks, so it does not loop.
        etText?.afterTextChange {
            if (!TextUtils.isEmpty(it)) {
                flClear?.visibility = View.VISIBLE
            } else {
                flClear?.visibility = View.GONE
            }
            textChangeCall?.invoke(it)
            val sequence = it.toString()
            val newText = sequence.replace("\r", "").replace("\n", "")

            if (sequence.indexOf("\r") >= 0 || sequence.indexOf("\n") >= 0) {
                etText?.setText(newText)
                etText?.setSelection(newText.length)
            }
        }
        flClear?.clickNoRepeat {
            etText?.setText("")
            doFocus()
            flClear?.visibility = View.GONE
            setEnable(true)
            onClearListener?.invoke()
        }
        // The field is focused first. If the top activity is not an AppCompatActivity, or
        // cameraScan throws, the exception is only logged. An empty barcode is ignored.
        flScanView?.clickNoRepeat {
            if (!isCanJump) return@clickNoRepeat
            doFocus()
            try {
                val topActivity = ActivityUtils.getTopActivity() as AppCompatActivity
                topActivity.cameraScan(scanHintText) { barcode: String ->
                    if (!TextUtils.isEmpty(barcode)) {
                        if (autoClear) {
                            etText?.setText("")
                        } else {
                            etText?.setText(barcode)
                            etText?.text?.let {
                                etText?.setSelection(it.length)
                            }
                        }
                        doDataCall(barcode)
                    }
                }
            } catch (e: Exception) {
                LogUtils.e("扫码失败")
            }
        }
        // This moves the cursor to the end, hides the clear icon on blur and shows it on focus
        // only when there is text. With no interceptor and isClickOtherFocus still true, the
        // second check then hides the icon in every case except a pressed gain of focus.
        etText?.setOnFocusChangeListener { v, b ->
            etText?.text?.takeIf { !TextUtils.isEmpty(it) }?.let {
                etText?.setSelection(it.length)
            }
            if (!b) {
                flClear?.gone()
            } else {
                if (!TextUtils.isEmpty(etText?.text)) {
                    flClear?.visibility = View.VISIBLE
                }
            }

            if (v.isFocused && isPressed && b) {
                setCleanIconVisible(View.VISIBLE)
            } else if (mInterceptListener == null && isClickOtherFocus) {
                setCleanIconVisible(View.GONE)
            }
            focusCall?.invoke(b)
        }
        // The first branch covers the done, search, go, send and unspecified actions. The second
        // catches a hardware Enter key-down whose actionId did not match. Returning true stops the
        // default editor action from running.
        etText?.setOnEditorActionListener { v, actionId, event ->
            val scanText = etText?.text?.trim() ?: ""
            var handled = false
            if (dealEvent(actionId, event)){
                LogUtils.v("物理键盘回调", "这里是监听扫码枪的回车事件")
                if (!TextUtils.isEmpty(scanText)) {
                    doDataCall(scanText)
                } else {
                    dealEmptyHint()
                }
                if (autoClear) {
                    etText?.setText("")
                }
                handled = true
            } else if (event != null) {
                try {
                    if (event.keyCode == KeyEvent.KEYCODE_ENTER && v.text != null && event.action == KeyEvent.ACTION_DOWN) {
                        if (!TextUtils.isEmpty(scanText)) {
                            doDataCall(scanText)
                            LogUtils.d("虚拟键盘回调", "这里是监听扫码枪的回车事件")
                        } else {
                            dealEmptyHint()
                        }
                        if (autoClear) {
                            etText?.setText("")
                        }
                        handled = true
                    }
                } catch (e: Exception) {
                    LogUtils.e(e.message)
                }
            }

            // With an interceptor set, every editor action refocuses the field, whether or not a
            // scan was delivered.
            if (mInterceptListener != null) {
                doFocus()
                handled = true
            }
            handled
        }

        if (autoFocus) {
            doFocus()
        }
        styledAttrs.recycle()
    }
    private var onFillClickListener: ((Boolean) -> Unit)?=null
    private var onFillChangeListener: (() -> Unit)?=null
    /**
     * True by default; either fill-listener setter switches it off, which disables the touch-down
     * refocus in onInterceptTouchEvent and the icon-hiding rule in the focus listener.
     */
    var isClickOtherFocus: Boolean = true
    fun setOnFillClickListener(onFillClickListener: ((isAutoFill: Boolean) -> Unit)){
            isClickOtherFocus = false
           this.onFillClickListener = onFillClickListener
    }
    fun setOnFillClickChangeListener(onFillChangeListener: (() -> Unit)){
        isClickOtherFocus = false
        this.onFillChangeListener = onFillChangeListener
    }
    /**
     * 是否点击事件了
     */
    private fun dealEvent(actionId: Int?, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_DONE
            || actionId == EditorInfo.IME_ACTION_SEARCH
            || actionId == EditorInfo.IME_ACTION_GO
            || actionId == EditorInfo.IME_ACTION_SEND
            || actionId == 0) {
            event == null || event.action == KeyEvent.ACTION_DOWN
        } else false
    }

    fun setOnFocusChangeListenerCall(focusCall: ((Boolean) -> Unit)) {
        this.focusCall = focusCall
    }

    /**
     * 处理空扫码框回调
     */
    private fun dealEmptyHint() {
        toastScanError(StringUtils.getStr(this, R.string.erp_scan_input_hint))
        etText?.setText("")
        doFocus(100)
    }

    /**
     * 扫码回调
     * @param text 扫码后的结果
     */
    fun doDataCall(text: CharSequence) {
        val trim = text.trim()
        if (trim.isEmpty()) {
            dealEmptyHint()
            return
        }

        // 避免短时间内多次扫描
        val tempTimes = Calendar.getInstance().timeInMillis
        val timeDiff = tempTimes - lastClickTime
        if (timeDiff <= MIN_CLICK_DELAY_TIME) {
            return
        }
        lastClickTime = tempTimes
        onScanCallback?.invoke(text.toString().trimUnicode())
        // 隐藏软键盘
        KeyboardUtils.hideSoftInput(this)
    }


    /**
     * 设置是否可以跳转相机
     */
    fun isCanJump(isJump: Boolean) {
        this.isCanJump = isJump
    }

    /**
     * 设置清空监听
     * */
    fun setClearListener(onClearListener: () -> Unit): LabelBarcodeScanView2 {
        this.onClearListener = onClearListener
        return this
    }

    /**
     * 设置是否可以编辑
     */
    fun setEnable(isEnabled: Boolean) {
        if (isEnabled) {
            etText?.isEnabled = true
            if (!TextUtils.isEmpty(etText?.text)) {
                flClear?.visible()
            } else {
                flClear?.gone()
            }
            etText?.setClickable(true)
            etText?.setFocusable(true)
            flScanView?.visible()
        } else {
            etText?.isEnabled = false
            etText?.setClickable(false)
            etText?.setFocusable(false)
            flClear?.gone()
            flScanView?.gone()
        }
    }

    private fun setCleanIconVisible(visibility: Int) {
        flClear?.visibility = visibility
    }

    /**
     * 设置编辑框前缀文字
     * */
    fun setLabelText(text: String = "") {
        tvLabel?.text = text
    }

    /**
     * 设置编辑框前缀文字宽度
     *
     * @param widthMeasureSpec 宽度 dp
     * */
    fun setLabelTextWidth(widthMeasureSpec: Int) {
        // The value passes through getDp before it becomes the label's width.
        tvLabel?.width = getDp(widthMeasureSpec)
    }

    /**
     * 设置扫码回调
     * */
    fun setScanListener(onScanCallback: (String) -> Unit) {
        this.onScanCallback = onScanCallback
    }

    /**
     * 是否自动清除文本
     */
    fun isAutoClearText(autoClear: Boolean = true) {
        this.autoClear = autoClear
    }

    /**
     * 设置扫码框提示文字
     */
    fun setEditTextHint(hintText: String) {
        etText?.hint = hintText
        scanHintText = hintText
    }

    /**
     * 获取焦点
     * 延迟
     */
    fun doFocus(delayMillis: Long = 150) {
        etText?.run {
            postDelayed({
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
                val text = this.text
                if (!TextUtils.isEmpty(text)) {
                    text?.let {
                        this.setSelection(it.length)
                    }
                    if (!this.isEnabled) {
                        flClear?.visibility = View.GONE
                    } else {
                        flClear?.visibility = View.VISIBLE
                    }
                } else {
                    flClear?.visibility = View.GONE
                }
            }, delayMillis)
        }
    }


    fun textChangeCallback(textChangeCall: (String) -> Unit) {
        this.textChangeCall = textChangeCall
    }

    /**
     * 设置背景样式为白色
     */
    fun clearBackground() {
        // This recolors clBg, through its bgView alias.
        bgView?.setBackgroundColor(Color.parseColor("#FFFFFF"))
    }

    /**
     * Non-empty text also requests focus; empty text just clears the field. Either way, the
     * afterTextChange listener runs.
     */
    fun setEditText(text: String = "") {
        if (!TextUtils.isEmpty(text)) {
            etText?.setText(text)
            etText?.requestFocus()
        } else {
            etText?.setText("")
        }
    }

    /**
     * 获取输入的值
     */
    fun getEditText(): String {
        // Returns the trimmed text, or an empty string when the field is absent.
        return etText?.text?.trim()?.toString() ?: ""
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val heightSize = measureHeight(heightMeasureSpec)
        // The width measured by super is kept; only the height is replaced by measureHeight.
        setMeasuredDimension(measuredWidth, heightSize)
    }

    private fun measureHeight(measureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)

        // The result depends on screen density; for example, at density 3 this gives 120 px.
        val itemHeight = SizeUtils.dp2px(40f)

        // In EXACTLY mode the parent's size is used, in AT_MOST mode the measured content height,
        // and in UNSPECIFIED mode 40dp.
        val size = when (specMode) {
            MeasureSpec.EXACTLY -> specSize
            // This is the height super.onMeasure just computed, not the parent's limit.
            MeasureSpec.AT_MOST -> measuredHeight
            else -> itemHeight
        }
        return size
    }

    fun setInterceptListener(
        interceptor: (() -> Boolean),
    ) {
        mInterceptListener = interceptor
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // An interceptor that returns true takes every touch away from the field, the clear button
        // and the scan button.
        mInterceptListener?.let { return it() }

        // 如果是down事件，则获取焦点
        if (ev?.action == MotionEvent.ACTION_DOWN && isClickOtherFocus) {
            // The field is refocused on each down event, but the event itself is not intercepted,
            // so the children still receive it.
            doFocus()
        }
        return super.onInterceptTouchEvent(ev)
    }

    private var tvFill: TextView? = null
    private var line1: View? = null

    /**
     * This only shows or hides the toggle and its divider; isAutoFill itself is not changed.
     */
    fun isEnableAutoFill(isEnableAutoFill:Boolean) {
        this.isEnableAutoFill = isEnableAutoFill
        tvFill?.setVisibleOrGone(isEnableAutoFill)
        line1?.setVisibleOrGone(isEnableAutoFill)
    }

    /**
     * This changes the state and background without invoking the fill listeners; only a click on
     * tvFill notifies them.
     */
    fun isAutoFill (isAutoFill:Boolean) {
        this.isAutoFill = isAutoFill
        if (isAutoFill){
            tvFill?.setBackgroundResource(R.drawable.bg_005bg5_radius2)
        }else {
            tvFill?.setBackgroundResource(R.drawable.bg_abb5c7_radius2)
        }
    }
    var fillBodyStr = ""
    /**
     * Writing only when the text differs avoids a redundant setText, which would rerun
     * afterTextChange and textChangeCall and move the cursor.
     */
    fun setFillBody(fillBody: String?) {
        val currentText = etText?.getText()?.toString()

        if (currentText == fillBody){

        }else {
            etText?.setText(fillBody)

        }
    }

    /**
     * 延迟隐藏删除图标
     */
    fun removeFocus() {
        // This only hides the clear icon after 100 ms; the field's focus is not changed.
        postDelayed({
            setCleanIconVisible(GONE)
        },100)

    }
}
