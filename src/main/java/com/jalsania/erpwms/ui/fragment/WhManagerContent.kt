/*
 * Lays out the warehouse-management menu as two rows, each three equal width units wide, and shows
 * only the entries whose PermissionHome flags are set. The first row holds inventory query,
 * stocktaking and adjustment. The second holds warehouse transfer and a packing-management panel
 * that spans two units. Each entry is given an action object built around the fragment. Trailing
 * spacers pad partly filled rows so that visible items keep their one-unit width instead of
 * stretching.
 */
package com.jalsania.erpwms.ui.fragment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.jalsania.erpwms.R
import com.jalsania.erpwms.data.model.bean.PermissionHome

/**
 * 仓库管理
 */
internal class WhManagerContent(
    private val checkPermission: PermissionHome,
    private val fragment: MainFragment,
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceAround,
            ) {
                // Used only to count the visible first-row entries for the padding spacer below.
                val list = listOf(
                    checkPermission.inventoryStorageQuery,
                    checkPermission.inventoryCheck,
                    checkPermission.inventoryAdjust,
                )
                if (checkPermission.inventoryStorageQuery) {
                    // This action is built again on each recomposition, while the other entries
                    // keep theirs with remember.
                    fragment.MenuItem(
                        stringResource(id = R.string.wms_inv_query),
                        R.mipmap.icon_wh_query,
                        modifier = Modifier
                            .align(alignment = Alignment.CenterVertically)
                            .weight(weight = 1.0f),
                        InventoryQueryAction(fragment, checkPermission),
                    )
                }
                if (checkPermission.inventoryCheck) {
                    // remember(fragment) keeps the same action instance across recompositions
                    // until the fragment changes.
                    fragment.MenuItem(
                        stringResource(id = R.string.wms_talesstock),
                        R.mipmap.icon_wh_deal,
                        modifier = Modifier
                            .align(alignment = Alignment.CenterVertically)
                            .weight(weight = 1.0f),
                        remember(fragment) { InventoryCheckAction(fragment) },
                    )
                }
                if (checkPermission.inventoryAdjust) {
                    fragment.MenuItem(
                        stringResource(id = R.string.wms_inventory_adjustment),
                        R.mipmap.icon_wh_ajust,
                        modifier = Modifier
                            .align(alignment = Alignment.CenterVertically)
                            .weight(weight = 1.0f),
                        remember(fragment) { InventoryAdjustAction(fragment) },
                    )
                }
                // 补齐剩余的菜单宽度
                if (list.filter { it }.size != 3) {
                    // Multiplication binds first, so the weight is 3 minus the visible count. With
                    // one entry shown the spacer gets 2, which fills the row to three units. With
                    // none shown it takes the whole row alone.
                    Spacer(
                        modifier = Modifier.weight(
                            weight = 3 - list.filter { it }.size * 1.0f,
                        ),
                    )
                }
            }
            // The 20dp gap between rows is added only when both rows have at least one visible
            // entry.
            if (checkPermission.inventoryStorageQuery || checkPermission.inventoryCheck || checkPermission.inventoryAdjust) {
                if (checkPermission.inventoryStorageSwp || checkPermission.packingManage)
                    Spacer(modifier = Modifier.height(20.dp))
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceAround,
            ) {
                // Used only for the second row's padding check.
                val list = listOf(
                    checkPermission.inventoryStorageSwp,
                    checkPermission.packingManage,
                )
                if (checkPermission.inventoryStorageSwp) {
                    fragment.MenuItem(
                        stringResource(id = R.string.warehouse_transfer),
                        R.mipmap.icon_wh_change,
                        modifier = Modifier
                            .align(alignment = Alignment.CenterVertically)
                            .weight(weight = 1.0f),
                        remember(fragment) { WarehouseTransferAction(fragment) },
                    )
                }
                if (checkPermission.packingManage) {
                    val density = LocalDensity.current
                    // Shared between the size-change callback and PackingManageContent, and starts
                    // at 0.dp before any measurement.
                    val packingSize = remember { mutableStateOf(0.dp) }
                    // Weight 2 makes the packing panel take two of the row's three units.
                    Surface(
                        modifier = Modifier
                            .align(alignment = Alignment.CenterVertically)
                            .weight(weight = 2f)
                            .onSizeChanged(
                                remember(density) {
                                    // The callback is rebuilt only when the density changes.
                                    OnPackingSizeChanged(density = density, packingSize = packingSize)
                                },
                            ),
                        color = Color.White,
                    ) {
                        PackingManageContent(fragment, packingSize)
                    }
                }
                // 补齐剩余的菜单宽度，装箱管理占两格
                if (list.any { it } && list.filter { it }.size != if (checkPermission.packingManage) 2 else 3) {
                    // The target count is 2 when packing is shown, since the panel already fills
                    // two units, and 3 otherwise. With transfer only, the spacer gets weight 2.
                    // With packing only, it gets 1. When both are shown, or the row is empty, no
                    // spacer is added.
                    Spacer(
                        modifier = Modifier.weight(
                            weight = (if (checkPermission.packingManage) 2 else 3) - list.filter { it }.size * 1.0f,
                        ),
                    )
                }
            }
            // Bottom padding that matches the 16dp top spacer.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
