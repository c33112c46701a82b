/*
 * Saves the packing when invoked, ignoring the string; PackingBoxSpecDialog uses it as its confirm
 * listener.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

/**
 * 确认后保存装箱
 */
internal class PackingSaveListener(private val fragment: PackingFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.mViewModels.savePacking()
    }
}
