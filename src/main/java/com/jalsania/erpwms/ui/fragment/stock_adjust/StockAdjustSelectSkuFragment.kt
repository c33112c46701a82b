/*
 * Shows a warehouse's SKU list for stock adjustment and returns the tapped row to the screen that
 * opened it. initView builds a Compose screen with a toolbar and a paged list whose refresh and
 * load-more both call the view model's loader with whCode. lazyLoadData does the first load and
 * clears isFirst, after which every onResume reloads the list. A tapped row's map goes into a
 * ShareViewModel keyed "ProductAdjustFragment", and then the fragment pops itself off the back
 * stack.
 */
package com.jalsania.erpwms.ui.fragment.stock_adjust

import android.os.Bundle
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import com.galvevo.core.Cxt
import com.blankj.utilcode.util.SizeUtils
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.util.setDefVal
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseWmsFragment
import com.jalsania.erpwms.databinding.FragmentShelvesSelectSkuBinding
import com.jalsania.erpwms.ktx.shareViewModels
import com.jalsania.erpwms.ui.adapter.ShelvesListAdapter
import com.jalsania.erpwms.ui.fragment.shelves.ShelvesType
import com.jalsania.erpwms.ui.theme.JetpackComposeTheme
import com.jalsania.erpwms.ui.widget.MyToolbar
import com.jalsania.erpwms.ui.widget.compose.ShelvesSkuItem
import com.jalsania.erpwms.viewmodel.state.SelectSkuModel
import com.jalsania.erpwms.viewmodel.state.ShareViewModel

class StockAdjustSelectSkuFragment :
    BaseWmsFragment<SelectSkuModel, FragmentShelvesSelectSkuBinding>() {
    private lateinit var adapter: ShelvesListAdapter
    /**
     * Stays true until lazyLoadData has run once; onResume reloads only after it turns false.
     */
    private var isFirst: Boolean = true

    // 结果回传用的
    private val shareViewModel: ShareViewModel<Map<String, Any>> by shareViewModels("ProductAdjustFragment")
    /**
     * Falls back to an empty string when there are no arguments or no "whCode" key, and that value
     * is sent with every load.
     */
    private val whCode by lazy { arguments?.getString("whCode") ?: "" }
    /**
     * The default of true applies only when there is no arguments bundle; a bundle without the key
     * makes getBoolean return false.
     */
    private val isProductAdjust by lazy { arguments?.getBoolean("isProductAdjust") ?: true }
    inner class ProxyClick {
        fun clickBack() {
            nav().navigateUp()
        }
    }

    override fun layoutId(): Int = R.layout.fragment_shelves_select_sku

    override fun initView(savedInstanceState: Bundle?) {
        adapter = ShelvesListAdapter(ShelvesType.Other)

        // The whole screen is Compose content hosted inside the data-bound layout's content view.
        mDatabind.content.setContent {
            JetpackComposeTheme(false) {
                Column {
                    AndroidView(factory = {
                        MyToolbar(it).apply {
                            // The toolbar height is fixed at 48dp, converted to pixels for the
                            // current screen density.
                            layoutParams =
                                ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    SizeUtils.dp2px(48f)
                                )
                            title = StringUtils.getStr(this, R.string.wms_select_product)
                            // Going back this way sets no shared data, so the caller receives no
                            // row.
                            clickBackCall {
                                nav().popBackStack()
                            }
                        }
                    })
                    // 商品列表：下拉刷新、上拉加载更多
                    StockAdjustSkuList(
                        viewModel = mViewModel,
                        onRefresh = { mViewModel.loadStockAdjustSkuList(true, whCode) },
                        onLoadMore = { mViewModel.loadStockAdjustSkuList(false, whCode) },
                    ) { item: Map<String, Any> ->
                        if (isProductAdjust) {
                            // The quantity columns keep only the text before the first ".", so a
                            // value of 12.0 shows as "12"; a missing key shows as "null", because
                            // toString on null gives that text.
                            ShelvesSkuItem(
                                url = item["pic_url"]?.toString().setDefVal(),
                                text = item["product_name"]?.toString().setDefVal(),
                                *arrayOf(
                                    Cxt.getStr(R.string.wms_sku) to item["sku"]?.toString().setDefVal(),
                                    Cxt.getStr(R.string.wms_fn_sku) to item["fnsku"]?.toString().setDefVal(),
                                    Cxt.getStr(R.string.wms_store_desc) to item["seller_name"]?.toString()
                                        .setDefVal(),
                                    stringResource(R.string.wms_stock_label1) to item["total"]
                                        .toString().split(".")[0],
                                    Cxt.getStr(R.string.wms_unlock_qt) to item["valid_num"]
                                        .toString().split(".")[0],
                                )
                            ) {
                                // The shared data is set before popping, so the row is already in
                                // shareViewModel by the time the caller's screen returns.
                                shareViewModel.setData(item)
                                nav().popBackStack()
                            }
                        } else {
                            // This branch matches the one above except for the label on the
                            // valid_num column.
                            ShelvesSkuItem(
                                url = item["pic_url"]?.toString().setDefVal(),
                                text = item["product_name"]?.toString().setDefVal(),
                                *arrayOf(
                                    Cxt.getStr(R.string.wms_sku) to item["sku"]?.toString().setDefVal(),
                                    Cxt.getStr(R.string.wms_fn_sku) to item["fnsku"]?.toString().setDefVal(),
                                    Cxt.getStr(R.string.wms_store_desc) to item["seller_name"]?.toString()
                                        .setDefVal(),
                                    stringResource(R.string.wms_stock_label1) to item["total"]
                                        .toString().split(".")[0],
                                    stringResource(R.string.wms_available_quantity_style1) to item["valid_num"]
                                        .toString().split(".")[0],
                                )
                            ) {
                                shareViewModel.setData(item)
                                nav().popBackStack()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * No observers are registered here; StockAdjustSkuList reads the list state from mViewModel
     * directly.
     */
    override fun createObserver() {
    }

    override fun lazyLoadData() {
        // Passing true loads from the start, the same call that pull-to-refresh makes.
        mViewModel.loadStockAdjustSkuList(true, whCode)
        isFirst = false
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // Each return to this screen after the first load fetches the list again from the start.
        if (!isFirst) lazyLoadData()
    }
}
