/*
 * Shows up to three image thumbnails from a list of spec items. Each thumbnail can carry an
 * "x<count>" caption and opens an image viewer when tapped, and a "+n" badge counts the items left
 * out. The layout binding is inflated once in the constructor and kept in mView. Each setData call
 * first hides every slot and clears every caption, then fills slots in list order, so the view can
 * be refilled with lists of any length. Images load through Glide with a placeholder, an error
 * image and rounded corners.
 */
package com.jalsania.erpwms.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.clickImageViewer
import com.jalsania.erpwms.app.ext.gone
import com.jalsania.erpwms.app.ext.inVisible
import com.jalsania.erpwms.app.ext.visible
import com.jalsania.erpwms.data.model.bean.SizeViewBean
import com.jalsania.erpwms.databinding.ItemImageSizeLayoutBinding

/**
 * 规格视图View
 */
class ImageSizeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Binding of the inflated layout; it is set during construction, and every later use goes
     * through a null-safe call.
     */
    private var mView: ItemImageSizeLayoutBinding? = null

    init {
        initView(context, attrs, defStyleAttr)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // attachToRoot is true, so the inflated layout becomes a direct child of this
        // LinearLayout.
        val view = DataBindingUtil.inflate<ItemImageSizeLayoutBinding>(
            LayoutInflater.from(context),
            R.layout.item_image_size_layout, this, true
        )
        mView = view
    }

    fun setData(sizeViewBeans: Array<SizeViewBean>, isShowSelect: Boolean = false) {
        // Converts the array and delegates, so both overloads share one rendering path and the
        // same default for isShowSelect.
        setData(sizeViewBeans.toMutableList(),isShowSelect)
    }

    /**
     * 设置数据，最多显示前3张，其余数量以"+n"显示
     * @param sizeViewBeans List<SizeViewBean>
     * @param isShowSelect 是否显示选择按钮
     */
    fun setData(sizeViewBeans: List<SizeViewBean>, isShowSelect: Boolean = false) {
        val size = sizeViewBeans.size
        // Caps the filled slots at three; for example, 5 items fill slots 1 to 3 and 2 items fill
        // slots 1 and 2.
        val showCount = if (size > 3) 3 else size

        // Everything is reset before filling, because a call with a shorter list would otherwise
        // leave images and captions from the previous call visible.
        mView?.apply {
            fl1.gone()
            fl2.gone()
            fl3.gone()
            fl4.gone()
            tv1.text = ""
            tv2.text = ""
            tv3.text = ""
            tv4.text = ""
            tvIvSize.text = ""
            tvIvSize.inVisible()
            for (i in 0 until showCount) {
                val sizeViewBean = sizeViewBeans[i]
                when (i) {
                    0 -> {
                        setImageGlide(sizeViewBean.imageUrl, iv1)
                        // A size of 0 leaves the caption empty instead of showing "x0".
                        if (sizeViewBean.size != 0) {
                            tv1.text = "x${sizeViewBean.size}"
                        }
                        fl1.visible()
                        iv1.clickImageViewer(sizeViewBean.imageUrl)
                    }
                    1 -> {
                        setImageGlide(sizeViewBean.imageUrl, iv2)
                        if (sizeViewBean.size != 0) {
                            tv2.text = "x${sizeViewBean.size}"
                        }
                        fl2.visible()
                        iv2.clickImageViewer(sizeViewBean.imageUrl)
                    }
                    2 -> {
                        setImageGlide(sizeViewBean.imageUrl, iv3)
                        if (sizeViewBean.size != 0) {
                            tv3.text = "x${sizeViewBean.size}"
                        }
                        fl3.visible()
                        iv3.clickImageViewer(sizeViewBean.imageUrl)
                    }
                    3 -> {
                        setImageGlide(sizeViewBean.imageUrl, iv4)
                        if (sizeViewBean.size != 0) {
                            tv4.text = "x${sizeViewBean.size}"
                        }
                        iv4.clickImageViewer(sizeViewBean.imageUrl)
                        fl4.visible()
                    }
                }
            }
            // Counts the items not shown: with 5 items v is 2 and the badge reads "+2"; with 3 or
            // fewer the badge is made invisible, so it still keeps its layout space.
            val v = if (size > 3) size - 3 else 0
            if (v > 0) {
                tvIvSize.text = "+$v"
                tvIvSize.visible()
            } else {
                tvIvSize.text = ""
                tvIvSize.inVisible()
            }
            // The picker button is removed from layout entirely unless isShowSelect is true.
            btnPicker.visibility = if (isShowSelect) View.VISIBLE else View.GONE
        }
    }


    /**
     * Loads url into iv, showing the default image while loading and the error image on failure;
     * RoundedCorners is applied as a bitmap transform on every load.
     */
    private fun setImageGlide(url: Any?, iv: ImageView) {
        val options = RequestOptions.bitmapTransform(RoundedCorners(8))
        Glide.with(context)
            .load(url)
            .placeholder(R.mipmap.img_default)
            .error(R.mipmap.img_error)
            .apply(options)
            .into(iv)
    }


}
