/*
 * Completion screen after shelving. Its buttons and the hardware back key choose which earlier
 * destination to return to. Two boolean arguments, each read lazily once, pick the target for
 * continuing. The back-home button and the hardware back key both pop to navigation_main.
 */
package com.jalsania.erpwms.ui.fragment.shelves

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.nav
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseWmsFragment
import com.jalsania.erpwms.databinding.FragmentShelvesFinishBinding

/**
 * Argument key for the temp-storage flag; a missing value reads as false.
 */
const val IS_TEMP_STORAGE = "isTempStorage"

/**
 * 上架完成
 */
class ShelvesFinishFragment : BaseWmsFragment<BaseViewModel, FragmentShelvesFinishBinding>() {

    private val isTempStorage by lazy {
        arguments?.getBoolean(IS_TEMP_STORAGE, false) ?: false
    }

    /**
     * Checked before isTempStorage in continueShelves, so it wins when both are true.
     */
    private val isPopTowPage by lazy { arguments?.getBoolean("IS_SINGLE") ?: false }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ProxyClick()
    }

    override fun lazyLoadData() {
    }

    override fun createObserver() {
    }

    override fun layoutId(): Int = R.layout.fragment_shelves_finish

    inner class ProxyClick {

        fun clickBack() = nav().navigateUp()

        /**
         * 继续上架
         */
        fun continueShelves() {
            if (isPopTowPage) {
                // Each call removes one back-stack entry, so together they drop this screen and
                // the one directly beneath it.
                nav().popBackStack()
                nav().popBackStack()
            } else if (isTempStorage) {
                // inclusive is false, so the entrance screen stays and everything above it is
                // removed.
                nav().popBackStack(R.id.shelvesEntranceFragment, false)
            } else {
                nav().popBackStack(R.id.shelvesListFragment, false)
            }
        }

        fun backHome() {
            // Removes every screen stacked above navigation_main.
            nav().popBackStack(R.id.navigation_main, false)
        }
    }

    override fun onResume() {
        super.onResume()
        // The view must be focusable and hold focus for its OnKeyListener to get the back key.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                //实现按键监听
                if (event?.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    // Acts only on ACTION_DOWN, so one press pops once. Returning true consumes
                    // the key, and other keys fall through with false.
                    nav().popBackStack(R.id.navigation_main, false)
                    return true
                } else {
                    return false
                }
            }
        })
    }

}
