/*
 * Base for popups whose content comes from a subclass layout, with the host activity dimmed while
 * shown. The constructor inflates and configures the window, then hands the subclass a
 * GenericViewHolder over the root. The show overrides dim first, and dismiss restores full opacity
 * afterwards. The masked flag pairs each dim with one restore, and the activity is found by
 * unwrapping the context given.
 */
package com.galvevo.core.widegt

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.annotation.LayoutRes

/**
 * A PopupWindow built from a layout. The layout from [setLayoutId] is inflated and [initView] is
 * called while the base class is constructed, before the subclass's own constructor body and
 * property initializers run: initView must not rely on constructor properties of the subclass,
 * and properties it assigns keep their value only when declared without a non-default
 * initializer (e.g. `= null`).
 *
 * The popup is focusable and closes on a touch outside or on back. While it shows, the host
 * activity is dimmed unless [getIsShowMaskLayer] returns false.
 */
abstract class BasePopupWindow(context: Context, width: Int, height: Int) : PopupWindow(width, height) {

    /**
     * Null when the context wraps no Activity; then no dimming happens.
     */
    private val hostActivity: Activity? = findActivity(context)

    /**
     * True between a dim and its restore, so a second show does not dim again and a dismiss
     * without a show restores nothing.
     */
    private var masked = false

    init {
        // The throwaway FrameLayout parent supplies layout params from the layout's root
        // attributes without attaching the view.
        val root = LayoutInflater.from(context).inflate(setLayoutId(), FrameLayout(context), false)
        contentView = root
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isFocusable = true
        isOutsideTouchable = true
        initView(GenericViewHolder(root))
    }

    @LayoutRes
    abstract fun setLayoutId(): Int

    abstract fun initView(holder: GenericViewHolder?)

    /**
     * Whether the activity behind is dimmed while the popup shows.
     */
    open fun getIsShowMaskLayer(): Boolean = true

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int, gravity: Int) {
        showMask()
        super.showAsDropDown(anchor, xoff, yoff, gravity)
    }

    override fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        showMask()
        super.showAtLocation(parent, gravity, x, y)
    }

    override fun dismiss() {
        super.dismiss()
        hideMask()
    }

    private fun showMask() {
        if (!getIsShowMaskLayer() || masked) return
        val window = hostActivity?.window ?: return
        masked = true
        val params = window.attributes
        params.alpha = MASK_ALPHA
        window.attributes = params
    }

    private fun hideMask() {
        if (!masked) return
        masked = false
        val window = hostActivity?.window ?: return
        val params = window.attributes
        params.alpha = 1f
        window.attributes = params
    }

    private companion object {
        const val MASK_ALPHA = 0.6f

        /**
         * Walks the ContextWrapper chain through baseContext until an Activity appears; a context
         * that is not a wrapper ends the search with null.
         */
        fun findActivity(context: Context): Activity? {
            var ctx: Context? = context
            while (ctx is ContextWrapper) {
                if (ctx is Activity) return ctx
                ctx = ctx.baseContext
            }
            return null
        }
    }
}
