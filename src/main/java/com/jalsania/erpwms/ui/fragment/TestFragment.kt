/*
 * Test screen that gives the bound layout its view model and a click handler, shows the scan
 * view's clear and scan events as toasts, and runs button, toggle and dialog actions from layout
 * clicks.
 */
package com.jalsania.erpwms.ui.fragment

import android.os.Bundle

import com.jalsania.common.ext.nav
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseWmsFragment
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.databinding.FragmentTestBinding
import com.jalsania.erpwms.ui.widget.ConfirmDialogFragment
import com.jalsania.erpwms.viewmodel.state.TestViewModel

class TestFragment : BaseWmsFragment<TestViewModel, FragmentTestBinding>() {

    override fun layoutId(): Int = R.layout.fragment_test


    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.vm=mViewModel
        mDatabind.click=ProxyClick()
        mDatabind.scView.setClearListener {
            toast("清空回调")
        }
        // Each scanned result arrives as it and is shown unchanged in a toast.
        mDatabind.scView.setScanListener {
            toast(it)
        }
    }

    override fun lazyLoadData() {

    }

    override fun createObserver() {

    }



    inner class ProxyClick() {
        fun clickBack() {
            nav().navigateUp()
        }

        fun clickButton() {
            toast("clickButton")
        }

        fun openButton() {
            // Flips the observable flag, so views bound to btnStatus redraw with the opposite
            // state.
            mViewModel.btnStatus.set(!mViewModel.btnStatus.get())
        }

        fun showDialog() {
            // The title comes from a string resource and the body text is inline; the tag
            // registers the dialog in this fragment's child manager.
            ConfirmDialogFragment.Companion.newInstance(StringUtils.getStr(this@TestFragment, R.string.wms_do_you_want_to_leave),
                "离开后，可在此进入捡货。文案内容待定。（如果已经捡货了sku，提交数据）")
                .setConfirmListener {

                }.show(childFragmentManager, "confirmDialogFragment")
        }

        fun searchCancel() {
            toast("searchCancel")
        }
    }

}
