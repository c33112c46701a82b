/*
 * Ignores the confirmation string and calls submit on the fragment's view model.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

internal class PackingFragmentInitDataConfirmListener(
  private val fragment: PackingFragment,
) : (String) -> Unit {
  override fun invoke(it: String) {
    fragment.mViewModels.submit(fragment)
  }
}
