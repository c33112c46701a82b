/*
 * Shows the screen reached when a stock take is finished and lets the user leave it: the back
 * arrow goes up one step, one button pops back to the take-stock list, and another, like the
 * hardware back key, pops back to the main destination.
 */
package com.jalsania.erpwms.ui.fragment.takestock

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.nav
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseWmsFragment
import com.jalsania.erpwms.databinding.FragmentTakeStockFinishBinding

class TakeStockFinishFragment : BaseWmsFragment<BaseViewModel, FragmentTakeStockFinishBinding>() {
    override fun createObserver() {}

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ProxyClick()
    }

    override fun lazyLoadData() {}

    override fun layoutId(): Int = R.layout.fragment_take_stock_finish

    inner class ProxyClick {
        fun clickBack() {
            nav().navigateUp()
        }

        fun continueStackStock() {
            // Passing false keeps takeStockListFragment on the stack, so the list is shown again.
            nav().popBackStack(R.id.takeStockListFragment, false)
        }

        fun backHome() {
            nav().popBackStack(R.id.navigation_main, false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Focus is requested on each resume so the root view's key listener receives the back key;
        // only ACTION_DOWN is handled, so one press navigates once.
        view?.let {
            it.isFocusableInTouchMode = true
            it.requestFocus()
            it.setOnKeyListener { v, keyCode, event ->
                if (null != event && (event.action == KeyEvent.ACTION_DOWN) && keyCode == KeyEvent.KEYCODE_BACK) {
                    nav().popBackStack(R.id.navigation_main, false)
                    return@setOnKeyListener true
                } else {
                    return@setOnKeyListener false
                }
            }
        }
    }
}
