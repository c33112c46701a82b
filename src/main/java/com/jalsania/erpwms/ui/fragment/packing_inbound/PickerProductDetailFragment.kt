/*
 * Shows a bottom popup with a header for one product (name, SKU, FNSKU, picture) and a list of all
 * given products, and reports which row the user taps. onCreate binds the inflated popup view,
 * then creates the adapter, attaches its click handler and fills it, in that order because the
 * later steps use the adapter made first. styleType goes to the adapter as well as being used
 * here, so the header and the rows hide matching fields. A caller registers a callback through
 * setItemClickListener, and the popup dismisses itself after calling it.
 */
package com.jalsania.erpwms.ui.fragment.packing_inbound

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.jalsania.common.ext.util.clickNoRepeat
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.clickImageViewer
import com.jalsania.erpwms.app.ext.gone
import com.jalsania.erpwms.app.ext.visible
import com.jalsania.erpwms.data.model.bean.MergeProduct
import com.jalsania.erpwms.databinding.FragmentProductItemDialogLayoutBinding
import com.lxj.xpopup.core.BottomPopupView

/**
 * @Description 商品明细弹窗
 */
class PickerProductDetailFragment(context: Context, var list: MutableList<MergeProduct>? = mutableListOf(), var styleType: Int = 0) : BottomPopupView(context) {
    /**
     * The context must be an AppCompatActivity or the cast throws. The activity becomes the
     * view-tree lifecycle and saved-state owner so that lifecycle-aware content inside the popup
     * can find them.
     */
    init {
        setId(android.R.id.content)
        (context as AppCompatActivity).apply {
            this@PickerProductDetailFragment.setViewTreeLifecycleOwner(this)
            this@PickerProductDetailFragment.setViewTreeSavedStateRegistryOwner(this)
        }
    }

    private var bind:FragmentProductItemDialogLayoutBinding? = null
    private var rvList: RecyclerView? = null
    private var adapter: ProductDialogAdapter? = null
    private var onItemClickListener: ((MergeProduct) -> Unit)? = null

    override fun getImplLayoutId(): Int = R.layout.fragment_product_item_dialog_layout


    override fun onCreate() {
        super.onCreate()
        bind = DataBindingUtil.bind(popupImplView)
        initView()
        initListener()
        initData()
    }


    private fun initView() {
        adapter = ProductDialogAdapter(styleType)
        bind?.rvList?.layoutManager = LinearLayoutManager(context)
        bind?.rvList?.adapter = adapter

        // Style 2 shows the SKU/product-name group and hides the FNSKU group, and style 3 does the
        // reverse. Any other value, including the default 0, hides both groups and the bottom
        // line.
        when (styleType) {
            2 -> {
                visible(bind?.grSkuProductName)
                gone(bind?.grFnSku)
            }
            3 -> {
                gone(bind?.grSkuProductName)
                visible(bind?.grFnSku)
            }
            else -> {
                gone(bind?.grSkuProductName)
                gone(bind?.grFnSku)
                gone(bind?.lineBottom)
            }
        }
        LogUtils.e("style", styleType)
        // The header shows only the first product. With a null or empty list every text becomes
        // null and Glide is given a null URL.
        val data = list?.firstOrNull()
        bind?.run {
            ivBack.clickNoRepeat {
                dismiss()
            }
            tvProductName.text = data?.productName
            tvSku.text = data?.sku
            tvFnsku.text = data?.fnsku
            // Glide's RoundedCorners takes its radius in pixels, so 4 is not scaled by screen
            // density.
            Glide.with(this@PickerProductDetailFragment)
                .load(data?.picUrl)
                .transform(CenterCrop(), RoundedCorners(4))
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_error)
                .into(ivPic)

            ivPic.clickImageViewer( data?.picUrl)
        }
    }

    private fun initListener() {
        // The callback receives the tapped product before the popup closes. If no callback was
        // set, the tap still dismisses the popup.
        adapter?.setOnItemClickListener { _, _, position ->
            adapter?.getItem(position)?.let {
                onItemClickListener?.invoke(it)
                dismiss()
            }
        }
    }

    /**
     * Returns this so the call can be chained after construction. The callback is read when a row
     * is tapped, so setting it at any point before a tap works.
     */
    fun setItemClickListener(onItemClickListener: (MergeProduct) -> Unit): PickerProductDetailFragment {
        this.onItemClickListener = onItemClickListener
        return this
    }

    private fun initData() {
        adapter?.setList(list)
    }

}
