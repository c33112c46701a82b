/*
 * Adjusts a DialogFragment's window: a transparent background, no decor padding, and the given
 * gravity and size.
 */
package com.jalsania.common.ext.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * 设置对话框的位置与大小，并去掉窗口默认的背景和内边距。
 * setDialogGravity(Gravity.BOTTOM) / setDialogGravity(Gravity.CENTER, -2, -2)
 */
fun DialogFragment.setDialogGravity(
    gravity: Int,
    width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
    height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
) {
    // Does nothing until the dialog exists, so call it after the dialog is created, for example in
    // onStart.
    val window = dialog?.window ?: return
    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    // Clearing the decor padding lets a MATCH_PARENT width reach the window edges.
    window.decorView.setPadding(0, 0, 0, 0)
    val params = window.attributes
    params.gravity = gravity
    params.width = width
    params.height = height
    // Assigning attributes back applies the changed values to the window.
    window.attributes = params
}
