/*
 * Builds a scan input widget from one layout: a label, an editable field, a clear button, a
 * camera-scan button and an optional list icon with a divider. Values reach onScanCallback through
 * doDataCall, which is called on an Enter or IME action, after a camera scan, or by the host.
 * doDataCall drops calls that come within MIN_CLICK_DELAY_TIME of the last accepted one, and
 * autoClear decides whether the field empties after each value is delivered. Focus is restored by
 * doFocus, which posts a delayed request, after clearing, list clicks, scans, empty input and
 * touches. An interceptor, if set, decides touch interception and makes every editor action
 * consumed.
 */
package com.jalsania.erpwms.ui.widget

import android.annotation.SuppressLint
import android.content.Context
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
 * 自定义ConstraintLayout 扫码输入框控件
 */
class LabelBarcodeSpannerScanView : ConstraintLayout {

    private var etText: EditText? = null//编辑框
    private var flClear: FrameLayout? = null//清除按钮
    private var flScanView: FrameLayout? = null//扫描视图
    private var tvLabel: TextView? = null//标题
    private var clBg: ConstraintLayout? = null
    private var mDiv: View? = null
    private var bgView: View?=null

    /**
     * Gets the trimmed text from doDataCall. If it is unset, the value is lost, but the debounce
     * timestamp and autoClear still apply.
     */
    private var onScanCallback: ((value: String) -> Unit)? = null//成功回调

    //连点检测
    private var lastClickTime: Long = 0

    /**
     * Runs after the clear button has emptied the field and queued focus.
     */
    private var onClearListener: (() -> Unit)? = null//清除回调

    //是否清除数据
    private var autoClear = false

    //是否能够跳转
    private var isCanJump = true

    //提示文案
    private var scanHintText: String = StringUtils.getStr(this, R.string.wms_please_scan_bar)

    //焦点的改变监听
    private var focusCall: ((hasFocus: Boolean) -> Unit)? = null

    //输入框点击监听回调需要自己判断处理
    private var mInterceptListener: (() -> Boolean)? = null
    private var ivList: ImageView? = null//转轮
    private var onClickListListener: ((View) -> Unit)? = null//转轮点击回调

    /**
     * Called from the afterTextChange handler before line breaks are removed, so it can see text
     * that still holds them.
     */
    private var textChangeCall: ((text: String) -> Unit)? = null

    /**
     * All three constructors pass to init, so the layout and attributes are set up the same way
     * whichever one inflates the view.
     */
    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context, attrs, defStyle)
    }

    /**
     * 初始化
     */
    @SuppressLint("MissingInflatedId")
    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // attachToRoot is true, so the child views become children of this view and the
        // findViewById calls below can find them.
        LayoutInflater.from(context)
            .inflate(R.layout.item_label_scan_spanner_input_layout, this, true)
        // Attributes are read by index from LabelScanEditView. The defaults are empty strings, 0F
        // sizes (keep the layout size) and the gray label color. The array is recycled at the end
        // of init.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.LabelScanEditView, defStyleAttr, 0
        )
        val hintText = typedArray.getString(3) ?: ""
        val labelText = typedArray.getString(6) ?: ""
        val editSize = typedArray.getDimension(9, 0F)
        val labelSize = typedArray.getDimension(8, 0F)
        val isFocused = typedArray.getBoolean(1, false);
        val labelTextColor = typedArray.getColor(
            7,
            ContextCompat.getColor(context, R.color.c_text_gray)
        )
        mDiv = findViewById(R.id.view_div)
        autoClear = typedArray.getBoolean(0, false)

        ivList = findViewById(R.id.iv_list)
        etText = findViewById(R.id.et_text)
        clBg = findViewById(R.id.cl_bg)
        tvLabel = findViewById(R.id.tv_label)
        flClear = findViewById(R.id.fl_clear)
        flScanView = findViewById(R.id.fl_scan_view)
        // bgView refers to the same container as clBg, so clearBackground paints clBg.
        bgView=clBg
        // A non-empty hint also replaces scanHintText, the prompt passed to cameraScan.
        if (!TextUtils.isEmpty(hintText)) {
            etText?.hint = hintText
            scanHintText = hintText
        }
        // A zero dimension means no size was given. getDimension already returns pixels, so the
        // size is applied in COMPLEX_UNIT_PX.
        if (editSize != 0F) {
            etText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, editSize)
        }
        if (labelSize != 0F) {
            tvLabel?.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelSize)
        }
        tvLabel?.text = labelText
        tvLabel?.setTextColor(labelTextColor);
        etText?.afterTextChange {
            // The clear button is shown only while the field has text.
            if (!TextUtils.isEmpty(it)) {
                flClear?.visibility = VISIBLE
            } else {
                flClear?.visibility = GONE
            }

            textChangeCall?.invoke(it)
            //回车换行结束扫码
            val ip = it.toString()
            // Example: "ABC\r\n" becomes "ABC" with the cursor at 3. setText runs this handler
            // again, but that pass finds no line break and stops.
            if (ip.indexOf("\r") >= 0 || ip.indexOf("\n") >= 0) {
                val ipNew: String = ip.replace("\r", "").replace("\n", "")
                etText?.setText(ipNew)
                etText?.setSelection(ipNew.length)
            }
        }

        //清除按钮点击事件
        flClear?.clickNoRepeat {
            // Order: empty the field, queue focus, hide the button, then notify the listener.
            etText?.setText("")
            doFocus()
            flClear?.visibility = GONE
            onClearListener?.invoke()
        }

        ivList?.clickNoRepeat {
            // Focus is queued before the clicked icon view is passed to the listener.
            doFocus()
            onClickListListener?.invoke(it)
        }

        //扫一扫点击事件
        flScanView?.clickNoRepeat {
            // When isCanJump is false, the scan button does nothing.
            if (!isCanJump) return@clickNoRepeat
            doFocus()
            try {
                // If getting the top activity, the cast or the scan launch throws, the exception
                // is only logged.
                val topActivity = ActivityUtils.getTopActivity()
                //扫码后要处理的东西
                (topActivity as AppCompatActivity).cameraScan(scanHintText) { result ->
                    if (!TextUtils.isEmpty(result)) {
                        // The result is delivered first. The field is then emptied or shows the
                        // result with the cursor at the end, depending on autoClear. An empty
                        // result is ignored completely.
                        doDataCall(result)
                        if (autoClear) {
                            etText?.setText("")
                        } else {
                            etText?.setText(result)
                            etText?.text?.let {
                                etText?.setSelection(it.length)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                LogUtils.e("扫码失败")
            }
        }

        // On every focus change the cursor moves to the end, and the clear button follows the
        // focus state and whether there is text.
        etText?.onFocusChangeListener =
            OnFocusChangeListener { v, hasFocus ->
                val str = etText?.text
                if (!TextUtils.isEmpty(str) && str != null) {
                    etText?.setSelection(str.length)
                }
                if (!hasFocus) {
                    flClear?.gone()
                } else {
                    if (!TextUtils.isEmpty(etText?.text)) {
                        flClear?.visible()
                    }
                }

                // isPressed is the pressed state of this container, not of the EditText. Without
                // an interceptor, this branch hides the clear icon after the lines above have set
                // it, even when the field has focus and text.
                if (v.isFocused && isPressed) {
                    setCleanIconVisible(VISIBLE)
                } else if (mInterceptListener == null) {
                    setCleanIconVisible(GONE)
                }
                focusCall?.invoke(hasFocus)
            }

        //监听键盘输入完成的动作
        etText?.setOnEditorActionListener { v, actionId, event ->
            val content: CharSequence = etText?.text?.trim() ?: ""
            // Returning true consumes the editor action.
            var isReturn = false
            // Example: IME_ACTION_DONE with a null event matches here. A key event only counts on
            // ACTION_DOWN, so the key-up of the same press does not deliver a second time.
            if (dealEvent(actionId, event)) {//回车确认
                LogUtils.v("物理键盘回调", "这里是监听扫码枪的回车事件")
                if (!TextUtils.isEmpty(content)) {
                    doDataCall(content)
                } else dealEmptyHint()
                if (autoClear) {
                    etText?.setText("")
                }
                isReturn = true
            } else {//监听键盘上的回车键、搜索键
                // Fallback branch: only Enter or Search key codes, on ACTION_DOWN and with
                // non-null text, deliver a value or show the empty hint.
                val actionId = event?.keyCode
                try {
                    event?.getKeyCode()
                    if (actionId == KeyEvent.KEYCODE_ENTER || actionId == KeyEvent.KEYCODE_SEARCH) {
                        if (v.text == null || event?.action != KeyEvent.ACTION_DOWN) {
                        } else {
                            if (!TextUtils.isEmpty(content)) {
                                doDataCall(content)
                                LogUtils.d("虚拟键盘回调", "这里是监听扫码枪的回车事件")
                            } else dealEmptyHint()
                            if (autoClear) {
                                etText?.setText("")
                            }
                            isReturn = true
                        }
                    }
                } catch (e: Exception) {
                    LogUtils.e(e.message)
                }
            }
            // With an interceptor set, every editor action is consumed and focus is queued,
            // whichever branch ran.
            if (mInterceptListener != null) {
                doFocus()
                isReturn = true
            }
            isReturn
        }
        // Initial focus, from attribute index 1, goes through doFocus with its 100 ms default.
        if (isFocused)doFocus()
        typedArray.recycle()
    }

    /**
     * 监听行为
     */
    private fun dealEvent(actionId: Int?, event: KeyEvent?): Boolean {
        // True for five IME action ids, when there is no event or the event is a key-down. Any
        // other action id or a key-up gives false.
        return (actionId == EditorInfo.IME_ACTION_DONE//点击软键盘完成按钮回调
                //点击软键盘send回调
                || actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_GO
                //点击软键盘搜索键回调
                || actionId == EditorInfo.IME_ACTION_SEARCH
                //某些输入法的部分布局的确认按钮回调
                || actionId == EditorInfo.IME_ACTION_UNSPECIFIED)
                //物理键盘回调,只处理ACTION_DOWN
                && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)
    }

    /**
     * 处理空提示
     */
    private fun dealEmptyHint() {
        // Shows an error toast, empties the field and asks for focus again after 500 ms.
        StringUtils.getStr(this, R.string.erp_scan_input_hint).toastScanError()
        etText?.setText("")
        doFocus(500)
    }

    /**
     * 数据回调
     */
    fun doDataCall(text: CharSequence) {
        // Input that is only whitespace is treated as empty.
        if (text.trim().length == 0) {
            dealEmptyHint()
        } else {
            val currentTime = Calendar.getInstance().timeInMillis
            // The timestamp changes only on an accepted call, so a burst of calls delivers just
            // the first until MIN_CLICK_DELAY_TIME has passed since that one.
            if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTime
                // The string goes through trimUnicode before the callback.
                onScanCallback?.invoke(text.toString().trimUnicode())
                if (autoClear) {
                    setEditText("")
                }
                // The soft keyboard is hidden only after a value is accepted.
                KeyboardUtils.hideSoftInput(this)
            }
        }
    }

    /**
     * 清除监听
     */
    fun setClearListener(onClearListener: () -> Unit): LabelBarcodeSpannerScanView {
        // Returns this so the setters can be chained.
        this.onClearListener = onClearListener
        return this
    }

    /**
     * 点击监听
     */
    fun setOnClickListListener(onClickListListener: (View) -> Unit): LabelBarcodeSpannerScanView {
        this.onClickListListener = onClickListListener
        return this
    }

    /**
     * 设置启用
     */
    fun setEnable(isEnabled: Boolean) {
        // Disabling hides both the clear and the scan buttons. Enabling always shows the scan
        // button and shows the clear button only when there is text.
        etText?.isEnabled = isEnabled
        if (isEnabled) {
            if (!TextUtils.isEmpty(etText?.text)) {
                flClear?.visible()
            } else {
                flClear?.gone()
            }
            flScanView.visible()
        } else {
            flClear?.gone()
            flScanView.gone()
        }
    }

    /**
     * x的显示和隐藏
     */
    private fun setCleanIconVisible(visibility: Int) {
        flClear?.setVisibility(visibility)
    }

    /**
     * 扫码回调
     */
    fun setScanListener(onScanCallback: (value: String) -> Unit) {
        this.onScanCallback = onScanCallback
    }

    /**
     * 设置清除数据
     */
    fun isAutoClearText(autoClear: Boolean = true) {
        // The argument defaults to true, so a call with no argument turns clearing on.
        this.autoClear = autoClear
    }

    /**
     * 设置提示内容
     */
    fun setEditTextHint(hintText: String) {
        // Keeps the camera-scan prompt the same as the field's hint.
        etText?.hint = hintText
        scanHintText = hintText
    }

    /**
     * title设置
     */
    fun setLabelText(text: String = "") {
        tvLabel?.text = text
    }

    /**
     * 延迟聚焦
     */
    fun doFocus(delayMillis: Long = 100) {
        // Posted on the EditText, so it runs on its message queue after the delay. If there is
        // text, it also moves the cursor to the end and shows the clear button.
        etText?.postDelayed({
            etText?.requestFocus()
            etText?.isFocusableInTouchMode = true
            val str = etText?.text
            if (!TextUtils.isEmpty(str) && str != null) {
                etText?.setSelection(str.length)
                flClear?.visibility = VISIBLE
            }
        }, delayMillis)
    }

    /**
     * 文本改变回调
     * @param textChangeCall
     */
    fun textChangeCallback(textChangeCall: (text: String) -> Unit) {
        // Replaces any earlier callback. Only one is kept.
        this.textChangeCall = textChangeCall
    }

    fun clearBackground(){
        // Paints the clBg container white.
        bgView?.setBackgroundColor(Color.parseColor("#FFFFFF"))
    }

    /**
     * 设置文本
     */
    fun setEditText(text: String = "") {
        try {
            // Non-empty text puts the cursor at the end and requests focus at once. Empty text
            // only clears the field. Exceptions are swallowed.
            if (!TextUtils.isEmpty(text)) {
                etText?.setText(text)
                etText?.setSelection(text.length)
                etText?.requestFocus()
            } else {
                etText?.setText("")
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Shows or hides the divider and the list icon together.
     */
    fun isShowSpanner(visibility: Boolean) {
        mDiv?.visibility = if (visibility) VISIBLE else GONE
        ivList?.visibility = if (visibility) VISIBLE else GONE
    }

    fun getEditText(): String {
        // Returns the trimmed text, or an empty string when the field is missing.
        return (etText?.text?.trim() ?: "").toString()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The superclass measures the children first. Then the measured size is replaced with the
        // width spec and the value from measureHeight.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val height = measureHeight(heightMeasureSpec)
        setMeasuredDimension(widthMeasureSpec, height);
    }

    /**
     * 未指定高度时默认40dp
     */
    private fun measureHeight(measureSpec: Int): Int {
        var result = 0
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        val maxHeight = getDp(40)
        // EXACTLY and AT_MOST both take the parent's size. Any other mode, such as UNSPECIFIED,
        // falls back to getDp(40).
        result = when (specMode) {
            MeasureSpec.EXACTLY -> specSize
            MeasureSpec.AT_MOST -> specSize
            else -> maxHeight
        }
        // The chosen height is packed together with the original mode.
        return MeasureSpec.makeMeasureSpec(result, specMode)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Passes the event straight to the superclass.
        return super.onTouchEvent(event)
    }

    /**
     * 焦点改变回调
     */
    fun setOnFocusChangeListenerCall(focusCall: (hasFocus: Boolean) -> Unit) {
        // Called at the end of the focus listener, after the clear button has been updated.
        this.focusCall = focusCall
    }

    /**
     * 输入框拦截
     */
    fun setInterceptListener(interceptor: () -> Boolean) {
        // Once set, it decides onInterceptTouchEvent and makes every editor action consumed and
        // refocused.
        this.mInterceptListener = interceptor
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // With an interceptor, its return value decides whether this container takes touches from
        // its children. Without one, each ACTION_DOWN queues focus after 150 ms and the default
        // interception applies.
        return if (mInterceptListener != null) {
            mInterceptListener!!()
        } else {
            if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
                doFocus(150)
            }
            super.onInterceptTouchEvent(ev)
        }
    }

    fun isCanJump(isJump: Boolean) {
        // Read only by the scan button's click handler.
        this.isCanJump = isJump
    }
}
