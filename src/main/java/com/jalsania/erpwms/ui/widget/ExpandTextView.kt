/*
 * Wraps a text view collapsed to two lines with a tap target that expands and collapses it.
 * initView inflates the layout into this container and wires two listeners: the tap target toggles
 * maxLines, label and arrow, while the ellipsis listener decides whether the tap target is
 * visible; isExpand links them.
 */
package com.jalsania.erpwms.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.jalsania.common.ext.util.clickNoRepeat
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.gone
import com.jalsania.erpwms.app.ext.visible
import com.jalsania.erpwms.databinding.ItemExpandTextLayoutBinding

class ExpandTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * False means collapsed to two lines; flipped after each tap.
     */
    private var isExpand = false
    private var mView: ItemExpandTextLayoutBinding? = null

    init {
        initView(context, attrs, defStyleAttr)
    }


    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val inflate = DataBindingUtil.inflate<ItemExpandTextLayoutBinding>(
            LayoutInflater.from(context), R.layout.item_expand_text_layout, this, true
        )
        mView = inflate
        inflate.llExpand.clickNoRepeat {
            // Expanding lifts the line limit and turns the arrow 180 degrees over 50ms; collapsing
            // restores 2 lines and rotation 0.
            if (!isExpand) {
                inflate.tvSuggestWh.maxLines = Int.MAX_VALUE
                inflate.tvTitle.text = StringUtils.getStr(this, R.string.wms_shrink)
                inflate.ivTitle.animate().setDuration(50).rotation(180f)
            } else {
                inflate.tvSuggestWh.maxLines = 2
                inflate.tvTitle.text = StringUtils.getStr(this, R.string.wms_expand)
                inflate.ivTitle.animate().setDuration(50).rotation(0f)
            }
            isExpand = !isExpand
        }
        inflate?.tvSuggestWh?.setOnEllipsisListener(object :
            EllipsisTextView.OnEllipsisListener {
            override fun onEllipsis(isEllipsis: Boolean, ellipsisCount: Int) {
                if (isEllipsis) {
                    inflate.llExpand.visible()
                } else {
                    // No ellipsis with maxLines above 2 means expanded text, so the control stays
                    // to allow collapsing; at 2 lines with no ellipsis there is nothing to expand,
                    // so it is hidden.
                    if (inflate.tvSuggestWh.maxLines > 2) {
                        inflate.llExpand.visible()
                    } else {
                        inflate.llExpand.gone()
                    }
                }
            }
        })

    }

    fun setText(text: String) {
        // isExpand is left as it is, so new text keeps the current expanded or collapsed state.
        mView?.tvSuggestWh?.text = text
    }
}
