/*
 * A horizontal pair of labels inflated from a binding. The left and right texts and their pixel
 * text sizes come from XML attributes, and the setters change the texts later.
 */
package com.jalsania.erpwms.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.jalsania.erpwms.R
import com.jalsania.erpwms.databinding.ItemLabelLayoutBinding

class LabelLeftRightView : LinearLayout {

    private var mView: ItemLabelLayoutBinding? = null

    constructor(context: Context) : super(context) {
        initView(context, null,0)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs,0)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs,defStyleAttr)
    }

    private fun initView(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) {
        mView = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_label_layout, this, true)
        // Indices read: 0 left text, 3 right text, 2 left size, 5 right size.
        val attrBean =
            context.obtainStyledAttributes(attrs, R.styleable.LabelLeftRightView, 0, 0)
        val leftText = attrBean.getString(0) ?: ""
        val rightText = attrBean.getString(3) ?: ""
        val textSizeLeft = attrBean.getDimension(2, 0f)
        val textSizeRight = attrBean.getDimension(5, 0f)

        //左侧标签文本
        if (!TextUtils.isEmpty(leftText)) {
            mView?.tvLeftLabelText?.text = leftText
        }
        //右侧文本
        if (!TextUtils.isEmpty(rightText)) {
            mView?.tvRightLabelText?.text = rightText
        }
        //设置字体大小
        if (textSizeLeft != 0f) {
            mView?.tvLeftLabelText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeLeft)
        }
        if (textSizeRight != 0f) {
            mView?.tvRightLabelText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeRight)
        }
        attrBean.recycle()
    }

    /**
     * Each setter returns this, so calls can be chained.
     */
    fun setLabelLeftText(text: String):LabelLeftRightView{
        mView?.tvLeftLabelText?.text = text
        return this
    }
    fun setLabelRightText(text: String?):LabelLeftRightView{
        // The right text accepts null, which the TextView shows as empty.
        mView?.tvRightLabelText?.text = text
        return this
    }



}
