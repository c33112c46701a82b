/*
 * Creates a fresh ImageView for the given Context and starts a Glide load of a SKU picture into
 * it, with no click handling attached.
 */
package com.jalsania.erpwms.ui.widget.compose

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.jalsania.erpwms.R

internal class ShelvesSkuImageLoader(
    private val url: String
) : (Context) -> ImageView {
    override fun invoke(ctx: Context): ImageView {
        return ImageView(ctx).apply {
            // An empty url falls back to the default mipmap. The request applies fit-center and
            // 4-pixel rounded corners, shows the default mipmap while loading and shows the error
            // mipmap on failure.
            val load: RequestBuilder<Drawable> = Glide.with(ctx)
                .load(if (!TextUtils.isEmpty(url)) url else R.mipmap.img_default)
                .transform(FitCenter(), RoundedCorners(4))
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_error)
            load.into(this)
        }
    }
}
