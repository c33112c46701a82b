/*
 * Resets the fragment's view model state first, then pops the fragment off the navigation back
 * stack.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import com.jalsania.common.ext.nav

class ResetAndPopBack(private val fragment: AdjustBoxFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.mViewModel.reset()
        fragment.nav().popBackStack()
    }
}
