/*
 * A text callback that disables the scan view when the text is empty; non-empty text leaves the
 * view unchanged.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import android.text.TextUtils
import com.jalsania.erpwms.ui.widget.BarcodeScanView

class SetDisableWhenEmpty(private val view: BarcodeScanView) : (String) -> Unit {
    override fun invoke(it: String) {
        if (TextUtils.isEmpty(it)) view.setDisable(true)
    }
}
