/*
 * Resets the packing view model when invoked; the received string is ignored.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

/**
 * 确认后重置
 */
private class PackingResetListener(private val fragment: PackingFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.mViewModels.reset()
    }
}
