/*
 * Function object that returns a fresh, unconfigured ImageView for the given Context on each call.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import android.content.Context
import android.widget.ImageView

/**
 * 创建 ImageView
 */
internal object ImageViewFactory : (Context) -> ImageView {
   override fun invoke(context: Context): ImageView {
        return ImageView(context)
    }
}
