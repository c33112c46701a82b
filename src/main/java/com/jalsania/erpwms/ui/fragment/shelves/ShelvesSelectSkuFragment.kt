/*
 * Lets the user pick one product for a shelving task and hands the choice back to the shelving
 * detail screen. The arguments decide the mode. Template mode loads template SKUs; otherwise SKUs
 * are loaded for the given order and source type. initView copies those arguments into
 * SelectSkuModel and builds the Compose screen. Refresh, load-more and search all run the same
 * two-branch load. Tapping an item stores it in the ShareViewModel scoped to the detail screen,
 * then pops back.
 */
package com.jalsania.erpwms.ui.fragment.shelves

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import com.galvevo.core.Cxt
import com.blankj.utilcode.util.SizeUtils
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.util.setDefVal
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseWmsFragment
import com.jalsania.erpwms.data.model.bean.ShelvesProductItem
import com.jalsania.erpwms.databinding.FragmentShelvesSelectSkuBinding
import com.jalsania.erpwms.ktx.getExtraString
import com.jalsania.erpwms.ktx.shareViewModels
import com.jalsania.erpwms.ktx.toIntEtx
import com.jalsania.erpwms.ui.theme.JetpackComposeTheme
import com.jalsania.erpwms.ui.widget.MyToolbar
import com.jalsania.erpwms.ui.widget.compose.SelectSkuList
import com.jalsania.erpwms.ui.widget.compose.ShelvesSkuItem
import com.jalsania.erpwms.viewmodel.state.SelectSkuModel
import com.jalsania.erpwms.viewmodel.state.ShareViewModel

/**
 * @Desc: 选择产品
 */
class ShelvesSelectSkuFragment : BaseWmsFragment<SelectSkuModel, FragmentShelvesSelectSkuBinding>() {

    // 与上架详情页共享同一个存储容器中的 ViewModel
    private val shareViewModel: ShareViewModel<ShelvesProductItem> by shareViewModels("shelvesDetailFragment")

    /**
     * Falls back to an empty string when arguments are absent, and is only sent in the
     * non-template load.
     */
    private val orderSn by lazy { arguments?.getString("orderSn") ?: "" }
    private val isTemplateShelves by lazy { arguments?.getBoolean("isTemplateShelves", false) ?: false }
    private val whbCode by lazy { getExtraString("whbCode") }
    /**
     * Defaults to the PurchaseOrder key when the argument is missing.
     */
    private val shelvesType by lazy { arguments?.getInt("SHELVES_TYPE", ShelvesType.PurchaseOrder.intKey) ?: ShelvesType.PurchaseOrder.intKey }
    /**
     * Stays true until lazyLoadData first runs, so onResume does not reload before the initial
     * load has happened.
     */
    private var isFirst = true

    override fun initView(savedInstanceState: Bundle?) {
        // These are set before the content is composed, so SelectSkuList sees the mode and
        // warehouse code from the start.
        mViewModel.isTemplateShelves.set(isTemplateShelves)
        mViewModel.whbCode.set(whbCode)
        mDatabind.content.setContent {
            JetpackComposeTheme(false) {
                SelectSkuContent()
            }
        }
    }

    /**
     * Passing loadTop = true reloads from the first page. This call also marks the first load
     * done.
     */
    override fun lazyLoadData() {
        if (isTemplateShelves) {
            mViewModel.loadTempSkuList(loadTop = true)
        } else {
            mViewModel.loadShelvesSkuList(loadTop = true, orderSn = orderSn, sourceType = shelvesType)
        }
        isFirst = false
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // Once the initial load has run, each later resume reloads the list from the top.
        if (isFirst.not()) {
            lazyLoadData()
        }
    }

    private fun reloadSkuList() {
        if (isTemplateShelves) {
            mViewModel.loadTempSkuList(loadTop = true)
        } else {
            mViewModel.loadShelvesSkuList(loadTop = true, orderSn = orderSn, sourceType = shelvesType)
        }
    }

    /**
     * Passing loadTop = false asks for the next page so the list can extend.
     */
    private fun loadMoreSkuList() {
        if (isTemplateShelves) {
            mViewModel.loadTempSkuList(loadTop = false)
        } else {
            mViewModel.loadShelvesSkuList(loadTop = false, orderSn = orderSn, sourceType = shelvesType)
        }
    }

    override fun createObserver() {

    }

    /**
     * Goes back with navigateUp, unlike the toolbar back arrow, which pops the back stack.
     */
    inner class ProxyClick {
        fun clickBack() {
            nav().navigateUp()
        }
    }

    override fun layoutId() = R.layout.fragment_shelves_select_sku

    @Composable
    private fun SelectSkuContent() {
        // 顶部标题栏 + 可搜索、下拉刷新、上拉加载的产品列表
        Column(modifier = Modifier.fillMaxSize()) {
            // Embeds the View-based toolbar above the Compose list. The factory builds it when the
            // view is created.
            AndroidView(factory = ToolbarFactory())
            SelectSkuList(
                viewModel = mViewModel,
                onSearch = SearchHandler(),
                onRefresh = { reloadSkuList() },
                onLoadMore = { loadMoreSkuList() },
            ) { index, item ->
                SkuItem(index, item)
            }
        }
    }

    private inner class ToolbarFactory : (Context) -> MyToolbar {
        override fun invoke(context: Context): MyToolbar {
            return MyToolbar(context).apply {
                // The toolbar fills the width, and its fixed 48dp height is converted to pixels.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    SizeUtils.dp2px(48f)
                )

                setTitle(StringUtils.getStr(this, R.string.wms_select_product))

                clickBackCall(ToolbarBackClick())
            }
        }
    }

    private inner class ToolbarBackClick : () -> Unit {
        override fun invoke() {
            nav().popBackStack()
        }
    }

    @Composable
    private fun SkuItem(index: Int, item: ShelvesProductItem) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
        ) {
            // In template mode the item is changed in place at every composition. The shelf count
            // and num are both taken from goodNum; for example, goodNum "5" gives productShelfNum
            // 5 through toIntEtx.
            if (isTemplateShelves) {
                item.productShelfNum = item.goodNum.toIntEtx().toLong()
                item.num = item.goodNum
            }
            // The labels are paired with values, and setDefVal is applied to each text field. The
            // pairs are spread as varargs into the item row.
            ShelvesSkuItem(item.picUrl, item.productName, *arrayOf(
                    Cxt.getStr(R.string.wms_sku) to item.sku.setDefVal(),
                    Cxt.getStr(R.string.wms_fn_sku) to item.fnsku.setDefVal(),
                    Cxt.getStr(R.string.wms_store_desc) to item.sellerName.setDefVal(),
                    Cxt.getStr(R.string.wms_wait_shelves_num3) to item.productShelfNum.toString()
                )) {
                // The order matters: the detail screen's shared model must hold the item before
                // this screen leaves the back stack.
                shareViewModel.setData(item)
                nav().popBackStack()
            }

        }
    }

    private inner class SearchHandler : (Boolean, String) -> Unit {
        override fun invoke(isCode: Boolean, text: String) {
            // A confirmed search stores the text and reloads page one in the current mode. The
            // other path only clears the search value with postValue and does not reload.
            if (isCode) {
                mViewModel.searchValue.value = text
                if (isTemplateShelves) {
                    mViewModel.loadTempSkuList(loadTop = true)
                } else {
                    mViewModel.loadShelvesSkuList(loadTop = true, orderSn = orderSn, sourceType = shelvesType)
                }
            } else {
                mViewModel.searchValue.postValue("")
            }
        }

    }
}
