/*
 * Entry menu for stock adjustment that uses the plain BaseViewModel because it holds no screen
 * state. initView binds a ProxyClick to the layout. Its handlers either go back or follow nav
 * graph actions to the product adjust screen or the warehouse adjust screen.
 */
package com.jalsania.erpwms.ui.fragment.stock_adjust

import android.os.Bundle
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseWmsFragment
import com.jalsania.erpwms.databinding.FragmentAjustStockEntranceBinding

class StockAdjustEntranceFragment : BaseWmsFragment<BaseViewModel, FragmentAjustStockEntranceBinding>() {
    override fun layoutId(): Int {
        return R.layout.fragment_ajust_stock_entrance
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ProxyClick()
    }

    override fun createObserver() {

    }

    override fun lazyLoadData() {

    }

    inner class ProxyClick {
        fun clickBack() {
            nav().navigateUp()
        }

        fun clickPurchaseOrder() {
            // Although the handler is named clickPurchaseOrder, this action leads to
            // productAdjustFragment, and clickReceiptOrder below leads to warehouseAdjustFragment.
            nav().navigateAction(R.id.action_stockAdjustEntranceFragment_to_productAdjustFragment)
        }

        fun clickReceiptOrder() {
            nav().navigateAction(R.id.action_stockAdjustEntranceFragment_to_warehouseAdjustFragment)
        }
    }
}
