/*
 * Takes no arguments and calls submit on the fragment's view model.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

internal class PackingFragmentGetLayoutSubmitAction(private val fragment: PackingFragment) : () -> Unit {
  override fun invoke() {
    fragment.mViewModels.submit(fragment)
  }
}
