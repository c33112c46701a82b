package com.jalsania.erpwms.ui.fragment.quality

import android.text.TextUtils
import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.clickImageViewer

/**
 * 用 Glide 加载图片的 ImageView, 空地址时显示默认图
 */
@Composable
fun AsyncImageWidget(
    modifier: Modifier = Modifier,
    model: String?,
    error: Any? = null,
    placeholder: Any? = null,
    contentDescription: Any? = null
) {
    // The factory builds the ImageView once; update runs again whenever model changes and loads
    // the new address into the same view. A null or empty model shows the default image, so the
    // error image appears only when a non-empty address fails. The corner radius is in pixels.
    AndroidView(
        factory = { context ->
            val imageView = ImageView(context)
            Glide.with(context)
                .load(if (!TextUtils.isEmpty(model)) model else R.mipmap.img_default)
                .transform(FitCenter(), RoundedCorners(4))
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_error)
                .into(imageView)
            imageView
        },
        modifier = modifier,
        update = { imageView ->
            Glide.with(imageView)
                .load(if (!TextUtils.isEmpty(model)) model else R.mipmap.img_default)
                .transform(FitCenter(), RoundedCorners(4))
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_error)
                .into(imageView)

            // 点图进图片查看器
            clickImageViewer(imageView, model)
        }
    )
}
