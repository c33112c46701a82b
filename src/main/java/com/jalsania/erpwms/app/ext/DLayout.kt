/*
 * Builds Android view trees in code and binds their properties to ObservableData values. Layout
 * builders create a view, add it to the receiver ViewGroup, size it with _size and then run the
 * caller's init block. Because adding comes first, the view already holds its parent's
 * LayoutParams subtype, which weights, margins and the gravity helpers rely on. The binding
 * helpers observe an ObservableData under a LifecycleOwner and push each value into the view;
 * two-way ones also write user edits back, with a flag that stops echo loops. Size, padding,
 * margin, font and colour arguments go through getDimen/getColor, which treat ten-digit ints as
 * resource ids.
 */
package com.jalsania.erpwms.app.ext

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.Dp
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.jalsania.common.ext.util.clickNoRepeat
import com.jalsania.erpwms.R
import com.jalsania.erpwms.ui.widget.BarcodeScanView
import com.jalsania.erpwms.ui.widget.EllipsizeClickTextView
import com.jalsania.erpwms.ui.widget.LabelBarcodeScanView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * Match LinearLayout's orientation values, so _size can compare a parent's orientation with them
 * directly.
 */
const val VERTICAL = 1

const val HORIZONTAL = 0

const val TOP = Gravity.TOP

const val BOTTOM = Gravity.BOTTOM

const val CENTER = Gravity.CENTER

const val END = Gravity.END

const val VISIBLE = View.VISIBLE

const val INVISIBLE = View.INVISIBLE

const val GONE = View.GONE

const val CENTER_VERTICAL = Gravity.CENTER_VERTICAL

const val CENTER_HORIZONTAL = Gravity.CENTER_HORIZONTAL

const val MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT

const val WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT

const val NO_ID = View.NO_ID

const val BOLD = Typeface.BOLD

/**
 * Negative markers read only by _size as a weight of 1, 2 or 3; they sit below MATCH_PARENT (-1)
 * and WRAP_CONTENT (-2), so they cannot be mistaken for either.
 */
const val WEIGHT_1 = -3

const val WEIGHT_2 = -4

const val WEIGHT_3 = -5

/**
 * setInput compares its whole type argument against NUMBER and NUMBER_DECIMAL, so any extra flags
 * on the type skip those checks.
 */
val STRING = InputType.TYPE_CLASS_TEXT
val NUMBER = InputType.TYPE_CLASS_NUMBER
val NUMBER_DECIMAL = InputType.TYPE_CLASS_NUMBER or
        InputType.TYPE_NUMBER_FLAG_DECIMAL


val CENTER_CROP = ImageView.ScaleType.CENTER_CROP

/**
 * Root builders on Activity and Fragment never add the layout to a parent, so _size gives it plain
 * ViewGroup.LayoutParams and weight markers are passed through as raw sizes.
 */
fun Activity.VerticalLayout(
        width: Int,
        height: Int,
        init: LinearLayout.() -> Unit
): LinearLayout {
    val layout = LinearLayout(this)
    layout._size(width, height)
    layout.orientation = VERTICAL
    layout.init()
    return layout
}

fun Fragment.HorizontalLayout(
        width: Int,
        height: Int,
        init: LinearLayout.() -> Unit
): LinearLayout {
    val layout = LinearLayout(context)
    layout._size(width, height)
    layout.orientation = HORIZONTAL
    layout.init()
    return layout
}

fun Fragment.VerticalLayout(
        width: Int,
        height: Int,
        init: LinearLayout.() -> Unit
): LinearLayout {
    val layout = LinearLayout(context)
    layout._size(width, height)
    layout.orientation = VERTICAL
    layout.init()
    return layout
}

fun ViewGroup.HorizontalLayout(
        width: Int,
        height: Int,
        init: LinearLayout.() -> Unit
): LinearLayout {
    val layout = LinearLayout(context)
    // The layout is added before _size so that it already holds the parent's LayoutParams subtype;
    // _size needs this to apply weights inside a LinearLayout parent.
    addView(layout)
    layout._size(width, height)
    layout.orientation = HORIZONTAL
    // Only the horizontal ViewGroup builder sets a default gravity, and it does so before init, so
    // init can still override it.
    layout.gravity = CENTER_VERTICAL
    layout.init()

    return layout
}

fun ViewGroup.VerticalLayout(
        width: Int,
        height: Int,
        init: LinearLayout.() -> Unit
): LinearLayout {
    val layout = LinearLayout(context)
    addView(layout)
    layout._size(width, height)
    layout.orientation = VERTICAL
    layout.init()
    return layout
}

fun ViewGroup.RelativeLayout(
        width: Int,
        height: Int,
        init: RelativeLayout.() -> Unit = {}
): RelativeLayout {
    val layout = RelativeLayout(context)
    addView(layout)
    layout._size(width, height)
    layout.init()

    return layout
}

fun ViewGroup.FrameLayout(
        width: Int,
        height: Int,
        init: FrameLayout.() -> Unit = {}
): FrameLayout {
    val layout = FrameLayout(context)
    addView(layout)
    layout._size(width, height)
    layout.init()
    return layout
}

/**
 * init runs on an inner vertical LinearLayout, not on the ScrollView, so children built inside
 * init go into that inner layout while the ScrollView itself is returned.
 */
fun ViewGroup.ScrollView(
        width: Int,
        height: Int,
        init: LinearLayout.() -> Unit = {}
): ScrollView {
    val scrollView = ScrollView(context)
    addView(scrollView)
    scrollView._size(width, height)

    val layout = LinearLayout(scrollView.context)
    scrollView.addView(layout)
    // The inner layout is as wide as the scroll view and grows with its content, which gives the
    // ScrollView something taller than itself to scroll.
    layout._size(MATCH_PARENT, WRAP_CONTENT)
    layout.orientation = VERTICAL
    layout.init()
    return scrollView
}

fun ViewGroup.NestedScrollView(
        width: Int,
        height: Int,
        init: LinearLayout.() -> Unit = {}
): NestedScrollView {
    val scrollView = NestedScrollView(context)
    addView(scrollView)
    scrollView._size(width, height)

    val layout = LinearLayout(scrollView.context)
    scrollView.addView(layout)
    layout._size(MATCH_PARENT, WRAP_CONTENT)
    layout.orientation = VERTICAL
    layout.init()
    return scrollView
}

fun ViewGroup.View(
        width: Int,
        height: Int,
        init: View.() -> Unit = {}
): View {
    val view = View(context)
    addView(view)
    view._size(width, height)
    view.init()
    return view
}

/**
 * Unlike the other builders, this one sizes the view before adding it and returns nothing, so the
 * view starts with plain ViewGroup.LayoutParams and weight markers do not apply.
 */
fun ViewGroup.ComposeView(
        width: Int = MATCH_PARENT,
        height: Int = WRAP_CONTENT,
        init: @Composable () -> Unit
) {
    val view = ComposeView(context)
    view._size(width, height)
    view.setContent { init() }
    addView(view)
}

fun ViewGroup.TextView(
        width: Int,
        height: Int,
        init: TextView.() -> Unit = {}
): TextView {
    val tv = TextView(context)
    addView(tv)
    tv._size(width, height)
    // Vertical centring is set before init, so a gravity chosen in init replaces it.
    tv.gravity(CENTER_VERTICAL)
    tv.init()
    return tv
}

fun ViewGroup.EllipsizeClickText(
    width: Int,
    height: Int,
    init: EllipsizeClickTextView.() -> Unit = {}
): EllipsizeClickTextView {
    val tv = EllipsizeClickTextView(context)
    addView(tv)
    tv._size(width, height)
    tv.gravity(CENTER_VERTICAL)
    tv.init()
    return tv
}

/**
 * width and height are used directly as pixel sizes for the track and thumb drawables; _size is
 * never called, so the switch keeps the default LayoutParams its parent gives it.
 */
fun ViewGroup.Switch(
        width: Int,
        height: Int,
        init: Switch.() -> Unit = {}
): Switch {
    val switchView = Switch(context)
    addView(switchView)
    // init runs before the drawables are styled, because the loop below resizes whatever
    // StateListDrawable init set as the background, for example through background().
    switchView.init()
    switchView.background.let { drawable ->
        if (drawable is StateListDrawable) {
            for (i in 0 until drawable.stateCount) {
                (drawable.getStateDrawable(i) as? GradientDrawable)?.setSize(width, height)
            }
        }
    }
    // The background becomes the track, so every state child of a StateListDrawable set in init is
    // resized to width by height first.
    switchView.trackDrawable = switchView.background
    switchView.thumbDrawable = GradientDrawable().apply {
        setSize(height, height)
        // A 100 dp radius is far more than the thumb needs; GradientDrawable caps the radius at
        // half the shorter side, so the thumb draws fully rounded.
        cornerRadius = with(switchView) { 100.dp }.toFloat()
        setColor(Color.WHITE)
        // The transparent stroke, a third of the height, is drawn inside the drawable's bounds, so
        // the visible white thumb is smaller than the track height.
        setStroke(height / 3, Color.TRANSPARENT)
    }
    return switchView
}

fun ViewGroup.CheckBox(
        width: Int,
        height: Int,
        init: CheckBox.() -> Unit = {}
): CheckBox {
    val checkBox = CheckBox(context)
    addView(checkBox)
    checkBox._size(width, height)
    checkBox.init()
    return checkBox
}

/**
 * The field starts out not focusable and with no background or padding, so it cannot take focus
 * from a tap alone; focus is granted through setFocused or the bindings below.
 */
fun ViewGroup.EditText(
        width: Int,
        height: Int,
        minHeight: Int = height,
        init: EditText.() -> Unit
): EditText {
    val editText = EditText(context)
    addView(editText)
    editText._size(width, height)
    editText.minHeight = minHeight
    editText.gravity(CENTER_VERTICAL)
    editText.background = null
    editText.padding(0)
    editText.setSingleLine()
    editText.isFocusable = false
    editText.isFocusableInTouchMode = false
    // A tap copies isFocusableInTouchMode into isFocusable, so a tap makes the field focusable
    // only after setFocused(true) has set touch-mode focus; otherwise the flag stays false.
    editText.onClick {
        editText.isFocusable = editText.isFocusableInTouchMode
    }
    editText.init()
    return editText
}

/**
 * Same setup as the EditText builder, without single-line mode or the tap handler;
 * gravity(CENTER_VERTICAL) has an effect only if LabelBarcodeScanView is a LinearLayout or
 * TextView subtype.
 */
fun ViewGroup.LabelBarcodeScanWidget(
    width: Int,
    height: Int,
    minHeight: Int = height,
    init: LabelBarcodeScanView.() -> Unit
): LabelBarcodeScanView {
    val labelBarcodeScanView = LabelBarcodeScanView(context)
    labelBarcodeScanView.apply {
        this@LabelBarcodeScanWidget.addView(labelBarcodeScanView)
        _size(width, height)
        this.minHeight = minHeight
        gravity(CENTER_VERTICAL)
        background = null
        padding(0)
        isFocusable = false
        isFocusableInTouchMode = false
    }
    labelBarcodeScanView.init()
    return labelBarcodeScanView
}

/**
 * Two-way binding: observed values replace the text, and edits are written back. The focused and
 * disabled flags exclude each other: setting one true sets the other false.
 */
context (LifecycleOwner)
fun EditText.setText(observable: ObservableData<String>) {
    // setText calls TextWatcher callbacks synchronously, so without this flag the onChange
    // listener below would write each incoming value straight back into the observable.
    var isNotify = true
    observable.observeOwner(this@LifecycleOwner) {
        isNotify = false
        setText(it)
        // Puts the cursor after the last character of the new text.
        setSelection(text.length)
        isNotify = true
    }

    // A field that becomes focused is also made enabled, and the disabled observer below clears
    // focus, so the two flags are never both true through these observers.
    observable.focused.observeOwner(this@LifecycleOwner) {
        setFocused(it)
        if (it) {
            observable.disabled.set(false)
        }
    }

    observable.disabled.observeOwner(this@LifecycleOwner) {
        setDisabled(it)

        if (it) {
            observable.focused.set(false)
        }
    }

    onChange {
        if (isNotify) {
            observable.set(it)
        }
    }
}

/**
 * Same binding as EditText.setText, applied to the inner etText of a BarcodeScanView; every access
 * to etText and flClear is null-safe, so a null etText turns this into a no-op apart from
 * setDisable calls.
 */
context (LifecycleOwner)
fun BarcodeScanView.setTextEtx(observable: ObservableData<String>) {

    var isNotify = true
    observable.observeOwner(this@LifecycleOwner) {
        isNotify = false
        etText?.apply {
            // Only differing text is written, so an echo of the current value neither resets the
            // text nor fires the change listener.
            if (it != text.toString()) {
                setText(it)
            }
            text?.apply {
                setSelection(length)
            }
        }
        isNotify = true
    }

    // Gaining focus calls setDisable(true) and uses the first text colour; losing it calls
    // setDisable(false), uses the second colour and hides flClear.
    observable.focused.observeOwner(this@LifecycleOwner) {
        etText?.setFocused(it)
        if (it) {
            etText?.setTextColor(Color.parseColor("#000000"))
            setDisable(true)
        } else {
            etText?.setTextColor(Color.parseColor("#ABB5C7"))
            setDisable(false)
            flClear?.visibility = View.GONE
        }
        if (it) {
            observable.disabled.set(false)
        }
    }

    // Mirrors the focus branch: an enabled field gets setDisable(true) and the first colour, a
    // disabled one gets setDisable(false), the second colour and a hidden flClear, then
    // setDisabled switches isEnabled.
    observable.disabled.observeOwner(this@LifecycleOwner) {
        if (!it) {
            setDisable(true)
            etText?.setTextColor(Color.parseColor("#000000"))
        } else {
            setDisable(false)
            etText?.setTextColor(Color.parseColor("#ABB5C7"))
            flClear?.visibility = View.GONE
        }
        setDisabled(it)
        if (it) {
            observable.focused.set(false)
        }
    }
    // Edits reach the observable only when they come from the user, because the observer above
    // sets isNotify to false while it writes.
    etText?.onChange {
        if (isNotify) {
            observable.set(it)
        }
    }
}

context (LifecycleOwner)
fun EditText.setTextEtx(observable: ObservableData<String>) {
    var isNotify = true
    observable.observeOwner(this@LifecycleOwner) {
        isNotify = false
        setText(it)
        setSelection(text.length)
        isNotify = true
    }

    observable.focused.observeOwner(this@LifecycleOwner) {
        setFocused(it)
        if (it) {
            observable.disabled.set(false)
        }
    }

    observable.disabled.observeOwner(this@LifecycleOwner) {
        setDisabled(it)

        if (it) {
            observable.focused.set(false)
        }
    }

    onChange {
        if (isNotify) {
            observable.set(it)
        }
    }
}


/**
 * One-way binding: each observed value replaces the text; nothing the user does flows back.
 */
context (LifecycleOwner)
fun TextView.setText(observable: ObservableData<String>) {
    observable.observeOwner(this@LifecycleOwner) {
        setText(it)
    }
}

context (LifecycleOwner)
/**
 * block turns each observed value into the text to show, e.g. a count of 3 with { "$it items" }
 * shows "3 items".
 */
fun <T> TextView.setText(observable: ObservableData<T>, block: (T) -> String) {
    observable.observeOwner(this@LifecycleOwner) {
        setText(block(it))
    }
}

/**
 * Two-way binding for the checked state; the flag stops the programmatic isChecked change from
 * being written back as though the user had toggled.
 */
context (LifecycleOwner)
fun Switch.setChecked(observable: ObservableData<Boolean>) {
    var isNotify = true
    observable.observeOwner(this@LifecycleOwner) {
        isNotify = false
        isChecked = it
        isNotify = true
    }

    onChange {
        if (isNotify) {
            observable.set(it)
        }
    }
}

context (LifecycleOwner)
/**
 * Each observed value is mapped through block to decide the checked state.
 */
fun <T> Switch.setChecked(observable: ObservableData<T>, block: (T) -> Boolean) {
    var isNotify = true
    observable.observeOwner(this@LifecycleOwner) {
        isNotify = false
        isChecked = block(it)
        isNotify = true
    }

    onChange {
        if (isNotify) {
            block(observable.get())
            observable.set(observable.get())
        }
    }
}

/**
 * setOnCheckedChangeListener also fires for programmatic isChecked changes, which is why the
 * binders above guard with isNotify.
 */
fun Switch.onChange(block: (Boolean) -> Unit) {
    setOnCheckedChangeListener { view, c ->
        block(c)
        // Each toggle is also reported to the Sensors Data auto-track helper as a view click,
        // after block has run.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}

/**
 * Calls onEnter with the trimmed text when an Enter, Search or editor action is seen, never with
 * empty text.
 */
fun EditText.onEnter(onEnter: (String) -> Unit) {
    // Captured by both listeners through isNotDebounced, so the key path and the editor-action
    // path share one 300 ms window: if both see the same press within it, only the first reaches
    // onEnter.
    var lastEnterTime = 0L

    // Accepts an enter at most once every 300 ms
    fun isNotDebounced(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastEnterTime > 300) {
            lastEnterTime = currentTimeMillis
            return true
        }
        return false
    }

    setOnKeyListener { view, i, keyEvent ->
        LogUtils.e("setOnKeyListener")
        // Only the key-down of Enter or Search counts; key-up and other keys yield false and pass
        // on to default handling.
        val result =
                (i == KeyEvent.KEYCODE_ENTER || i == KeyEvent.KEYCODE_SEARCH) && keyEvent.action == KeyEvent.ACTION_DOWN
        if (result) {
            val text = text?.trim() ?: ""
            if (!TextUtils.isEmpty(text) && isNotDebounced()) {
                onEnter(text.toString())
            }
        }
        // An Enter or Search key-down is reported as consumed even when the text is empty or the
        // press falls in the debounce window.
        result
    }
    // i is the IME action id; keyEvent is null when the action comes from a soft keyboard rather
    // than a key press.
    setOnEditorActionListener { _, i, keyEvent ->
        if (i == EditorInfo.IME_ACTION_GO || i == EditorInfo.IME_ACTION_NEXT || i == EditorInfo.IME_ACTION_SEARCH
            || i == EditorInfo.IME_ACTION_SEND || i == EditorInfo.IME_ACTION_DONE || keyEvent?.action == KeyEvent.ACTION_DOWN
            || keyEvent?.action == KeyEvent.KEYCODE_ENTER && isNotDebounced()
        ) {
            val text = text.toString().trim()
            if (text.isNotEmpty() && isNotDebounced()) {
                onEnter(text)
            }
            LogUtils.e("setOnEditorActionListener,$i")

            // Matched actions are always consumed, so the IME's default step for them, such as
            // moving to the next field, does not run.
            return@setOnEditorActionListener true
        }else{
            if(i == EditorInfo.IME_ACTION_UNSPECIFIED){
                val text = text.toString().trim()
                if (text.isNotEmpty() && isNotDebounced()) {
                    onEnter(text)
                }
                LogUtils.e("IME_ACTION_UNSPECIFIED")
                // Here keyEvent is null or not a key-down, since a key-down matches the first
                // branch; so this returns true for a null event and false for any other.
                return@setOnEditorActionListener keyEvent?.let { it.action == KeyEvent.ACTION_DOWN } ?: true
            }
            // Other actions still submit the text but return false, leaving the IME's default
            // handling to run.
            val text = text.toString().trim()
            if (text.isNotEmpty() && isNotDebounced()) {
                onEnter(text)
            }
            if (this.text.isNotEmpty() && isNotDebounced()) {
                onEnter(this.text.toString())
            }
            return@setOnEditorActionListener false
        }


    }
}

/**
 * block's return value is the listener's result: true consumes the touch event, false lets the
 * view handle it as well.
 */
fun View.onTouch(block: (MotionEvent) -> Boolean) {
    setOnTouchListener { view, motionEvent ->
        block(motionEvent)
    }
}

/**
 * Two-way focus binding: focus changes are written to the observable and observed values drive
 * setFocused.
 */
context (LifecycleOwner)
fun EditText.setFocus(observable: ObservableData<Boolean>) {
    setOnFocusChangeListener { v, hasFocus ->
        parent.let {
            // A focus change is reported only while the parent ViewGroup has a focused child; when
            // none of its children holds focus, the observable is left unchanged.
            val focusedChild = (it as ViewGroup).focusedChild ?: return@setOnFocusChangeListener
            observable.set(hasFocus)
        }
    }
    // No echo guard is needed: a true value written back by the focus listener reaches setFocused,
    // which returns at once because the field already has focus.
    observable.observeOwner(this@LifecycleOwner) {
        setFocused(it)
    }
}

context (LifecycleOwner)
fun <T> EditText.setFocused(observable: ObservableData<T>, block: (T) -> Boolean) {
    observable.observeOwner(this@LifecycleOwner) {
        setFocused(block(it))
    }
}

/**
 * Focusing is asynchronous: the focusable flags and requestFocus are set 50 ms later on the view's
 * message queue, so hasFocus() stays false right after this call.
 */
fun EditText.setFocused(focused: Boolean, showSoftInput: Boolean = false) {
    if (focused) {
        // An already focused field is left alone, so neither the delayed request nor the soft
        // keyboard call runs again.
        if (hasFocus()) {
            return
        }
        postDelayed({
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            if (showSoftInput) {
                val imm: InputMethodManager =
                        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager //如果控件所在的窗口已经获焦，则立即显示。 否则，将请求转发到其窗口，并且只有在最终获焦时才会显示。
                imm.showSoftInput(this, 0)
            }

        }, 50L)

    } else {
        // Clearing the focusable flags also makes Android drop the view's current focus, and the
        // view cannot regain focus until setFocused(true) runs.
        isFocusable = false
        isFocusableInTouchMode = false
    }
}

/**
 * Reports the trimmed text on every change, from onTextChanged, so listeners see " ab " and "ab"
 * as the same value.
 */
fun EditText.onChange(block: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable) {

        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            block(s.toString().trim())
        }
    })
}

/**
 * Sets the input type and adds a watcher that rewrites text breaking the rules; each setText
 * inside it re-enters afterTextChanged synchronously, so rewrites repeat until the text passes
 * every check.
 */
fun EditText.setInput(
        type: Int,
        min: Int = Int.MIN_VALUE,
        max: Int = Int.MAX_VALUE,
        decimal: Int = 2,
        length: Int = Int.MAX_VALUE,
) {
    inputType = type
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            try {
                val value = s.toString()
                if (type == NUMBER) {
                    if (value.isNotEmpty()) {
                        // Removes one leading zero per pass: "007" becomes "07", then re-entry
                        // turns it into "7"; a lone "0" becomes empty.
                        if (value.startsWith("0")) {
                            setText(value.substring(1))
                        }
                        // toLong on a number too large for Long throws NumberFormatException,
                        // which the catch below absorbs, leaving the text as typed.
                        if (value.toLong() < min) {
                            setText("")
                        }
                        // A value above max loses its last digit: with the default max,
                        // "2147483648" becomes "214748364".
                        if (value.toLong() > max) {
                            setText(value.substring(0, value.length - 1))
                        }
                    }
                } else if (type == NUMBER_DECIMAL) {
                    // Cuts extra fraction digits: with decimal 2, "3.14159" becomes "3.14"; digits
                    // before the point are not limited here.
                    if (value.contains(".")) {
                        val index = value.indexOf(".")
                        val before = value.substring(0, index)
                        val after = value.substring(index + 1)
                        if (after.length > decimal) {
                            setText("$before.${after.substring(0, decimal)}")
                        }
                    }
                }
                // The length check runs for every type; with length 5, "123456" becomes "12345"
                // and a toast shows the limit.
                if (length != Int.MAX_VALUE) {
                    if (value.length > length) {
                        setText(value.substring(0, length))
                        Toast.makeText(
                            context,
                            context.getString(R.string.wms_max_characters, length),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    })
}

/**
 * Sized after being added, like the other ViewGroup builders, so weight markers work inside a
 * LinearLayout.
 */
fun ViewGroup.Button(
        width: Int,
        height: Int,
        init: Button.() -> Unit
): Button {
    val btn = Button(context)
    addView(btn)
    btn._size(width, height)

    btn.init()
    return btn
}

fun ViewGroup.ImageView(
        width: Int,
        height: Int,
        init: ImageView.() -> Unit = {}
): ImageView {
    val view = ImageView(context)
    addView(view)
    view._size(width, height)
    view.init()
    return view
}

/**
 * Opens a full-screen XPopup image viewer for url, anchored to this view and hosted by the current
 * top activity from ActivityUtils.
 */
fun ImageView.show(url: Any) {
    XPopup.Builder(ActivityUtils.getTopActivity())
            .asImageViewer(this, url, SmartGlideImageLoader())
            .show()
}

/**
 * A null url installs no click handler at all; otherwise every click that clickNoRepeat lets
 * through opens the viewer.
 */
fun ImageView.clickImageViewer(url: Any?) {
    url?.let {
        clickNoRepeat {
            XPopup.Builder(ActivityUtils.getTopActivity())
                    .asImageViewer(
                            this@clickImageViewer,
                            url,
                            true,
                            -1,
                            -1,
                            -1,
                            false,
                            Color.parseColor("#FF000000"),
                            SmartGlideImageLoader(),
                            null
                    )
                    .show()
        }

    }

}
/**
 * Opens a paged viewer over urls starting at currentPosition; an empty list installs no click
 * handler.
 */
fun ImageView.clickImageViewer(currentPosition: Int, imageViews:List<ImageView>,urls: List<Any>) {
    if(urls.isEmpty()){
        return
    }
        clickNoRepeat {
            try {
                XPopup.Builder(ActivityUtils.getTopActivity())
                    .asImageViewer(
                        this@clickImageViewer,
                        currentPosition,
                        urls,
                        { popupView: ImageViewerPopupView, position: Int ->
                            try {
                                // When the viewer pages, its source view becomes the thumbnail
                                // with the same index if imageViews has one; any exception here or
                                // in building the viewer is swallowed.
                                if(imageViews.size > position){
                                    popupView.updateSrcView(imageViews[position])
                                }
                            } catch (e: Exception) {
                            }
                        },
                        SmartGlideImageLoader(),
                    )
                    .show()
            } catch (e: Exception) {
            }

        }


}

/**
 * Opens the viewer at once rather than on click; a null url does nothing.
 */
fun ImageView.showImageViewer(url: Any?) {
    url?.let {
        XPopup.Builder(ActivityUtils.getTopActivity())
                .asImageViewer(
                        this, url, true, -1, -1, -1, false,
                        Color.parseColor("#FF000000"), SmartGlideImageLoader(), null
                )
                .show()
    }
}

/**
 * The Glide request is tied to the activity's lifecycle; error -1 means no error drawable and
 * corner 0 means no rounding.
 */
context(FragmentActivity)
fun ImageView.setUrl(url: String, error: Int = -1, corner: Int = 0) {
    val builder = Glide.with(this@FragmentActivity)
            .load(url)
            .fitCenter()
    if (error != -1) {
        builder.error(error)
    }
    if (corner != 0) {
        builder.transform(RoundedCorners(corner))
    }
    builder.into(this)
}

context(Fragment)
fun ImageView.setUrl(url: String, error: Int = -1, corner: Int = 0) {
    val builder = Glide.with(this@Fragment)
            .load(url)
            .fitCenter()
    if (error != -1) {
        builder.error(error)
    }
    if (corner != 0) {
        builder.transform(RoundedCorners(corner))
    }
    builder.into(this)
}

context(Fragment)
/**
 * Every emission starts a new Glide request with the URL from url(it), tied to the fragment's
 * lifecycle.
 */
fun <T> ImageView.setUrl(observable: ObservableData<T>, url: (T) -> String,  error: Int = -1, corner: Int = 0) {
    observable.observeOwner(this@Fragment) {
        val builder = Glide
                .with(this@Fragment)
                .load(url(it))
                .fitCenter()
        if (error != -1) {
            builder.error(error)
        }
        if (corner != 0) {
            builder.transform(RoundedCorners(corner))
        }
        builder.into(this)
    }
}


/**
 * Builds any view type by reflection, so T must have a public constructor taking just a Context;
 * without one getConstructor throws NoSuchMethodException.
 */
inline fun <reified T : View> ViewGroup.add(
        width: Int,
        height: Int,
        init: T.() -> Unit = {}
): T {
    val view = T::class.java.getConstructor(Context::class.java).newInstance(context) as T
    addView(view)
    view._size(width, height)
    view.init()
    return view
}

/**
 * Sizes a view, with weights if its parent is a LinearLayout. Views not yet added get new plain
 * LayoutParams; views already added get their existing params changed in place.
 */
fun View._size(width: Int, height: Int) {
    if (layoutParams == null) {
        layoutParams = ViewGroup.LayoutParams(getDimen(width), getDimen(height))
    } else {
        // The cast below assumes the params already are LinearLayout.LayoutParams, which holds
        // once the view was added to this LinearLayout parent.
        if (parent is LinearLayout) {
            val parent = parent as LinearLayout
            val layoutParams = layoutParams as LinearLayout.LayoutParams
            // In a horizontal parent only the width can carry a weight: _size(WEIGHT_2, 40) gives
            // width 0, weight 2 and height 40, and the width is overwritten with a fixed size when
            // no marker is passed.
            if (parent.orientation == HORIZONTAL) {
                layoutParams.width = 0
                layoutParams.height = getDimen(height)
                when (width) {
                    WEIGHT_1 -> layoutParams.weight = 1F
                    WEIGHT_2 -> layoutParams.weight = 2F
                    WEIGHT_3 -> layoutParams.weight = 3F
                    else -> layoutParams.width = getDimen(width)
                }
            } else if (parent.orientation == VERTICAL) {
                // In a vertical parent only the height can carry a weight, with height 0 and
                // weight 1 to 3; any other height value becomes a fixed size.
                layoutParams.width = getDimen(width)
                layoutParams.height = 0
                when (height) {
                    WEIGHT_1 -> layoutParams.weight = 1F
                    WEIGHT_2 -> layoutParams.weight = 2F
                    WEIGHT_3 -> layoutParams.weight = 3F
                    else -> layoutParams.height = getDimen(height)
                }
            }

        } else {
            // Outside a LinearLayout the weight markers are not mapped and reach the params as raw
            // negative sizes.
            layoutParams.width = getDimen(width)
            layoutParams.height = getDimen(height)
        }
    }
}

/**
 * Arguments run top, bottom, start, end, unlike setPadding's left, top, right, bottom; each value
 * goes through getDimen.
 */
fun View.padding(top_bottom: Int, start_end: Int) {
    padding(top_bottom, top_bottom, start_end, start_end)
}

fun View.padding(size: Int) {
    padding(size, size, size, size)
}

fun View.padding(
        top: Int = 0,
        bottom: Int = 0,
        start: Int = 0,
        end: Int = 0
) {
    setPadding(getDimen(start), getDimen(top), getDimen(end), getDimen(bottom))
}

fun View.margin(top_bottom: Int, start_end: Int) {
    margin(top_bottom, top_bottom, start_end, start_end)
}

fun View.margin(size: Int) {
    margin(size, size, size, size)
}

/**
 * Has an effect only once the view holds MarginLayoutParams, which happens after it is added to a
 * parent such as LinearLayout or FrameLayout; otherwise the call is ignored.
 */
fun View.margin(
        top: Int = 0,
        bottom: Int = 0,
        start: Int = 0,
        end: Int = 0
) {
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(
                getDimen(start),
                getDimen(top),
                getDimen(end),
                getDimen(bottom)
        )
    }
}

// Ten-digit values are treated as dimension resource ids, anything else as pixels
private fun View.getDimen(value: Int): Int {
    // Counts decimal characters, minus sign included: 16 and MATCH_PARENT (-1) are returned
    // unchanged as pixels.
    return when (value.toString().length) {
        10 -> resources.getDimensionPixelOffset(value)
        else -> value
    }
}

// Ten-digit values are treated as color resource ids, anything else as a color value
private fun View.getColor(value: Int): Int {
    // Color.WHITE is -1, two characters, so it passes through as a colour value.
    return when (value.toString().length) {
        10 -> try {
            ContextCompat.getColor(context, value)
        } catch (e: Resources.NotFoundException) {
            // A ten-digit int that is not a colour resource is returned unchanged and used as a
            // colour value.
            return value
        }
        else -> value
    }
}

/**
 * size is in pixels or a dimension resource id; style is a Typeface style such as BOLD, applied to
 * the default family.
 */
fun TextView.font(size: Int, style: Int = 0) {
    setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(size).toFloat())
    setTypeface(null, style)
}

/**
 * selected is used only as the default for selectedColor, and hintColor only as the default for
 * hint; every string must be parseable by Color.parseColor, or it throws IllegalArgumentException.
 */
fun TextView.color(
        normal: String,
        pressed: String = normal,
        selected: String = normal,
        disabled: String = normal,
        selectedColor: String = selected,
        hintColor: String? = null,
        hint: String? = hintColor
) {
    color(Color.parseColor(normal), Color.parseColor(pressed), Color.parseColor(selectedColor), Color.parseColor(disabled))
    // The hint keeps its own colour, unaffected by the states above.
    hint?.let { setHintTextColor(Color.parseColor(it)) }
}

fun TextView.color(
        normal: Int,
        pressed: Int = normal,
        selected: Int = normal,
        disabled: Int = normal
): TextView {
    // ColorStateList takes the first matching entry, so pressed beats selected and selected beats
    // disabled; the empty default must stay last because it matches every state.
    val states = arrayOf(
            intArrayOf(android.R.attr.state_pressed),       // 按下
            intArrayOf(android.R.attr.state_selected),      // 选中
            intArrayOf(-android.R.attr.state_enabled),      // 禁用
            intArrayOf()                                    // 默认
    )
    val colors = intArrayOf(
            getColor(pressed),
            getColor(selected),
            getColor(disabled),
            getColor(normal)
    )
    val colorStateList = ColorStateList(states, colors)
    setTextColor(colorStateList)
    return this
}

/**
 * Parses each colour string and forwards it with the corner radius to the Int overload.
 */
fun View.background(
        normal: String,
        pressed: String = normal,
        selected: String = normal,
        checked: String = normal,
        disabled: String = normal,
        corner: Int = 0
) {
    background(Color.parseColor(normal), Color.parseColor(pressed), Color.parseColor(selected),
            Color.parseColor(checked), Color.parseColor(disabled), corner)
}

/**
 * Builds one GradientDrawable per state, so border can later give each one a different stroke;
 * corner is a radius in pixels.
 */
fun View.background(
        normal: Int,
        pressed: Int = normal,
        selected: Int = normal,
        checked: Int = normal,
        disabled: Int = normal,
        corner: Int = 0
) {
    val drawNormal = GradientDrawable().apply {
        setColor(getColor(normal))
        cornerRadius = corner.toFloat()
    }
    val drawPress = GradientDrawable().apply {
        setColor(getColor(pressed))
        cornerRadius = corner.toFloat()
    }
    val drawSelected = GradientDrawable().apply {
        setColor(getColor(selected))
        cornerRadius = corner.toFloat()
    }
    // The focused state reuses the normal colour; it has its own drawable so border can give it a
    // different stroke.
    val drawFocused = GradientDrawable().apply {
        setColor(getColor(normal))
        cornerRadius = corner.toFloat()
    }
    val drawChecked = GradientDrawable().apply {
        setColor(getColor(checked))
        cornerRadius = corner.toFloat()
    }
    val drawDisabled = GradientDrawable().apply {
        setColor(getColor(disabled))
        cornerRadius = corner.toFloat()
    }

    // StateListDrawable uses the first matching entry; the order here fixes child indices 0 to 5,
    // which border depends on.
    val stateListDrawable = StateListDrawable().apply {
        addState(intArrayOf(android.R.attr.state_pressed), drawPress)
        addState(intArrayOf(android.R.attr.state_selected), drawSelected)
        addState(intArrayOf(android.R.attr.state_focused), drawFocused)
        addState(intArrayOf(android.R.attr.state_checked), drawChecked)
        addState(intArrayOf(-android.R.attr.state_enabled), drawDisabled)
        addState(intArrayOf(), drawNormal)
    }
    background = stateListDrawable
}

fun View.border(
        normal: String,
        focused: String = normal,
        size: Int = 1,
        corner: Int = 0
) {
    border(Color.parseColor(normal), Color.parseColor(focused), size, corner)
}

/**
 * size goes through getDimen, so the default of 1 is a 1 px stroke; pressed and focused share the
 * focused colour.
 */
fun View.border(normal: Int, focused: Int = normal, size: Int, corner: Int = 0) {
    // A view without a StateListDrawable first gets a transparent one from background(), so the
    // six children read below exist.
    if (this.background !is StateListDrawable)
        background("#00000000", corner = corner)
    val stateListDrawable = background
    // Reads the state children created by background(): 0 pressed, 2 focused, 5 default
    val field = stateListDrawable.javaClass.getDeclaredField("mStateListState")
    field.isAccessible = true
    val stateListState = field.get(stateListDrawable) as DrawableContainer.DrawableContainerState
    val normalState = stateListState.getChild(5) as GradientDrawable
    val pressedState = stateListState.getChild(0) as GradientDrawable
    val focusedState = stateListState.getChild(2) as GradientDrawable

    normalState.setStroke(getDimen(size), getColor(normal))
    focusedState.setStroke(getDimen(size), getColor(focused))
    pressedState.setStroke(getDimen(size), getColor(focused))
}

/**
 * Only LinearLayout and TextView subclasses, EditText and Button included, accept gravity here;
 * other views ignore the call.
 */
fun View.gravity(gravity: Int) {
    if (this is LinearLayout) {
        setGravity(gravity)
    } else if (this is TextView) {
        setGravity(gravity)
    }

}


/**
 * Maps gravity constants onto RelativeLayout rules or sets FrameLayout gravity. The params cast
 * assumes they match the parent's type, which holds after the builders above add the view.
 */
fun View.gravityInLayout(gravity: Int) {
    if(this.parent is RelativeLayout){
        val relLayoutParams = layoutParams as RelativeLayout.LayoutParams
        when(gravity){
            CENTER ->{
                relLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            }
            CENTER_VERTICAL ->{
                relLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
            }
            END ->{
                relLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            }
            BOTTOM ->{
                relLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }
            // 0, the value of Gravity.NO_GRAVITY, stands for end plus vertical centring; rules
            // only accumulate, so repeated calls combine them.
            0 ->{
                relLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
                relLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
            }
        }
    }else if(this.parent is FrameLayout){
        (layoutParams as FrameLayout.LayoutParams).gravity = gravity
    }
}

/**
 * Handles only CENTER, END and 0, and only inside a RelativeLayout; init runs afterwards whatever
 * the parent type.
 */
fun <T : View> T.inLayout(gravity: Int,init: T.() -> Unit) {
    if(this.parent is RelativeLayout){
        val relLayoutParams = layoutParams as RelativeLayout.LayoutParams
        when (gravity) {
            CENTER -> {
                relLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            }

            END -> {
                relLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            }

            0 -> {
                relLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
                relLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
            }
        }
    }
    init()
}

/**
 * Hidden views use GONE rather than INVISIBLE, so they also give up their layout space.
 */
fun View.setVisible(visible: Boolean) {
    if (visible) {
        visibility = View.VISIBLE
    } else {
        visibility = View.GONE
    }
}

context(LifecycleOwner)
fun View.setVisible(observable: ObservableData<Boolean>) {
    observable.observeOwner(this@LifecycleOwner) {
        setVisible(it)
    }
}

context(LifecycleOwner)
fun <T> View.setVisible(observable: ObservableData<T>, block: (T) -> Boolean) {
    observable.observeOwner(this@LifecycleOwner) {
        setVisible(block(it))
    }
}

context(LifecycleOwner)
fun View.setSelected(observable: ObservableData<Boolean>) {
    observable.observeOwner(this@LifecycleOwner) {
        isSelected = it
    }
}

context(LifecycleOwner)
fun <T> View.setSelected(observable: ObservableData<T>, block: (T) -> Boolean) {
    observable.observeOwner(this@LifecycleOwner) {
        isSelected = block(it)
    }
}


fun View.setDisabled(disabled: Boolean) {
    isEnabled = !disabled
}

context(LifecycleOwner)
/**
 * A view whose id differs from the observed value is disabled; a match leaves isEnabled as it was,
 * and nothing here enables it again.
 */
fun View.setDisabledId(observable: ObservableData<Int>) {
    observable.observeOwner(this@LifecycleOwner) {
        if (it != id) {
            isEnabled = false
        }

    }
}

context(LifecycleOwner)
fun View.setDisabled(observable: ObservableData<Boolean>) {
    observable.observeOwner(this@LifecycleOwner) {
        isEnabled = !it
    }
}

context(LifecycleOwner)
fun <T> View.setDisabled(observable: ObservableData<T>, block: (T) -> Boolean) {
    observable.observeOwner(this@LifecycleOwner) {
        isEnabled = !block(it)
    }
}

/**
 * clickNoRepeat filters repeated clicks; the action then runs only when the view passed in reports
 * isPressed.
 */
fun View.onClick(onClick: () -> Unit) {
    clickNoRepeat {
        if (it.isPressed) {
            onClick()
        }
    }
}

context(View)
/**
 * Converts dp to pixels with the View's display density: at density 1.5, 15.dp gives 22.5 + 0.5 =
 * 23.
 */
val Int.dp: Int
    get() {
        //获取当前手机的像素密度（1个dp对应几个px）
        val scale = resources.displayMetrics.density
        return (scale * this + 0.5f).toInt()// 四舍五入取整
    }

fun Context.getStatusBarHeight(): Int {
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    // getIdentifier returns 0 when the resource is missing, and getDimensionPixelOffset(0) then
    // throws Resources.NotFoundException.
    return resources.getDimensionPixelOffset(resourceId)
}

/**
 * Wraps the number as a Compose Dp without any density conversion, so 8.cDp() equals 8.dp in
 * Compose.
 */
fun Float.cDp(): Dp = Dp(this)
fun Int.cDp(): Dp = Dp(this.toFloat())
