/*
 * A click handler that opens the box detail screen for one product box model and forwards the
 * fragment's shelves, warehouse transfer and inventory adjust flags, so the detail screen gets the
 * same switches. As a (View) -> Unit it can be passed directly as a listener.
 */
package com.jalsania.erpwms.ui.fragment.inventory_query

import android.view.View

import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.jalsania.erpwms.R

import unnamed.ProductBoxModel

class ProductBoxClickAction(
    private val fragment: InventoryQueryFragment,
    private val model: ProductBoxModel
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.nav().navigateAction(
            R.id.action_navigation_to_inventoryQueryBoxDetailFragment,
            "sku" to model,
            "enableShelves" to fragment.getBoolean(fragment.arguments, "enableShelves"),
            "enableWarehouseTransfer" to fragment.getBoolean(fragment.arguments, "enableWarehouseTransfer"),
            "enableInventoryAdjust" to fragment.getBoolean(fragment.arguments, "enableInventoryAdjust")
        )
    }
}
