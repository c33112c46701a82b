package com.jalsania.erpwms.ui.fragment.stock_adjust

import com.jalsania.erpwms.ui.widget.LabelBarcodeScanView2

/**
 * A single shared instance; invoking it leaves the given view unchanged.
 */
object LabelBarcodeScanViewNoOp : Function1<LabelBarcodeScanView2,Unit> {
    override fun invoke(it: LabelBarcodeScanView2) {
        // The view needs no update after creation
    }
}
