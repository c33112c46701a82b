/*
 * A finish screen with no observers and no lazy load, whose only setup binds ProxyClick so the
 * layout can call its navigation handlers.
 */
package com.jalsania.erpwms.ui.fragment.receipt

import android.os.Bundle
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.nav
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseWmsFragment
import com.jalsania.erpwms.databinding.FragmentReceiptFinishBinding

class ReceiptFinishFragment : BaseWmsFragment<BaseViewModel, FragmentReceiptFinishBinding>() {

    override fun createObserver() = Unit

    override fun lazyLoadData() = Unit

    override fun layoutId(): Int = R.layout.fragment_receipt_finish

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ProxyClick()
    }

    /**
     * 代理方法，可在view中直接使用
     */
    inner class ProxyClick {

        //返回
        fun clickBack() {
            nav().navigateUp()
        }

        //继续收货
        fun continueReceiving() {
            // Pops back to receiptFragment and keeps it, because inclusive is false, so it becomes
            // the current screen.
            nav().popBackStack(R.id.receiptFragment, false)
        }

        //回到首页
        fun backHome() {
            // Pops everything above navigation_main and leaves navigation_main itself on the
            // stack.
            nav().popBackStack(R.id.navigation_main, false)
        }
    }
}
