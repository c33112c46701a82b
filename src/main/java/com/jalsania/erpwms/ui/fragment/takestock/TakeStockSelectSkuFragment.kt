/*
 * Hosts the take-stock SKU picker, which reads orderSn and whbCode from its arguments, renders
 * SelectSkuContent through Compose and asks the view model to load the stock SKU list. onResume
 * and refreshStockSkuList pass true as the first load argument, while loadStockSkuListPage passes
 * false. The chosen item comes back through a shared view model.
 */
package com.jalsania.erpwms.ui.fragment.takestock

import android.os.Bundle
import com.jalsania.common.ext.nav
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseWmsFragment
import com.jalsania.erpwms.data.model.bean.InventoryCheckDetailRsp
import com.jalsania.erpwms.databinding.FragmentShelvesSelectSkuBinding
import com.jalsania.erpwms.ktx.shareViewModels
import com.jalsania.erpwms.ui.adapter.ShelvesListAdapter
import com.jalsania.erpwms.ui.fragment.shelves.ShelvesType
import com.jalsania.erpwms.ui.theme.JetpackComposeTheme
import com.jalsania.erpwms.viewmodel.state.SelectSkuModel
import com.jalsania.erpwms.viewmodel.state.ShareViewModel

/**
 * @Description: 选择sku
 */
class TakeStockSelectSkuFragment : BaseWmsFragment<SelectSkuModel, FragmentShelvesSelectSkuBinding>() {


    /**
     * Keyed by the string "TakeStockSelectSkuFragment", and SelectSkuItemRow writes the chosen
     * item here.
     */
    internal val shareViewModel: ShareViewModel<InventoryCheckDetailRsp.Item> by shareViewModels("TakeStockSelectSkuFragment")
    /**
     * Missing arguments give an empty string rather than null, so the load calls always get
     * non-null values.
     */
    private val orderSn by lazy { arguments?.getString("orderSn") ?: "" }
    private val whbCode by lazy { arguments?.getString("whbCode") ?: "" }
    private var isFirst: Boolean = true
    private var adapter: ShelvesListAdapter? = null

    override fun layoutId(): Int = R.layout.fragment_shelves_select_sku

    /**
     * 点击或者事件绑定类
     */
    inner class ProxyClick {
        fun clickBack(){
            nav().navigateUp()
        }
    }
    override fun initView(savedInstanceState: Bundle?) {
        adapter = ShelvesListAdapter(ShelvesType.Other)

        mDatabind.content.setContent {
            JetpackComposeTheme(false) {
                SelectSkuContent(fragment = this);
            }
        }
    }

    override fun lazyLoadData() {
        isFirst = false
    }


    override fun onStop() {
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list is requested again each time the screen comes back
        // into view.
        mViewModel.loadStockSkuList(true, orderSn, whbCode)
    }

    internal fun refreshStockSkuList() {
        mViewModel.loadStockSkuList(true, orderSn, whbCode)
    }

    internal fun loadStockSkuListPage() {
        mViewModel.loadStockSkuList(false, orderSn, whbCode)
    }


    override fun createObserver() {

    }
}
