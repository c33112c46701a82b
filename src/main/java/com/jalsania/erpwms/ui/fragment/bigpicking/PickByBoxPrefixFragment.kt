/*
 * Shows a summary of a by-box picking order before the actual picking step. Each time the fragment
 * resumes, it sets the picking type on an activity-scoped view model and asks it to load the
 * order's flow detail. A Compose screen observes that detail, sums the quantities into a progress
 * line and lists each product with its box count, pieces per box and box size. The confirm button
 * navigates to the by-box picking fragment and is enabled only once the order has a positive total
 * send quantity.
 */
package com.jalsania.erpwms.ui.fragment.bigpicking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.jalsania.erpwms.R
import com.jalsania.erpwms.data.model.bean.PickFlowProduct
import com.jalsania.erpwms.data.model.enums.PickingType
import com.jalsania.erpwms.ktx.SpacerH
import com.jalsania.erpwms.ktx.SpacerW
import com.jalsania.erpwms.ui.composeui.BubbleTipRightView
import com.jalsania.erpwms.ui.composeui.InfoRow
import com.jalsania.erpwms.ui.composeui.ProductInfoRow
import com.jalsania.erpwms.ui.composeui.Toolbar
import com.jalsania.erpwms.ui.theme.ColorEtx
import com.jalsania.erpwms.viewmodel.state.PickByBoxDetailViewModel

/**
 * Holds no screen state of its own beyond the launch arguments; order data comes from the shared
 * view model's live data.
 */
class PickByBoxPrefixFragment : Fragment() {

    /**
     * Scoped to the activity, so the picking type and loaded detail belong to the activity rather
     * than this fragment and remain after it leaves the screen.
     */
    private val viewModel: PickByBoxDetailViewModel by activityViewModels()
    /**
     * Falls back to an empty string when the argument is missing, and onResume then skips loading.
     */
    private val orderNo: String by lazy { arguments?.getString("orderNo") ?: "" }
    private val pickingType: Int by lazy { arguments?.getInt("pickingType", 0) ?: 0 }
    /**
     * True only for PreparationListByBox; any other value, including the 0 default, makes onResume
     * select ShippingListByBox.
     */
    private val isOversea by lazy { pickingType == PickingType.PreparationListByBox.type }

    /**
     * Runs on every resume, not once, so coming back to this screen with navigateUp sets the type
     * again and reloads the detail, which refreshes the picked counts.
     */
    override fun onResume() {
        super.onResume()
        // The title and order-number label read viewModel.isOversea() rather than this fragment's
        // field, so they show the right text only after this call.
        viewModel.setPickingType(
            if (isOversea) PickingType.PreparationListByBox else PickingType.ShippingListByBox
        )
        if (orderNo.isNotEmpty()) {
            viewModel.loadPickFlowDetail(orderNo)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal to the view's lifecycle rather than the fragment's, so the composition
            // is torn down when the view is destroyed while the fragment sits on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { PickByBoxPrefixScreen() }
        }
    }

    @Composable
    fun PickByBoxPrefixScreen() {
        // Null until the first detail arrives; until then the list is empty, both totals are 0 and
        // the button stays disabled.
        val orderModel = viewModel.flowDetailLiveData.observeAsState().value
        val products = orderModel?.byProduct ?: emptyList()
        // For two products with send 10 and 5 and picked 3 and 5, the totals are 15 and 8 and the
        // progress row reads "8/15".
        val totalSend = orderModel?.byProduct?.sumOf { it.sendQty } ?: 0
        val totalPicked = orderModel?.byProduct?.sumOf { it.pickedQty } ?: 0

        Column(modifier = Modifier.fillMaxSize().background(ColorEtx.bgGlobal)) {
            val title = if (viewModel.isOversea()) {
                stringResource(R.string.wms_prepare_picking_by_box)
            } else stringResource(R.string.wms_ship_picking_by_box)

            Toolbar(modifier = Modifier, title = title, onBack = { nav().navigateUp() })

            Column(Modifier.fillMaxWidth().padding(top = 8.dp)) {
                val orderNoLabel = if (viewModel.isOversea()) {
                    stringResource(R.string.wms_oversea_no)
                } else stringResource(R.string.wms_ship_no)
                InfoRow(orderNoLabel, orderModel?.orderNo ?: "")
                SpacerH(1.dp)
                // The progress value is left blank instead of showing "0/0" while the total send
                // quantity is 0.
                InfoRow(
                    stringResource(R.string.wms_pick_progress),
                    if (totalSend > 0) "$totalPicked/$totalSend" else ""
                )
            }

            Text(
                text = stringResource(R.string.wms_product_info),
                modifier = Modifier.padding(start = 16.dp, top = 20.dp, bottom = 8.dp),
                color = Color(0xFF0B1019),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )

            // The weight gives this box all remaining height, and the button is drawn on top of
            // the list at its bottom edge.
            Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
                LazyColumn(modifier = Modifier
                    .background(Color.White)
                    .padding(top = 16.dp)) {
                    itemsIndexed(products) { index, item ->
                        PrefixDetailItem(index, item)
                    }
                }

                // Only navigates; it passes no arguments, so the next screen gets nothing from
                // this click.
                Button(
                    onClick = {
                        nav().navigateAction(R.id.pickByBoxPrefixFragment_to_pickByBoxFragment)
                    },
                    enabled = totalSend > 0,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .padding(16.dp)
                        .height(48.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = ColorEtx.c005BF5,
                    ),
                    shape = RoundedCornerShape(4.dp)
                ) {
                    Text(
                        text = stringResource(R.string.wms_confirm_pick_prefix),
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }

    /**
     * Derives whole boxes and the leftover from the product's send quantity and the piece count of
     * its default box spec.
     */
    @Composable
    fun PrefixDetailItem(index: Int, product: PickFlowProduct) {
        val pickedQty = product.pickedQty
        //需拣货数量
        val sendQty = product.sendQty
        //默认箱规格
        val spec = product.defaultSpec
        val qtyOfBox = spec?.pcs ?: 0
        // With sendQty 25 and 10 pieces per box, boxNum is 2 and remainder is 5, so the text is
        // "2" followed by the remainder format filled with 5. A missing spec or a piece count of 0
        // gives 0 for both and avoids dividing by zero.
        val boxNum = if (qtyOfBox > 0) sendQty / qtyOfBox else 0
        val remainder = if (qtyOfBox > 0) sendQty % qtyOfBox else 0
        val boxNumText = if (remainder > 0) "$boxNum${stringResource(R.string.wms_box_remainder_fmt,remainder)}" else "$boxNum"
        // Each dimension goes through trimNumber, so length "40.50", width "30.0" and height "20"
        // give "40.5x30x20 CM". A missing spec shows "-".
        val specText = if (spec != null) {
            "${spec.length.trimNumber()}x${spec.width.trimNumber()}x${spec.height.trimNumber()} CM"
        } else "-"

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(horizontal = 16.dp)
        ) {
            // Draws a divider only between items, never above the first one.
            if (index > 0) {
                Spacer(
                    modifier = Modifier
                        .padding(vertical = 8.dp)
                        .height(1.dp)
                        .fillMaxWidth()
                        .background(ColorEtx.bgGlobal)
                )
            }

            //标题
            Row(
                Modifier
                    .height(24.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = product.productName,
                    modifier = Modifier.weight(1f),
                    color = Color(0xFF0B1019),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // Shows the picked count in the accent color, followed by "/" and the send
                // quantity in gray.
                Row {
                    Text(
                        text = pickedQty.toString(),
                        color = ColorEtx.c005BF5,
                        fontSize = 14.sp
                    )
                    Text(
                        text = "/$sendQty",
                        color = Color(0xFF525966),
                        fontSize = 14.sp
                    )
                }
            }
            SpacerH(6.dp)

            // A null shipmentId becomes an empty string. The last flag is true for shipping lists
            // and comes from the fragment's argument-based field, not the view model.
            ProductInfoRow(
                product.picUrl, product.sku, product.fnsku, product.sellerName, product.shipmentId?:"", !isOversea,
                modifier = Modifier.fillMaxWidth()
            )

            Spacer(modifier = Modifier.height(8.dp))

            Row(
                Modifier
                    .fillMaxWidth()
                    .background(Color(0xFFF2F5FA), RoundedCornerShape(4.dp))
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each item remembers its own tip state. Tapping the icon opens the bubble,
                    // and dismissing it sets the state back to false.
                    val isShowTips = remember { mutableStateOf(false) }
                    Text(
                        text = stringResource(R.string.wms_box_num),
                        color = Color(0xFF707987),
                        fontSize = 12.sp
                    )
                    Box(
                        modifier = Modifier.size(14.dp)
                    ) {
                        Image(
                            painter = painterResource(R.drawable.icon_tips),
                            contentDescription = null,
                            modifier = Modifier
                                .matchParentSize()
                                .clickable { isShowTips.value = true })

                        // Placed inside the same 14dp box as the icon, so the bubble is anchored
                        // next to it.
                        BubbleTipRightView(
                            expanded = isShowTips.value,
                            onDismissRequest = { isShowTips.value = false },
                            message = stringResource(id = R.string.wms_box_num_tip)
                        )
                    }
                    SpacerW(4.dp)
                    Text(
                        text = boxNumText,
                        color = Color(0xFF0C0E17),
                        fontSize = 12.sp
                    )
                }
                Row(
                    Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.wms_qty_per_box),
                        color = Color(0xFF707987),
                        fontSize = 12.sp
                    )
                    SpacerW(4.dp)
                    // Shows 0 when the product has no default spec.
                    Text(
                        text = qtyOfBox.toString(),
                        color = Color(0xFF0C0E17),
                        fontSize = 12.sp
                    )
                }

                Row(
                    Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.wms_box_spec),
                        color = Color(0xFF707987),
                        fontSize = 12.sp
                    )
                    SpacerW(4.dp)
                    Text(
                        text = specText,
                        color = Color(0xFF0C0E17),
                        fontSize = 12.sp
                    )
                }
            }
        }
    }

    //去掉小数末尾多余的0，空值显示"-"
    private fun String?.trimNumber(): String {
        // Null, empty or whitespace-only input returns "-".
        val s = this?.trim()
        if (s.isNullOrEmpty()) return "-"
        // Zeros are trimmed only when a dot is present, so "100" stays "100". "12.500" becomes
        // "12.5", and "10.0" becomes "10." and then "10". "0.00" strips down to an empty string,
        // and ifEmpty turns that into "0".
        return (if (s.contains(".")) s.trimEnd('0').trimEnd('.') else s).ifEmpty { "0" }
    }
}
