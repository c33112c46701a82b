package com.jalsania.erpwms.ui.fragment.packing_inbound

import com.blankj.utilcode.util.KeyboardUtils

class HideKeyboardAction(private val fragment: PackingInboundDetailFragment) : () -> Unit {
    override fun invoke() {
        // Throws if the fragment is not attached to an activity.
        KeyboardUtils.hideSoftInput(fragment.requireActivity())
    }
}

/** Same action for [PackingOrderProductFragment]; named apart so both fit in this package. */
internal class PackingOrderHideKeyboardAction(private val fragment: PackingOrderProductFragment) : () -> Unit {
    override fun invoke() {
        // requireActivity throws if the fragment is not attached.
        KeyboardUtils.hideSoftInput(fragment.requireActivity())
    }
}
