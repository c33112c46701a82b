/*
 * Click callback that uses the fragment's nav() helper to follow the action from main to the
 * stock-adjust entrance screen.
 */
package com.jalsania.erpwms.ui.fragment

import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.jalsania.erpwms.R

class NavToStockAdjustEntrance(private val fragment: MainFragment) : () -> Unit {
    override fun invoke() { fragment.nav().navigateAction(R.id.action_navigation_main_to_stockAdjustEntranceFragment) }
}
