/*
 * A text input with an inline clear button for typed or barcode-scanner entry: inflating a bound
 * layout puts the input and a clear control inside this ConstraintLayout, and the XML attributes
 * are applied to the input. Listeners wired at inflation keep the clear button shown only while
 * there is text, strip line breaks and outer spaces as text arrives, pass every change to one
 * registered callback, and show a toast when Enter is pressed on an empty field. The public
 * methods read or write the same bound input and the clear button's visibility.
 */
package com.jalsania.erpwms.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.blankj.utilcode.util.LogUtils
import com.jalsania.common.ext.util.clickNoRepeat
import com.jalsania.common.ext.util.isEmpty
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.afterTextChange
import com.jalsania.erpwms.app.ext.toastScanError
import com.jalsania.erpwms.databinding.ItemClearEditTextLayoutBinding

class ClearEditText : ConstraintLayout {
    /**
     * Bound layout holding etText and flClear; every public method reaches the views through it
     * and does nothing while it is null.
     */
    private var mView: ItemClearEditTextLayoutBinding? = null
    /**
     * Single listener slot; a new textChangeCallback call replaces the previous one.
     */
    private var textChangeCall: ((tvText: String) -> Unit)? = null

    constructor(context: Context) : super(context) {
        initView(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs, defStyleAttr)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        mView = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_clear_edit_text_layout, this, true
        )
        // The styling and every listener, including the clear button's click handler, are set up
        // only inside this branch, so with the one-argument constructor none of them are attached.
        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.ClearEditView, defStyleAttr, 0)
            val hintText = typedArray.getString(R.styleable.ClearEditView_android_hint) ?: ""
            val tvText = typedArray.getString(R.styleable.ClearEditView_android_text) ?: ""
            val isClickable =
                typedArray.getBoolean(R.styleable.ClearEditView_android_clickable, true)
            // getDimension returns pixels, so the size is applied with COMPLEX_UNIT_PX to avoid
            // scaling it a second time.
            val textSize = typedArray.getDimension(R.styleable.ClearEditView_android_textSize, 0F)
            mView?.apply {
                if (textSize != 0.0F) {
                    etText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                }
                // 所有状态下都使用当前文字颜色
                val colors = intArrayOf(etText.currentTextColor)
                // An empty state set matches every state, so the input keeps one colour when
                // disabled, pressed or focused.
                val states = arrayOf(intArrayOf())
                val colorList = ColorStateList(states, colors)
                etText?.setTextColor(colorList)

                val inputType = typedArray.getInt(
                    R.styleable.ClearEditView_android_inputType,
                    InputType.TYPE_CLASS_TEXT
                )
                etText.inputType = inputType
                etText?.isClickable = isClickable
                // 设置文本
                if (!TextUtils.isEmpty(tvText)) {
                    etText?.setText(tvText)
                    flClear?.visibility = View.VISIBLE
                }
                //设置提示文本
                etText?.hint = hintText
                // 文本框失去焦点时
                etText?.setOnFocusChangeListener { v, hasFocus ->
                    if (!hasFocus) {
                        flClear.visibility = View.GONE
                    }
                }
                etText.afterTextChange { s ->
                    if (!TextUtils.isEmpty(s)){
                        flClear?.visibility = View.VISIBLE
                    }else{
                        flClear?.visibility = View.GONE
                    }
                    textChangeCall?.invoke(s)
                    // Calling setText here runs this listener again with the cleaned text, and
                    // that second pass stops. For "ABC\n" the callback first gets "ABC\n", then
                    // "ABC", and the cursor ends after the C.
                    if (s.indexOf("\r")>=0||s.indexOf("\n")>=0){
                        val replace = s.replace("\r","").replace("\n","")
                        etText.setText(replace)
                        etText.setSelection(etText.length())
                    }
                    //去空格
                    if (s.startsWith(" ")||s.endsWith(" ")){
                        etText.setText(s.trim())
                        etText.setSelection(etText.length())
                    }
                }
                // Scanners usually end a code with Enter. An empty field produces a toast.
                // Returning false lets the default editor-action handling still run.
                etText.setOnEditorActionListener { view, actionId, event -> //这里处理键盘回调
                    val trim = etText?.text.toString().trim()
                    when (actionId) {
                        EditorInfo.IME_ACTION_UNSPECIFIED, EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_SEND -> {
                            LogUtils.v("物理键盘回调", "这里是监听扫码枪的回车事件")
                            if (TextUtils.isEmpty(trim)) {
                                toastScanError(StringUtils.getStr(this@ClearEditText, R.string.erp_scan_input_hint))
                            }
                        }
                        else -> {
                            // For other actions only a key-down Enter counts; event can be null,
                            // for example when the action comes from the soft keyboard.
                            if (event != null) {
                                try {
                                    if (event.keyCode == KeyEvent.KEYCODE_ENTER && view.text != null
                                        && event.action == KeyEvent.ACTION_DOWN && TextUtils.isEmpty(trim)
                                    ) {
                                        toastScanError(StringUtils.getStr(this@ClearEditText, R.string.erp_scan_input_hint))
                                    }
                                } catch (e: Exception) {
                                    LogUtils.e(e.message)
                                }
                            }
                        }
                    }
                    false
                }
                // 删除按钮的点击事件
                flClear.clickNoRepeat {
                    etText?.setText("")
                    flClear.visibility = View.GONE
                }
                typedArray.recycle()
            }

        }
    }


    /**
     * Moves the cursor to the end after replacing the text, so that later typing or scanned input
     * is appended.
     */
    fun setText(text: String) {
        mView?.etText?.setText(text)
        val length = mView?.etText?.length()
        if (length == null){
            return
        }
        //设置光标到文本的尾部
        mView?.etText?.setSelection(length)
    }

    fun getEtText() : EditText? {
        return mView?.etText
    }

    /**
     * Posts the work to the input's message queue, so focus and the clear button's visibility are
     * settled only after delayMillis. The clear button is shown only if the text is non-empty at
     * that moment.
     */
    fun doFocus(delayMillis: Long = 100L) {
        mView?.etText?.apply {
            postDelayed({
                mView?.etText?.requestFocus()
                val editable = mView?.etText?.text
                if (!TextUtils.isEmpty(editable)){
                    if (editable != null) {
                        mView?.etText?.setSelection(editable.length)
                    }
                    mView?.flClear?.visibility = View.VISIBLE
                }else{
                    mView?.flClear?.visibility = View.GONE
                }
            }, delayMillis)
        }

    }
    //隐藏清除按钮
    fun removeFocus() {
        mView?.flClear?.visibility = View.GONE
    }

    //获取文本
    fun getText(): String {
        // Returns "" instead of null when the binding or the text is missing.
        return mView?.etText?.text?.toString() ?: ""
    }

    /** 文本（属性写法），与 getText()/setText() 相同 */
    var text: String
        @JvmName("textValue") get() = getText()
        @JvmName("textValue") set(value) = setText(value)

    /**
     * The callback receives the raw text on each change, so it may be called several times for one
     * input while line breaks or spaces are removed.
     */
    fun textChangeCallback(textChangeCall: (tvText: String) -> Unit) {
        this.textChangeCall = textChangeCall
    }
    fun isClickable(isClickable: Boolean) {
        mView?.apply {
            etText?.apply {
                this.isFocusable=isClickable
                this.isEnabled=this.isEnabled
                this.isFocusableInTouchMode=isClickable
            }
        }
    }

    /**
     * The clear button is visible only while the input is enabled and not empty; disabling it
     * always hides the button.
     */
    fun setEnable(enabled: Boolean){
        mView?.etText?.isEnabled = enabled
        if (enabled){
            if (mView?.etText?.isEmpty() == true){
                mView?.flClear?.visibility = View.GONE
            }else{
                mView?.flClear?.visibility = View.VISIBLE
            }
        }else{
            mView?.flClear?.visibility = View.GONE
        }
    }

    /**
     * Despite the name, this sets whatever hint is passed, and an empty string clears it.
     */
    fun clearHintText(hint: String) {
        mView?.etText?.hint = hint
    }

}
