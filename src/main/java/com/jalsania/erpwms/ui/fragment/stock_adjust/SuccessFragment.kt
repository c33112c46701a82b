/*
 * Result screen shown after an operation, with its title, result text and continue label taken
 * from the fragment arguments. Continue and toolbar back share one pop routine that removes one or
 * two back-stack entries depending on "IS_SINGLE". Back home pops to navigation_main.
 */
package com.jalsania.erpwms.ui.fragment.stock_adjust

import android.os.Bundle
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.nav
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseWmsFragment
import com.jalsania.erpwms.databinding.FragmentTransferSuccessBinding

class SuccessFragment : BaseWmsFragment<BaseViewModel, FragmentTransferSuccessBinding>() {
    private val isPopTowPage: Boolean by lazy {
        // Falls back to false when there are no arguments.
        arguments?.getBoolean("IS_SINGLE") ?: false
    }

    override fun layoutId(): Int {
        return R.layout.fragment_transfer_success
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.toolbar.clickBackCall { popBackStack() }
        mDatabind.confirmContinue.setOnClickListener {
            popBackStack()
        }
        mDatabind.confirmBackHome.setOnClickListener {
            // Passing false keeps navigation_main itself on the back stack.
            nav().popBackStack(R.id.navigation_main, false)
        }
        arguments?.let {
            mDatabind.toolbar.title = it.getString("title")
            mDatabind.tvResult.text = it.getString("result")
            mDatabind.confirmContinue.text = it.getString("continue")
        }
    }

    private fun popBackStack() {
        // Two pops remove this screen and the one beneath it.
        if (isPopTowPage) {
            nav().popBackStack()
            nav().popBackStack()
        } else {
            nav().popBackStack()
        }
    }

    override fun createObserver() {}
    override fun lazyLoadData() {}
}
