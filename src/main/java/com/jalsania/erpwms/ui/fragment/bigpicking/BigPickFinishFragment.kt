/*
 * Screen shown once a bulk pick finishes. The hardware back key and backHome both unwind
 * navigation to the main destination, and false keeps that destination on the stack. continuePick
 * unwinds to the picking list, and clickBack steps up one level.
 */
package com.jalsania.erpwms.ui.fragment.bigpicking

import android.os.Bundle
import android.view.KeyEvent

import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.nav
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseWmsFragment
import com.jalsania.erpwms.databinding.FragmentBigpickFinishBinding

/**
 * 大批量捡货完成
 */
class BigPickFinishFragment : BaseWmsFragment<BaseViewModel, FragmentBigpickFinishBinding>() {

    override fun layoutId(): Int = R.layout.fragment_bigpick_finish


    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click=ProxyClick()
    }
    override fun onResume() {
        super.onResume()
        // The root view must be focusable and hold focus, or the key listener set below never
        // receives the back key.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener { v, keyCode, event ->
            if (event?.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                nav().popBackStack(R.id.navigation_main, false)
                true
            } else {
                false
            }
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

        fun backHome() {
            nav().popBackStack(R.id.navigation_main, false)
        }

        fun continuePick() {
            nav().popBackStack(R.id.bigPickingListFragment, false)
        }
    }

}
