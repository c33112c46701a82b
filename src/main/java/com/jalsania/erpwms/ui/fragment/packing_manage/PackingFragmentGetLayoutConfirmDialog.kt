/*
 * Shows a ConfirmDialogFragment with the given title and content on the fragment's child fragment
 * manager, tagged with the TextView's class simple name; confirming runs
 * PackingFragmentGetLayoutConfirmListener, which submits.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import android.widget.TextView

import com.jalsania.erpwms.ui.widget.ConfirmDialogFragment

internal class PackingFragmentGetLayoutConfirmDialog(
  private val fragment: PackingFragment,
  private val textView: TextView,
) : (String, String) -> Unit {
  override fun invoke(title: String, content: String) {
    ConfirmDialogFragment.newInstance(title, content)
      .setConfirmListener(PackingFragmentGetLayoutConfirmListener(fragment))
      .show(fragment.childFragmentManager,textView::class.java.simpleName)
  }
}
