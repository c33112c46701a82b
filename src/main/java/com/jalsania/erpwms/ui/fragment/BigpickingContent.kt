/*
 * Returns a composable row with up to two menu entries, picking management and scan outbound, each
 * drawn through the fragment's MenuItem with weight 1 only when its PermissionHome flag is true. A
 * trailing spacer takes the width of any missing entry. Tapping picking navigates only after two
 * chained view-model callbacks both report true, while scan outbound navigates at once.
 */
package com.jalsania.erpwms.ui.fragment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.jalsania.erpwms.R
import com.jalsania.erpwms.data.model.bean.PermissionHome

internal fun BigpickingContent(checkPermission: PermissionHome, fragment: MainFragment): @Composable () -> Unit = {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceAround) {
        // Taken before the items are drawn so the spacer below can count the visible entries.
        val menuVisible = listOf(checkPermission.bigPickManager, checkPermission.scanOutManager)
        if (checkPermission.bigPickManager) {
            val stringResource = stringResource(R.string.wms_picking_management)
            val modifier = Modifier.align(Alignment.CenterVertically).weight(1f)
            // Keyed on the fragment so recomposition reuses the same click handler until another
            // fragment is passed.
            val onClick: () -> Unit = remember(fragment) {
                {
                    fragment.mViewModel.getShipmentOrderList { first ->
                        if (first) {
                            // Runs only when the shipment-order callback gives true, and
                            // navigation then also waits for this callback to give true, so either
                            // false ends the tap.
                            fragment.mViewModel.checkAuthority(false) {
                                if (it) {
                                    fragment.nav().navigateAction(R.id.action_navigation_main_to_pickingEnterFragment)
                                }
                            }
                        }
                    }
                }
            }
            fragment.MenuItem(stringResource, R.mipmap.icon_big_picking, modifier, onClick)
        }
        if (checkPermission.scanOutManager) {
            val stringResource2 = stringResource(R.string.wms_scan_outbound)
            val modifier2 = Modifier.align(Alignment.CenterVertically).weight(1f)
            val onClick2: () -> Unit = remember(fragment) {
                { fragment.nav().navigateAction(R.id.action_navigation_main_to_outboundEnterFragment) }
            }
            fragment.MenuItem(stringResource2, R.drawable.ic_scan_out, modifier2, onClick2)
        }
        // Takes up the slots of hidden menu items so visible ones keep a third of the width each
        if (menuVisible.any { it }) {
            // With one entry granted the spacer gets weight 3 - 1 = 2, and with both it gets 1.
            // With neither, the row stays empty.
            Spacer(Modifier.weight(3f - menuVisible.filter { it }.size * 1f))
        }
    }
}
