/*
 * Last step of a quality check: lists the box codes passed under BOX_CODE_LIST, if any, and lets
 * ProxyClick, bound to the layout, go up, back to the quality list, or home. While resumed, the
 * hardware back key pops straight to the main destination.
 */
package com.jalsania.erpwms.ui.fragment.quality

import android.os.Bundle
import android.view.KeyEvent
import com.blankj.utilcode.util.LogUtils
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.nav
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseWmsFragment
import com.jalsania.erpwms.data.model.bean.LoadingState
import com.jalsania.erpwms.databinding.FragmentQualityFinishBinding
import com.jalsania.erpwms.ui.fragment.packing_inbound.BoxCodeListView
import org.greenrobot.eventbus.EventBus

class QualityFinishFragment :
    BaseWmsFragment<BaseViewModel, FragmentQualityFinishBinding>() {

    /**
     * Read once on first use; null without arguments or without a list under the key.
     */
    private val boxCodeList: ArrayList<String>? by lazy { arguments?.getStringArrayList(BOX_CODE_LIST) }

    inner class ProxyClick {
        //返回
        fun clickBack() {
            nav().navigateUp()
        }

        //继续提交
        fun continueShelves() {
            // Keeps the quality list on top; when it is not on the back stack nothing is popped.
            nav().popBackStack(R.id.qualityListFragment, false)
        }

        //返回首页
        fun backHome() {
            nav().popBackStack(R.id.navigation_main, false)
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ProxyClick()

        LogUtils.d("success boxCodeList:${boxCodeList}")
        //箱码列表
        boxCodeList?.takeIf { it.isNotEmpty() }?.let {
            mDatabind.content.setContent {
                BoxCodeListView(it)
            }
        }
    }


    override fun lazyLoadData() {
        dismissLoading()
        EventBus.getDefault().post(LoadingState(false))
    }

    override fun createObserver() {

    }

    override fun onResume() {
        super.onResume()
        // The view must be focusable and focused, or its key listener receives no key events.
        getView()?.isFocusableInTouchMode = true
        getView()?.requestFocus()
        getView()?.setOnKeyListener { _, keyCode, event ->
            if (event?.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                // 返回到主页面
                nav().popBackStack(R.id.navigation_main, false)
                true
            } else {
                false
            }
        }
    }


    override fun layoutId(): Int = R.layout.fragment_quality_finish
}
