/*
 * A ProgressBar subclass that paints itself. onDraw fills the padded area with a pill-shaped
 * track, then overlays a pill-shaped fill sized to progress over max. Both paints and the
 * rectangle are created once and reused on every draw.
 */
package com.galvevo.core.widegt

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * A horizontal progress bar drawn as a rounded grey track with a rounded blue fill, with no
 * drawable resources. [getMax] and [getProgress] are those of ProgressBar.
 */
class CustomHorizontalProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal
) : ProgressBar(context, attrs, defStyleAttr) {

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = TRACK_COLOR }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = PROGRESS_COLOR }
    private val rect = RectF()

    init {
        isIndeterminate = false
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        val left = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        val right = (width - paddingRight).toFloat()
        val bottom = (height - paddingBottom).toFloat()
        // A view with no room inside its padding draws nothing.
        if (right <= left || bottom <= top) return
        // Half the height makes the ends fully round.
        val radius = (bottom - top) / 2f
        rect.set(left, top, right, bottom)
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        // A max of zero gives an empty bar instead of dividing by zero; out-of-range progress is
        // clamped. For example, 30 of 120 gives 0.25.
        val fraction = if (max > 0) (progress.toFloat() / max).coerceIn(0f, 1f) else 0f
        if (fraction > 0f) {
            // The fill is at least as wide as it is high, so small values still show a round dot.
            val fillRight = (left + (right - left) * fraction).coerceAtLeast(left + (bottom - top))
            // Capped at the right edge for a track narrower than it is tall.
            rect.set(left, top, fillRight.coerceAtMost(right), bottom)
            canvas.drawRoundRect(rect, radius, radius, progressPaint)
        }
    }

    private companion object {
        const val TRACK_COLOR = 0xFFE5E6EB.toInt()
        const val PROGRESS_COLOR = 0xFF0867E8.toInt()
    }
}
