package com.jalsania.erpwms.ui.fragment.packing_inbound

import com.blankj.utilcode.util.KeyboardUtils

internal class HideKeyboardAction(private val fragment: PackingOrderProductFragment) : () -> Unit {
    override fun invoke() {
        // requireActivity throws if the fragment is not attached.
        KeyboardUtils.hideSoftInput(fragment.requireActivity())
    }
}
