/*
 * On a focus change, clears the scan text only when focus is lost, then calls doFocus(100) in both
 * cases.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import com.jalsania.erpwms.ui.widget.BarcodeScanView

/**
 * 输入框焦点改变
 */
private class PackingScanFocusHandler(private val scanView: BarcodeScanView) : (Boolean) -> Unit {
    override fun invoke(b: Boolean) {
        if (!b) {
            scanView.setEditText("")
        }
        scanView.doFocus(100)
    }
}
