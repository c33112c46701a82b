/*
 * Shared base for the warehouse fragments. Instead of owning a popup, it posts LoadingState
 * events, which the hosting BaseWmsActivity turns into showing or dismissing its loading popup. It
 * also hides the keyboard on pause and starts camera scans through cameraScan.
 */
package com.jalsania.erpwms.app.base

import android.os.Bundle

import androidx.databinding.ViewDataBinding

import com.jalsania.common.base.fragment.BaseVmDbFragment
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.erpwms.app.ext.cameraScan
import com.jalsania.erpwms.app.ext.hideSoftKeyboard
import com.jalsania.erpwms.data.model.bean.LoadingState

import org.greenrobot.eventbus.EventBus

abstract class BaseWmsFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbFragment<VM, DB>() {
    override fun showLoading(message: String) {
        // The event is delivered only while the host activity is between onStart and onStop, when
        // it is registered on EventBus.
        EventBus.getDefault().post(LoadingState(true))
    }

    override fun dismissLoading() {
        EventBus.getDefault().post(LoadingState(false))
    }

    override fun onPause() {
        super.onPause()
        // Closes the soft keyboard whenever the fragment leaves the foreground.
        hideSoftKeyboard(activity)
    }

    /**
     * 扫码
     */
    fun scanCode() {
        cameraScan(this)
    }

    /**
     * 扫码
     * @param title String
     */
    fun scanCode(title: String) {
        cameraScan(this, title)
    }


    /**
     * Bundle 为空时返回默认值
     * @receiver Bundle
     * @param key String
     * @param default Boolean
     * @return Boolean
     */
    fun Bundle?.getBoolean(key: String, default: Boolean = false): Boolean {
        // The default applies only when the bundle is null. Inside the body, getBoolean resolves
        // to Bundle's own member, which returns false for a missing key. So a missing key gives
        // false even when default is true.
        return this?.getBoolean(key) ?: default
    }

    /**
     * Form of [getBoolean] that takes the bundle as an argument, for callers outside the fragment,
     * e.g. `fragment.getBoolean(fragment.arguments, "enableShelves")`.
     */
    fun getBoolean(bundle: Bundle?, key: String): Boolean = bundle.getBoolean(key)

    override fun lazyLoadTime() = 300L
}
