/*
 * A LinearLayout holding a label TextView followed by a value TextView, both styled from
 * DescTextView XML attributes. The constructor reads the attributes into fields first and then
 * builds the children from them. After construction only the value text can be read or changed.
 */
package com.jalsania.erpwms.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView

import com.jalsania.erpwms.R

/**
 * 带描述label的TextView
 */
class DescTextView: LinearLayout {
    private lateinit var mDescView: TextView
    private lateinit var mTextView: TextView

    /**
     * These defaults are replaced during construction; a missing desc or text attribute yields an
     * empty string.
     */
    private var mDesc = "adsda"
    private var mText = "三个哥哥"
    private var mDescColor = Color.parseColor("#DDDDDD")
    private var mTextColor = Color.parseColor("#FFFFFF")
    /**
     * Treated as raw pixels, because init applies sizes with COMPLEX_UNIT_PX.
     */
    private var mHintSize = 15F
    private var mTextSize = 15F
    private var mTextStyle = 0
    private var mSpace = 0

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        initAttrs(context, attrs)
        init()
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?) {

        context.obtainStyledAttributes(attrs, R.styleable.DescTextView).apply {
            mDesc = (getString(R.styleable.DescTextView_desc) ?: "" )
            mText = (getString(R.styleable.DescTextView_text) ?: "" )
            mDescColor = getColor(R.styleable.DescTextView_descTextColor, mDescColor)
            mTextColor = getColor(R.styleable.DescTextView_text_color, mTextColor)
            // getDimension converts to pixels, e.g. 15sp at a font scale of 2 gives 30px.
            mHintSize = getDimension(R.styleable.DescTextView_descTextSize, mHintSize)
            mTextSize = getDimension(R.styleable.DescTextView_text_size, mTextSize)
            mTextStyle = getInt(R.styleable.DescTextView_text_style, mTextStyle)
            mSpace = getDimensionPixelSize(R.styleable.DescTextView_desc_space, mSpace)
            recycle()
        }
    }

    private fun init() {

        val descView = TextView(context)
        mDescView = descView.apply {
            text = mDesc
            setTextSize(TypedValue.COMPLEX_UNIT_PX, mHintSize)
            setTextColor(mDescColor)
            layoutParams = MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }

        val textView = TextView(context)
        mTextView = textView.apply {
            text = mText
            setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize)
            setTextColor(mTextColor)

            // Only a text_style of 1 makes the value bold; any other value keeps the default
            // typeface.
            if (mTextStyle == 1) {
                typeface = Typeface.DEFAULT_BOLD
            }

            layoutParams = MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).also {
                // Orientation here is whatever the XML set when the superclass was constructed,
                // since it is read once; the gap goes above the value in vertical layouts and to
                // its left otherwise.
                if (orientation == VERTICAL) {
                    it.topMargin = mSpace
                } else {
                    it.leftMargin = mSpace
                }
            }
        }

        addView(mDescView)
        addView(mTextView)
    }

    fun getText(): String = mTextView.text.toString()

    /** 文本（属性写法），与 getText()/setText() 相同 */
    var text: String
        /**
         * The JvmName on both accessors keeps their JVM signatures from clashing with the explicit
         * getText and setText methods.
         */
        @JvmName("textValue") get() = getText()
        @JvmName("textValue") set(value) = setText(value)

    fun setText(value: String) {
        mTextView.text = value
    }
}
