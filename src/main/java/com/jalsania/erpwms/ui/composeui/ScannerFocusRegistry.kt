/*
 * Keeps a weak reference to one BarcodeScanView so requestFocus can call its doFocus, and holds a
 * separate focused flag written by updateFocusState. Both fields are volatile.
 */
package com.jalsania.erpwms.ui.composeui

import com.jalsania.erpwms.ui.widget.BarcodeScanView
import java.lang.ref.WeakReference

/** 全局扫码焦点注册表：记录当前唯一聚焦的扫码控件 */
object ScannerFocusRegistry {
    @Volatile
    private var ref: WeakReference<BarcodeScanView>? = null

    @Volatile
    private var isFocused: Boolean = false

    fun isFocused(): Boolean {
        return isFocused
    }

    fun set(view: BarcodeScanView?) {
        // Passing null clears the entry; the weak reference does not keep the view alive, so
        // requestFocus does nothing once the view is collected.
        ref = view?.let { WeakReference(it) }
    }

    fun requestFocus() {
        ref?.get()?.doFocus()
    }

    fun updateFocusState(focused: Boolean) {
        isFocused = focused
    }
}
