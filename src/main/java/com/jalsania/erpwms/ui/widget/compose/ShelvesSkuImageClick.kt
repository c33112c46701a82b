/*
 * Loads a SKU picture into an existing ImageView through Glide and makes that view open an image
 * viewer when clicked. A blank url loads the default mipmap instead. Failures show the error
 * mipmap, and the image is scaled with fit-center and given 4-pixel rounded corners.
 */
package com.jalsania.erpwms.ui.widget.compose

import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.clickImageViewer

internal class ShelvesSkuImageClick(
    private val url: String
) : (ImageView) -> Unit {
    override fun invoke(img: ImageView){
        Glide.with(img)
            .load(if (!TextUtils.isEmpty(url)) url else R.mipmap.img_default)
            .transform(FitCenter(), RoundedCorners(4))
            .placeholder(R.mipmap.img_default)
            .error(R.mipmap.img_error)
            .into(img)
        img.clickImageViewer(url)
    }

}
