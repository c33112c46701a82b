/*
 * Shows the outbound entry menu as a Compose screen inside a fragment: a two-column grid of the
 * shipping, transfer and preparation outbound kinds, each carrying a flag read from
 * PermissionUtils. Only flagged entries are shown, and tapping one navigates to the outbound list
 * with the kind's type value. The menu is a remembered state list that is filled on first
 * composition and rebuilt from the callback of MainViewModel.getPermissionList. That rebuild runs
 * when the cached permission list is empty or when the empty view's retry is pressed. The
 * lifecycle overrides forward each event to FragmentTrackHelper.
 */
package com.jalsania.erpwms.ui.fragment.outbound

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.compose.viewModel
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.data.model.enums.OutboundType
import com.jalsania.erpwms.ktx.clickableExt
import com.jalsania.erpwms.ui.composeui.EmptyPerimary
import com.jalsania.erpwms.ui.composeui.Toolbar
import com.jalsania.erpwms.ui.fragment.bigpicking.PickerItemWidget
import com.jalsania.erpwms.ui.fragment.bigpicking.PickerMenuBean
import com.jalsania.erpwms.ui.theme.ColorEtx
import com.jalsania.erpwms.viewmodel.state.MainViewModel
import com.jalsania.erpwms.viewmodel.state.PermissionUtils
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper

class OutboundEnterFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is built in code rather than inflated, and the same view is passed to
        // StringUtils.getStr when the menu labels are built.
        val cv = ComposeView(requireContext())
        // The composition lives as long as the fragment's view, not the fragment. When the view is
        // destroyed and recreated, the remembered list starts empty again and the LaunchedEffect
        // runs again.
        cv.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        cv.setContent {
            MaterialTheme {
                // viewModel() resolves against the owner provided through the view tree, so
                // repeated compositions get the same MainViewModel instance while that owner
                // lives.
                val mainVM: MainViewModel = viewModel()
                // A snapshot state list makes clear and add calls trigger recomposition of the
                // grid without any extra state flag.
                val list = remember { mutableStateListOf<PickerMenuBean<OutboundType>>() }
                // The destination receives the enum's type value under the "outboundType" key, so
                // the list screen must read that same key.
                val clickItem: (PickerMenuBean<OutboundType>) -> Unit = {
                    nav().navigateAction(
                        R.id.outboundEnterFragment_to_outboundListFragment,
                        "outboundType" to it.pickingType.type
                    )
                }

                // The flags are re-read from PermissionUtils only when getPermissionList invokes
                // its callback. Labels, icons and order match the initial fill.
                val reloadPermission: () -> Unit = {
                    mainVM.getPermissionList {
                        // Clearing first is required because the LaunchedEffect has already added
                        // three entries. Without it, a reload would leave six items, with
                        // duplicates in the grid.
                        list.clear()
                        list.add(
                            PickerMenuBean(
                                OutboundType.ShippingList,
                                R.drawable.ic_invoices_out,
                                StringUtils.getStr(
                                    cv,
                                    R.string.wms_shipping_order_outbound
                                ),
                                PermissionUtils.isOutboundShip()
                            )
                        )
                        list.add(
                            PickerMenuBean(
                                OutboundType.TransferOrder,
                                R.drawable.ic_transfor_out,
                                StringUtils.getStr(
                                    cv,
                                    R.string.wms_transfer_order_outbound
                                ),
                                PermissionUtils.isOutboundTransfer()
                            )
                        )
                        list.add(
                            PickerMenuBean(
                                OutboundType.PreparationList,
                                R.drawable.ic_stocking_list_out,
                                StringUtils.getStr(
                                    cv,
                                    R.string.wms_stock_order_outbound
                                ),
                                PermissionUtils.isOutboundStockingList()
                            )
                        )
                    }
                }
                //查看权限
                LaunchedEffect(Unit) {
                    // Runs once each time this composition enters. It seeds the menu from whatever
                    // PermissionUtils holds right now, and the add order sets the grid order:
                    // shipping, transfer, preparation.
                    list.add(
                        PickerMenuBean(
                            OutboundType.ShippingList,
                            R.drawable.ic_invoices_out,
                            StringUtils.getStr(
                                cv,
                                R.string.wms_shipping_order_outbound
                            ),
                            PermissionUtils.isOutboundShip()
                        )
                    )
                    list.add(
                        PickerMenuBean(
                            OutboundType.TransferOrder,
                            R.drawable.ic_transfor_out,
                            StringUtils.getStr(
                                cv,
                                R.string.wms_transfer_order_outbound
                            ),
                            PermissionUtils.isOutboundTransfer()
                        )
                    )
                    list.add(
                        PickerMenuBean(
                            OutboundType.PreparationList,
                            R.drawable.ic_stocking_list_out,
                            StringUtils.getStr(
                                cv,
                                R.string.wms_stock_order_outbound
                            ),
                            PermissionUtils.isOutboundStockingList()
                        )
                    )
                    // A fetch happens only when no permissions are cached. With a non-empty cache,
                    // the flags from the fill above are final for this composition.
                    if (PermissionUtils.list.isEmpty()) {
                        reloadPermission()
                    }
                }

                Surface(color = ColorEtx.bgGlobal) {
                    Column {
                        Toolbar(
                            modifier = Modifier,
                            title = stringResource(R.string.wms_scan_outbound),
                            onBackClick = { nav().navigateUp() },
                        )
                        // If every entry's flag is false, for example before permissions arrive,
                        // the empty view with a retry action is shown instead of the grid.
                        if (list.any { it.isClick }) {
                            // With two fixed columns, three permitted entries produce two rows,
                            // and the second row has one cell.
                            LazyVerticalGrid(
                                columns = GridCells.Fixed(2),
                                modifier = Modifier,
                                contentPadding = PaddingValues(8.dp)
                            ) {
                                // The filter is recomputed on every recomposition, so entries
                                // whose flag is false never take a grid cell.
                                items(list.filter { it.isClick }) { item ->
                                    Surface(color = ColorEtx.bgGlobal) {
                                        PickerItemWidget(
                                            modifier = Modifier
                                                .padding(8.dp)
                                                .fillMaxWidth()
                                                .clickableExt { clickItem(item) },
                                            item = item
                                        )
                                    }
                                }
                            }
                        } else {
                            // weight(1f) makes the empty view take the column height left under
                            // the toolbar, and retry reuses the same reload path as the initial
                            // fetch.
                            EmptyPerimary(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f),
                                retryAction = reloadPermission
                            )
                        }
                    }
                }
            }
        }
        return cv
    }

    /**
     * This and the following overrides call super first and then pass the same lifecycle signal to
     * FragmentTrackHelper.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * setUserVisibleHint is still overridden so visibility changes reported through this older
     * path also reach the tracker.
     */
    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
