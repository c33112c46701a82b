/*
 * Wraps one lazily built Dialog per activity. The first show builds a vertical box with a spinner
 * and the message and shows it; later shows only update the text. dismiss closes the dialog and
 * drops both references, so the next show builds a fresh one. show does nothing for a finishing or
 * destroyed activity, whose window may be gone.
 */
package com.jalsania.common.base

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * 默认加载框：圆角深色底 + 转圈 + 提示文字，不可取消。
 * Used by the base activity/fragment when a subclass does not supply its own loading UI.
 */
internal class SimpleLoadingDialog(private val activity: Activity) {

    /**
     * Non-null from the first show until dismiss; messageView belongs to this dialog.
     */
    private var dialog: Dialog? = null
    private var messageView: TextView? = null

    fun show(message: String) {
        if (activity.isFinishing || activity.isDestroyed) return
        val current = dialog
        if (current != null) {
            // Already showing: only the text changes.
            messageView?.text = message
            // Covers a dialog that was closed some other way while still referenced.
            if (!current.isShowing) current.show()
            return
        }
        val density = activity.resources.displayMetrics.density
        val padding = (16 * density).toInt()
        val text = TextView(activity).apply {
            setTextColor(Color.WHITE)
            textSize = 14f
            gravity = Gravity.CENTER
            this.text = message
        }
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            // Keeps short messages from shrinking the box below 120dp.
            minimumWidth = (120 * density).toInt()
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#CC000000"))
                cornerRadius = 8 * density
            }
            addView(ProgressBar(activity))
            // Half the padding, 8dp, separates the text from the spinner.
            addView(
                text,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply { topMargin = padding / 2 }
            )
        }
        messageView = text
        dialog = Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(content)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // A transparent window background, so only the rounded box shows and not the default
            // dialog frame.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            show()
        }
    }

    fun dismiss() {
        dialog?.let {
            // Skipped on a destroyed activity, whose window is gone; the references are dropped
            // either way.
            if (it.isShowing && !activity.isDestroyed) it.dismiss()
        }
        dialog = null
        messageView = null
    }
}
