/*
 * A LinearLayout that caps its measured size at the screen width and 80% of the screen height,
 * then can force a minimum size. onMeasure first narrows the parent's specs to the caps and
 * measures. It then reads the measured size to decide whether a second, exact pass at the minimums
 * is needed.
 */
package com.jalsania.erpwms.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class MaxMinLinerLayout : LinearLayout {
    // 最大宽度
    val maxWidth: Int

    // 最大高度
    val maxHeight: Int
    /**
     * Minimum sizes in pixels; they start at 0, and the size checks below compare against them.
     */
    private var minWidth = 0
    private var minHeight = 0

    constructor(context: Context?) : super(context) {
        val wm = resources.displayMetrics
        maxWidth = wm.widthPixels
        // For example, a 2000 px tall screen gives maxHeight 1600.
        maxHeight = (wm.heightPixels * 0.8).toInt()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        val wm = resources.displayMetrics
        maxWidth = wm.widthPixels
        maxHeight = (wm.heightPixels * 0.8).toInt()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val wm = resources.displayMetrics
        maxWidth = wm.widthPixels
        maxHeight = (wm.heightPixels * 0.8).toInt()
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        val wm = resources.displayMetrics
        maxWidth = wm.widthPixels
        maxHeight = (wm.heightPixels * 0.8).toInt()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMeasureSpec = getMaxMeasureSpec(widthMeasureSpec, maxWidth)
        val heightMeasureSpec = getMaxMeasureSpec(heightMeasureSpec, maxHeight)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The minimum checks read measuredWidth and measuredHeight, so they must run after the
        // first super.onMeasure.
        val minWidthMeasureSpec = getMinWidthMeasureSpec(widthMeasureSpec)
        val minHeightMeasureSpec = getMinHeightMeasureSpec(heightMeasureSpec)
        // A second measure pass happens only when a minimum turned a spec into an exact one.
        if (widthMeasureSpec != minWidthMeasureSpec || heightMeasureSpec != minHeightMeasureSpec) {
            super.onMeasure(minWidthMeasureSpec, minHeightMeasureSpec)
        }
    }

    /**
     * A limit of 0 or less leaves the spec unchanged. With a 1600 limit, AT_MOST 1900 becomes
     * AT_MOST 1600 and EXACTLY 1900 becomes EXACTLY 1600. UNSPECIFIED with size 1900 also becomes
     * EXACTLY 1600, because every mode other than AT_MOST takes the else branch. Sizes at or below
     * the limit pass through unchanged.
     */
    private fun getMaxMeasureSpec(measureSpec: Int, value: Int): Int {
        if (value <= 0) {
            return measureSpec
        }
        val measureValue = MeasureSpec.getSize(measureSpec)
        var measureSpec = measureSpec
        if (measureValue > value) {
            //超过最大值时按最大值重新生成测量规格
            if (MeasureSpec.getMode(measureSpec) == MeasureSpec.AT_MOST) {
                measureSpec = MeasureSpec.makeMeasureSpec(
                    value,  //保持前面获取的测量模式不变
                    MeasureSpec.AT_MOST
                )
            } else {
                measureSpec = MeasureSpec.makeMeasureSpec(
                    value,
                    MeasureSpec.EXACTLY
                )
            }
        }
        return measureSpec
    }

    /**
     * An exact width from the parent is always respected. Otherwise a measured width below
     * minWidth is replaced by an exact minWidth spec.
     */
    private fun getMinWidthMeasureSpec(widthMeasureSpec: Int): Int {
        // 获取宽度的测量模式
        val measureMode = MeasureSpec.getMode(widthMeasureSpec)
        var minWidthMeasureSpec = widthMeasureSpec
        if (measureMode != MeasureSpec.EXACTLY) {
            if (measuredWidth < minWidth) {
                //宽度不足最小宽度时按最小宽度精确测量
                minWidthMeasureSpec = MeasureSpec.makeMeasureSpec(
                    minWidth,
                    MeasureSpec.EXACTLY
                )
            }
        }
        return minWidthMeasureSpec
    }

    /**
     * Same rule as the width check, applied to the height and minHeight.
     */
    private fun getMinHeightMeasureSpec(heightMeasureSpec: Int): Int {
        // 获取高度的测量模式
        val measureMode = MeasureSpec.getMode(heightMeasureSpec)
        var mMinHeightMeasureSpec = heightMeasureSpec
        if (measureMode != MeasureSpec.EXACTLY) {
            if (measuredHeight < minHeight) {
                mMinHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    minHeight,
                    MeasureSpec.EXACTLY
                )
            }
        }
        return mMinHeightMeasureSpec
    }
}
