/*
 * Calls savePacking on the packing view model directly, with no confirmation step.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

/**
 * 保存按钮
 */
private class PackingSaveAction(private val fragment: PackingFragment) : () -> Unit {
    override fun invoke() {
        fragment.mViewModels.savePacking()
    }
}
