/*
 * Builds the receipt entry menu as a Compose screen inside a fragment. It shows a two-column grid
 * of receipt types, and tapping a tile navigates to the receipt screen with that type's int key.
 * Menu entries live in a remembered snapshot list. The list is filled when the composition first
 * starts, then cleared and rebuilt after MainViewModel's permission fetch calls back. Only entries
 * whose isClick is true are shown. When none are, an empty view offers the same reload.
 * ReceiptItemWidget draws each tile, and the lifecycle overrides forward events to
 * FragmentTrackHelper.
 */
package com.jalsania.erpwms.ui.fragment.receipt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.Alignment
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
import com.jalsania.erpwms.ktx.clickableExt
import com.jalsania.erpwms.ui.composeui.EmptyPerimary
import com.jalsania.erpwms.ui.composeui.Toolbar
import com.jalsania.erpwms.ui.theme.ColorEtx
import com.jalsania.erpwms.viewmodel.state.MainViewModel
import com.jalsania.erpwms.viewmodel.state.PermissionUtils
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.jalsania.erpwms.ktx.shape
import unnamed.SpacerHeight

class ReceiptEnterFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // DisposeOnViewTreeLifecycleDestroyed ties the composition to the fragment's view
        // lifecycle, so the UI is torn down whenever the view is destroyed. When the view is
        // recreated from the back stack, the composition, including the remembered list, starts
        // over.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // viewModel() with no arguments resolves against the nearest ViewModelStoreOwner
                // available to this ComposeView.
                val vm = viewModel<MainViewModel>()

                MaterialTheme {
                    // A snapshot state list, so adding or clearing entries recomposes the grid.
                    // Because it is held by remember, it lasts only as long as this composition.
                    val list= remember{ mutableStateListOf<ReceiptMenuBean>() }
                    // Remembered against the fragment, so each recomposition reuses the same
                    // lambda. The lambda passes the entry's receiptKey.intKey under the "type"
                    // argument.
                    val click = remember(this@ReceiptEnterFragment) {
                        { it: ReceiptMenuBean ->
                            nav().navigateAction(
                                R.id.action_navigation_receipt_entrance_to_receipt,
                                "type" to it.receiptKey.intKey
                            )
                        }
                    }
                    // This lambda is not remembered, so a new one is built on each recomposition.
                    // Its work happens in the getPermissionList callback, which reruns the
                    // PermissionUtils checks after the fetch.
                    val onReload = {
                        vm.getPermissionList {
                            // Clearing first keeps repeated reloads from stacking duplicates. For
                            // example, two reloads still leave four entries, not eight.
                            list.clear()
                            list.add(
                                ReceiptMenuBean(
                                ReceiptKey.PurchaseOrder,
                                R.mipmap.ic_caigou,
                                StringUtils.getStr(this@apply, R.string.purchase_order_receipt),
                                PermissionUtils.isReceiptDelivery()
                            ))
                            // Purchase and receipt orders are both gated by isReceiptDelivery, so
                            // they appear or disappear together.
                            list.add(
                                ReceiptMenuBean(
                                ReceiptKey.ReceiptOrder,
                                R.mipmap.ic_shouhuo,
                                StringUtils.getStr(this@apply, R.string.receipt_order_receipt),
                                PermissionUtils.isReceiptDelivery()
                            ))
                            list.add(
                                ReceiptMenuBean(
                                ReceiptKey.TransferOrder,
                                R.drawable.ic_receipt_transfer,
                                StringUtils.getStr(this@apply, R.string.transfer_order_receipt),
                                PermissionUtils.isReceiptTransfer()
                            ))
                            // Each entry's fourth argument is evaluated once, when the bean is
                            // built. A later change in PermissionUtils is not seen until the list
                            // is rebuilt.
                            list.add(
                                ReceiptMenuBean(
                                ReceiptKey.PrepareOrder,
                                R.drawable.ic_receipt_stcok_list,
                                StringUtils.getStr(this@apply, R.string.prepare_order_receipt),
                                PermissionUtils.isReceiptStockingList()
                            ))
                        }
                    }
                    // Keyed on Unit, so this runs once per composition. It adds the four entries
                    // straight away, using whatever the PermissionUtils checks return at that
                    // moment, so a menu can appear before any fetch.
                    LaunchedEffect(Unit) {
                        list.add(ReceiptMenuBean(
                            ReceiptKey.PurchaseOrder,
                            R.mipmap.ic_caigou,
                            StringUtils.getStr(this@apply, R.string.purchase_order_receipt),
                            PermissionUtils.isReceiptDelivery()
                        ))
                        list.add(ReceiptMenuBean(
                            ReceiptKey.ReceiptOrder,
                            R.mipmap.ic_shouhuo,
                            StringUtils.getStr(this@apply, R.string.receipt_order_receipt),
                            PermissionUtils.isReceiptDelivery()
                        ))
                        list.add(ReceiptMenuBean(
                            ReceiptKey.TransferOrder,
                            R.drawable.ic_receipt_transfer,
                            StringUtils.getStr(this@apply, R.string.transfer_order_receipt),
                            PermissionUtils.isReceiptTransfer()
                        ))
                        list.add(ReceiptMenuBean(
                            ReceiptKey.PrepareOrder,
                            R.drawable.ic_receipt_stcok_list,
                            StringUtils.getStr(this@apply, R.string.prepare_order_receipt),
                            PermissionUtils.isReceiptStockingList()
                        ))
                        // Permissions not loaded yet: fetch them and rebuild the menu
                        if (PermissionUtils.list.isEmpty()){
                            // On a first launch the permission list is empty. The four entries
                            // just added are replaced once the fetch's callback clears and
                            // rebuilds them. If permissions are already cached, no fetch happens
                            // and the entries built above stay as they are.
                            onReload()
                        }
                    }

                    Surface(
                        color = ColorEtx.bgGlobal
                    ) {
                        Column(
                            horizontalAlignment = Alignment.Start,
                            verticalArrangement = Arrangement.Top
                        ) {
                            Toolbar(Modifier,
                                title = stringResource(id = R.string.wms_receipt_manager),
                                onBack = remember(this@ReceiptEnterFragment) {
                                    { nav().navigateUp() }
                                })
                            // Checked on every recomposition. If no entry has isClick set, the
                            // empty view is shown instead of an empty grid.
                            if (list.any { it.isClick }) {
                                LazyVerticalGrid(
                                    columns = GridCells.Fixed(2),
                                    modifier = Modifier,
                                    contentPadding = PaddingValues(8.dp),
                                ) {
                                    // Only entries with isClick set become tiles, in list order.
                                    // For example, if only the transfer and prepare entries pass,
                                    // they fill one row: transfer on the left, prepare on the
                                    // right.
                                    items(list.filter { it.isClick }) {
                                        Surface(color = ColorEtx.bgGlobal) {
                                            ReceiptItemWidget(
                                                modifier = Modifier
                                                    .padding(8.dp)
                                                    .fillMaxWidth()
                                                    .clickableExt { click(it) },
                                                it
                                            )
                                        }
                                    }
                                }
                            } else {
                                // weight(1f) lets the empty view take the height left under the
                                // toolbar. onReload is its retry action, which fetches permissions
                                // and rebuilds the list.
                                EmptyPerimary(
                                    Modifier
                                        .fillMaxWidth()
                                        .weight(1f), onReload
                                )
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Calls super first, then reports the new hidden state to FragmentTrackHelper.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    /**
     * The pause is reported after super.onPause has run.
     */
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    /**
     * The resume is reported after super.onResume has run, pairing with the pause event above.
     */
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands the created view and saved state to FragmentTrackHelper after the base class has
        // finished.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * setUserVisibleHint is deprecated in Fragment; the suppression keeps this tracking override
     * free of warnings.
     */
    @Suppress("DEPRECATION")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}

/**
 * Draws one menu tile: a white surface with a 1dp light border and the shape from 4.shape(), with
 * the entry's icon centred above its label. Its height is fixed apart from the label: 27dp of
 * spacing, a 64dp image, 8dp of spacing, one line of text, then 27dp more.
 */
@Composable
fun ReceiptItemWidget(modifier: Modifier = Modifier, item: ReceiptMenuBean) = Surface(
    modifier = modifier,
    shape = 4.shape(),
    color = Color.White,
    border = BorderStroke(1.dp, Color(0xFFE9EEF7))
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SpacerHeight(27.dp)
        // contentDescription is null, so accessibility services skip the icon; the label text
        // below is what names the tile.
        Image(painterResource(id = item.rId), contentDescription = null, modifier = Modifier.size(64.dp))
        SpacerHeight(8.dp)

        // One line with an ellipsis means a long label is cut off rather than wrapping, so every
        // tile keeps the same height and the grid's rows line up.
        Text(
            text = item.label,
            Modifier.padding(horizontal = 8.dp, vertical = 0.dp),
            color = Color.Black,
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        SpacerHeight(27.dp)
    }
}
