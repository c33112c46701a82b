/*
 * Hosts the SKU picker. initView passes the isTemplateShelves argument to SelectSkuModel and
 * renders SelectSkuContent into the binding's content view. lazyLoadData loads the list with true
 * and clears isFirst, so onResume reloads only on resumes after that first load.
 */
package com.jalsania.erpwms.ui.fragment.stock_adjust

import android.os.Bundle
import com.jalsania.common.ext.nav
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseWmsFragment
import com.jalsania.erpwms.data.model.bean.ShelvesProductItem
import com.jalsania.erpwms.databinding.FragmentShelvesSelectSkuBinding
import com.jalsania.erpwms.ktx.shareViewModels
import com.jalsania.erpwms.ui.theme.JetpackComposeTheme
import com.jalsania.erpwms.viewmodel.state.SelectSkuModel
import com.jalsania.erpwms.viewmodel.state.ShareViewModel

class TransferSelectSkuFragment : BaseWmsFragment<SelectSkuModel, FragmentShelvesSelectSkuBinding>() {

    /**
     * SelectSkuItem stores the tapped row here through setData, then pops the back stack.
     */
    val shareViewModel by shareViewModels<ShareViewModel<ShelvesProductItem>>("WarehouseTransferFragment")
    private var isFirst = true

    /**
     * A missing argument bundle or key yields false.
     */
    private val isTemplateShelves by lazy {
        arguments?.getBoolean("isTemplateShelves", false) ?: false
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewModel.isTemplateShelves.set(isTemplateShelves)
        with(mDatabind.content) {
            setContent {
                JetpackComposeTheme(false) {
                    SelectSkuContent(this@TransferSelectSkuFragment)
                }
            }
        }
    }

    override fun lazyLoadData() {
        mViewModel.loadSkuList(true)
        isFirst = false
    }

    override fun onStop() {
        super.onStop()
    }

    override fun createObserver() {
    }


    /**
     * clickBack navigates up, whereas the toolbar and item taps pop the back stack.
     */
    inner class ProxyClick {
        fun clickBack() {
            nav().navigateUp()
        }
    }

    override fun layoutId(): Int = R.layout.fragment_shelves_select_sku

    override fun onResume() {
        super.onResume()
        // Reload the list when coming back to this page after the first load
        if (isFirst.not()){
            lazyLoadData()
        }
    }
}
