/*
 * Opens the shelves box detail page for a box item, passing its custom order number as box_code,
 * unless the box's whbType rules shelving out.
 */
package com.jalsania.erpwms.ui.fragment.inventory_query

import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.util.BaseDialogFragment
import com.jalsania.erpwms.data.model.bean.BoxQueryResp

internal class BoxShelvesAction(
    private val item: BoxQueryResp.BoxItem,
    private val dialog: BaseDialogFragment
) : () -> Unit {
    override fun invoke() {
        // A whbType of 5 or 6 only shows a not-supported toast; every other value navigates.
        if (item.whbType == 5 || item.whbType == 6) {
            dialog.getString(R.string.good_bad_not_support_shelves).toast()
        } else dialog.nav().navigateAction(
            R.id.action_inventoryQueryFragment_to_shelvesBoxDetailFragment,
            "box_code" to item.customOrderSn
        )
        // Runs after both branches, so the dialog closes even when shelving is refused.
        dialog.dismiss()
    }
}
