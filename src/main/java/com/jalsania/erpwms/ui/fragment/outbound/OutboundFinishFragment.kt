/*
 * Shows the final screen after an outbound is completed. Toolbar back navigates up one step,
 * continueShelves pops back to the outbound list, and both backHome and the hardware back key pop
 * to navigation_main.
 */
package com.jalsania.erpwms.ui.fragment.outbound

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.nav
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseWmsFragment
import com.jalsania.erpwms.databinding.FragmentOutboundFinishBinding

class OutboundFinishFragment : BaseWmsFragment<BaseViewModel, FragmentOutboundFinishBinding>() {
    override fun lazyLoadData() {
    }

    override fun layoutId(): Int = R.layout.fragment_outbound_finish

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ProxyClick()
    }

    inner class ProxyClick {
        fun clickBack() {
            nav().navigateUp()
        }

        fun continueShelves() {
            // With inclusive set to false, outboundListFragment stays on the stack and becomes the
            // visible page.
            nav().popBackStack(R.id.outboundListFragment, false)
        }

        fun backHome() {
            nav().popBackStack(R.id.navigation_main, false)
        }
    }

    override fun createObserver() {
    }

    override fun onResume() {
        super.onResume()
        // The root view must be focusable and focused to receive key events; this runs on every
        // resume and replaces the previous listener.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {

                // Only the back key's press is handled and consumed; every other event, including
                // the back key's release, returns false for default handling.
                if (event?.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    nav().popBackStack(R.id.navigation_main, false)
                    return true
                }
                return false
            }
        })
    }

}
