/*
 * Builds the Activity's content view in initContentView by inflating layoutId() through
 * DataBinding, and keeps the binding in mDatabind.
 */
package com.jalsania.common.base.activity

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.jalsania.common.base.viewmodel.BaseViewModel

/**
 * DataBinding Activity 基类：[mDatabind] 由 layoutId() 创建，生命周期跟随本 Activity。
 */
abstract class BaseVmDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmActivity<VM>() {

    lateinit var mDatabind: DB

    override fun initContentView() {
        mDatabind = DataBindingUtil.setContentView(this, layoutId())
        // LiveData used in the layout's binding expressions only updates once the binding has a
        // lifecycle owner.
        mDatabind.lifecycleOwner = this
    }
}
