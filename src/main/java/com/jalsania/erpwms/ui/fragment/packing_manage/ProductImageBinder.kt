/*
 * Binds a product's image URL to an ImageView through the app's ImageView extensions. It both
 * loads the image and attaches the click-to-view behavior.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import android.widget.ImageView
import com.jalsania.erpwms.app.ext.clickImageViewer
import com.jalsania.erpwms.app.ext.setImageUrl
import com.jalsania.erpwms.data.model.bean.ProductModel

class ProductImageBinder(
    private val currentItem: ProductModel
) : (ImageView) -> Unit {
    override fun invoke(iv: ImageView) {
        iv.clickImageViewer(currentItem.imgUrl)
        iv.setImageUrl(currentItem.imgUrl)
    }
}
