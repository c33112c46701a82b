/*
 * A bottom popup that shows one product's name, SKU, FNSKU and picture as a header, with the whole
 * list below it, and reports the tapped row to the caller. onCreate binds the inflated layout,
 * then configures views, then wires clicks, then loads the list. styleType sets which header
 * groups show and is also passed to the adapter. setItemClickListener returns the popup so it can
 * be chained.
 */
package com.jalsania.erpwms.ui.fragment.shelves

import android.annotation.SuppressLint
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
import com.jalsania.erpwms.data.model.bean.ShelvesProductItem
import com.jalsania.erpwms.databinding.FragmentProductItemDialogLayoutBinding
import com.jalsania.erpwms.ui.adapter.ShelvesProductDialogAdapter
import com.lxj.xpopup.core.BottomPopupView

@SuppressLint("ViewConstructor")
class PickerProductDetailFragment(
    context: Context,
    var list: List<ShelvesProductItem>? = mutableListOf(),
    var styleType: Int = 0,
) : BottomPopupView(context) {

    private var bind: FragmentProductItemDialogLayoutBinding? = null

    init {
        id = android.R.id.content
        // The context must be an AppCompatActivity, or this cast throws; it is set as the
        // view-tree lifecycle and saved-state owner for the popup's views.
        val owner = context as AppCompatActivity
        this.setViewTreeLifecycleOwner(owner)
        this.setViewTreeSavedStateRegistryOwner(owner)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.fragment_product_item_dialog_layout
    }

    override fun onCreate() {
        super.onCreate()
        // Every later view access goes through bind with safe calls, so if binding yields null,
        // the setup steps do nothing.
        bind = DataBindingUtil.bind(this.popupImplView)
        initView()
        initListener()
        initData()
    }

    private var adapter: ShelvesProductDialogAdapter? = null
    private var rvList: RecyclerView? = null
    private fun initView() {
        adapter = ShelvesProductDialogAdapter(styleType)
        bind?.rvList?.layoutManager = LinearLayoutManager(context)
        bind?.rvList?.adapter = adapter
        // Style 2 shows the SKU and product-name group, style 3 shows the FNSKU group, and any
        // other value hides both plus the bottom line.
        when (styleType) {
            2 -> {
                bind?.grSkuProductName.visible()
                bind?.grFnSku.gone()
            }

            3 -> {
                bind?.grSkuProductName.gone()
                bind?.grFnSku.visible()
            }

            else -> {
                bind?.grSkuProductName.gone()
                bind?.grFnSku.gone()
                bind?.lineBottom.gone()
            }
        }

        LogUtils.e("style", styleType)
        // The header uses only the first item; for a null or empty list, data is null and the
        // texts are set to null.
        val data = list?.firstOrNull()
        bind?.let {
            it.ivBack.clickNoRepeat {
                dismiss()
            }
            it.tvProductName.text = data?.productName
            it.tvSku.text = data?.sku
            it.tvFnsku.text = data?.fnsku
            Glide.with(this)
                .load(data?.picUrl).transform(CenterCrop(), RoundedCorners(4))
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_error)
                .into(it.ivPic)

            it.ivPic.clickImageViewer(data?.picUrl)
        }
    }

    private fun initListener() {
        adapter?.setOnItemClickListener { _, view, position ->
            this.adapter?.getItem(position)?.let {
                onItemClickListener?.invoke(it)
                dismiss()
            }
        }
    }

    private var onItemClickListener: ((ShelvesProductItem) -> Unit)? = null
    /**
     * The callback is read at click time, so it can be set before or after the popup is shown.
     */
    fun setItemClickListener(onItemClickListener: ((ShelvesProductItem) -> Unit)): PickerProductDetailFragment {
        this.onItemClickListener = onItemClickListener
        return this
    }


    private fun initData() {
        adapter?.setList(list)
    }
}
