/*
 * A refresh header holding an arrow and a spinner, both centred, switched by the IHeaderView
 * callbacks. Pull callbacks show the arrow and rotate it when the pull crosses the full distance.
 * startAnim swaps to the spinner, onFinish hides it, and reset restores the unrotated arrow. armed
 * remembers the arrow's side, so each crossing starts exactly one animation.
 */
package com.galvevo.core.widegt

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.galvevo.core.tkrefreshlayout.IHeaderView
import com.galvevo.core.tools.PhoneUtils

/**
 * The refresh header of TwinklingRefreshLayout: an arrow while pulling, which turns over once a
 * release would refresh, and a spinner while refreshing. Built in code; the arrow image comes from
 * [setArrowResource] (no arrow is drawn until then).
 */
class CustomRefreshHeadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IHeaderView {

    private val arrowView = ImageView(context)
    private val progressView = ProgressBar(context)

    /** Whether the arrow currently shows "release to refresh". */
    private var armed = false

    init {
        val arrowSize = PhoneUtils.dp2px(24f)
        arrowView.scaleType = ImageView.ScaleType.FIT_CENTER
        addView(arrowView, LayoutParams(arrowSize, arrowSize, Gravity.CENTER))
        progressView.isIndeterminate = true
        progressView.visibility = View.GONE
        val progressSize = PhoneUtils.dp2px(28f)
        addView(progressView, LayoutParams(progressSize, progressSize, Gravity.CENTER))
    }

    fun setLayoutBackground(@ColorInt color: Int) {
        setBackgroundColor(color)
    }

    fun setArrowResource(@DrawableRes resId: Int) {
        arrowView.setImageResource(resId)
    }

    override fun getView(): View = this

    override fun onPullingDown(fraction: Float) {
        progressView.visibility = View.GONE
        arrowView.visibility = View.VISIBLE
        // For example, 0.6 keeps rotation 0 and 1.2 turns it to 180; only a change of side starts
        // an animation, not every pull callback.
        val shouldArm = fraction >= 1f
        if (shouldArm != armed) {
            armed = shouldArm
            arrowView.animate().rotation(if (shouldArm) 180f else 0f).setDuration(ARROW_DURATION).start()
        }
    }

    override fun startAnim() {
        // Cancelled so a running rotation does not continue on the hidden arrow.
        arrowView.animate().cancel()
        arrowView.visibility = View.GONE
        progressView.visibility = View.VISIBLE
    }

    override fun onFinish() {
        // The arrow stays hidden until reset or the next pull shows it.
        progressView.visibility = View.GONE
    }

    /**
     * Sets rotation directly instead of animating, and clears armed so the next pull's first
     * callback starts from a matching state.
     */
    override fun reset() {
        armed = false
        arrowView.animate().cancel()
        arrowView.rotation = 0f
        arrowView.visibility = View.VISIBLE
        progressView.visibility = View.GONE
    }

    private companion object {
        const val ARROW_DURATION = 150L
    }
}
