/*
 * Supplies the picture selector's image loading through Glide, using one shared instance that is
 * created on the first request. Every method first passes the context to
 * ActivityCompatHelper.assertValidRequest and returns without loading when that check rejects it.
 * Preview, sized, album-cover and grid loads differ only in the Glide options they apply.
 */
package com.jalsania.erpwms.app.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.luck.picture.lib.R
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper

/**
 * PictureSelector 的图片加载引擎（Glide）。
 */
class GlideEngine private constructor() : ImageEngine {

    companion object {
        /**
         * SYNCHRONIZED lazy initialization means concurrent first calls still get the same
         * instance.
         */
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlideEngine() }

        fun createGlideEngine(): GlideEngine = instance
    }

    /** 大图预览 */
    override fun loadImage(context: Context, url: String?, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context).load(url).into(imageView)
    }

    /** 指定尺寸加载 */
    override fun loadImage(context: Context, imageView: ImageView, url: String?, maxWidth: Int, maxHeight: Int) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        // override sets the target size to maxWidth by maxHeight pixels instead of the ImageView's
        // measured size.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
    }

    /** 相册目录封面 */
    override fun loadAlbumCover(context: Context, url: String?, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        // Covers decode as a bitmap at 180 by 180, and sizeMultiplier halves that to 90 by 90
        // before the center crop and the 8-pixel rounded corners.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .override(180, 180)
            .sizeMultiplier(0.5f)
            .transform(CenterCrop(), RoundedCorners(8))
            .placeholder(R.drawable.ps_image_placeholder)
            .into(imageView)
    }

    /** 图片列表 */
    override fun loadGridImage(context: Context, url: String?, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        // Grid cells load at 200 by 200 with a center crop, without the bitmap-only and
        // corner-rounding steps used for covers.
        Glide.with(context)
            .load(url)
            .override(200, 200)
            .centerCrop()
            .placeholder(R.drawable.ps_image_placeholder)
            .into(imageView)
    }

    override fun pauseRequests(context: Context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        // Pausing acts on all of this context's Glide requests; they stay held until
        // resumeRequests is called on the same context.
        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context).resumeRequests()
    }
}
