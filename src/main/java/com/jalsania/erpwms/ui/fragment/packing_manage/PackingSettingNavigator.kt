/*
 * Navigates from the packing screen to the packing settings screen through the fragment's
 * navigation controller.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.jalsania.erpwms.R

private class PackingSettingNavigator(private val fragment: PackingFragment) : () -> Unit {
    override fun invoke() {
        fragment.nav().navigateAction(R.id.action_navigation_packing_to_packing_setting)
    }
}
