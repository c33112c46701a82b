/*
 * Opens the warehouse transfer page for a box, passing its custom order number as box_code, unless
 * the box sits in a temporary storage location; the dialog is closed either way.
 */
package com.jalsania.erpwms.ui.fragment.inventory_query

import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.util.BaseDialogFragment
import com.jalsania.erpwms.data.model.bean.BoxQueryResp

internal class BoxTransferAction(
    private val item: BoxQueryResp.BoxItem,
    private val dialog: BaseDialogFragment
) : () -> Unit {
    override fun invoke() {
        // The box's whbCodeName is compared with three localized storage names, so a box is only
        // refused when its name text exactly equals one of the current string resources.
        when (item.whbCodeName) {
            dialog.getString(R.string.good_temp_storage),
            dialog.getString(R.string.bad_temp_storage),
            dialog.getString(R.string.shelves_temp_storage) -> dialog.getString(R.string.temp_storage_not_support_transfer).toast()
            else -> dialog.nav().navigateAction(
                R.id.action_inventoryQueryFragment_to_warehouseTransferBoxFragment,
                "box_code" to item.customOrderSn
            )
        }
        // Placed after the when block so the dialog also closes after the refusal toast.
        dialog.dismiss()
    }
}
