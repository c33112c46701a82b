/*
 * On each focus change, blanks the scan view's text when focus was lost, then calls doFocus(100L)
 * whether focus was lost or gained.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import com.jalsania.erpwms.ui.widget.BarcodeScanView

class ClearAndFocus(private val view: BarcodeScanView) : (Boolean) -> Unit {
    override fun invoke(hasFocus: Boolean) {
        if (!hasFocus) view.setEditText("")
        view.doFocus(100L)
    }
}
