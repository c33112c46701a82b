/*
 * Combines an edit field, a clear button and a cancel button into one search bar built with data
 * binding. Every constructor calls initView, which applies XML attributes and wires the listeners.
 * The public setters only store lambdas that those listeners read when an event fires, so callers
 * can register them in any order after construction. Typed text reaches the caller through
 * textChangeCall on each edit, and through enterClickCall when search or Enter is pressed.
 */
package com.jalsania.erpwms.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.jalsania.common.ext.util.clickNoRepeat
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.afterTextChange
import com.jalsania.erpwms.databinding.ItemSearchEditTextLayoutBinding

class SearchEditText : LinearLayout {

    /**
     * Held so the public methods can reach the inflated views; the null-safe calls turn them into
     * no-ops when no binding exists.
     */
    private var mView: ItemSearchEditTextLayoutBinding? = null
    private var textChangeCall: ((String) -> Unit)? = null
    private var enterClickCall: ((String) -> Unit)? = null
    private var cancelCallback: (() -> Unit)? = null
    /**
     * Stored rather than attached to this layout, so clicks on the layout itself do nothing; only
     * the cancel button forwards clicks to it.
     */
    private var clickListener: View.OnClickListener? = null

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

    /**
     * Inflates the layout attached to this view, then reads the attributes and wires the
     * listeners. Everything in the attrs block, including every listener, runs only when
     * attributes are supplied, as when inflated from XML. The one-argument constructor passes null
     * and so gets none of it.
     */
    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val binding =
            DataBindingUtil.inflate<ItemSearchEditTextLayoutBinding>(
                LayoutInflater.from(context),
                R.layout.item_search_edit_text_layout, this, true
            )

        mView = binding
        attrs?.apply {
            val array =
                context.obtainStyledAttributes(attrs, R.styleable.LabelEditView, defStyleAttr, 0)
            val hint = array.getString(R.styleable.LabelEditView_et_hint) ?: ""
            val text = array.getString(R.styleable.LabelEditView_et_text) ?: ""
            // Read in pixels; 0 is the fallback and leaves the layout's own text size in place.
            val sizeText = array.getDimension(R.styleable.LabelEditView_et_text_size, 0F)
            binding?.run {
                if (sizeText != 0f) {
                    this.etText.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeText)
                }
                // Preset text shows the clear button at once, because no text-change event has
                // fired yet.
                if (!TextUtils.isEmpty(text)) {
                    etText.setText(text)
                    flClear.visibility = View.VISIBLE
                }
                etText.hint = hint

                etText.afterTextChange {
                    if (!TextUtils.isEmpty(it)) {
                        flClear.visibility = View.VISIBLE
                    } else {
                        flClear.visibility = View.GONE
                    }
                    // Callers receive the raw text before the cleanup below, so they can briefly
                    // see line breaks or edge spaces.
                    textChangeCall?.invoke(it)
                    //除去换行符和首尾空格
                    val editTextContent = it.toString()
                    if (editTextContent.indexOf("\r") >= 0 || editTextContent.indexOf(
                            "\n"
                        ) >= 0
                    ) {
                        val removeSpace = editTextContent.replace("\r", "").replace("\n", "")
                        etText.setText(removeSpace)
                        etText.setSelection(etText.length())
                    }
                    // Tests the original content, not the result of the line-break step. For "
                    // abc" followed by a newline, the first step sets " abc", and then trim sets
                    // "abc", since trim also drops the newline. Moving the cursor to the end keeps
                    // typing at the end after each replacement.
                    if (editTextContent.startsWith(" ") || editTextContent.endsWith(" ")) {
                        etText.setText(editTextContent.trim())
                        etText.setSelection(etText.length())
                    }
                }

                // Clears the field without calling the cancel callback or the stored click
                // listener.
                flClear.clickNoRepeat() {
                    etText.setText("")
                    flClear.visibility = View.GONE
                }
                // Clears the field first, then calls cancelCallback and the stored click listener,
                // passing the cancel view as the clicked view.
                tvCancel.clickNoRepeat {
                    etText.setText("")
                    cancelCallback?.invoke()
                    clickListener?.onClick(tvCancel)
                }

                // Returning false leaves the action unconsumed, so the platform's default handling
                // still runs.
                etText?.setOnEditorActionListener { v, actionId, event ->
                    val str = etText.text
                    // A search with an empty field still calls enterClickCall, with an empty
                    // string, but leaves the keyboard open.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        //处理事件
                        if (!TextUtils.isEmpty(str)) {
                            KeyboardUtils.hideSoftInput(this@SearchEditText)
                            enterClickCall?.invoke(str.toString())
                        } else {
                            enterClickCall?.invoke("")
                        }

                    } else if (event != null) {
                        try {
                            event.keyCode
                            if (event.keyCode == KeyEvent.KEYCODE_ENTER) {
                                if (v.text != null) {
                                    // 0 is KeyEvent.ACTION_DOWN, so Enter fires the callback on
                                    // key down only, not again on key up.
                                    if (event.action == 0) {
                                        if (!TextUtils.isEmpty(etText?.text)) {
                                            KeyboardUtils.hideSoftInput(this@SearchEditText)
                                            enterClickCall?.invoke(str.toString())
                                        } else {
                                            enterClickCall?.invoke("")
                                        }
                                    }
                                }
                            }
                        } catch (exp: Exception) {
                            LogUtils.e(exp.message)
                        }
                    }
                    false
                }
                array.recycle()
            }
        }
    }

    fun setText(text: String) {
        mView?.etText?.setText(text)
    }

    /**
     * Returns an empty string rather than null when the binding or the text is missing.
     */
    fun getText(): String {
        return mView?.etText?.run {
            this.text?.toString() ?: ""
        } ?: ""
    }

    fun textChangeCallback(textChangeCall: (String) -> Unit) {
        this.textChangeCall = textChangeCall
    }

    /**
     * Runs after delay milliseconds via the field's message queue. It focuses the field, moves the
     * cursor to the end and then hides the soft keyboard.
     */
    fun doFocus(delay: Long = 100) {
        mView?.etText?.postDelayed({
            mView?.etText?.requestFocus()
            mView?.etText?.setFocusableInTouchMode(true)
            val text = mView?.etText?.text
            if (!TextUtils.isEmpty(text) && text != null) {
                mView?.etText?.setSelection(text.length)
            }
            KeyboardUtils.hideSoftInput(this)
        }, delay)

    }

    /**
     * Delegates to doFocus with its default 100 ms delay.
     */
    fun reqFocus(isFocusFb: Boolean) {
        doFocus()
    }

    fun setCancelCallback(cancelCallback: () -> Unit) {
        this.cancelCallback = cancelCallback
    }

    fun setEnterClickListener(enterClickCall: (String) -> Unit) {
        this.enterClickCall = enterClickCall
    }

    override fun setOnClickListener(l: OnClickListener?) {
        this.clickListener = l
    }
}
