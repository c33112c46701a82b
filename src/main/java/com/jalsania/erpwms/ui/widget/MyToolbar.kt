/*
 * A custom toolbar built from a data-bound layout. It has a back button, a title and a clickable
 * right-hand text. Every constructor calls init, which reads the MyToolbar styled attributes,
 * applies a white or blue theme and sets visibility. It also caches the child views that the
 * public setters later change. Back and right clicks go to whichever callbacks were set most
 * recently. The title setter colors any bracketed part of the text red.
 */
package com.jalsania.erpwms.ui.widget

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.jalsania.common.ext.util.clickNoRepeat
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.gone
import com.jalsania.erpwms.app.ext.visible
import com.jalsania.erpwms.databinding.ItemMyToolbarBinding

import java.util.regex.Pattern

class MyToolbar : ConstraintLayout {

    //返回按钮
    private var backView: ImageView? = null

    //标题
    private var mTitleString: String = ""

    //文本
    private var textTitleView: TextView? = null

    //右侧文本
    private var textRightTitleView: TextView? = null

    //返回点击回调
    private var backCall: (() -> Unit)? = null

    private var rightCall: (() -> Unit)? = null

    private var isBlueTheme = false

    //是否是明亮主题
    private var isLightTheme = true

    //标题字体颜色
    private var mTextColor = -0x1000000

    /**
     *  点击监听
     */
    fun clickBackCall(backCall: (() -> Unit)) {
        // Replaces any earlier callback; the click handler reads this field at click time, so it
        // can be set after construction.
        this.backCall = backCall
    }

    fun setClickRightCall(rightCall: (() -> Unit)) {
        this.rightCall = rightCall
    }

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

    private fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
        val inflater = LayoutInflater.from(context)
        // Passing true attaches the inflated layout as children of this toolbar.
        val dataBinding = DataBindingUtil.inflate<ItemMyToolbarBinding>(
            inflater,
            R.layout.item_my_toolbar,
            this as ViewGroup,
            true
        )

        // Values below are read by position in the MyToolbar styleable array, so reordering that
        // declaration changes what each index returns.
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.MyToolbar, defStyle, 0
        )
        mTitleString = a.getString(7) ?: ""
        val isShowLeft = a.getBoolean(3, true)
        val isShowRight = a.getBoolean(4, true)
        isLightTheme = a.getBoolean(2, true)
        isBlueTheme =  a.getBoolean(0, false)
        mTextColor = a.getColor(8, mTextColor)

        // Only the background, back icon and title color depend on the theme; the back icon is the
        // same in both branches.
        if (!isBlueTheme) {
            dataBinding.run {
                clBg.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                ivBack.setImageResource(R.mipmap.ic_left)
                tvTitle.setTextColor(ContextCompat.getColor(context, R.color.c_1a1a1a))
            }
        } else {
            dataBinding.run {
                clBg.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_blue_theme))
                ivBack.setImageResource(R.mipmap.ic_left)
                tvTitle.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
        }

        if (isShowLeft) {
            dataBinding.ivBack.visible()
        } else {
            dataBinding.ivBack.gone()
        }

        if (isShowRight) {
            dataBinding.rightText.visible()
            // The color applied just after this is replaced by isEnableClick below.
            dataBinding.rightText.text = a.getString(5)
            dataBinding.rightText.setTextColor(
                a.getColor(
                    6,
                    ContextCompat.getColor(context, R.color.bg_blue_theme)
                )
            )
        } else {
            dataBinding.rightText.gone()
        }
        // These cached views are what the public setters act on.
        textTitleView = dataBinding.tvTitle
        textRightTitleView = dataBinding.rightText
        backView = dataBinding.ivBack
        // This must run after textRightTitleView is assigned, because its safe calls would
        // otherwise do nothing.
        isEnableClick(a.getBoolean(1, true))
        // An empty or missing title attribute leaves the layout's default title text.
        if (!TextUtils.isEmpty(mTitleString)) {
            dataBinding.tvTitle.text = mTitleString
        }

        // The click target is the flBack container, not the icon itself.
        dataBinding.flBack.clickNoRepeat {
            backCall?.invoke()
        }
        dataBinding.rightText.clickNoRepeat {
            rightCall?.invoke()
        }
        // Recycle only after the last read from the attribute array.
        a.recycle()
    }


    /**
     * Property form of [setTitle] for callers that assign `toolbar.title = ...`; reads back the
     * shown text.
     */
    var title: String?
        @JvmName("titleText") get() = textTitleView?.text?.toString()
        /**
         * The accessors are renamed because a property setter called setTitle would clash on the
         * JVM with the setTitle function below.
         */
        @JvmName("assignTitle") set(value) = setTitle(value)

    /**
     * Null shows as empty text. Each non-greedy match of ASCII or full-width brackets turns red,
     * brackets included. For example, "入库 (3)" colors positions 3 to 6, and "(A)x(B)" gives two
     * separate spans.
     */
    fun setTitle(text: String?) {
        val spannableString = SpannableStringBuilder(text ?: "")
        val pattern = Pattern.compile("\\(.*?\\)|（.*?）")
        val matcher = pattern.matcher(text ?: "")
        // Span offsets come from the same text the builder was made from, so they line up.
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            spannableString.setSpan(
                ForegroundColorSpan(Color.RED),
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        textTitleView?.text = spannableString
    }

    fun setRightTitle(text: String?) {
        // Null clears the right text instead of leaving the old value.
        textRightTitleView?.text = text ?: ""

    }

    fun isShowRightTitle(isShow: Boolean) {
        if (isShow) {
            // 显示
            textRightTitleView?.visible()
        } else {
            textRightTitleView?.gone()
        }
    }

    /**
     * Disabling stops right-text clicks and switches to the lighter color, so enabled and disabled
     * states look different.
     */
    fun isEnableClick(isEnabled: Boolean) {
        textRightTitleView?.isEnabled = isEnabled
        if (isEnabled) {
            textRightTitleView?.setTextColor(ContextCompat.getColor(context, R.color.c_dark_blue))
        } else {
            textRightTitleView?.setTextColor(ContextCompat.getColor(context, R.color.c_95B9F4))
        }
    }

    /**
     * Gone rather than invisible, so the hidden icon takes no layout space.
     */
    fun showBack(show: Boolean) {
        if (show) {
            // 显示
            backView?.visible()
        } else {
            backView?.gone()
        }
    }
}
