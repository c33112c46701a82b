/*
 * Wraps an input box, a label, a clear button, a list button and a camera-scan button into one
 * scan field that passes each finished barcode to one scan callback. Text can be typed, sent by a
 * scanner gun that ends with Enter, or returned from a camera scan started on the top activity.
 * The editor-action path and the camera path both go through doDataCall, which rejects blank
 * input, drops calls that come too soon after the last accepted one, trims the text, and can clear
 * the box. The clear button's visibility follows both the text and the focus. Focus requests are
 * posted with a delay so that they run after the current event.
 */
package com.jalsania.erpwms.ui.widget

import android.annotation.SuppressLint
import android.content.Context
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
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.jalsania.common.ext.util.clickNoRepeat
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.afterTextChange
import com.jalsania.erpwms.app.ext.cameraScan
import com.jalsania.erpwms.app.ext.getDp
import com.jalsania.erpwms.app.ext.gone
import com.jalsania.erpwms.app.ext.toastScanError
import com.jalsania.erpwms.app.ext.trimUnicode
import com.jalsania.erpwms.app.ext.visible

import java.util.Calendar

/**
 * item_label_scan_select_input_layout
 * 标签条码选择扫描View
 */
class LabelBarcodeSelectScanView : ConstraintLayout {

    /**
     * Applies to camera results and to Enter alike. It is set from the attributes in init and can
     * be changed later by isAutoClearText.
     */
    private var autoClear = false //是否每次自动清空输入框

    private var etText: EditText? = null
    private var ivList: ImageView? = null
    private var flClear: FrameLayout? = null
    private var flScanView: FrameLayout? = null
    private var tvLabel: TextView? = null
    private var clBg: ConstraintLayout? = null

    private var onClickListListener: (() -> Unit)? = null

    private var onClearListener: (() -> Unit)? = null
    private var onScanCallback: ((barCode: String) -> Unit)? = null

    /**
     * Prompt shown on the camera scan screen. It is replaced by the XML hint or by
     * setEditTextHint, so the box and the camera screen show the same text.
     */
    private var scanHintText = StringUtils.getStr(this, R.string.wms_please_scan_bar)
    /**
     * Points at cl_bg after init; clearBackground paints this view white.
     */
    private var bgView: View? = null

    private var textChangeCall: ((text: String) -> Unit)? = null

    private var focusCall: ((Boolean) -> Unit)? = null

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : super(context, attrs, defStyle) {
        init(context, attrs, defStyle)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
        LayoutInflater.from(context).inflate(R.layout.item_label_scan_select_input_layout, this, true)
        // Values are read by position from LabelScanEditView. ta is recycled only at the end of
        // init, after the last read.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.LabelScanEditView, defStyle, 0)
        val mHintText = ta.getString(3).orEmpty()
        val mLabelText = ta.getString(6).orEmpty()
        // A size of 0 means the attribute was not given, so the layout's own size is kept. Sizes
        // are applied in pixels because getDimension has already converted them.
        val mEditTextSize = ta.getDimension(9, 0.0f)
        val mLabelTextSize = ta.getDimension(8, 0.0f)
        // This flag only decides whether focus is requested at the end of init; it does not touch
        // the clear button.
        val canNoClearBtn = ta.getBoolean(1, false)
        val labelTextColor = ta.getColor(7, ContextCompat.getColor(context, R.color.c_text_gray))
        autoClear = ta.getBoolean(0, false)

        ivList = findViewById(R.id.iv_list)
        etText = findViewById(R.id.et_text)
        clBg = findViewById(R.id.cl_bg)
        tvLabel = findViewById(R.id.tv_label)
        flClear = findViewById(R.id.fl_clear)
        flScanView = findViewById(R.id.fl_scan_view)
        bgView = clBg
        if (mHintText.isNotEmpty()) {
            etText?.hint = mHintText
            scanHintText = mHintText
        }

        if (mEditTextSize != 0f) {
            etText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, mEditTextSize)
        }
        if (mLabelTextSize != 0f) {
            tvLabel?.setTextSize(TypedValue.COMPLEX_UNIT_PX, mLabelTextSize)
        }
        tvLabel?.setText(mLabelText)
        tvLabel?.setTextColor(labelTextColor)

        // The listener gets the text before newline stripping. For a scanned "A1\n" it therefore
        // sees "A1\n" first and then "A1", once setText below re-enters this callback.
        etText?.afterTextChange {
            if (it.isNotEmpty()) {
                flClear?.visibility = View.VISIBLE
            } else {
                flClear?.visibility = View.GONE
            }
            textChangeCall?.invoke(it)
            val curValue = it.toString()

            // 去掉扫码枪带入的换行符
            if (curValue.indexOf("\r") >= 0 || curValue.indexOf("\n") >= 0) {
                val remove = curValue.replace("\r", "").replace("\n", "")
                etText?.setText(remove)
                etText?.setSelection(remove.length)
                return@afterTextChange
            }
        }

        flClear?.clickNoRepeat {
            etText?.setText("")
            doFocus()
            flClear?.visibility = View.GONE
            onClearListener?.invoke()
        }

        ivList?.clickNoRepeat {
            doFocus()
            onClickListListener?.invoke()
        }
        flScanView?.clickNoRepeat {
            // When jumping is turned off, the scan button does nothing at all, not even request
            // focus.
            if (!isCanJump) return@clickNoRepeat
            doFocus()
            try {
                // If the top activity is not an AppCompatActivity, the cast throws and the catch
                // below only logs it, so no scan screen opens.
                val topActivity = ActivityUtils.getTopActivity() as AppCompatActivity
                topActivity.cameraScan(scanHintText) {
                    if (it.isNotEmpty()) {

                        // With autoClear on, the camera result is never shown in the box;
                        // doDataCall still receives it.
                        if (autoClear) {
                            etText?.setText("")
                        } else {

                            etText?.setText(it)
                            etText?.apply {
                                val etText = text
                                if (etText != null) {
                                    setSelection(etText.length)
                                }
                            }
                        }
                        doDataCall(it)
                    }
                }

            } catch (e: Exception) {
                LogUtils.e("扫码失败")
            }
        }

        // Whenever focus changes, the cursor moves to the end. Losing focus hides the clear
        // button, and gaining focus shows it only when there is text.
        etText?.setOnFocusChangeListener { v, hasFocus ->
            val text = etText?.text

            if (!text.isNullOrEmpty()) {
                etText?.setSelection(text!!.length)

            }
            if (!hasFocus) {
                flClear?.gone()
            } else if (!etText?.text.isNullOrEmpty()) {
                flClear?.visible()
            }

            // This check runs after the branch above and decides the final state. Unless this
            // layout is pressed while the box is focused, the clear button ends up hidden when no
            // interceptor is set.
            if (v.isFocused && isPressed) {
                setCleanIconVisible(View.VISIBLE)
            } else if (mInterceptListener == null) {
                setCleanIconVisible(View.GONE)
            }

            focusCall?.invoke(hasFocus)

        }

        // Covers both soft-keyboard actions and Enter or Search keys from hardware. Either way,
        // the trimmed text goes to doDataCall, or to the empty hint if it is blank.
        etText?.setOnEditorActionListener { v, actionId, event ->
            val str = etText?.text?.trim() ?: ""
            var result = false

            // For a matching action id, only key-down is accepted, so one Enter press does not
            // fire on both down and up.
            if (dealEvent(actionId, event)) {
                LogUtils.v("物理键盘回调", "这里是监听扫码枪的回车事件")
                if (!TextUtils.isEmpty(str)) {
                    doDataCall(str)
                } else {
                    dealEmptyHint()
                }
                if (autoClear) {
                    etText?.setText("")
                }
                result = true
            } else if (event != null) {
                try {
                    event.keyCode
                    // Fallback for action ids that dealEvent does not list.
                    // MotionEvent.ACTION_DOWN has the same value as KeyEvent.ACTION_DOWN, so this
                    // also checks for key-down.
                    if ((event.keyCode == KeyEvent.KEYCODE_ENTER || event.keyCode == KeyEvent.KEYCODE_SEARCH) && v.text != null && event.action == MotionEvent.ACTION_DOWN) {
                        if (!TextUtils.isEmpty(str)) {
                            doDataCall(str)
                            LogUtils.d("虚拟键盘回调", "这里是监听扫码枪的回车事件")
                        } else {
                            dealEmptyHint()
                        }
                        if (autoClear) {
                            etText?.setText("")
                        }
                        result = true
                    }
                } catch (e: Exception) {
                    LogUtils.e(e.message)
                }

            }
            // When an interceptor is set, every editor action is consumed and focus is requested
            // again, whatever result was.
            if (mInterceptListener != null) {
                doFocus()
                true
            } else {
                result
            }
        }

        if (canNoClearBtn) {
            doFocus()
        }

        ta.recycle()
    }

    /**
     * Returns true when the action is search, send, go, done or unspecified, and there is either
     * no KeyEvent or a key-down one. For example, IME_ACTION_DONE with a null event gives true,
     * while Enter on key-up gives false.
     */
    private fun dealEvent(actionId: Int?, event: KeyEvent?): Boolean {
        var result = false
        if (actionId != null && actionId == EditorInfo.IME_ACTION_SEARCH
            || actionId != null && actionId == EditorInfo.IME_ACTION_SEND
            || actionId != null && actionId == EditorInfo.IME_ACTION_GO
            || actionId != null && actionId == EditorInfo.IME_ACTION_DONE || actionId != null && actionId == EditorInfo.IME_ACTION_UNSPECIFIED
        ) {
            if (event != null) {
                event.action
                if (event.action == KeyEvent.ACTION_DOWN) {
                    result = true
                }
            } else {
                result = true
            }
        }
        return result
    }

    /**
     * 扫码不能为空
     */
    private fun dealEmptyHint() {
        // Refocuses after 500 ms, a longer wait than doFocus's default of 100 ms.
        toastScanError(StringUtils.getStr(this,R.string.erp_scan_input_hint))
        etText?.setText("")
        doFocus(500)
    }

    /**
     * Blankness is checked with plain trim. A call is accepted only if strictly more than
     * MIN_CLICK_DELAY_TIME ms have passed since the last accepted one; otherwise it is dropped
     * silently and lastClickTime stays unchanged.
     */
    fun doDataCall(str: CharSequence) {
        if (str.trim().isEmpty()) {
            dealEmptyHint()
            return
        }
        val cur = Calendar.getInstance().timeInMillis
        if (cur - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = cur
            // The callback receives the text after trimUnicode. The soft keyboard is hidden only
            // when a call is accepted.
            onScanCallback?.invoke(str.toString().trimUnicode())
            if (autoClear) {
                setEditText("")
            }
            KeyboardUtils.hideSoftInput(this)
        }
    }

    /**
     * 设置清空的回调
     */
    fun setClearListener(onClearListener: () -> Unit): LabelBarcodeSelectScanView {
        this.onClearListener = onClearListener
        return this
    }


    /**
     * 点击列表按钮的回调
     */
    fun setOnClickListListener(onClickListListener: () -> Unit): LabelBarcodeSelectScanView {
        this.onClickListListener = onClickListListener
        return this
    }


    /**
     * 设置是否可用
     */
    fun setEnable(isEnabled: Boolean) {
        etText?.isEnabled = isEnabled
        if (isEnabled) {
            if (etText?.text.isNullOrEmpty()) {
                flClear?.gone()
            } else {
                flClear?.visible()
            }
            flScanView?.visible()
        } else {
            flClear?.gone()
            flScanView?.gone()
        }
    }

    private fun setCleanIconVisible(state: Int) {
        flClear?.visibility = state
    }


    /**
     * 设置扫码回调
     */
    fun setScanListener(onScanCallback: (barCode: String) -> Unit) {
        this.onScanCallback = onScanCallback
    }

    /**
     * Because of the default argument, a bare call turns auto-clear on.
     */
    fun isAutoClearText(autoClear: Boolean = true) {
        this.autoClear = autoClear
    }

    /**
     * 设置编辑框的提示
     */
    fun setEditTextHint(hintText: String) {
        etText?.hint = hintText
        this.scanHintText = hintText
    }

    /**
     * 设置标签文字
     */
    fun setLabelText(text: String = "") {
        tvLabel?.text = text
    }

    /**
     * 焦点获取
     */
    fun doFocus(duration: Long = 100) {
        etText?.postDelayed({
            etText?.requestFocus()
            etText?.isFocusableInTouchMode = true
            val text = etText?.text
            if (!text.isNullOrEmpty()) {
                etText?.setSelection(text!!.length)
                flClear?.visibility = View.VISIBLE
            }
        }, duration)
    }


    /**
     * 输入有变化回调
     */
    fun textChangeCallback(textChangeCall: (text: String) -> Unit) {
        this.textChangeCall = textChangeCall
    }


    /**
     * 重设 EditText 背景颜色
     */
    fun clearBackground() {
        bgView?.setBackgroundColor(Color.parseColor("#FFFFFF"))
    }


    /**
     * Both branches trigger afterTextChange; only non-empty text also requests focus.
     */
    fun setEditText(text: String = "") {
        if (text.isNotEmpty()) {
            etText?.setText(text)
            etText?.requestFocus()
        } else {
            etText?.setText("")
        }
    }

    /**
     * Trimmed text, or "" when the box has no text.
     */
    fun getEditText(): String = etText?.text?.trim()?.toString() ?: ""

    /** 输入框文本（属性写法），与 getEditText() 相同 */
    val editText: String
        @JvmName("editTextValue") get() = getEditText()

    // The inner field's id (et_text) is the same in every scan field of a page: its state is kept
    // under this view's own id, so a page's view made again gives each field its own text back.
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        // The children's states are nested in a Bundle under the key "views". Restore must read
        // the same key, and a missing or non-Bundle entry leaves the children as they are.
        container.put(id, Bundle().apply { putSparseParcelableArray("views", SparseArray<Parcelable>().also { super.dispatchSaveInstanceState(it) }) })
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        (container.get(id) as? Bundle)?.getSparseParcelableArray<Parcelable>("views")?.let { super.dispatchRestoreInstanceState(it) }
    }

    /**
     * Keeps the width that ConstraintLayout measured and replaces only the height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, measureHeight(heightMeasureSpec))
    }

    /**
     * EXACTLY uses the spec size, and AT_MOST keeps the height just measured. Any other mode, such
     * as UNSPECIFIED inside a scrolling parent, gives a fixed 40 dp whatever the content.
     */
    private fun measureHeight(measureSpec: Int): Int {
        var specSize = MeasureSpec.getSize(measureSpec)
        val specMode = MeasureSpec.getMode(measureSpec)

        when (specMode) {
            MeasureSpec.EXACTLY -> specSize = MeasureSpec.getSize(measureSpec)
            MeasureSpec.AT_MOST -> specSize = measuredHeight
            else -> specSize = getDp(40)
        }
        return specSize
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return super.onTouchEvent(event)
    }


    //扩展设置焦点监听
    fun setOnFocusChangeListenerCall(focusCall: (Boolean) -> Unit) {
        this.focusCall = focusCall
    }

    //避免与 焦点获取的事件冲突
    private var mInterceptListener: (() -> Boolean)? = null
    /**
     * When set, its result decides every touch interception and skips focusing on touch-down. It
     * also makes editor actions report handled and keeps the focus listener from hiding the clear
     * button.
     */
    fun setInterceptListener(interceptor: () -> Boolean) {
        this.mInterceptListener = interceptor
    }

    /**
     * Without an interceptor, each ACTION_DOWN anywhere in the field schedules doFocus(150). The
     * touch is not consumed, so child buttons still receive it.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {

        mInterceptListener?.let {
            return it.invoke()
        }

        if (ev?.action == MotionEvent.ACTION_DOWN) {
            doFocus(150)
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Starts true, so the scan button works until isCanJump(false) is called.
     */
    private var isCanJump = true
    fun isCanJump(isJump: Boolean) {
        isCanJump = isJump
    }

    /**
     * Time in ms of the last accepted doDataCall. The camera and Enter paths share it, so a camera
     * result and an Enter that arrive close together produce one callback.
     */
    private var lastClickTime = 0L

}
