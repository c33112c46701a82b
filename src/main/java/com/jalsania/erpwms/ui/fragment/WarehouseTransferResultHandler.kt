/*
 * Result callback for the warehouse-transfer check that navigates from main to the
 * warehouse-transfer entry screen only when the check reports true.
 */
package com.jalsania.erpwms.ui.fragment

import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.jalsania.erpwms.R

class WarehouseTransferResultHandler(private val fragment: MainFragment) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) fragment.nav().navigateAction(R.id.action_navigation_main_to_warehouseTransferEnterFragment)
    }
}
