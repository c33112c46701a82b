/*
 * Confirm-dialog listener that asks the box detail fragment's view model to remove the current
 * box.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

class RemoveCurrentBoxAction(private val fragment: BoxDetailFragment) : (String) -> Unit {
    override fun invoke(text: String) {
        fragment.mViewModel.removeCurrentBox()
    }
}
