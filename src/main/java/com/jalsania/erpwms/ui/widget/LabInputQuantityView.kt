/*
 * Wraps an inflated EditText and checks every user edit in afterTextChanged. Text with non-digits,
 * or a value outside minQuantity..maxQuantity, is reverted to lastValidText; an accepted value
 * goes to the changed listener. Writes made by the code go through applyTextSilently, whose
 * suppressCallback flag makes the watcher skip them, so no listener fires for those writes.
 * setQuantity and setQuantityRange keep lastValidText matching the shown text and show zero as an
 * empty string. Hints stored by setErrorHint are toasted when a value is rejected.
 */
package com.jalsania.erpwms.ui.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.toast

/**
 * 数量输入框：只允许输入数字，并统一约束可输入的数值范围
 */
class LabInputQuantityView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var editText: EditText? = null
    /**
     * setQuantityRange keeps this at 0 or more and no greater than maxQuantity.
     */
    private var minQuantity: Int = 0
    private var maxQuantity: Int = Int.MAX_VALUE
    /**
     * Gets each accepted value, and 0 when the field is cleared.
     */
    private var quantityChangedListener: ((Int) -> Unit)? = null
    /**
     * Gets the rejected value before the text is reverted.
     */
    private var quantityInvalidListener: ((Int) -> Unit)? = null

    /** 最近一次合法文本，作为非法输入的回退值。 */
    private var lastValidText = ""

    /** 为 true 时忽略 TextWatcher 回调，避免 setText/setSelection 递归。 */
    private var suppressCallback = false

    /** 输入 0 且 minQuantity > 0 时的提示；为空时不提示。 */
    private var zeroErrorText: String = ""

    /** 数值超出范围时的提示（输入 0 且已设置 zeroErrorText 时除外）；为空时不提示。 */
    private var rangeErrorText: String = ""

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // The layout must be inflated before findViewById can return et_quantity.
        LayoutInflater.from(context).inflate(R.layout.item_quantity_input_view, this, true)
        editText = findViewById(R.id.et_quantity)
        initAttrs(attrs)
        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (suppressCallback) return
                val raw = s?.toString().orEmpty()
                // 只保留数字字符，含其他字符时回退到上次的合法文本。
                val digitsOnly = raw.filter { it.isDigit() }
                // Pasting "12a" reverts the whole edit to lastValidText rather than keeping "12".
                if (raw != digitsOnly) {
                    applyTextSilently(lastValidText)
                    return
                }
                // 清空输入时按 0 回调，不触发非法回调。
                if (digitsOnly.isEmpty()) {
                    lastValidText = ""
                    quantityChangedListener?.invoke(0)
                    return
                }
                // 大于 Int.MAX_VALUE 时取 Int.MAX_VALUE，无法解析时取 0。
                val value = digitsOnly.toLongOrNull()?.coerceAtMost(Int.MAX_VALUE.toLong())?.toInt() ?: 0
                // With a range of 1..10, typing "15" toasts the range hint, passes 15 to the
                // invalid listener and restores the last valid text.
                val isValid = value in minQuantity..maxQuantity
                if (isValid) {
                    lastValidText = value.toString()
                    quantityChangedListener?.invoke(value)
                } else {
                    // value is 0 here only for text such as "0" or "00", or digits too long for a
                    // Long. Without a zero hint, these fall through to the range hint.
                    if (value <= 0 && minQuantity > 0 && zeroErrorText.isNotEmpty()) {
                        zeroErrorText.toast()
                    } else if (rangeErrorText.isNotEmpty()) {
                        rangeErrorText.toast()
                    }
                    quantityInvalidListener?.invoke(value)
                    applyTextSilently(lastValidText)
                }
            }
        })
    }

    private fun initAttrs(attrs: AttributeSet?) {
        // Attributes are read from the ClearEditView styleable by index position: 3 is the hint, 0
        // the text size, 4 the input type and 1 clickable.
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.ClearEditView, 0, 0
        )
        val hint = typedArray.getString(3)
        val textSize = typedArray.getDimension(0, 0f)
        val inputType = typedArray.getInt(4, 1)
        val clickable = typedArray.getBoolean(1, true)
        if (!hint.isNullOrEmpty()) editText?.hint = hint
        // A size of 0 means the attribute is absent, so the layout's size is kept. The value is
        // already in pixels, hence COMPLEX_UNIT_PX.
        if (textSize != 0f) editText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        editText?.inputType = inputType
        editText?.isClickable = clickable
        typedArray.recycle()
    }

    fun setInputEnable(enable: Boolean) {
        editText?.isEnabled = enable
    }

    /** 从业务层回填数量时调用，不触发输入回调。 */
    fun setQuantity(quantity: Int) {
        // With a range of 5..10, a quantity of 2 shows "5". With a minimum of 0, a quantity of -3
        // becomes 0 and shows as empty.
        val coerced = quantity.coerceIn(minQuantity, maxQuantity)
        val text = if (coerced > 0) coerced.toString() else ""
        val current = editText?.text?.toString()
        // If the text already matches, lastValidText is left as it is.
        if (current == text) return
        lastValidText = text
        applyTextSilently(text)
    }

    /**
     * 设置允许输入的数量范围；当前值超出范围时会被裁剪并回填。
     */
    fun setQuantityRange(min: Int = 0, max: Int = Int.MAX_VALUE) {
        // A negative min becomes 0, and a max below min is raised to it, so (5, 3) gives 5..5.
        minQuantity = min.coerceAtLeast(0)
        maxQuantity = max.coerceAtLeast(minQuantity)
        // Empty text, non-numeric text or text beyond the Int range counts as 0.
        val current = editText?.text?.toString()?.toIntOrNull() ?: 0
        val coerced = current.coerceIn(minQuantity, maxQuantity)
        if (current != coerced) {
            setQuantity(coerced)
        } else {
            // When the value is already in range, only lastValidText is brought back into step
            // with the text.
            lastValidText = if (current > 0) current.toString() else ""
        }
    }

    fun isInputValid(): Boolean {
        // An empty field counts as 0, so it is invalid whenever minQuantity > 0.
        val value = editText?.text?.toString()?.toIntOrNull() ?: 0
        return value in minQuantity..maxQuantity
    }

    /** 设置 0/超出范围场景的提示，文案为空时不提示。 */
    fun setErrorHint(zeroHint: String = "", rangeHint: String = "") {
        zeroErrorText = zeroHint
        rangeErrorText = rangeHint
    }

    private fun applyTextSilently(text: String) {
        // setText runs the watcher before it returns, so the flag must be set first. The cursor
        // then moves to the end of the new text.
        suppressCallback = true
        editText?.setText(text)
        editText?.text?.length?.let { editText?.setSelection(it) }
        suppressCallback = false
    }

    fun setOnQuantityChangedListener(listener: ((Int) -> Unit)?) {
        quantityChangedListener = listener
    }

    fun setOnQuantityInvalidListener(listener: ((Int) -> Unit)?) {
        quantityInvalidListener = listener
    }

    fun requestInputFocus() {
        editText?.requestFocus()
        // Places the cursor after the existing digits.
        editText?.text?.length?.let { editText?.setSelection(it) }
    }
}
