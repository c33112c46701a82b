/*
 * Declares a labeled numeric input widget, LabInputClearView, and the data-binding adapters that
 * let layouts set its label, body, right-hand limit, auto-fill state and focus. Two-way binding is
 * provided for the body text and the auto-fill flag. The widget shows either an editable EditText
 * or a read-only text body, depending on enableInput. Typed text is reduced to digits and
 * range-checked by delText against minInputNum and the number in rightBody, and out-of-range
 * entries lose their last character and trigger a toast. Results go out through
 * onEditTextChangeListener and onFillChangeListener. The enter key or an IME action reaches
 * onEnterListener only when the trimmed text is non-empty; otherwise a scan-error toast is shown.
 */
package com.jalsania.erpwms.ui.widget

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.jalsania.erpwms.app.ext.afterTextChange
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.LogUtils
import com.jalsania.common.ext.util.clickNoRepeat
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.gone
import com.jalsania.erpwms.app.ext.setSelectionEtx
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.ext.toastScanError
import com.jalsania.erpwms.data.bindadapter.setVisibleOrGone
import com.jalsania.erpwms.databinding.ItemClearInputViewLayoutBinding
import com.jalsania.erpwms.ktx.toIntEtx

/**
 * The one-way adapters below forward to public setters, which do their own null checks.
 */
@BindingAdapter("lc_labelText")
fun LabInputClearView.lcLabelText(text: String) {
    this.setLabelText(text)
}

@BindingAdapter("lc_bodyText")
fun LabInputClearView.lcBodyText(text: String) {
    this.setBodyText(text)
}

/**
 * Event side of two-way binding for lc_bodyText: each text change in the EditText tells data
 * binding to re-read the value through getLcBodyText; changes to the read-only body do not fire
 * it.
 */
@BindingAdapter(requireAll = false,value = ["bodyTextChangeEvent"])
fun setBodTextChangeListener(view: LabInputClearView?, valueAttrChanged: InverseBindingListener?){
     view?.etText?.afterTextChange {
         if (valueAttrChanged!=null){
             valueAttrChanged.onChange()
         }
     }
}

@InverseBindingAdapter(attribute = "lc_bodyText",event = "bodyTextChangeEvent")
fun getLcBodyText(view:LabInputClearView?):String{
    // Reads from whichever body is active, so in read-only mode the bound value is the text body's
    // content; a null view yields "".
    return view?.getBodyText()?:""
}


@BindingAdapter("lc_labelRightText")
fun LabInputClearView.lcLabelRightText(text: String) {
    this.setLabelRightText(text)
}

@BindingAdapter("lc_rightBody")
fun LabInputClearView.lcRightBody(text: String) {
    this.setRightBody(text)
}

@BindingAdapter("lc_isAutoFill")
fun LabInputClearView.setLbAutoFill(autoFill: Boolean) {
    this.isAutoFill(autoFill)
}

/**
 * Inverse side of lc_isAutoFill; a null view reads as false.
 */
@InverseBindingAdapter(attribute = "lc_isAutoFill",event = "lfAutoFillChanged")
fun getLcAutoFill(view: LabInputClearView?):Boolean{
    return view?.getAutoFill() ?:false
}

@BindingAdapter(requireAll = false,value = ["lfAutoFillChanged"])
fun setLcAutoFillChangeListener(view: LabInputClearView?, valueAttrChanged: InverseBindingListener?){
    // The view holds one fill-change listener, so this replaces any listener set before. It fires
    // on tvFill taps and at the end of most delText calls.
    view?.setOnFillChangeListener {
        if (valueAttrChanged!=null){
            valueAttrChanged.onChange()
        }
    }
}


@BindingAdapter("lc_fillBody")
fun LabInputClearView.lcAutoBody(text: String) {
    this.setFillBody(text)
}

@BindingAdapter("lc_isEnableAutoFill")
fun LabInputClearView.lcEnableAutoFill(enable: Boolean) {
    this.isEnableFill(enable)
}

@BindingAdapter("lc_enableInput")
fun LabInputClearView.lcEnableInput(enable: Boolean) {
    this.isEnableInput(enable)
}

@BindingAdapter("lc_doFocus")
fun LabInputClearView.lcDoFocus(focus: Boolean = true) {
    this.doFocus(focus)
}

/**
 * @Description: 输入框视图
 */
class LabInputClearView : ConstraintLayout {

    /**
     * Called on the enter key or an IME action when the trimmed text is non-empty; it can be set
     * directly or through setEnterListener.
     */
    var onEnterListener: (() -> Unit)? = null

    fun setEnterListener(onEnterListener: (() -> Unit)) {
        this.onEnterListener = onEnterListener
    }

    /**
     * Exposed EditText, assigned in initClearText; it stays null until that runs.
     */
    var etText: EditText? = null
    /**
     * Toggled by taps on tvFill and set by isAutoFill(), which also restyles the button.
     */
    var isAutoFill: Boolean = false
    private var mDataBinding: ItemClearInputViewLayoutBinding? = null

    /**
     * Upper limit kept as text; delText parses it, and when the parsed value is 0, range checking
     * is skipped.
     */
    private var rightBody: String = ""
    private var isEnableAutoFill = false
    private var showRightLabel = true
    private var zeroErrorText = ""
    private var otherErrorText = ""

    /**
     * Lower bound for accepted input; the default of 1 means an entry of 0 is rejected.
     */
    private var minInputNum: Int = 1

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }


    /**
     * Property initializers run before any secondary constructor body, so these defaults are in
     * place when init reads or overwrites them.
     */
    private var enableInput = true
    private var isDeal = true

    private fun init(context: Context, attrs: AttributeSet?) {
        mDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_clear_input_view_layout,
            this,
            true
        )

        // Attributes are read by index, so each index must match the position of its entry in
        // R.styleable.LabInputClearView; the array is recycled at the end of init.
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.LabInputClearView, 0, 0)

        val labelText = typedArray.getString(7) ?: ""
        val bodyText = typedArray.getString(0) ?: ""

        val labelRightText = typedArray.getString(6) ?: ""
        rightBody = typedArray.getString(10) ?: ""
        enableInput = typedArray.getBoolean(2, true)

        isAutoFill = typedArray.getBoolean(4, false)
        val fillBody = typedArray.getString(3) ?: ""
        isEnableAutoFill = typedArray.getBoolean(5, false)//判断是否显示 自动填充
        val autoFocus = typedArray.getBoolean(1, false)
        showRightLabel = typedArray.getBoolean(11, true)
        zeroErrorText = typedArray.getString(12) ?: ""
        otherErrorText = typedArray.getString(9) ?: ""
        minInputNum = typedArray.getInteger(8, 1)

        mDataBinding?.tvFill?.setVisibleOrGone(isEnableAutoFill)
        // When auto-fill is enabled and already on at inflation, the button gets the active
        // background and the fill body becomes the initial content.
        if (isEnableAutoFill) {
            mDataBinding?.tvFill?.visibility = View.VISIBLE
            if (isAutoFill) {
                mDataBinding?.tvFill?.apply {
                    setBackgroundResource(R.drawable.bg_005bg5_radius2)
                    setTextColor(ContextCompat.getColor(context, R.color.white))
                }
                setBody(enableInput, fillBody)
            } else {
                mDataBinding?.tvFill?.apply {
                    setBackgroundResource(R.drawable.bg_abb5c7_radius2)
                    setTextColor(ContextCompat.getColor(context, R.color.white))
                }
            }
        }

        // Exactly one of the input container and the read-only body is visible, depending on
        // enableInput.
        mDataBinding?.clBg?.setVisibleOrGone(enableInput)
        mDataBinding?.tvBody?.setVisibleOrGone(!enableInput)


        //键盘输入可以编辑的数据
        if (TextUtils.isEmpty(fillBody)) {
            // The layout's body text applies only when there is no fill body, so a non-empty fill
            // body with auto-fill off leaves the field empty at start.
            setBody(enableInput, bodyText)
        }

        if (autoFocus && enableInput) {
            // Focus is requested after a 300 ms delay rather than during construction.
            mDataBinding?.etText?.postDelayed({ mDataBinding?.etText?.requestFocus() }, 300)
        }
        mDataBinding?.tvLabel?.text = labelText
        mDataBinding?.tvRightLabel?.text = labelRightText
        mDataBinding?.tvRightBody?.text = rightBody

        // The right-hand group shows only when showRightLabel is true and rightBody is non-empty.
        if (showRightLabel) {
            mDataBinding?.ll?.setVisibleOrGone(!TextUtils.isEmpty(rightBody))
        } else {
            mDataBinding?.ll?.gone()
        }
        // Losing focus hides the clear button; on gaining focus, the button appears 100 ms later
        // if the field holds text.
        mDataBinding?.etText?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                mDataBinding?.etText?.clearFocus()
                mDataBinding?.flClear?.visibility = GONE
            } else {
                mDataBinding?.etText?.postDelayed({
                    mDataBinding?.etText?.requestFocus()
                    val text: Editable? = mDataBinding?.etText?.text
                    if (!TextUtils.isEmpty(text)) {
                        mDataBinding?.flClear?.visibility = VISIBLE
                    }
                }, 100)
            }
        }

        // Must run after the first typed array is read; it assigns etText and installs the text
        // watcher and editor handlers, and initEvent then wires the fill button.
        initClearText(attrs)
        initEvent()
        typedArray.recycle()
    }

    private fun initClearText(defStyle: AttributeSet?) {

        mDataBinding ?: return

        //获取自定义组件的属性
        val typedArray: TypedArray = context.obtainStyledAttributes(defStyle, R.styleable.ClearEditView, 0, 0)

        // The hint falls back to a string resource when the attribute is missing.
        val hint = typedArray.getString(3) ?: resources?.getString(R.string.wms_please_input_num) ?: ""
        val content = typedArray.getString(2) ?: ""
        val editable = typedArray.getBoolean(1, true)
        val textSize = typedArray.getDimension(0, 0f)

        // Without the attribute (or with an explicit 0) the text size from the layout is kept.
        if (textSize != 0f) {
            mDataBinding?.etText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
        etText = mDataBinding?.etText
        // Turns the current text color into a one-entry ColorStateList whose empty state set
        // matches every state, so the text keeps this color even when disabled.
        val textColor: Int = mDataBinding?.etText!!.currentTextColor
        val colors = intArrayOf(textColor)
        val states = arrayOf(intArrayOf())
        val colorsList = ColorStateList(states, colors)
        mDataBinding?.etText?.setTextColor(colorsList)

        // Input type defaults to plain text, but the digit filter below still applies.
        val inputType = typedArray.getInt(4, InputType.TYPE_CLASS_TEXT)
        mDataBinding?.etText?.inputType = inputType
        mDataBinding?.etText?.isClickable = editable
        if (!TextUtils.isEmpty(content)) {
            mDataBinding?.etText?.setText(content)
            mDataBinding?.flClear?.visibility = View.VISIBLE
        }
        mDataBinding?.etText?.hint = hint

        val regex = "[0-9]*".toRegex()
        mDataBinding?.etText?.afterTextChange {

            // Any non-digit is stripped and the method returns early, so the checks below only see
            // digit-only text; for example, "12a3" becomes "123".
            if (!it.matches(regex)) {  // 不符合只能数字
                val digits = it.filter { c ->
                    c.isDigit()
                }
                mDataBinding?.etText?.setText(digits.toString())
                mDataBinding?.etText?.setSelection(mDataBinding?.etText!!.text.length)
                return@afterTextChange
            }


            if (!TextUtils.isEmpty(it)) {
                mDataBinding?.flClear?.visibility = View.VISIBLE
            } else {
                mDataBinding?.flClear?.visibility = View.GONE
            }

            val str: String = it.toString()

            // Range checking and listener notification happen on every digit-only change.
            delText(it.toString())

            if (it.toString().indexOf("/r") >= 0 || it.toString().indexOf("\n") >= 0) {
                val trim: String = it.toString().replace("/r", "").replace("\n", "")
                try {
                    mDataBinding?.etText?.setText(trim.trim())
                    mDataBinding?.etText?.setSelection(trim.trim().length)
                } catch (e: Exception) {
                    e.printStackTrace()
                }


            }
            if (str.startsWith(" ") || str.endsWith(" ")) {
                postDelayed({
                    try {
                        mDataBinding?.etText?.setText(str.trim())
                        mDataBinding?.etText?.setSelection(str.trim().length)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }, 100)
            }
        }

        mDataBinding?.etText?.setOnEnterListener {
        }

        mDataBinding?.etText?.setOnEditorActionListener { v, actionId, event ->
            try {
                val editable = mDataBinding?.etText!!.text
                val s = editable.trim()
                // Search, unspecified and send actions that come with a key-down event are handled
                // as a scanner's enter; empty text shows the scan hint toast instead of calling
                // onEnterListener.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEND) {
                    if (event != null && event.action == KeyEvent.ACTION_DOWN) {
                        //这个地方是监听物理键盘的回车事件
                        LogUtils.v("物理键盘回调", "这里是监听扫码枪的回车事件")
                        if (TextUtils.isEmpty(s)) {
                            StringUtils.getStr(this, R.string.erp_scan_input_hint).toastScanError()
                        } else {
                            onEnterListener?.invoke()
                        }
                        return@setOnEditorActionListener false
                    }
                }
                try {
                    // A raw ENTER key-up gets the same handling; every path returns false, which
                    // leaves the EditText's default handling in place.
                    if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && v.text != null) {
                        if (event.action == KeyEvent.ACTION_UP) {
                            //这个地方是监听物理键盘的回车事件
                            if (TextUtils.isEmpty(s)) {
                                StringUtils.getStr(this, R.string.erp_scan_input_hint).toastScanError()
                            } else {
                                onEnterListener?.invoke()
                            }
                            return@setOnEditorActionListener false
                        }
                    }
                } catch (e: Exception) {
                    LogUtils.e(e.message)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            false
        }

        // Empties the field and hides the clear button.
        mDataBinding?.flClear?.clickNoRepeat {
            mDataBinding?.etText?.setText("")
            mDataBinding?.flClear?.visibility = View.GONE
        }
        typedArray.recycle()
    }

    private fun initEvent() {
        // Flips the flag, restyles the button through isAutoFill, then reports the new state to
        // the click listener and to the binding listener.
        mDataBinding?.tvFill?.clickNoRepeat {
            isAutoFill = !isAutoFill
            isAutoFill(isAutoFill)
            onFillClickListener?.invoke(isAutoFill)
            onFillChangeListener?.invoke()
        }
    }

    /**
     * Checks text against minInputNum..limit, where the limit comes from rightBody. For example,
     * with a limit of 10, "7" passes unchanged, while "15" is cut to "1", shows otherErrorText, is
     * written back and is reported as "1". With input enabled, "0" shows zeroErrorText and becomes
     * "". In read-only mode, "0" stays "0" in tvBody.
     */
    fun delText(text: String) {

        val maxValue = rightBody.toIntEtx()
        // This early return skips every listener call, onFillChangeListener included.
        if (maxValue == 0) return
        if (!TextUtils.isEmpty(text)) {
            try {
                val toInt = text.toIntEtx()
                if (toInt in minInputNum..maxValue) {
                    onEditTextChangeListener?.invoke(text)
                } else {
                    val str = text.substring(0, text.length - 1)
                    val sb = StringBuilder()
                    if (toInt == 0) {
                        if (enableInput) {
                            zeroErrorText.toast()
                            sb.append(str)
                        } else {
                            sb.append("0")
                        }
                    } else {
                        otherErrorText.toast()
                        sb.append(str)
                    }
                    if (enableInput) {
                        mDataBinding?.etText?.apply {
                            setText(sb.toString())
                            setSelection(this.text.length)
                        }
                    } else {
                        mDataBinding?.tvBody?.setText(sb.toString())
                    }
                    onEditTextChangeListener?.invoke(sb.toString())
                }
            } catch (e: Exception) {
                // If parsing throws, the last character is dropped as well and the shortened text
                // is written to the active body and reported.
                val subText = text.substring(0, text.length - 1)
                if (enableInput) {
                    mDataBinding?.etText?.setText(subText)
                } else {
                    mDataBinding?.tvBody?.setText(subText)
                }
                onEditTextChangeListener?.invoke(subText)
                LogUtils.e(e)
            }
        } else {
            // Empty text is reported as "" without any range check.
            onEditTextChangeListener?.invoke("")
        }
        // Runs on every path except the early return, so the auto-fill binding is re-read after
        // each check.
        onFillChangeListener?.invoke()
    }

    private var onFillClickListener: ((Boolean) -> Unit)? = null
    private var onFillChangeListener: (() -> Unit)? = null
    private var onEditTextChangeListener: ((String) -> Unit)? = null
    private var mInterceptListener: (() -> Boolean)? = null

    fun getAutoFill() = isAutoFill

    fun setOnFillClickListener(onFillClickListener: ((Boolean) -> Unit)) {
        this.onFillClickListener = onFillClickListener
    }

    fun setOnFillChangeListener(onFillChangeListener: (() -> Unit)) {
        this.onFillChangeListener = onFillChangeListener
    }

    fun setOnEditTextChangeListener(onEditTextChangeListener: ((String) -> Unit)) {
        this.onEditTextChangeListener = onEditTextChangeListener
    }

    fun setInterceptListener(interceptor: () -> Boolean) {
        mInterceptListener = interceptor
    }

    /**
     * When an interceptor is installed, it alone decides, and no focus request is made. Otherwise
     * each ACTION_DOWN inside the view requests focus for the field, and the default interception
     * result is returned.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (mInterceptListener != null) {
            mInterceptListener!!.invoke()
        } else {
            if (ev?.action == MotionEvent.ACTION_DOWN) {
                doFocus()
            }
            super.onInterceptTouchEvent(ev)
        }
    }

    /**
     * Writes only when the shown content differs, but always reports the text to the edit
     * listener, with null sent as "".
     */
    private fun setBody(enableInput: Boolean, bodyText: String?) {
        if (enableInput) {
            if (mDataBinding?.etText?.text?.toString() != bodyText) {
                mDataBinding?.etText?.setText(bodyText)
                mDataBinding?.etText?.setSelectionEtx(bodyText?.length ?: 0)
            }
        } else {
            if (mDataBinding?.tvBody?.text != bodyText) {
                (mDataBinding?.tvBody)?.setText(bodyText)
            }
        }
        onEditTextChangeListener?.invoke(bodyText ?: "")
    }

    /**
     * Reads from whichever body is active for the current mode.
     */
    fun getBodyText() = if (enableInput) mDataBinding?.etText?.text?.toString() ?: ""
    else mDataBinding?.tvBody?.text?.toString() ?: ""

    fun setLabelText(text: String?) {
        text ?: return
        mDataBinding?.tvLabel?.text = text
    }

    /**
     * In input mode "0" is ignored; otherwise the text is range-checked by delText, then written
     * by setBody, and both steps notify onEditTextChangeListener.
     */
    fun setBodyText(text: String?) {
        text ?: return
        if (enableInput && text == "0") return
        delText(text)
        setBody(enableInput, text)
    }

    fun setLabelRightText(text: String?) {
        text ?: return
        mDataBinding?.tvRightLabel?.text = text
    }

    fun setHint(text: String?) {
        mDataBinding?.etText?.hint = text
    }

    /**
     * Updates both the limit used by delText and the displayed value; the group's visibility
     * changes only when showRightLabel is true.
     */
    fun setRightBody(text: String?) {
        text ?: return
        mDataBinding?.tvRightBody?.text = text
        rightBody = text
        if (showRightLabel) {
            mDataBinding?.ll?.setVisibleOrGone(!TextUtils.isEmpty(rightBody))
        }
    }

    /**
     * Both states keep white text and differ only in background; unlike a tap on tvFill, no
     * listener is notified.
     */
    fun isAutoFill(isAutoFill: Boolean) {
        if (isAutoFill) {
            mDataBinding?.tvFill?.apply {
                setBackgroundResource(R.drawable.bg_005bg5_radius2)
                setTextColor(ContextCompat.getColor(context, R.color.white))
            }
        } else {
            mDataBinding?.tvFill?.apply {
                setBackgroundResource(R.drawable.bg_abb5c7_radius2)
                setTextColor(ContextCompat.getColor(context, R.color.white))
            }
        }
        this.isAutoFill = isAutoFill
    }

    fun isEnableFill(isEnableAutoFill: Boolean) {
        if (isEnableAutoFill) {
            mDataBinding?.tvFill?.visibility = View.VISIBLE
        } else {
            mDataBinding?.tvFill?.visibility = View.GONE
        }
        this.isEnableAutoFill = isEnableAutoFill
    }

    /**
     * Switching modes clears the edit text and resets the read-only body to "0".
     */
    fun isEnableInput(enableInput: Boolean) {
        this.enableInput = enableInput
        mDataBinding?.clBg?.setVisibleOrGone(enableInput)
        mDataBinding?.tvBody?.setVisibleOrGone(!enableInput)
        mDataBinding?.etText?.setText("")
        mDataBinding?.tvBody?.text = "0"
    }

    fun doFocus(focus: Boolean = true) {
        // Uses the same 300 ms delayed focus request as construction.
        mDataBinding?.etText?.postDelayed({ mDataBinding?.etText?.requestFocus() }, 300)
    }

    fun setFillBody(text: String?) {
        text ?: return
        // Applies only when auto-fill is both enabled and switched on; otherwise the call does
        // nothing.
        if (isEnableAutoFill) {
            if (isAutoFill) {
                setBody(enableInput, text)
            }
        }
    }

    /**
     * Clears both bodies whatever the current mode.
     */
    fun clearText() {
        mDataBinding?.etText?.setText("")
        mDataBinding?.tvBody?.text = ""
    }
}
