/*
 * Sends the fragment to its shelves page, then dismisses the dialog, in that order.
 */
package com.jalsania.erpwms.ui.fragment.inventory_query

import com.jalsania.erpwms.app.util.BaseDialogFragment

internal class EditShelvesAction(
    private val fragment: InventoryQueryFragment,
    private val dialog: BaseDialogFragment
) : () -> Unit {
    override fun invoke() {
        fragment.toShelvesPage();dialog.dismiss()
    }
}
