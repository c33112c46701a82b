/*
 * Detail screen for a stock adjustment, bound to StockAdjustDetailViewModel and the
 * fragment_stock_adjust_detail layout. initView attaches a list-click handler to labelWh, and
 * ProxyClick provides back navigation and a confirm action.
 */
package com.jalsania.erpwms.ui.fragment.stock_adjust

import android.os.Bundle
import com.jalsania.common.ext.nav
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseWmsFragment
import com.jalsania.erpwms.databinding.FragmentStockAdjustDetailBinding
import com.jalsania.erpwms.viewmodel.state.StockAdjustDetailViewModel

class StockAdjustDetailFragment : BaseWmsFragment<StockAdjustDetailViewModel, FragmentStockAdjustDetailBinding>() {
    override fun layoutId(): Int {
        return R.layout.fragment_stock_adjust_detail
    }

    override fun initView(savedInstanceState: Bundle?) {
        initListener()
    }

    private fun initListener() {
        mDatabind.labelWh.setOnClickListListener {

        }
    }

    override fun createObserver() {

    }

    override fun lazyLoadData() {

    }

    inner class ProxyClick {

        /**
         * Returns the result of navigateUp, which is false when there is no destination to go back
         * to.
         */
        fun clickBack(): Boolean {
            return nav().navigateUp()
        }

        fun clickConfirm() {

        }
    }
}
