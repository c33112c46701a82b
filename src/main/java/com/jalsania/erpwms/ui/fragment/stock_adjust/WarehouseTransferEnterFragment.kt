/*
 * Builds the warehouse transfer entry screen in Compose: a two-column grid of cards, one per
 * transfer kind, each leading to its own transfer screen. The fragment's ComposeView holds a
 * snapshot list of menu beans. A one-time effect fills that list with the product and box entries
 * and, when PermissionUtils.list is empty, rebuilds it once MainViewModel.getPermissionList calls
 * back. The grid shows only beans whose isClick is true; if none are left, an empty-state view
 * offers the same reload, and tapping a card runs the remembered click handler, which picks a
 * navigation action from the bean's type.
 */
package com.jalsania.erpwms.ui.fragment.stock_adjust

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalsania.erpwms.ktx.shape
import unnamed.SpacerHeight
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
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

/**
 * Draws one menu card: a white surface with corner size 4 and a light 1dp border, the bean's icon
 * at 64dp and its label cut to one ellipsized line, with 27dp above and below. Because the icon
 * size is fixed and the label is one line, every card has the same content height whatever the
 * label length.
 */
@Composable
fun ReceiptItemWidget(modifier: Modifier = Modifier, item: TransferMenuBean){
    Surface(
        modifier = modifier,
        shape = shape(4),
        color = Color.White,
        border = BorderStroke(1.dp, Color(0XFFE9EEF7)),
    ) {
        Column(
            Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SpacerHeight(27.dp)
            Image(
                painter = painterResource(item.rId),
                contentDescription = null,
                modifier = Modifier.size(64.dp)
            )
            SpacerHeight(8.dp)
            Text(
                text = item.label,
                modifier = Modifier.padding(horizontal = 8.dp),
                color = Color.Black,
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            SpacerHeight(27.dp)
        }

    }
}

class WarehouseTransferEnterFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle ends, so menuList and
            // the click handler are dropped with the view. When the view is recreated from the
            // back stack they start fresh and the launch effect runs again.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                val viewModel: MainViewModel = viewModel()
                MaterialTheme {
                    // Snapshot-state list: composables that read it, such as the filter below,
                    // recompose after each clear or add.
                    val menuList = remember {
                        mutableStateListOf<TransferMenuBean>()
                    }
                    // Keyed on the fragment, so the same lambda instance is kept across
                    // recompositions instead of a new handler being built for the cards on each
                    // pass.
                    val click: (TransferMenuBean) -> Unit = remember(this@WarehouseTransferEnterFragment) {
                        {
                            when (it.type) {
                                TransferType.Product -> {
                                    nav().navigateAction(R.id.action_warehouseTransferEnterFragment_to_warehouseTransferFragment)
                                }

                                TransferType.Box -> {
                                    nav().navigateAction(R.id.action_warehouseTransferEnterFragment_to_warehouseTransferBoxFragment)
                                }
                            }
                        }
                    }
                    // Not remembered, so a new lambda is built on each recomposition over the same
                    // menuList and viewModel. The rebuild sits inside the callback passed to
                    // getPermissionList, so it runs only when that method invokes it, and the
                    // current entries stay on screen until then.
                    val onReload: () -> Unit = {
                        viewModel.getPermissionList {
                            menuList.run {
                                // Clearing first matters because the launch effect has already
                                // added both entries; without it each reload would append a second
                                // Product and a second Box card.
                                clear()
                                add(
                                    TransferMenuBean(
                                        TransferType.Product,
                                        R.drawable.ic_transfer_product,
                                        StringUtils.getStr(this@apply, R.string.wms_product_transfer),
                                        true
                                    )
                                )
                                add(
                                    TransferMenuBean(
                                        TransferType.Box,
                                        R.drawable.ic_transfer_box,
                                        StringUtils.getStr(this@apply, R.string.wms_box_transfer),
                                        true
                                    )
                                )
                            }
                        }
                    }
                    // Key Unit runs this once when the composition starts and not on
                    // recomposition. The two entries therefore appear before any permission
                    // request has answered.
                    LaunchedEffect(key1 = Unit) {
                        with(menuList) {
                            add(
                                TransferMenuBean(
                                    TransferType.Product,
                                    R.drawable.ic_transfer_product,
                                    StringUtils.getStr(this@apply, R.string.wms_product_transfer),
                                    true
                                )
                            )
                            add(
                                TransferMenuBean(
                                    TransferType.Box,
                                    R.drawable.ic_transfer_box,
                                    StringUtils.getStr(this@apply, R.string.wms_box_transfer),
                                    true
                                )
                            )
                        }
                        // No cached permissions yet: fetch them and rebuild the menu
                        if (PermissionUtils.list.isEmpty()) onReload()
                    }
                    Surface(
                        color = ColorEtx.bgGlobal
                    ) {
                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // The toolbar's back action leaves this destination with navigateUp.
                            Toolbar(
                                modifier = Modifier,
                                title = StringUtils.getStr(this@apply, R.string.warehouse_transfer)
                            ) {
                                nav().navigateUp()
                            }
                            // Recomputed from menuList on every recomposition; if both beans have
                            // isClick set, it holds 2 beans, one full row of the two-column grid.
                            val tempList = menuList.filter { it.isClick }
                            if (tempList.isNotEmpty()) {
                                // Spacing comes from two sources. contentPadding 8dp plus each
                                // card's 8dp horizontal padding gives 16dp at the screen edges,
                                // and the 8dp of two neighbouring cards gives a 16dp gap between
                                // the columns.
                                LazyVerticalGrid(
                                    columns = GridCells.Fixed(2),
                                    modifier = Modifier,
                                    contentPadding = PaddingValues(8.dp),
                                ) {
                                    items(tempList.size) {
                                        val bean = tempList[it]
                                        Surface(color = ColorEtx.bgGlobal) {
                                            // The padding comes before clickableExt in the chain,
                                            // so whatever that modifier adds covers only the card
                                            // inside the padding and not the gaps.
                                            ReceiptItemWidget(
                                                modifier = Modifier
                                                    .padding(bottom = 16.dp)
                                                    .padding(horizontal = 8.dp)
                                                    .fillMaxWidth()
                                                    .clickableExt {
                                                        click(bean)
                                                    },
                                                item = bean
                                            )
                                        }
                                    }
                                }
                            } else {
                                // weight(1f) lets the empty view take the column height left under
                                // the toolbar; its call reruns onReload, which requests
                                // permissions again and rebuilds the two entries.
                                EmptyPerimary(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .weight(1f),
                                    call = onReload
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
