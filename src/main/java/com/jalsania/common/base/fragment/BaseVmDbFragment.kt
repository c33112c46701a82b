/*
 * Replaces the base Fragment's plain inflation with DataBinding, so mDatabind is set in
 * onCreateView, before onViewCreated and initView run.
 */
package com.jalsania.common.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.jalsania.common.base.viewmodel.BaseViewModel

/**
 * DataBinding Fragment 基类：[mDatabind] 由 layoutId() 创建，生命周期跟随 Fragment 的视图。
 */
abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmFragment<VM>() {

    lateinit var mDatabind: DB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the FragmentManager adds the returned root to the
        // container itself.
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        // The view lifecycle is the owner, so binding updates stop with the view while the
        // Fragment lives on.
        mDatabind.lifecycleOwner = viewLifecycleOwner
        return mDatabind.root
    }
}
