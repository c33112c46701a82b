/*
 * A text callback that ignores its argument and asks the fragment's view model to save the
 * packing.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

class SavePackingOnInput(private val fragment: AdjustBoxFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.mViewModel.savePacking()
    }
}
