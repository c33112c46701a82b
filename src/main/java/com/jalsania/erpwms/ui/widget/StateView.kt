/*
 * Shows a short status label inside an outlined background whose color and default wording follow
 * a theme code. initView reads the theme and text from XML and applies them through setColor.
 * setSate later reapplies them through the stored binding. A non-empty label always replaces the
 * theme's default wording, and a nonzero custom color resource bypasses the theme lookup.
 */
package com.jalsania.erpwms.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.jalsania.common.ext.view.BackgroundSet
import com.jalsania.common.ext.view.setBackgroundExt
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.getDp
import com.jalsania.erpwms.databinding.ItemStateLayoutBinding

class StateView : FrameLayout {

    private var mView: ItemStateLayoutBinding? = null
    /**
     * Last applied theme code; 0 (SUCCESS) when no attribute is given.
     */
    private var colorTheme: Int = 0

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
        val binding =
            DataBindingUtil.inflate<ItemStateLayoutBinding>(
                LayoutInflater.from(context),
                R.layout.item_state_layout, this, true
            )
        // Also works with null attrs, in which case each value falls back to the defaults below.
        val arr = context.obtainStyledAttributes(attrs, R.styleable.StateView, defStyleAttr, 0)
        val text = arr.getString(R.styleable.StateView_stv_text) ?: ""
        colorTheme = arr.getInt(R.styleable.StateView_stv_color, 0)
        // Gets the local binding because mView is assigned only afterwards.
        setColor(binding, colorTheme, text)
        mView = binding
        arr.recycle()
    }

    /**
     * The defaults give the SUCCESS look with its default label. A nonzero customColorId is used
     * as a color resource id.
     */
    fun setSate(
        colorTheme: Int = 0,
        text: String = "",
        customColorId: Int = 0,
    ) {
        this.colorTheme = colorTheme
        setColor(mView, colorTheme, text, customColorId)
    }

    private fun setColor(
        binding: ItemStateLayoutBinding?,
        colorTheme: Int,
        text: String,
        customColorId: Int = 0
    ) {
        binding?.run {
            // Green is also the result for codes the when does not match, and those codes get no
            // default label.
            var color = R.color.c_28A864
            // A custom color skips the theme branch, so no default label is set. For example,
            // setSate(customColorId = R.color.c_df3148) with empty text keeps whatever label was
            // shown before.
            if (customColorId != 0) {
                color = customColorId
            } else {
                when (colorTheme) {
                    // Codes 5 and 6 are handled the same as SUCCESS and WARE.
                    SUCCESS, 5 -> {
                        if (TextUtils.isEmpty(text)) {
                            tvText.text = StringUtils.getStr(this@StateView, R.string.wms_can_use)
                        }
                    }
                    WARE, 6 -> {
                        tvText.setTextColor(ContextCompat.getColor(context, R.color.c_f58718))
                        if (TextUtils.isEmpty(text)) {
                            tvText.text = StringUtils.getStr(this@StateView, R.string.wms_inferior)
                        }
                        color = R.color.c_f58718
                    }
                    BAD -> {
                        if (TextUtils.isEmpty(text)) {
                            tvText.text = StringUtils.getStr(this@StateView, R.string.wms_reject)
                        }
                        color = R.color.c_df3148
                    }
                }
            }

            // Rebuilt on every call so the outline follows the newly chosen color.
            val view = this@StateView
            view.setBackgroundExt(
                BackgroundSet(
                    ContextCompat.getColor(context, R.color.white),
                    ContextCompat.getColor(context, color),
                    view.getDp(1),
                    view.getDp(100)
                )
            )
            tvText.setTextColor(ContextCompat.getColor(context, color))
            // Applied last so a given label replaces any default wording set above.
            if (!TextUtils.isEmpty(text)) {
                tvText.text = text
            }
        }
    }

    companion object {
        const val SUCCESS = 0
        const val WARE = 1
        const val BAD = 2
    }
}
