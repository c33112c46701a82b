/*
 * A labelled barcode input field that takes codes from a hardware scanner or keyboard Enter
 * action, from a camera scan started on the top activity, or from text set in code. Codes that
 * reach doDataCall are checked for blank input, throttled by time, trimmed and passed to the scan
 * callback, after which the soft keyboard is hidden. Focus is always requested through doFocus,
 * which posts the request on the inner field after a delay and then syncs the clear button with
 * the text and enabled state. An optional interceptor changes the handling of touches, focus loss
 * and editor actions, and an optional fill toggle switches the auto-fill flag.
 */
package com.jalsania.erpwms.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SparseArray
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
import com.jalsania.erpwms.app.ext.afterTextChange
import com.jalsania.erpwms.app.ext.cameraScan
import com.jalsania.erpwms.app.ext.gone
import com.jalsania.erpwms.app.ext.toastScanError
import com.jalsania.erpwms.app.ext.trimUnicode
import com.jalsania.erpwms.app.ext.visible
import com.jalsania.erpwms.data.bindadapter.setVisibleOrGone
import java.util.Calendar

/**
 * 带标签的输入框架构
 */

class LabelBarcodeScanView : ConstraintLayout {
    //扫码hint
    private var scanHintText = StringUtils.getStr(this, R.string.wms_please_scan_bar)
    //editext 输入框
    var etText: EditText? = null
        private set
    private var tvLabel: TextView? = null
    private var bgView: View? = null
    private var flClear: FrameLayout? = null
    private var flScanView: FrameLayout? = null
    //是否扫完清空之前的码
    private var autoClear = false
    //是否跳转到新界面
    private var isCanJump = true
    /**
     * Time of the last code passed on by doDataCall; later codes arriving within
     * MIN_CLICK_DELAY_TIME of it are dropped.
     */
    private var lastClickTime: Long = 0
    /**
     * When set, its result answers every onInterceptTouchEvent, and every editor action is
     * consumed and followed by a refocus.
     */
    private var mInterceptListener: (() -> Boolean)? = null
    private var onScanCallback: ((String) -> Unit)? = null
    private var onClearListener: (() -> Unit)? = null
    private var onFillChangeListener: (() -> Unit)? = null
    private var onFillClickListener: ((Boolean) -> Unit)? = null
    private var textChangeCall: ((String) -> Unit)? = null
    private var focusCall: ((Boolean) -> Unit)? = null

    private var clBg: ConstraintLayout? = null
    //是否自动填充
    private var tvFill: TextView? = null
    private var line1: View? = null
    /**
     * Read from the fillBody attribute and written into the field during init through setFillBody.
     */
    var fillBodyStr = ""
    //点击就获取焦点
    var isClickOtherFocus = true
    var isEnableAutoFill = false
    var isAutoFill = false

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
     * Inflation must come first, because every findViewById below looks inside the inflated
     * layout.
     */
    private fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
        LayoutInflater.from(context).inflate(R.layout.item_label_scan_input_layout, this, true)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LabelScanEditView, defStyle, 0)
        val hintText = typedArray.getString(R.styleable.LabelScanEditView_lscv_hint_text) ?: ""
        val label = typedArray.getString(R.styleable.LabelScanEditView_lscv_label) ?: ""
        val textSize = typedArray.getDimension(R.styleable.LabelScanEditView_lscv_textSize, 0f)
        val labelSize = typedArray.getDimension(R.styleable.LabelScanEditView_lscv_labelSize, 0f)
        val isFocus = typedArray.getBoolean(R.styleable.LabelScanEditView_lscv_isFocus, false)
        val labelColor = typedArray.getColor(R.styleable.LabelScanEditView_lscv_label_color, ContextCompat.getColor(context, R.color.c_text_gray))
        val isEnableAutoFill = typedArray.getBoolean(R.styleable.LabelScanEditView_lscv_isEnableAutoFill, false)
        // The local of the same name shadows the property, so the property is assigned through
        // this.
        this.isEnableAutoFill = isEnableAutoFill
        val isAutoFill = typedArray.getBoolean(R.styleable.LabelScanEditView_lscv_isAutoFill, false)
        this.isAutoFill = isAutoFill

        this.autoClear = typedArray.getBoolean(R.styleable.LabelScanEditView_lscv_isAutoClearText, false)
        fillBodyStr = typedArray.getString(R.styleable.LabelScanEditView_lscv_fillBody) ?: ""
        etText = findViewById(R.id.et_text)
        clBg = findViewById(R.id.cl_bg)
        tvLabel = findViewById(R.id.tv_label)
        flClear = findViewById(R.id.fl_clear)
        flScanView = findViewById(R.id.fl_scan_view)
        tvFill = findViewById(R.id.tv_fill)
        line1 = findViewById(R.id.line1)
        flScanView = findViewById(R.id.fl_scan_view)
        // clearBackground paints this view, which is the layout's cl_bg container.
        bgView = clBg

        tvFill?.setVisibleOrGone(isEnableAutoFill)
        line1?.setVisibleOrGone(isEnableAutoFill)

        // This calls the method, not the property, so the fill toggle's background matches the
        // attribute from the start.
        this.isAutoFill(isAutoFill)
        setFillBody(fillBodyStr)
        // Flips the flag and applies it, then calls the click listener with the new value and then
        // the change listener.
        tvFill?.clickNoRepeat {
            val toBoolean = !this.isAutoFill
            this.isAutoFill(toBoolean)
            onFillClickListener?.invoke(toBoolean)
            onFillChangeListener?.invoke()
        }
        // A state list with one empty state set matches every state, so the field keeps its
        // current text colour even when disabled.
        val colors = intArrayOf(etText!!.currentTextColor)
        val states = arrayOfNulls<IntArray>(1)
        states[0] = IntArray(0)
        val csl = ColorStateList(states, colors) //插入状态
        etText!!.setTextColor(csl)  //设置字体的颜色

        // A custom hint also becomes the prompt shown on the camera scan screen.
        if (!TextUtils.isEmpty(hintText)) {
            etText?.hint = hintText
            scanHintText = hintText
        }

        // Sizes are applied in pixels as read from the dimension attributes; 0 means the attribute
        // was not given.
        if (textSize != 0f) {
            etText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
        if (labelSize != 0f) {
            tvLabel?.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelSize)
        }
        tvLabel?.text = label
        tvLabel?.setTextColor(labelColor)
        // The text callback sees the raw text before line breaks are stripped. For example,
        // "AB\r\n" is reported as is, then replaced by "AB" with the cursor at 2.
        etText?.afterTextChange {
            if (!TextUtils.isEmpty(it)) {
                flClear?.visibility = View.VISIBLE
            } else {
                flClear?.visibility = View.GONE
            }
            textChangeCall?.invoke(it)
            var string = it.toString()
            if (string.indexOf("\r") >= 0 || string.indexOf("\n") >= 0) {
                string = string.replace("\r", "").replace("\n", "")
                etText?.setText(string)
                etText?.setSelection(string.length)
            }
        }
        // Empties the field, schedules a refocus, re-enables input and only then tells the clear
        // listener.
        flClear?.clickNoRepeat {
            etText?.setText("")
            doFocus()
            flClear?.visibility = View.GONE
            setEnable(true)
            onClearListener?.invoke()
        }

        // Does nothing while isCanJump is false. If the top activity is not an AppCompatActivity,
        // the cast throws and the scan is only logged.
        flScanView?.clickNoRepeat {
            if (!isCanJump) {
                return@clickNoRepeat
            }
            doFocus()
            try {
                val topActivity = ActivityUtils.getTopActivity() as AppCompatActivity
                topActivity.cameraScan(scanHintText) {
                    if (!TextUtils.isEmpty(it)) {
                        // With autoClear the field is emptied, but the scanned code is still
                        // delivered through doDataCall.
                        if (autoClear) {
                            etText?.setText("")
                        } else {
                            etText?.setText(it)
                            etText?.text?.let { text ->
                                etText?.setSelection(text.length)
                            }
                        }
                        doDataCall(it)
                    }
                }
            } catch (exception: Exception) {
                LogUtils.e("扫码失败")
            }
        }

        // Moves the cursor to the end on every focus change, hides the clear button on focus loss
        // and shows it on gain when there is text.
        etText?.setOnFocusChangeListener { v, hasFocus ->
            etText?.text?.let { text ->
                if (!TextUtils.isEmpty(text)) {
                    etText?.setSelection(text.length)
                }
            }
            if (!hasFocus) {
                flClear?.gone()
            } else {
                if (!TextUtils.isEmpty(etText?.text)) {
                    flClear?.visibility = View.VISIBLE
                }
            }
            // isPressed is this container's pressed state, not the inner field's.
            if (v.isFocused && isPressed && hasFocus) {
                setCleanIconVisible(View.VISIBLE)
            } else {
                // The clear button stays as it is when an interceptor is set or click-to-focus is
                // off.
                if (mInterceptListener == null && isClickOtherFocus) {
                    setCleanIconVisible(View.GONE)
                }
            }
            focusCall?.invoke(hasFocus)
        }

        // A scan is accepted either as an IME action matched by dealEvent or as an Enter key-down
        // event. Blank input shows the empty hint instead of calling back.
        etText?.setOnEditorActionListener { v, actionId, event ->
            val editText = etText?.text?.trim() ?: ""
            var handled = false
            if (dealEvent(actionId, event)) {
                LogUtils.v("物理键盘回调", "这里是监听扫码枪的回车事件")
                if (!TextUtils.isEmpty(editText)) {
                    doDataCall(editText)
                } else {
                    dealEmptyHint()
                }
                if (autoClear) {
                    etText?.setText("")
                }
                handled = true
            } else {
                try {
                    event?.keyCode
                    if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && v.text != null && event.action == KeyEvent.ACTION_DOWN) {
                        if (!TextUtils.isEmpty(editText)) {
                            doDataCall(editText)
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
            // With an interceptor set, the action is always reported as handled and focus is
            // requested again.
            if (mInterceptListener != null) {
                doFocus()
                true
            } else {
                handled
            }
        }
        if (isFocus) {
            doFocus()
        }
        // Recycled only after every attribute has been read.
        typedArray.recycle()
    }

    /**
     * Installing a fill listener turns off focusing on any touch.
     */
    fun setOnFillClickListener(onFillClickListener: (Boolean) -> Unit) {
        this.isClickOtherFocus = false
        this.onFillClickListener = onFillClickListener
    }

    fun setOnFillClickChangeListener(onFillChangeListener: () -> Unit) {
        this.isClickOtherFocus = false
        this.onFillChangeListener = onFillChangeListener;
    }

    /**
     * Accepts SEND, DONE, GO, SEARCH or UNSPECIFIED when there is no key event or the event is
     * key-down. For example, DONE with a null event gives true, while UNSPECIFIED with a key-up
     * event gives false, so one Enter press fires once.
     */
    private fun dealEvent(actionId: Int?, event: KeyEvent?): Boolean {
        val key = (actionId != null && actionId == EditorInfo.IME_ACTION_SEND
            || actionId != null && actionId == EditorInfo.IME_ACTION_DONE
            || actionId != null && actionId == EditorInfo.IME_ACTION_GO
            || actionId != null && actionId == EditorInfo.IME_ACTION_SEARCH
            || actionId != null && actionId == EditorInfo.IME_ACTION_UNSPECIFIED)
        return key && (event == null || event.action == KeyEvent.ACTION_DOWN)
    }

    fun setOnFocusChangeListenerCall(focusCall: (Boolean) -> Unit) {
        this.focusCall = focusCall
    }

    /**
     * Shows the error toast, empties the field and refocuses after 100 ms.
     */
    private fun dealEmptyHint() {
        toastScanError(StringUtils.getStr(this, R.string.erp_scan_input_hint))
        etText?.setText("")
        doFocus(100)
    }

    /**
     * The blank check comes before the throttle, so blank input always shows the hint. A second
     * code within MIN_CLICK_DELAY_TIME of an accepted one is dropped without any message.
     */
    fun doDataCall(text: CharSequence) {
        if (text.trim().isEmpty()) {
            dealEmptyHint()
            return
        }
        val currentTime = Calendar.getInstance().timeInMillis
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime
            onScanCallback?.invoke(text.toString().trimUnicode())
            KeyboardUtils.hideSoftInput(this)
        }
    }

    /**
     * While false, the camera scan button ignores clicks.
     */
    fun isCanJump(isJump: Boolean) {
        isCanJump = isJump
    }

    /**
     * Returns this so calls can be chained.
     */
    fun setClearListener(onClearListener: (() -> Unit)): LabelBarcodeScanView {
        this.onClearListener = onClearListener
        return this
    }

    /**
     * When disabled, the field takes neither clicks nor focus, and both the clear and scan buttons
     * are hidden. When enabled, the clear button reappears only if the field has text.
     */
    fun setEnable(isEnabled: Boolean) {
        etText?.isEnabled = isEnabled
        if (isEnabled) {
            if (!TextUtils.isEmpty(etText?.text)) {
                flClear?.visible()
            } else {
                flClear?.gone()
            }
            etText?.isClickable = true
            etText?.isFocusable = true
            flScanView.visible()
        } else {
            etText?.isClickable = false
            etText?.isFocusable = false
            flClear?.gone()
            flScanView.gone()
        }
    }

    private fun setCleanIconVisible(visibility: Int) {
        flClear?.visibility = visibility
    }

    /**
     * Defaults to an empty label.
     */
    fun setLabelText(text: String = "") {
        tvLabel?.text = text
    }

    /**
     * 扫码回调设置
     */
    fun setScanListener(result: ((result: String) -> Unit)) {
        this.onScanCallback = result
    }

    /**
     * Calling it with no argument turns clearing after each scan on.
     */
    fun isAutoClearText(autoClear: Boolean = true) {
        this.autoClear = autoClear
    }

    /**
     * Keeps the camera scan prompt the same as the field hint.
     */
    fun setEditTextHint(hintText: String) {
        etText?.hint = hintText
        scanHintText = hintText
    }

    /**
     * 获取焦点
     */
    @SuppressLint("ClickableViewAccessibility")
    fun doFocus(delayMillis: Long = 150L) {
        etText?.postDelayed({
            etText?.isFocusable = true
            etText?.isFocusableInTouchMode = true
            etText?.requestFocus()
            val text = etText?.text
            if (!TextUtils.isEmpty(text)) {
                text?.let {
                    etText?.setSelection(it.length)
                }
                if (etText?.isEnabled == false) {
                    flClear?.visibility = View.GONE
                } else {
                    flClear?.visibility = View.VISIBLE
                }
            } else {
                flClear?.visibility = View.GONE
            }
        }, delayMillis)
    }

    /**
     * Called on every text change with the untrimmed text.
     */
    fun textChangeCallback(textChangeCall: ((String) -> Unit)) {
        this.textChangeCall = textChangeCall
    }

    /**
     * Paints the background container plain white.
     */
    fun clearBackground() {
        bgView?.setBackgroundColor(Color.parseColor("#FFFFFF"))
    }

    /**
     * 设置文字进输入框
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
     * Returns the trimmed text, or "" when the field is missing.
     */
    fun getEditText(): String {
        return etText?.text?.trim()?.toString() ?: ""
    }

    /** 输入框文本（属性写法），与 getEditText() 相同 */
    val editText: String
        /**
         * A plain getter would have the JVM name getEditText, which clashes with the method above,
         * so it is renamed.
         */
        @JvmName("editTextValue") get() = getEditText()

    // The inner field's id (et_text) is the same in every scan field of a page: its state is kept
    // under this view's own id, so a page's view made again gives each field its own text back.
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        // The children's states go into a separate array, wrapped in a Bundle under the key
        // "views".
        container.put(id, Bundle().apply { putSparseParcelableArray("views", SparseArray<Parcelable>().also { super.dispatchSaveInstanceState(it) }) })
    }

    /**
     * If no Bundle was saved under this view's id, the children keep their current state.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        (container.get(id) as? Bundle)?.getSparseParcelableArray<Parcelable>("views")?.let { super.dispatchRestoreInstanceState(it) }
    }

    /**
     * The width from the normal measure pass is kept, and only the height is replaced.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val initialHeight = measureHeight(heightMeasureSpec)
        setMeasuredDimension(measuredWidthAndState, initialHeight)
    }

    /**
     * EXACTLY uses the given size, and AT_MOST uses the smaller of the measured and allowed
     * heights, so 120 px of content under a 200 px limit gives 120. UNSPECIFIED falls back to 40
     * dp.
     */
    private fun measureHeight(measureSpec: Int): Int {
        var result = 0
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        val default = SizeUtils.dp2px(40f)
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = minOf(measuredHeight, specSize)
        } else {
            result = default
        }
        return result
    }

    /**
     * 设置拦截监听
     */
    fun setInterceptListener(interceptor: (() -> Boolean)) {
        // The interceptor also changes how editor actions and focus loss are handled.
        mInterceptListener = interceptor
    }

    /**
     * While an interceptor is set, its result is returned for every touch event, and true keeps
     * all touches away from the children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        mInterceptListener?.let {
            return it.invoke()
        }
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN && isClickOtherFocus) {
            doFocus()
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Shows or hides the fill toggle and its divider to match the flag.
     */
    fun isEnableAutoFill(isEnableAutoFill: Boolean) {
        this.isEnableAutoFill = isEnableAutoFill
        tvFill?.setVisibleOrGone(isEnableAutoFill)
        line1?.setVisibleOrGone(isEnableAutoFill)
    }

    /**
     * Only the toggle's background shows the state; the field's text is not changed here.
     */
    fun isAutoFill(isAutoFill: Boolean) {
        this.isAutoFill = isAutoFill
        if (isAutoFill) {
            tvFill?.setBackgroundResource(R.drawable.bg_005bg5_radius2)
        } else {
            tvFill?.setBackgroundResource(R.drawable.bg_abb5c7_radius2)
        }
    }

    /**
     * setText is skipped when the field already holds this text, so the cursor and text listeners
     * are left alone.
     */
    fun setFillBody(fillBody: String?) {
        val toString = etText?.text?.toString()
        if (toString != fillBody) {
            etText?.setText(fillBody)
        }
    }

    /**
     * Only hides the clear button after 100 ms; the field keeps its focus.
     */
    fun removeFocus() {
        this.postDelayed({
            setCleanIconVisible(GONE)
        }, 100)
    }
}
