/*
 * A DialogFragment that shows a centred indeterminate spinner in an 88dp square. onCreate drops
 * the title and onCreateView builds the box. Once the dialog window exists, onStart makes the
 * window transparent and sizes it to the same square, so only the rounded box shows over a light
 * dim. dismiss goes through the state-loss variant.
 */
package com.galvevo.core.widegt

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.galvevo.core.tools.PhoneUtils

/**
 * A modal spinner on a dark rounded square. The view is built in code, so it needs no resources.
 * The caller shows it with a transaction of the FragmentManager it is given; a touch outside does
 * not close it, back does. All constructor arguments have defaults, so the framework can
 * re-create it.
 */
class LoadingDialog(@Suppress("UNUSED_PARAMETER") manager: FragmentManager? = null) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 keeps the default dialog theme.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val size = PhoneUtils.dp2px(88f)
        val box = FrameLayout(context)
        box.background = GradientDrawable().apply {
            setColor(0xCC000000.toInt())
            cornerRadius = PhoneUtils.dp2px(8f).toFloat()
        }
        val progress = ProgressBar(context)
        progress.isIndeterminate = true
        val progressSize = PhoneUtils.dp2px(40f)
        box.addView(progress, FrameLayout.LayoutParams(progressSize, progressSize, Gravity.CENTER))
        box.layoutParams = ViewGroup.LayoutParams(size, size)
        return box
    }

    override fun onStart() {
        super.onStart()
        // Set here rather than in onCreate because the dialog is created only after onCreate has
        // run.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val size = PhoneUtils.dp2px(88f)
            // Must match the box size in onCreateView, or the transparent window would leave space
            // around the box or clip it.
            setLayout(size, size)
            // 0.2 dims the screen behind lightly; 0 would leave it undimmed and 1 fully black.
            setDimAmount(0.2f)
        }
    }

    /**
     * Closes the dialog, also after the host state was saved. A dialog that was never shown has
     * no FragmentManager; dismissing it does nothing.
     */
    override fun dismiss() {
        try {
            super.dismissAllowingStateLoss()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
