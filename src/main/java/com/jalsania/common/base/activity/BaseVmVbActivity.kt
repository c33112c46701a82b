/*
 * Sets the Activity's content view from a ViewBinding class taken from the class's generic
 * arguments, so no layout id is needed and layoutId() returns 0.
 */
package com.jalsania.common.base.activity

import androidx.viewbinding.ViewBinding
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.inflateBindingWithGeneric

/**
 * ViewBinding Activity 基类：[mViewBind] 按泛型参数反射调用 `inflate(LayoutInflater)` 创建，
 * 不需要 layoutId()。
 */
abstract class BaseVmVbActivity<VM : BaseViewModel, VB : ViewBinding> : BaseVmActivity<VM>() {

    lateinit var mViewBind: VB

    override fun layoutId(): Int = 0

    override fun initContentView() {
        // mViewBind is lateinit, so reading it before this runs throws.
        mViewBind = inflateBindingWithGeneric(this, layoutInflater)
        setContentView(mViewBind.root)
    }
}
