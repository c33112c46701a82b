/*
 * When invoked, asks the fragment's view model to save the packing.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

internal class SavePackingLambda(private val fragment: AdjustBoxFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.mViewModel.savePacking()
    }
}
