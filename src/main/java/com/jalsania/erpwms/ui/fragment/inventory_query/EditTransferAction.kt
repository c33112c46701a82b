/*
 * Opens the fragment's warehouse transfer page and then dismisses the dialog it was shown from.
 */
package com.jalsania.erpwms.ui.fragment.inventory_query

import com.jalsania.erpwms.app.util.BaseDialogFragment

internal class EditTransferAction(
    private val fragment: InventoryQueryFragment,
    private val dialog: BaseDialogFragment
) : () -> Unit {
    override fun invoke() {
        fragment.toWarehouseTransferPage();dialog.dismiss()
    }
}
