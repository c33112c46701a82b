/*
 * Click callback for the packing icon that follows the main-to-packing-task-list navigation
 * action.
 */
package com.jalsania.erpwms.ui.fragment

import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.jalsania.erpwms.R

class PackingIconClick(private val fragment: MainFragment) : () -> Unit {
    override fun invoke() { fragment.nav().navigateAction(R.id.action_navigation_main_to_packing_task_list) }
}
