/*
 * Builds and shows a ComponentDialog for a fragment and returns a DialogScope that callers use to
 * close it and to learn how it was closed. show first creates the dialog and its scope, so the
 * content block can already use both. It then sizes the window, routes dismissal to the scope's
 * listener and ties the dialog to the fragment's lifecycle before showing it. The dismissBy
 * methods record a DismissType before closing, so a dismiss listener can read which action closed
 * the dialog.
 */
package com.jalsania.erpwms.app.util

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.ComponentDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 弹窗：内容由调用方构建（代码布局或 ComposeView），按 gravity 显示在页面上方；
 * 底部弹窗铺满宽度。页面销毁时弹窗随之关闭。
 */
object DialogUtil {

    /**
     * 显示弹窗。block 的接收者与参数都是 [DialogScope]（可 dismiss），返回弹窗内容 View。
     */
    fun show(
        fragment: Fragment,
        gravity: Int = Gravity.CENTER,
        block: DialogScope.(DialogScope) -> View
    ): DialogScope {
        val dialog = ComponentDialog(fragment.requireContext())
        val scope = DialogScope(dialog)
        // requestWindowFeature must run before any content is set, which is why it comes before
        // the block and setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val content = scope.block(scope)
        dialog.setContentView(content)
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(gravity)
            // Masking keeps only the vertical part: BOTTOM or TOP, alone or with a horizontal flag
            // such as START, gives full width; CENTER masks to CENTER_VERTICAL and gives wrap
            // content.
            val width = if (gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM ||
                gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.TOP
            ) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // The dialog's own listener is set only here; callers register through the scope, so
        // replacing their listener never unhooks this one.
        dialog.setOnDismissListener { scope.onDismissed() }

        // 页面销毁时关闭弹窗，避免窗口泄漏
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // The observer removes itself, so it acts once per dialog.
                    source.lifecycle.removeObserver(this)
                    if (dialog.isShowing) dialog.dismiss()
                }
            }
        }
        // This is the fragment's own lifecycle, not the lifecycle of its view.
        fragment.lifecycle.addObserver(observer)
        dialog.show()
        return scope
    }

    /** 弹窗关闭的方式 */
    enum class DismissType { NONE, ACTION1, ACTION2, CANCEL }

    /**
     * 弹窗句柄：关闭弹窗（可区分由哪个按钮关闭）与关闭回调。
     */
    class DialogScope internal constructor(private val dialog: ComponentDialog) {

        private var onDismissListener: (() -> Unit)? = null

        /** 最近一次关闭的方式 */
        var dismissType: DismissType = DismissType.NONE
            /**
             * Only the three dismissBy methods set this, so it stays NONE when the dialog closes
             * through dismiss(), the back key or a tap outside.
             */
            private set

        val context: Context
            get() = dialog.context

        val isShowing: Boolean
            get() = dialog.isShowing

        /** dp → px（按弹窗所在屏幕密度） */
        val Int.dp: Int
            get() = (this * dialog.context.resources.displayMetrics.density + 0.5f).toInt()

        fun dismiss() {
            // The isShowing check makes a second call after closing do nothing.
            if (dialog.isShowing) dialog.dismiss()
        }

        fun dismissByAction1() {
            dismissType = DismissType.ACTION1
            dismiss()
        }

        fun dismissByAction2() {
            dismissType = DismissType.ACTION2
            dismiss()
        }

        fun dismissByCancel() {
            dismissType = DismissType.CANCEL
            dismiss()
        }

        /** 弹窗关闭后回调（按钮、返回键或点外部关闭都会回调） */
        fun setOnDismissListener(listener: (() -> Unit)?): DialogScope {
            onDismissListener = listener
            return this
        }

        /**
         * Runs from the dialog's dismiss listener; when an action method closed the dialog,
         * dismissType is already set by then.
         */
        internal fun onDismissed() {
            onDismissListener?.invoke()
        }
    }
}
