/*
 * On confirmation, resets the packing view model and then pops the navigation back stack; the
 * string is ignored.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import com.jalsania.common.ext.nav

private class PackingResetAndPopListener(
    private val fragment: PackingFragment,
) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.mViewModels.reset()
        fragment.nav().popBackStack()
    }
}
