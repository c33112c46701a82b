/*
 * A barcode input field takes codes from three sources and sends each one through doDataCall. The
 * sources are typed or hardware-scanner input ending in an enter key, IME editor actions, and a
 * camera scan started from the scan icon. doDataCall throttles repeats of the same text and passes
 * the result through trimUnicode to the callback set with setScanListener. init inflates the
 * layout, reads the styled attributes and wires every listener, so the public setters only swap
 * callbacks or flags that those listeners read later. autoClear decides whether the field empties
 * after each dispatch. setOnEnterListener is a top-level EditText extension that init uses to
 * treat editor actions as the end of a scan.
 */
package com.jalsania.erpwms.ui.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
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
import com.jalsania.erpwms.app.ext.trimUnicode
import com.jalsania.erpwms.app.ext.visible
import java.util.Calendar
import java.util.concurrent.ConcurrentHashMap
import com.tencent.bugly.crashreport.CrashReport

class BarcodeScanView : ConstraintLayout {
    var etText: EditText? = null
    private var clBg: ConstraintLayout? = null
    private var bgView: View? = null
    private var ivList: View? = null
    private var ivSpanner: View? = null
    var flClear: FrameLayout? = null
    private var flScanView: FrameLayout? = null
    private var onClearListener: (() -> Unit)? = null
    private var onScanCallback: ((String) -> Unit)? = null
    internal var autoClear = false
    /**
     * Default hint for the camera scan screen; a non-empty hint attribute in init or a call to
     * setEditTextHint replaces it.
     */
    private var scanHintText: String = StringUtils.getStr(this, R.string.wms_please_scan_bar)
    /**
     * Gates the camera scan icon; setDisable sets it and gaining focus turns it back on.
     */
    private var isClickable = true
    private var isHintError = true

    private var focusCall: ((Boolean) -> Unit)? = null
    private var textChangeCall: ((String) -> Unit)? = null

    constructor(context: Context) : super(context){
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle){
        init(context, attrs, defStyle)
    }

    /**
     * Every constructor runs this once, so all listeners are attached exactly once per view;
     * attributes is recycled at the end, after the last read.
     */
    private fun init(context: Context, attrs: AttributeSet?, defStyle: Int){

        LayoutInflater.from(context).inflate(R.layout.item_scan_input_layout, this,true)

        // 获取属性值
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ScanEditView, defStyle, 0)
        // Styleable attributes are read by index; a missing hint becomes "", so the TextUtils
        // check below keeps the layout's own hint and scanHintText unchanged.
        var getHint = attributes.getString(2)
        if (getHint == null) getHint = ""
        // A size of 0f means the attribute was absent, and the layout's text size is kept.
        val textSize = attributes.getDimension(4, 0f)
        val isFocusable = attributes.getBoolean(1, false)
        val isShowSpanner = attributes.getBoolean(3, false)
        autoClear = attributes.getBoolean(0, false)

        etText = findViewById(R.id.et_text)
        ivList = findViewById(R.id.iv_list)
        ivSpanner = findViewById(R.id.iv_spanner)
        clBg = findViewById(R.id.cl_bg)
        flClear = findViewById(R.id.fl_clear)
        flScanView = findViewById(R.id.fl_scan_view)
        bgView = clBg
        if (isShowSpanner){
            visible(ivList)
            visible(ivSpanner)
        }else{
            gone(ivList)
            gone(ivSpanner)
        }
        ivList?.clickNoRepeat(block = {
            onClickSelectListener?.invoke()
        })

        if (!TextUtils.isEmpty(getHint)){
            etText?.hint = getHint
            scanHintText = getHint
        }

        if (textSize != 0f){
            etText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }

        // Scanners that append CR or LF get them stripped here. setText re-enters this listener,
        // but the second pass finds no line break and stops, so it cannot loop. textChangeCall
        // sees the raw text before stripping.
        etText?.afterTextChange {
            if (!TextUtils.isEmpty(it)){
                flClear?.visibility = View.VISIBLE
            }else{
                flClear?.visibility = View.GONE
            }
            textChangeCall?.invoke(it)
            var code = it.toString()
            if (code.indexOf("\r") >= 0 || code.indexOf("\n") >= 0){
                code = code.replace("\r", "").replace("\n", "")
                etText?.setText(code)
                etText?.setSelection(code.length)
            }
        }

        // Clearing empties the field, refocuses it at once through the no-argument doFocus, hides
        // the clear button and then notifies onClearListener.
        flClear?.clickNoRepeat(block = {
            etText?.setText("")
            doFocus()
            flClear?.visibility = View.GONE
            onClearListener?.invoke()
        })

        // Scanning does nothing while isClickable is false. The catch covers both a top activity
        // that is not an AppCompatActivity (the cast throws) and a cameraScan call that throws.
        flScanView?.clickNoRepeat(block = {
            if (isClickable){
                doFocus()
                try {
                    // An empty camera result is ignored; a non-empty one is dispatched before the
                    // field is updated, so setScanListener sees the code even when autoClear then
                    // empties the field.
                    cameraScan(ActivityUtils.getTopActivity() as AppCompatActivity, scanHintText) { code ->
                        if (!TextUtils.isEmpty(code)){
                            doDataCall(code)
                            if (autoClear){
                                etText?.setText("")
                            }else{
                                etText?.setText(code)
                                etText?.text?.let { editable -> etText?.setSelection(editable.length) }
                                etText?.text?.let { editable -> etText?.setSelection(editable.length) }
                            }
                            // The synthetic ENTER reaches the key listener only with autoClear,
                            // where the field is already empty, so nothing more is sent. Otherwise
                            // code has already gone to doDataCall above.
                            if (autoClear){
                                etText?.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
                                etText?.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
                            }
                        }
                    }
                }catch (e: Exception){
                    LogUtils.e("扫码失败")
                }
            }
        })

        // Gaining focus re-enables the scan icon even after setDisable(false); losing focus leaves
        // the flag as it is. The cursor is moved to the end of any existing text.
        etText?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus){
                isClickable = hasFocus
            }
            focusCall?.invoke(hasFocus)
            val text = etText?.text
            if (!TextUtils.isEmpty(text)){
                text?.length?.let { etText?.setSelection(it) }
            }
        }

        // Only the ACTION_DOWN of ENTER or SEARCH is handled and consumed; the matching ACTION_UP
        // returns false. Empty text is skipped here without calling dealEmptyHint.
        etText?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    val action = etText?.text?.trim() ?: ""
                    if (!TextUtils.isEmpty(action)) {
                        doDataCall(action)
                    }
                    if (autoClear){
                        etText?.setText("")
                    }
                    return@setOnKeyListener true
                }
            }
            return@setOnKeyListener false
        }

        // This may fire for the same enter press as the key listener. If both dispatch the same
        // text, doDataCall's per-text throttle drops the second within MIN_CLICK_DELAY_TIME.
        etText?.setOnEnterListener {
            val action = etText?.text?.trim() ?: ""
            if (!TextUtils.isEmpty(action)) {
                doDataCall(action)
            }else{
                dealEmptyHint()
            }
            if (autoClear){
                etText?.setText("")
            }
        }

        if (isFocusable) doFocus()

        attributes.recycle()
    }

    /**
     * Clearing the throttle map lets a re-attached view accept a previously scanned code at once.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lastCallTimes.clear()
    }

    /**
     * true restores black text, focuses the field and allows camera scans; false greys the text,
     * hides the clear button and blocks camera scans until the field regains focus.
     */
    fun setDisable(disable: Boolean){
        if (disable){
            etText?.setTextColor(Color.parseColor("#000000"))
            doFocus()
        }else{
            etText?.setTextColor(Color.parseColor("#ABB5C7"))
            flClear?.visibility = View.GONE
        }
        this.isClickable = disable
    }

    private fun dealEvent(actionId: Int?, event: KeyEvent?): Boolean{
        if ((actionId == EditorInfo.IME_ACTION_SEARCH ||
                    actionId == EditorInfo.IME_ACTION_GO ||
                    actionId == EditorInfo.IME_ACTION_SEND ||
                    actionId == EditorInfo.IME_ACTION_DONE ||
                    actionId == EditorInfo.IME_ACTION_UNSPECIFIED)
        ) {
            if (event != null) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    return true
                }
            } else {
                return true
            }
        }
        return false
    }

    // 记录上次调用的时间戳
    private val lastCallTimes = ConcurrentHashMap<String, Long>()

    /**
     * The throttle is kept per exact text, so distinct codes are never held back by each other. A
     * code seen for the first time reads 0 as its last time and always passes. If "A" is
     * dispatched at time t, another "A" passes only when the current time is at least t +
     * MIN_CLICK_DELAY_TIME. Blank input clears the field and refocuses it after 500 ms instead.
     */
    fun doDataCall(text: CharSequence){
        if (text.trim().isEmpty()){
            dealEmptyHint()
            return
        }

        val currentTime = System.currentTimeMillis()

        val lastCallTime = lastCallTimes[text.toString()] ?: 0

        if (currentTime - lastCallTime >= MIN_CLICK_DELAY_TIME) {
            lastCallTimes[text.toString()] = currentTime
            onScanCallback?.invoke(trimUnicode(text.toString()))
            KeyboardUtils.hideSoftInput(this)
        }
    }

    private var lastClickTime = 0L
    private fun dealEmptyHintNoHint(it: CharSequence){
        if (it.trim().isEmpty()){
            dealEmptyHint()
            return
        }

        val currentMillis = Calendar.getInstance().timeInMillis
        if (currentMillis - lastClickTime > MIN_CLICK_DELAY_TIME){
            lastClickTime = currentMillis
            onScanCallback?.invoke(trimUnicode(it.toString()))
            KeyboardUtils.hideSoftInput(this)
        }
    }

    /**
     * Focus is delayed by 500 ms, which gives pending key or IME events time to finish first.
     */
    private fun dealEmptyHint(){
        etText?.setText("")
        doFocus(500)
    }

    private fun dealEmptyHintNoHint(){
        etText?.setText("")
        doFocus(500)
    }

    fun setClearListener(onClearListener: () -> Unit): BarcodeScanView {
        this.onClearListener = onClearListener
        return this
    }

    fun setScanListener(onScanCallback: (String) -> Unit) {
        this.onScanCallback = onScanCallback
    }

    /**
     * Called with no argument, this enables auto-clear.
     */
    fun isAutoClearText(autoClear: Boolean = true){
        this.autoClear = autoClear
    }

    /**
     * Updates both the on-field hint and the prompt shown on the camera scan screen.
     */
    fun setEditTextHint(hintText: String) {
        etText?.hint = hintText
        scanHintText = hintText
    }

    /**
     * With no argument, Kotlin picks this overload rather than the defaulted one below, so focus
     * is requested immediately and the cursor moves to the end of the text.
     */
    fun doFocus(){
        etText?.requestFocus()
        etText?.isFocusableInTouchMode = true
        val text = etText?.text
        if (!TextUtils.isEmpty(text)){
            text?.length?.let { etText?.setSelection(it) }
        }
    }

    /**
     * Runs on the field's message queue after the delay and also restores isFocusable, so it can
     * refocus a field that had focus switched off.
     */
    fun doFocus(delayMillis: Long = 300L) {
        etText?.postDelayed({
            etText?.isFocusable = true
            etText?.isFocusableInTouchMode = true
            etText?.requestFocus()
            val text = etText?.text
            if (!TextUtils.isEmpty(text)){
                text?.length?.let { etText?.setSelection(it) }
            }
        }, delayMillis)
    }

    fun focusCallback(focusCall: (Boolean) -> Unit){
        this.focusCall = focusCall
    }

    fun textChangeCallback(textChangeCall: (String) -> Unit){
        this.textChangeCall = textChangeCall
    }

    fun clearBackground(){
        bgView?.setBackgroundColor(Color.parseColor("#FFFFFF"))
    }

    /**
     * Converts dp to pixels and writes the height on the background container's existing layout
     * params; the change applies on the next layout pass.
     */
    fun setEditHeight(dpValue: Float){
       val layoutParams = bgView?.layoutParams
        layoutParams?.height = SizeUtils.dp2px(dpValue)
    }

    /**
     * Non-empty text is set and focused; empty text only clears the field. Both run the
     * text-change listener, which toggles the clear button.
     */
    fun setEditText(text: String = ""){
        if (!TextUtils.isEmpty(text)){
            etText?.setText(text)
            etText?.requestFocus()
        }else{
            etText?.setText("")
        }
    }

    fun getEditText(): String{
        return etText?.text?.toString() ?: ""
    }

    /**
     * Property form of [getEditText] / [setEditText] for callers that read or assign `editText`.
     */
    var editText: String
        @JvmName("editTextValue") get() = getEditText()
        @JvmName("assignEditText") set(value) = setEditText(value)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // An UNSPECIFIED height falls back to 48 dp. EXACTLY takes the parent's size; AT_MOST
        // (wrap_content) keeps the height measured from the content.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val height = measureHeight(heightMeasureSpec)
        setMeasuredDimension(measuredWidthAndState, height)
    }

    private fun measureHeight(measureSpec: Int): Int {

        val specMode = MeasureSpec.getMode(measureSpec)

        val specSize = MeasureSpec.getSize(measureSpec)

        // The 48 dp fallback, converted to pixels for the current screen density.
        val height = SizeUtils.dp2px(48f)

        return when (specMode) {
            MeasureSpec.UNSPECIFIED -> height
            // measuredHeight here is the value that super.onMeasure has just set.
            MeasureSpec.AT_MOST -> measuredHeight
            MeasureSpec.EXACTLY -> specSize
            else -> height
        }
    }

    private var onClickSelectListener: (() -> Unit)? = null

    fun setOnClickSelectListener(onClickSelectListener: () -> Unit){
        this.onClickSelectListener = onClickSelectListener
    }

    /**
     * Shows or hides the list and spanner icons together, in the same way as the isShowSpanner
     * attribute in init.
     */
    fun isVisibleSpanner(isShowSpanner: Boolean){
        if (isShowSpanner){
            visible(ivList)
            visible(ivSpanner)
        }else{
            gone(ivList)
            gone(ivSpanner)
        }
    }

    fun isHintError(isHintError: Boolean){
        this.isHintError = isHintError
    }
}

/**
 * Every editor action calls onEnter. Enter-down and the listed IME actions are consumed. Any other
 * action still calls onEnter but returns false and reports the action id and key code to
 * CrashReport. An exception thrown by onEnter is reported as well, and the action is then left
 * unconsumed.
 */
inline fun EditText.setOnEnterListener(crossinline onEnter: () -> Unit) {
    setOnEditorActionListener { _, actionId, event ->
        try {
            when {
                //回车按下或任一输入法动作都视为扫码结束
                (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_NEXT
                        || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_UNSPECIFIED -> {
                    onEnter()
                    true
                }
                else -> {
                    onEnter()
                    //如果某设备扫码时 没有进入以上逻辑，那么即时上报咯
                    CrashReport.postCatchedException(Exception("扫码回车异常:actionId:$actionId,keyCode:${event?.keyCode}"))
                    false
                }
            }
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
            false
        }
    }
}
