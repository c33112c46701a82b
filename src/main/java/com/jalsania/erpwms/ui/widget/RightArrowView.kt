/*
 * A row with left text, body text and a right arrow icon, filled from XML attributes at inflation
 * and changeable later through setters. Every constructor ends in init, which inflates the bound
 * layout into this view, so binding is ready before any setter runs.
 */
package com.jalsania.erpwms.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.jalsania.erpwms.R
import com.jalsania.erpwms.databinding.ItemRightArrowBinding

class RightArrowView : ConstraintLayout {

    private var mLeftText: String = ""
    private var mRightText: String = ""
    private lateinit var binding: ItemRightArrowBinding
    private var backCall: (() -> Unit)? = null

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
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_right_arrow,
            this,
            true
        )

        // Indexes 0 and 1 of the RightArrowView styleable give the left and body text, and a
        // missing attribute becomes an empty string. The array is recycled only after both reads.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RightArrowView, defStyle, 0)
        mLeftText = typedArray.getString(0) ?: ""
        mRightText = typedArray.getString(1) ?: ""
        binding.tvLeft.text = mLeftText
        binding.tvBody.text = mRightText
        typedArray.recycle()
    }

    /**
     * Passing false makes the arrow INVISIBLE, so it keeps its space in the row instead of
     * collapsing.
     */
    fun isVisibleRightArrow(isVisible: Boolean) {
        if (isVisible){
            binding.ivRight.visibility = if(isVisible) View.VISIBLE else View.GONE
        }else{
            binding.ivRight.visibility = View.INVISIBLE
        }

    }

    /**
     * Each call replaces the stored lambda, and the listener reads the field at click time, so the
     * latest lambda is the one that runs.
     */
    fun clickBackCall(backCall: () -> Unit) {
        this.backCall = backCall
        setOnClickListener { this.backCall?.invoke() }
    }

    fun setRightText(mRightText: String) {
        this.mRightText = mRightText
        binding.tvBody.text = mRightText
    }

    fun setLeftText(mLeftText: String) {
        this.mLeftText = mLeftText
        binding.tvLeft.text = mLeftText
    }
}
