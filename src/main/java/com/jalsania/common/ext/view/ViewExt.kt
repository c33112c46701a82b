/*
 * Builds a rounded-rectangle GradientDrawable from a BackgroundSet and sets it as the view's
 * background, replacing any earlier one.
 */
package com.jalsania.common.ext.view

import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * 背景样式：填充色、边框色、边框宽度（px）、圆角（px）
 */
data class BackgroundSet(
    val color: Int,
    val strokeColor: Int = color,
    val strokeWidth: Int = 0,
    val corners: Int = 0
)

/**
 * 按 [BackgroundSet] 设置圆角矩形背景
 */
fun View.setBackgroundExt(set: BackgroundSet) {
    background = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(set.color)
        // A stroke is drawn only for a positive width; strokeColor defaults to the fill color.
        if (set.strokeWidth > 0) setStroke(set.strokeWidth, set.strokeColor)
        cornerRadius = set.corners.toFloat()
    }
}
