/*
 * Closes the given edit dialog when invoked, with no other effect.
 */
package com.jalsania.erpwms.ui.fragment.inventory_query

import com.jalsania.erpwms.app.util.BaseDialogFragment

internal class EditDismissAction(private val dialog: BaseDialogFragment) : () -> Unit {
    override fun invoke() = dialog.dismiss()
}
