/*
 * Shows a ConfirmDialogFragment with the given title and content on the fragment's child fragment
 * manager, tagged with the fragment's class simple name; confirming submits through
 * PackingFragmentInitDataConfirmListener.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import com.jalsania.erpwms.ui.widget.ConfirmDialogFragment

internal class PackingFragmentInitDataConfirmDialog(private val fragment: PackingFragment) : (String, String) -> Unit {
  override fun invoke(title: String, content: String) {
    ConfirmDialogFragment.newInstance(title,content)
      .setConfirmListener(PackingFragmentInitDataConfirmListener(fragment))
      .show(fragment.childFragmentManager, fragment::class.java.simpleName)
  }
}
