/*
 * Goes to the fragment's product adjust page when the flag is true, otherwise to its warehouse
 * adjust page, then closes the dialog.
 */
package com.jalsania.erpwms.ui.fragment.inventory_query

import com.jalsania.erpwms.app.util.BaseDialogFragment

internal class EditAdjustAction(
    private val isToProductAdjust: Boolean,
    private val fragment: InventoryQueryFragment,
    private val dialog: BaseDialogFragment
) : () -> Unit {
    override fun invoke() {
        if (isToProductAdjust) fragment.toProductAdjustPage()
        else fragment.toWarehouseAdjustPage()
        dialog.dismiss()
    }
}
