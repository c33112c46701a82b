/*
 * Each call builds a new ImageView that shows the checkbox selector drawable, for use wherever a
 * Context-to-ImageView function is expected.
 */
package com.jalsania.erpwms.ui.widget.compose

import android.content.Context
import android.widget.ImageView
import com.jalsania.erpwms.R

object ReceiptSelectableSkuImageFactory : (Context) -> ImageView {
    override fun invoke(ctx: Context): ImageView {
        return ImageView(ctx).apply { setImageResource(R.drawable.selector_checkbox) }
    }
}
