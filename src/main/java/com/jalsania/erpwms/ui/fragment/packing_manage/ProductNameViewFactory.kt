/*
 * Builds an EllipsizeClickTextView that shows the product name. The text uses a fixed color and a
 * 14sp size.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import android.content.Context
import android.graphics.Color
import com.jalsania.erpwms.data.model.bean.ProductModel
import com.jalsania.erpwms.ui.widget.EllipsizeClickTextView

class ProductNameViewFactory(
    private val currentItem: ProductModel
) : (Context) -> EllipsizeClickTextView {
    override fun invoke(it: Context) = EllipsizeClickTextView(it).apply {
        text = currentItem.name
        setTextColor(Color.parseColor("#111111"))
        textSize = 14f
    }
}
