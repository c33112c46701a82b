/*
 * Builds the shelving entry screen as a Compose UI inside a fragment. It shows a "by product" grid
 * of four tiles and a "by box" grid of one tile. Each tile's tap is enabled or disabled by a
 * PermissionUtils flag. On first composition the two state lists are filled from the permissions
 * already held. If the permission list is empty, `reload` fetches it through MainViewModel and
 * rebuilds both lists in its callback. A tap either loads staging bin codes or runs an authority
 * check before navigating. Two extension functions turn an Int code or a ShelvesType into a
 * localized title.
 */
package com.jalsania.erpwms.ui.fragment.shelves

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.compose.viewModel
import com.blankj.utilcode.util.LogUtils
import com.jalsania.common.ext.navigateAction
import com.jalsania.common.ext.nav
import com.jalsania.common.util.StringUtils.getStr
import com.jalsania.erpwms.R
import com.jalsania.erpwms.data.model.bean.StagBinCodeEvent
import com.jalsania.erpwms.ui.composeui.EmptyPerimary
import com.jalsania.erpwms.ui.composeui.Toolbar
import com.jalsania.erpwms.ui.theme.ColorEtx
import com.jalsania.erpwms.viewmodel.request.RequestShelvesViewModel
import com.jalsania.erpwms.viewmodel.state.MainViewModel
import com.jalsania.erpwms.viewmodel.state.PermissionUtils
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.ktx.shape
import unnamed.SpacerHeight

//上架 - 入口页面
class ShelvesEnterFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the view tree's lifecycle, so the remembered menu lists live
            // until the fragment's view is destroyed rather than until the ComposeView is
            // detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            // Keeps a handle on the ComposeView so every getStr call inside the composition
            // resolves strings against this view.
            val view = this

            setContent {
                // viewModel() resolves against the ViewModelStoreOwner found from the view tree,
                // so these instances outlive recompositions of this content.
                val mainViewModel = viewModel<MainViewModel>()

                val shelvesNetReq = viewModel<RequestShelvesViewModel>()
                MaterialTheme {
                    // Snapshot state lists: any add or clear recomposes the grids and re-evaluates
                    // the clickable check that chooses between the menu and the empty state.
                    val productMenus = remember {
                        mutableStateListOf<ShelvesMenuBean>()
                    }
                    val boxMenus = remember {
                        mutableStateListOf<ShelvesMenuBean>()
                    }

                    // Routes a tile tap by its shelvesType. Temp storage and box tiles first fetch
                    // staging bin codes, and every other type waits for an authority check.
                    // Navigation only happens inside the callback, so nothing moves if that
                    // callback never fires.
                    val onClickToDetail: (type: ShelvesMenuBean) -> Unit = {
                        when (it.shelvesType) {
                            ShelvesType.TempStorageOrder -> {
                                // The fetched bean is wrapped in a StagBinCodeEvent and passed to
                                // the detail screen together with the type's intKey.
                                shelvesNetReq.getStagBinCodeList { bean ->
                                    nav().navigateAction(
                                        R.id.action_shelvesEntranceFragment_to_shelvesTempStorageDetailFragment,
                                        "stagBinCodeEvent" to StagBinCodeEvent(bean),
                                        "SHELVES_TYPE" to it.shelvesType.intKey
                                    )
                                }
                            }

                            ShelvesType.BoxOrder -> {
                                shelvesNetReq.getStagBinCodeList { bean ->
                                    nav().navigateAction(R.id.action_shelvesEntranceFragment_to_shelvesBoxDetailFragment)
                                }
                            }

                            else -> {
                                // Navigates to the shelves list only when the callback reports
                                // true; on false the user stays on this screen.
                                shelvesNetReq.checkShelvesAuthority { click ->
                                    if (click) {
                                        nav().navigateAction(
                                            R.id.action_shelvesEntranceFragment_to_shelvesListFragment,
                                            "SHELVES_TYPE" to it.shelvesType.intKey
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // Rebuilds both menus only after getPermissionList calls back, so the
                    // PermissionUtils flags are read from the freshly loaded list. Clearing first
                    // keeps repeated calls, such as taps on the empty-state retry, from piling up
                    // duplicate tiles.
                    val reload: () -> Unit = {
                        mainViewModel.getPermissionList {
                            productMenus.clear()
                            productMenus.add(
                                ShelvesMenuBean(
                                    shelvesType = ShelvesType.PurchaseOrder,
                                    rId = R.drawable.wms_buy_shelves,
                                    label = getStr(view, R.string.wms_buy_shelves),
                                    isClick = PermissionUtils.isShelvesPurchasePermission()
                                )
                            )
                            productMenus.add(
                                ShelvesMenuBean(
                                    shelvesType = ShelvesType.TempStorageOrder,
                                    rId = R.drawable.ic_temp_shelves,
                                    label = getStr(view, R.string.wms_temporary_storage_shelves),
                                    isClick = PermissionUtils.isTempStorageShelvesPermission()
                                )
                            )
                            productMenus.add(
                                ShelvesMenuBean(
                                    shelvesType = ShelvesType.TransferOrder,
                                    rId = R.drawable.ic_transfer_shelves,
                                    label = getStr(
                                        view,
                                        R.string.wms_listing_of_allocation_orders
                                    ),
                                    isClick = PermissionUtils.isShelvesTransferPermission()
                                )
                            )
                            productMenus.add(
                                ShelvesMenuBean(
                                    shelvesType = ShelvesType.PrepareOrder,
                                    rId = R.drawable.ic_beihuo_shelves,
                                    label = getStr(view, R.string.wms_stock_list_listing),
                                    isClick = PermissionUtils.isShelvesPreparePermission()
                                )
                            )
                            // boxMenus is cleared on its own because the two sections are separate
                            // state lists.
                            boxMenus.clear()
                            // The box tile's enabled state follows isShelvesPreparePermission, the
                            // same flag as the prepare tile.
                            boxMenus.add(
                                ShelvesMenuBean(
                                    shelvesType = ShelvesType.BoxOrder,
                                    rId = R.drawable.ic_box_shelves,
                                    label = getStr(view, R.string.wms_shelves_box),
                                    isClick = PermissionUtils.isShelvesPreparePermission()
                                )
                            )
                        }
                    }
                    // Keyed on Unit, so it runs once when this content enters composition. Tiles
                    // appear at once with the flags currently cached, and are replaced when a
                    // reload finishes.
                    LaunchedEffect(Unit) {
                        // Logs the temp-storage and purchase permission flags at error level under
                        // a fixed tag.
                        LogUtils.e(
                            "isTempStorageShelvesPermission",
                            PermissionUtils.isTempStorageShelvesPermission(),
                            PermissionUtils.isShelvesPurchasePermission()
                        )
                        productMenus.add(
                            ShelvesMenuBean(
                                shelvesType = ShelvesType.PurchaseOrder,
                                rId = R.drawable.wms_buy_shelves,
                                label = getStr(view, R.string.wms_buy_shelves),
                                isClick = PermissionUtils.isShelvesPurchasePermission()
                            )
                        )
                        productMenus.add(
                            ShelvesMenuBean(
                                shelvesType = ShelvesType.TempStorageOrder,
                                rId = R.drawable.ic_temp_shelves,
                                label = getStr(view, R.string.wms_temporary_storage_shelves),
                                isClick = PermissionUtils.isTempStorageShelvesPermission()
                            )
                        )
                        productMenus.add(
                            ShelvesMenuBean(
                                shelvesType = ShelvesType.TransferOrder,
                                rId = R.drawable.ic_transfer_shelves,
                                label = getStr(view, R.string.wms_listing_of_allocation_orders),
                                isClick = PermissionUtils.isShelvesTransferPermission()
                            )
                        )
                        productMenus.add(
                            ShelvesMenuBean(
                                shelvesType = ShelvesType.PrepareOrder,
                                rId = R.drawable.ic_beihuo_shelves,
                                label = getStr(view, R.string.wms_stock_list_listing),
                                isClick = PermissionUtils.isShelvesPreparePermission()
                            )
                        )
                        boxMenus.add(
                            ShelvesMenuBean(
                                shelvesType = ShelvesType.BoxOrder,
                                rId = R.drawable.ic_box_shelves,
                                label = getStr(view, R.string.wms_shelves_box),
                                isClick = PermissionUtils.isShelvesPreparePermission()
                            )
                        )
                        // Only an empty permission list triggers a fetch. A non-empty list keeps
                        // the tiles built just above, and reload clears them before rebuilding, so
                        // the counts stay at four and one.
                        if (PermissionUtils.list.isEmpty()) {
                            reload()
                        }
                    }
                    val scrollState = rememberScrollState()
                    Surface(color = ColorEtx.bgGlobal) {
                        Column {
                            Toolbar(Modifier, title = getStr(view, R.string.wms_listing_management)) {
                                nav().navigateUp()
                            }
                            // Shows the grids if at least one tile in either list is tappable.
                            // Example: all four product flags false and the box flag false gives
                            // the empty state; one true flag shows both sections, with the other
                            // tiles drawn but not tappable. Before the effect runs, both lists are
                            // empty, so the empty state shows first.
                            if (productMenus.any { it.isClick } || boxMenus.any { it.isClick }) {
                                // Only the sections scroll; the toolbar above stays fixed.
                                Column(modifier = Modifier.verticalScroll(state = scrollState)) {
                                    Text(
                                        text = getStr(view, R.string.wms_by_product),
                                        modifier = Modifier.padding(
                                            start = 16.dp, top = 12.dp, bottom = 8.dp
                                        ),
                                        color = Color(0xFF0B1019),
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight(500)
                                    )
                                    // Both grids share the same tap handler, so routing depends
                                    // only on each tile's shelvesType.
                                    TwoColumnGridLayout(productMenus, onItemClick = onClickToDetail)
                                    Text(
                                        text = getStr(view, R.string.wms_by_box),
                                        modifier = Modifier.padding(
                                            start = 16.dp, top = 8.dp, bottom = 8.dp
                                        ),
                                        color = Color(0xFF0B1019),
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight(500)
                                    )
                                    TwoColumnGridLayout(boxMenus, onItemClick = onClickToDetail)

                                }
                            } else {
                                // weight(1f) lets the empty state fill the height left under the
                                // toolbar, and reload is handed over as its retry action.
                                EmptyPerimary(modifier = Modifier.fillMaxWidth().weight(1f), reload)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * This and the following overrides call super first, then forward the lifecycle or visibility
     * event to the analytics tracker with this fragment.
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
     * Forwards the legacy visibility hint as well, so the tracker also sees visibility changes
     * reported this way.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}

/**
 * Lays items out two per row with 16dp gaps and 16dp side padding. Each tile takes an equal
 * weighted share of the row width.
 */
@Composable
private fun TwoColumnGridLayout(
    items: List<ShelvesMenuBean>,
    onItemClick: (ShelvesMenuBean) -> Unit
) {
    // chunked(2) splits the list into pairs. Four product tiles give two full rows; the single box
    // tile gives one row of size 1, which the spacer below pads out.
    val rows = items.chunked(2)
    Column(Modifier.fillMaxWidth()) {
        rows.forEach { rowItems ->
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Each tile is always drawn, but `enabled = item.isClick` makes a tile ignore taps
                // and suppresses the ripple when its permission flag is false.
                rowItems.forEach { item ->
                    ReceiptItemWidget(
                        modifier = Modifier
                            .weight(1f)
                            .padding(bottom = 16.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() } ,
                                indication = ripple(color = Color(0xFFE9EEF7)),
                                enabled = item.isClick,
                                onClick = { onItemClick(item) },
                            ),
                        item = item
                    )
                }
                // 兼容不足两个item的情况占位空间不要挤占item
                if (rowItems.size == 1) {
                    // The spacer takes the same weight as a tile, so a lone tile keeps half the
                    // row width.
                    Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}


/**
 * Draws one menu tile: a white card with a rounded 4 shape and a 1dp light border, holding a 64dp
 * icon above a one-line label cut off with an ellipsis. The caller's modifier goes on the Surface,
 * so weight, bottom padding and click handling come from the grid.
 */
@Composable
fun ReceiptItemWidget(
    modifier: Modifier = Modifier,
    item: ShelvesMenuBean,
) {
    Surface(
        modifier = modifier,
        shape = 4.shape(),
        color = Color.White,
        border = BorderStroke(1.dp, Color(0xFFE9EEF7)),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Equal 27dp spacers above the icon and below the label keep the content vertically
            // centred and give every tile the same height.
            SpacerHeight(27.dp)
            Image(
                painter = painterResource(id = item.rId),
                contentDescription = null,
                modifier = Modifier.size(64.dp)
            )
            SpacerHeight(8.dp)
            Text(
                text = item.label,
                color = Color.Black,
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.padding(horizontal = 8.dp),
            )
            SpacerHeight(27.dp)
        }
    }
}

/**
 * Maps a numeric shelves code to its title: 1 purchase, 2 transfer, 3 prepare, 4 temp storage. Any
 * other value, such as 0 or 5, falls back to the purchase title.
 */
fun Int.getShelvesTitle(): String {
    return when (this){
        1 ->  StringUtils.getStr(R.string.wms_buy_shelves)
        2 -> StringUtils.getStr(R.string.wms_listing_of_allocation_orders)
        3 -> StringUtils.getStr(R.string.wms_stock_list_listing)
        4 -> StringUtils.getStr(R.string.wms_temporary_storage_shelves)
        else -> StringUtils.getStr(R.string.wms_buy_shelves)
    }
}

/**
 * Maps a ShelvesType to its title. Purchase, transfer and prepare are matched explicitly; every
 * other type, including TempStorageOrder and BoxOrder, gets the temp storage title.
 */
fun ShelvesType.getShelvesTitle(): String {
    return when (this){
        ShelvesType.PurchaseOrder ->  StringUtils.getStr(R.string.wms_buy_shelves)
        ShelvesType.TransferOrder -> StringUtils.getStr(R.string.wms_listing_of_allocation_orders)
        ShelvesType.PrepareOrder -> StringUtils.getStr(R.string.wms_stock_list_listing)
        else -> StringUtils.getStr(R.string.wms_temporary_storage_shelves)
    }
}
