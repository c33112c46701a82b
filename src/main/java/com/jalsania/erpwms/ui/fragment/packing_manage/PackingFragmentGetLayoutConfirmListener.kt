/*
 * Ignores the confirmation string and asks the fragment's view model to submit.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

internal class PackingFragmentGetLayoutConfirmListener(private val fragment: PackingFragment) : (String) -> Unit {
  override fun invoke(it: String) {
    fragment.mViewModels.submit(fragment)
  }
}
