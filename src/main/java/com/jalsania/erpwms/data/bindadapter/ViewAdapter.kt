/*
 * Data-binding adapters that let layout XML attach click, long-click, focus and text listeners to
 * views, and set visibility, focus, LinearLayout weight and enlarged touch areas. Each listener
 * passes its event to a BindingCommand through execute. Clicks are also reported to Sensors Data
 * auto-tracking. The focus, listener and weight adapters act on the view that is being bound,
 * while the touch-area adapters hand the work to view extension functions after converting dp to
 * pixels.
 */
package com.jalsania.erpwms.data.bindadapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import com.blankj.utilcode.util.SizeUtils
import com.jalsania.erpwms.app.ext.setExpandTouchArea
import com.jalsania.erpwms.app.ext.setExpandTouchAreaTopDown
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

object ViewAdapter {
    const val CLICK_INTERVAL = 1

    /**
     * 点击事件
     *
     * @param view
     * @param clickCommand
     * @param isThrottleFirst
     */
    @BindingAdapter(value = ["onClickCommand", "isThrottleFirst"], requireAll = false)
    @JvmStatic
    fun onClickCommand(view: View, clickCommand: BindingCommand<*>?, isThrottleFirst: Boolean) {
        // Tracking runs after the command on every click, even when no command is bound.
        view.setOnClickListener { v: View? ->
            clickCommand?.execute()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * 长按事件
     *
     * @param view
     * @param clickCommand
     */
    @BindingAdapter(value = ["onLongClickCommand"], requireAll = false)
    fun onLongClickCommand(view: View, clickCommand: BindingCommand<*>?) {
        view.setOnLongClickListener { v: View? ->
            clickCommand?.execute()
            // Returning false leaves the long press unconsumed, so a bound click listener also
            // fires when the finger lifts.
            false
        }
    }

    /**
     * 控件的显示与影藏
     *
     * @param view
     * @param visibility
     */
    @BindingAdapter(value = ["isVisible", "isInvisible"], requireAll = false)
    @JvmStatic
    fun isVisible(view: View, visibility: Boolean? = null, isInvisible: Boolean? = null) {
        // Each attribute acts only when it is bound, and null leaves visibility as it is. When
        // both are bound, isInvisible runs second and wins: isVisible=false with isInvisible=false
        // ends VISIBLE, and isVisible=true with isInvisible=true ends INVISIBLE.
        if (visibility != null) {
            if (visibility) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }
        if (isInvisible != null) {
            if (isInvisible) {
                view.visibility = View.INVISIBLE
            } else {
                view.visibility = View.VISIBLE
            }
        }
    }

    @BindingAdapter("requestFocus")
    fun requestFocusCommand(view: View, needRequestFocus: Boolean) {
        if (needRequestFocus) {
            // A view in touch mode refuses requestFocus unless it is focusable in touch mode, so
            // this flag is set first.
            view.isFocusableInTouchMode = true
            view.requestFocus()
        } else {
            view.clearFocus()
        }
    }

    /**
     * 监听焦点变化
     *
     * @param view
     * @param onFocusChangeCommand
     */
    @BindingAdapter("onFocusChangeCommand")
    @JvmStatic
    fun onFocusChangeCommand(view: View, onFocusChangeCommand: BindingCommand<Boolean>?) {
        // The command gets true when focus is gained and false when it is lost.
        view.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (onFocusChangeCommand != null) {
                onFocusChangeCommand.execute(hasFocus)
            }
        }
    }

    /**
     * 设置控件权重
     */
    @BindingAdapter("layoutWeight")
    @JvmStatic
    fun setLayoutWeight(view: View, weight: Float) {
        val param = view.layoutParams
        // Only LinearLayout children carry a weight, and other params are left alone. Assigning
        // layoutParams again triggers a relayout, which the equality check skips when the weight
        // is unchanged.
        if (param is LinearLayout.LayoutParams) {
            if (param.weight != weight) {
                param.weight = weight
                view.layoutParams = param
            }
        }
    }

    /**
     * 设置view 的点击区域大小，单位dp
     */
    @JvmStatic
    @BindingAdapter(requireAll = false, value = ["clickTouchArea"])
    fun clickTouchArea(view: View, touchAreaSize: Int = 15 ) {
        // The dp value is converted to pixels using the screen density, e.g. 15 dp at density 2.0
        // gives 30 px.
        view.setExpandTouchArea(SizeUtils.dp2px(touchAreaSize * 1.0f))
    }

    /**
     * 设置view 的点击区域大小，单位dp
     */
    @JvmStatic
    @BindingAdapter(requireAll = false, value = ["clickTouchAreaTopDown"])
    fun clickTouchAreaTopDown(view: View, touchAreaSize: Int = 15 ) {
        view.setExpandTouchAreaTopDown(SizeUtils.dp2px(touchAreaSize * 1.0f))
    }

    /**
     * This EditText overload is the one binding uses for EditText views, and the View overload
     * serves all other views.
     */
    @BindingAdapter(requireAll = false, value = ["requestFocus"])
    fun requestFocusCommand(editText: EditText, needRequestFocus: Boolean) {
        if (needRequestFocus) {
            // The cursor moves to the end of the text, so typing appends to the existing text.
            val length = editText.text.length
            editText.setSelection(length)
            editText.isFocusableInTouchMode = true
            editText.requestFocus()
            //显示键盘
            val inputManager =
                editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
        // On false there is no clearFocus call, but touching the field can no longer give it
        // focus.
        editText.isFocusableInTouchMode = needRequestFocus
    }

    /**
     * edittext 文本变化
     *
     * @param editText
     * @param textChanged
     */
    @BindingAdapter(requireAll = false, value = ["textChanged"])
    @JvmStatic
    fun addTextChangedListener(editText: EditText, textChanged: BindingCommand<String>?) {
        // addTextChangedListener adds rather than replaces, so each time this adapter runs on the
        // same field, one more watcher is attached.
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            // The command gets the whole current text after each change, including changes made by
            // setText.
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                if (textChanged != null) {
                    textChanged.execute(charSequence.toString())
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })
    }

}
