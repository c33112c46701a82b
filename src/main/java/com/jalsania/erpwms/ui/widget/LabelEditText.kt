/*
 * A labeled text field for scan input: it inflates a binding with a label, an input field and a
 * clear button, then applies XML attributes and wires its handlers. The text watcher, focus, clear
 * and editor-action handlers are attached inside the attrs branch of initView, so they exist only
 * when an AttributeSet is passed. Input flows through the watcher, which shows or hides the clear
 * button, reports the raw text and strips line breaks and edge spaces. Enter or IME actions end in
 * the enter callback or a toast. The optional intercept callback is shared by touch interception
 * and the editor-action return value.
 */
package com.jalsania.erpwms.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.LogUtils
import com.jalsania.common.ext.util.clickNoRepeat
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.afterTextChange
import com.jalsania.erpwms.app.ext.gone
import com.jalsania.erpwms.app.ext.setSelectionEtx
import com.jalsania.erpwms.app.ext.toastScanError
import com.jalsania.erpwms.app.ext.visible
import com.jalsania.erpwms.databinding.ItemLabelEditTextLayoutBinding

class LabelEditText: ConstraintLayout {

    /**
     * Null until initView inflates the layout; every public method reaches the views through ?.
     * and does nothing if it is still null.
     */
    private var mView: ItemLabelEditTextLayoutBinding? = null
    constructor(context: Context):super(context){
        initView(context, null,0)
    }
    constructor(context: Context, attrs: AttributeSet?):super(context, attrs){
        initView(context, attrs,0)

    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        initView(context, attrs,defStyleAttr)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        mView = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_label_edit_text_layout, this, true)
        attrs?.also {
            val attrBean =
                context.obtainStyledAttributes(it, R.styleable.LabelEditView, defStyleAttr, 0)
            // Styleable indices as read here: 2 is the hint, 1 the initial text, 3 the label and 0
            // the text size.
            val fontHint = attrBean.getString(2) ?: ""
            val textValue = attrBean.getString(1) ?: ""
            val textLabel = attrBean.getString(3) ?: ""
            // A size of 0 means the attribute was absent, so the layout's own size is kept; a
            // non-zero size is applied in pixels.
            val textSize = attrBean.getDimension(0, 0f)

            mView?.run {
                //设置字体大小
                if (textSize != 0f) {
                    etText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                }
                //设置文本
                if(!TextUtils.isEmpty(textValue)){
                    etText.setText(textValue)
                    flClear.visibility = View.VISIBLE
                }
                //标签文本
                tvLabel.text = textLabel
                //hint
                etText.hint = fontHint
                // Runs on each text change: the clear button shows only for non-empty text, and
                // the callback gets the text before any cleanup below.
                etText.afterTextChange {
                    if(!TextUtils.isEmpty(it)){
                        flClear.visibility = View.VISIBLE
                    }else{
                        flClear.visibility = View.GONE
                    }
                    textChangeCall?.invoke(it)

                    val strText = it.toString()
                    val indexOf = strText.indexOf("\r")
                    val indexOfN = strText.indexOf("\n")
                    // Scanners may append \r or \n; for example "A12\r\n" becomes "A12" with the
                    // cursor at 3. Resetting the text feeds the cleaned string back through this
                    // callback, where this branch no longer matches.
                    if(indexOf >=0 || indexOfN>=0){
                        val strCach = strText.replace("\r", "").replace("\n", "")
                        etText.setText(strCach)
                        etText.setSelection(strCach.length)
                    }

                    // Edge spaces are trimmed the same way: " A12 " becomes "A12" with the cursor
                    // at 3.
                    if(strText.startsWith(" ") || strText.endsWith(" ")){
                        etText.setText(it.trim().toString())
                        etText.setSelectionEtx(it.trim().toString().length)
                    }

                }
                // The clear button is visible only while the field has focus and holds text.
                etText.setOnFocusChangeListener { v, hasFocus ->
                    if(hasFocus){
                        etText.text?.let {t ->
                            if (!TextUtils.isEmpty(t)){
                                flClear.visible()
                            }
                        }
                    }else{
                        flClear.gone()
                    }
                }
                flClear.clickNoRepeat {
                    etText.setText("")
                    flClear.visibility = View.GONE
                }

                // Handles IME actions and hardware Enter; empty trimmed input shows the scan hint
                // toast instead of calling the enter callback.
                etText.setOnEditorActionListener { v, actionId, event ->
                    val str = etText.text.trim()
                    when (actionId) {
                        EditorInfo.IME_NULL, EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_SEND -> {
                            LogUtils.v("物理键盘回调", "这里是监听扫码枪的回车事件")
                            // A hardware key sends both down and up; skipping every action except
                            // down keeps one key press from firing twice.
                            if (event != null && event.action != KeyEvent.ACTION_DOWN) {
                                // Only the key-down of a hardware Enter is handled.
                            } else if (TextUtils.isEmpty(str)) {
                                toastScanError(StringUtils.getStr(this@LabelEditText,R.string.erp_scan_input_hint))
                            } else {
                                enterListener?.invoke()
                            }
                        }
                        else -> {
                            // Other action ids are handled only for a KEYCODE_ENTER key-down
                            // event.
                            if (event != null) {
                                try {
                                    event.keyCode
                                    if (event.keyCode == KeyEvent.KEYCODE_ENTER && v.text != null) {
                                        if (event.action == KeyEvent.ACTION_DOWN) {
                                            if (TextUtils.isEmpty(str)) {
                                                toastScanError(StringUtils.getStr(this@LabelEditText,R.string.erp_scan_input_hint))
                                            } else {
                                                enterListener?.invoke()
                                            }
                                        }
                                    }
                                }catch (e:Exception){
                                    LogUtils.e(e.message)
                                }
                            }
                        }
                    }

                    // When an intercept callback is set, the event is reported as consumed and
                    // focus is requested again after a delay, so the field stays ready for the
                    // next scan; otherwise the default handling goes on.
                    val listener = mInterceptListener
                    if (listener != null) {
                        doFocus()
                        true
                    } else {
                        false
                    }
                }
                // Recycled once every attribute is read; the handlers above use only the values
                // copied out of it.
                attrBean.recycle()
            }
        }
    }

    private var mInterceptListener: (() ->Boolean)? = null
    private  var enterListener: (() -> Unit)? = null
    private var textChangeCall: ((String) -> Unit)? = null

    /**
     * Posted with a delay (100 ms by default), then the field is focused and the cursor moved to
     * the end of any text.
     */
    fun doFocus(delayMillis:Long = 100) {
        mView?.etText?.postDelayed({
            mView?.etText?.requestFocus()
            mView?.etText?.isFocusableInTouchMode = true
            val text = mView?.etText?.text
            if (!TextUtils.isEmpty(text) && text != null) {
                mView?.etText?.setSelectionEtx(text.length)
            }
        }, delayMillis)

    }

    fun setText(text: String) {
        mView?.etText?.setText(text)
    }
    fun setLabelText(text: String) {
        mView?.tvLabel?.text = text
    }

    /**
     * 设置输入类型
     */
    fun setInputType(type:Int){
        mView?.etText?.inputType = type
    }

    /** 输入类型（属性写法），与 setInputType() 相同 */
    var inputType: Int
        get() = mView?.etText?.inputType ?: 0
        /**
         * JvmName keeps this JVM setter apart from setInputType(Int), which has the same JVM
         * signature.
         */
        @JvmName("inputTypeValue") set(value) = setInputType(value)


    /**
     * Returns "" when there is no binding or no text.
     */
    fun getText():String{
        return mView?.etText?.text?.toString()?:""
    }

    /** 文本（属性写法），与 getText()/setText() 相同 */
    var text: String
        @JvmName("textValue") get() = getText()
        /**
         * JvmName keeps these accessors apart from getText() and setText(String), which have the
         * same JVM signatures.
         */
        @JvmName("textValue") set(value) = setText(value)

    fun textChangeCallback(textChangeCall:((String) -> Unit)){
        this.textChangeCall = textChangeCall
    }


    /**
     * 设置触摸拦截回调，返回 true 时拦截触摸事件并清除输入框焦点
     */
    fun setInterceptListener(interceptor:(() -> Boolean)){
        this.mInterceptListener = interceptor
    }
    fun setEnterListener(enterListener:(() -> Unit)){
        this.enterListener = enterListener
    }


    /**
     * With a callback set, its result decides interception, and true also clears the field's
     * focus; with none, the parent class decides.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return mInterceptListener?.invoke()?.also {
            if (it){
                mView?.etText?.clearFocus()
            }
        }?: super.onInterceptTouchEvent(ev)
    }

}
