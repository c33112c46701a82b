/*
 * Provides a single shared callback for scan-view layout updates that does nothing when invoked.
 */
package com.jalsania.erpwms.ui.fragment.shelves

import com.jalsania.erpwms.ui.widget.LabelBarcodeScanView2

/**
 * 扫描布局更新时的回调，不做任何处理
 */
object LabelBarcodeScanViewCallback : (LabelBarcodeScanView2) -> Unit {

    override fun invoke(it: LabelBarcodeScanView2) {
    }
}
