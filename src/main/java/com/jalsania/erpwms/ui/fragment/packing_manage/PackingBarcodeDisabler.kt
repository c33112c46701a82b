/*
 * Disables the barcode scan view when the given text is empty; non-empty text leaves the view as
 * it is.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import android.text.TextUtils
import com.jalsania.erpwms.ui.widget.BarcodeScanView

/**
 * 内容为空时禁用扫描框
 */
private class PackingBarcodeDisabler(private val scanView: BarcodeScanView) : (String) -> Unit {
    override fun invoke(it: String) {
        if (TextUtils.isEmpty(it)) {
            scanView.setDisable(true)
        }
    }
}
