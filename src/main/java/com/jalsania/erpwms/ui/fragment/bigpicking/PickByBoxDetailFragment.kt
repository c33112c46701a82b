/*
 * Renders a pick-by-box task detail screen in Compose inside a fragment, merging server detail
 * data with locally scanned boxes held in an activity-scoped view model. A two-page pager holds a
 * product page and a box page, each with a statistics row on top. The product page adds quantities
 * from scanned boxes to the server's picked counts by matching each scanned product to a detail
 * row through the normalized key built by keyOf. The box page lists scanned boxes that the server
 * does not yet know, ahead of the server's boxes. Both sides of every match must be built with
 * keyOf, or scanned quantities silently drop out.
 */
package com.jalsania.erpwms.ui.fragment.bigpicking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.jalsania.common.ext.nav
import com.jalsania.erpwms.R
import com.jalsania.erpwms.data.model.bean.BoxPickFlowDetailData
import com.jalsania.erpwms.data.model.bean.PickFlowBox
import com.jalsania.erpwms.data.model.bean.PickFlowProduct
import com.jalsania.erpwms.data.model.bean.ShipmentFlowBoxItem
import com.jalsania.erpwms.data.model.bean.WareHouseBoxItem
import com.jalsania.erpwms.ktx.SpacerH
import com.jalsania.erpwms.ktx.SpacerW
import com.jalsania.erpwms.ktx.shape
import com.jalsania.erpwms.ui.composeui.ProductInfoRow
import com.jalsania.erpwms.ui.composeui.Toolbar
import com.jalsania.erpwms.ui.theme.ColorEtx
import com.jalsania.erpwms.viewmodel.state.PickByBoxDetailViewModel
import kotlinx.coroutines.launch

/**
 * 按箱拣货详情页（拣货单任务详情），展示 BoxPickFlowDetailData
 */

class PickByBoxDetailFragment : Fragment() {
    /**
     * activityViewModels shares one view model instance with the host activity and its other
     * fragments, so scanned boxes recorded elsewhere in the same activity appear here.
     */
    private val detailViewModel: PickByBoxDetailViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the view tree's lifecycle is destroyed, which for a
        // fragment follows its view lifecycle rather than the fragment itself.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { PickByBoxDetailScreen() }
    }

    @Composable
    fun PickByBoxDetailScreen() {
        // Decides whether shipment IDs are shown: every product row passes showShipmentId =
        // !isOversea.
        val isOversea = detailViewModel.isOversea()
        // Null until the LiveData has a value; both pages then render an empty column instead of
        // content.
        val data = detailViewModel.flowDetailLiveData.observeAsState().value
        // A missing scanned list counts as empty, so no local adjustments are applied to server
        // quantities.
        val scannedBoxes = detailViewModel.scannedBoxesLiveData.observeAsState().value ?: emptyList()
        val tabs = listOf(
            stringResource(R.string.wms_product_info),
            stringResource(R.string.wms_box_info)
        )
        // The page count comes from the tab list, so its two entries line up with pages 0 and 1 in
        // the when below.
        val pagerState = rememberPagerState(
            initialPage = 0,
            initialPageOffsetFraction = 0f,
            pageCount = { tabs.size }
        )
        val coroutineScope = rememberCoroutineScope()
        Column(modifier = Modifier.fillMaxSize().background(ColorEtx.bgGlobal)) {
            Toolbar(Modifier, stringResource(R.string.wms_detail)) { nav().navigateUp() }
            // The selected tab is read from the pager's current page, so swiping and tapping
            // always show the same selection.
            TabRow(
                selectedTabIndex = pagerState.currentPage,
                backgroundColor = Color.White,
                contentColor = ColorEtx.c005BF5,
                indicator = { tabPositions ->
                    TabRowDefaults.Indicator(
                        Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]),
                        color = ColorEtx.c005BF5
                    )
                },
                modifier = Modifier
                    .background(Color.White)
                    .padding(horizontal = 16.dp),
                tabs = {
                    tabs.forEachIndexed { index, title ->
                        Tab(
                            selected = pagerState.currentPage == index,
                            onClick = {
                                coroutineScope.launch {
                                    // scrollToPage is a suspend call, so it runs in the
                                    // composition-bound scope; it jumps to the page without
                                    // animating.
                                    pagerState.scrollToPage(index)
                                }
                            },
                            text = {
                                Text(
                                    text = title,
                                    color = if (pagerState.currentPage == index) ColorEtx.c005BF5 else Color(0xFF8993A3),
                                    fontWeight = FontWeight.Bold
                                )
                            }
                        )
                    }
                }
            )
            // weight(1f) gives the pager all the height left below the toolbar and the tab row.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.weight(1f),
            ) { page ->
                when (page) {
                    // Both pages get the same inputs but compute their own derived maps
                    // independently on each recomposition.
                    0 -> ProductInfoList(data, scannedBoxes, isOversea)
                    1 -> BoxInfoList(data, scannedBoxes, isOversea)
                }
            }
        }
    }

    /**
     * Lays out any number of label/value pairs in one white row, each given weight 1f so the
     * columns share the width equally; IntrinsicSize.Min sizes the row to its tallest item. Both
     * callers pass three pairs.
     */
    @Composable
    fun StatisticsSection(
        items: List<Pair<String, String>>
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .background(Color.White)
                .height(IntrinsicSize.Min)
                .padding(horizontal = 12.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            items.forEach { item ->
                StatItem(
                    label = item.first,
                    value = item.second,
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }

    /**
     * Draws a small grey label centered above a larger bold value, using whatever modifier the
     * caller passes, here an equal-width weight.
     */
    @Composable
    fun StatItem(
        label: String,
        value: String,
        modifier: Modifier = Modifier
    ) {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = label,
                color = Color(0xFF707987),
                fontSize = 12.sp
            )
            SpacerH(8.dp)
            Text(
                text = value,
                color = Color(0xFF0C0E17),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }

    /**
     * 商品信息区域，内部使用 LazyColumn 渲染产品列表。
     * @param data 详情数据。
     * @param scannedBoxes 本地已扫描的箱子，其数量计入已拣数量。
     */
    @Composable
    fun ProductInfoList(
        data: BoxPickFlowDetailData?,
        scannedBoxes: List<WareHouseBoxItem>,
        isOversea: Boolean
    ) {
        // Keeps the page's size while the detail is still loading.
        if (data == null) {
            Column(modifier = Modifier.fillMaxSize()) {}
            return
        }
        Column(modifier = Modifier.fillMaxSize()) {
            // Totals across all product rows; pickedFromServer counts only what the server already
            // reports, with no local scans.
            val toSendQty = data.byProduct.sumOf { it.sendQty }
            val pickedFromServer = data.byProduct.sumOf { it.pickedQty }
            // Maps each row's normalized key to its relationItemKey; if two rows normalize to the
            // same key, associate keeps the last one.
            val relIdToPickFlowKey = data.byProduct.associate { row ->
                keyOf(
                    row.sku,
                    row.fnsku,
                    row.sellerName,
                    row.shipmentId
                ) to row.relationItemKey
            }
            // Builds the scanned quantity per relationItemKey in two passes: first summing
            // productTotal per normalized key across all scanned boxes, using the box's
            // assignedShipmentId rather than any shipment of the product, then translating keys to
            // relation keys. Scanned products with no matching row land under "" and are filtered
            // out. Example: two boxes holding the same sku, seller and shipment with 3 and 2 units
            // give 5 for that row.
            val scannedRelDeltaMap: Map<String, Int> =
                if (scannedBoxes.isEmpty()) emptyMap()
                else {
                    val rawByObjKey = HashMap<String, Int>()
                    scannedBoxes.forEach { box ->
                        box.productList.forEach { p ->
                            val k = keyOf(
                                p.sku,
                                p.fnsku,
                                p.sellerName,
                                box.assignedShipmentId
                            )
                            val q = p.productTotal
                            rawByObjKey[k] = (rawByObjKey[k] ?: 0) + q
                        }
                    }
                    val unionKeys = rawByObjKey.keys
                    val byRelId = HashMap<String, Int>()
                    for (k in unionKeys) {
                        // Unmatched keys resolve to an empty id here, which the filter below
                        // removes.
                        val id = relIdToPickFlowKey[k].orEmpty()
                        byRelId[id] = rawByObjKey[k] ?: 0
                    }
                    byRelId.filterKeys { it.isNotEmpty() }
                }
            // Example: toSend 10, server picked 4, scanned delta 3 gives picked 7 and unpicked 3.
            val pickedAlreadyQty = pickedFromServer + scannedRelDeltaMap.values.sum()
            // Clamped so over-picking never shows a negative count: toSend 10 with 12 picked shows
            // 0 unpicked.
            val unPickedQty = (toSendQty - pickedAlreadyQty).coerceAtLeast(0)
            StatisticsSection(
                items = listOf(
                    (stringResource(R.string.wms_to_pick_qty) to toSendQty.toString()),
                    (stringResource(R.string.wms_picked_qty) to pickedAlreadyQty.toString()),
                    (stringResource(R.string.wms_unpicked_qty) to unPickedQty.toString())
                )
            )
            // remember holds the selection only while this page stays in composition; it is not
            // kept in saved-instance state.
            val tabIndex = remember { mutableIntStateOf(1) } // 0: 已拣，1: 未拣
            // A row can be in both lists when partly picked: sendQty 5 with 2 picked appears as
            // picked and as unpicked.
            val fullPickedList = data.byProduct.filter {
                it.pickedQty + (scannedRelDeltaMap[it.relationItemKey] ?: 0) > 0
            }
            // A row leaves the unpicked list once its server plus scanned quantity reaches
            // sendQty.
            val fullUnpickedList = data.byProduct.filter {
                val actualPicked =
                    it.pickedQty + (scannedRelDeltaMap[it.relationItemKey] ?: 0)
                it.sendQty - actualPicked > 0
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .background(Color.White, RoundedCornerShape(4.dp))
                    .padding(4.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // Two equal-width toggles; tapping one writes tabIndex, which recomposes the page
                // and swaps currentList.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(32.dp)
                        .background(
                            if (tabIndex.intValue == 0) Color(0xFFE5EFFE) else Color.White,
                            RoundedCornerShape(2.dp)
                        )
                        .clickable { tabIndex.intValue = 0 },
                    contentAlignment = Alignment.Center
                ) {
                    // The shown counts are the sizes of the full filtered lists, not quantities.
                    Text(
                        text = stringResource(R.string.wms_picked_products_fmt, fullPickedList.size),
                        color = if (tabIndex.intValue == 0) ColorEtx.c005BF5 else Color(0xFF8993A3),
                        fontSize = 16.sp
                    )
                }
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(32.dp)
                        .background(
                            if (tabIndex.intValue == 1) Color(0xFFE5EFFE) else Color.White,
                            RoundedCornerShape(2.dp)
                        )
                        .clickable { tabIndex.intValue = 1 },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(R.string.wms_unpicked_products_fmt, fullUnpickedList.size),
                        color = if (tabIndex.intValue == 1) ColorEtx.c005BF5 else Color(0xFF8993A3),
                        fontSize = 16.sp
                    )
                }
            }
            // Only the selected list is rendered; the other is still computed so its count shows
            // on its toggle.
            val currentList = if (tabIndex.intValue == 0) fullPickedList else fullUnpickedList
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(bottom = 8.dp)
            ) {
                // relationItemKey is the item key, and Compose requires keys to be unique within
                // the list.
                itemsIndexed(currentList, key = { _, product -> product.relationItemKey }) { index, product ->
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 12.dp,)
                            .fillMaxWidth()
                            .background(Color.White, RoundedCornerShape(4.dp))
                            .padding(12.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Only the local scanned delta is passed; ProductItemRow adds the server's
                        // pickedQty itself.
                        val currentPickedOfProduct =
                            scannedRelDeltaMap[product.relationItemKey] ?: 0
                        ProductItemRow(
                            product = product,
                            currentPickedOfProduct = currentPickedOfProduct,
                            isOversea = isOversea
                        )
                    }
                }
            }
        }
    }

    /**
     * Formats a numeric string for display: null or blank gives "-", trailing fractional zeros and
     * a bare dot are removed, and an empty result becomes "0". Examples: "12.500" → "12.5", "3.00"
     * → "3", ".0" → "0".
     */
    private fun trimNumber(v: String?): String {
        val s = v?.takeIf { it.isNotBlank() }?.trim() ?: return "-"
        // Zeros are stripped only after a dot, so whole numbers such as "100" keep their zeros.
        val noZero = if (s.contains(".")) s.trimEnd('0').trimEnd('.') else s
        return noZero.takeIf { it.isNotEmpty() } ?: "0"
    }

    @Composable
    fun BoxInfoList(
        data: BoxPickFlowDetailData?,
        scannedBoxes: List<WareHouseBoxItem>,
        isOversea: Boolean
    ) {
        if (data == null) {
            Column(modifier = Modifier.fillMaxSize()) {}
            return
        }

        Column(modifier = Modifier.fillMaxSize()) {
            // Server boxes keyed by boxCode; duplicate codes collapse into one entry, which also
            // affects the counts below.
            val serverBoxTypes = data.byBox.associate { it.boxCode to it.boxType }
            // A scanned box whose customOrderSn already appears among the server boxes is skipped,
            // so it is neither counted nor listed twice.
            val newlyScannedBoxes =
                scannedBoxes.filterNot { serverBoxTypes.containsKey(it.customOrderSn) }
            // Example: 3 server boxes (two of type 1, one of type 2) plus one new scanned box of
            // type 1 give total 4, whole 3, mixed 1. Types other than 1 and 2 count only toward
            // the total.
            val allBoxCount = serverBoxTypes.size + newlyScannedBoxes.size
            val wholeBoxCount =
                serverBoxTypes.values.count { it == 1 } + newlyScannedBoxes.count { it.boxType == 1 }
            val mixBoxCount =
                serverBoxTypes.values.count { it == 2 } + newlyScannedBoxes.count { it.boxType == 2 }
            StatisticsSection(
                items = listOf(
                    (stringResource(R.string.wms_picked_box_count) to allBoxCount.toString()),
                    (stringResource(R.string.wms_whole_box_count) to wholeBoxCount.toString()),
                    (stringResource(R.string.wms_mixed_box_count) to mixBoxCount.toString())
                )
            )
            // Same normalized-key mapping as on the product page; used to tie scanned box contents
            // to detail rows.
            val relIdToPickFlowKey = data.byProduct.associate { row ->
                keyOf(
                    row.sku,
                    row.fnsku,
                    row.sellerName,
                    row.shipmentId
                ) to row.relationItemKey
            }
            // asReversed puts the last entry of the scanned list first among the new boxes.
            val newlyScannedPickFlow = newlyScannedBoxes.asReversed().map { box ->
                box.toPickFlowBox(relIdToPickFlowKey)
            }

            // New scanned boxes are listed before all server boxes.
            val allBoxList = newlyScannedPickFlow + data.byBox
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 8.dp),
                contentPadding = PaddingValues(bottom = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // boxCode is the item key; the earlier filter keeps scanned codes from clashing
                // with server codes.
                itemsIndexed(allBoxList, key = { _, box -> box.boxCode }) { _, item ->
                    BoxItemCard(
                        item = item,
                        allProducts = data.byProduct,
                        isOversea = isOversea
                    )
                }
            }
        }
    }

    /**
     * Renders one box as a header with a type badge, box code and total count, then a size and
     * weight strip, then one row per box item. boxType 2 gets the mixed label and colour, and any
     * other value the whole-box label and colour. Box items whose relationItemKey matches no
     * product are silently skipped.
     */
    @Composable
    fun BoxItemCard(
        item: PickFlowBox,
        allProducts: List<PickFlowProduct>,
        isOversea: Boolean
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
        ) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    Modifier
                        .border(
                            width = 1.dp,
                            color = Color(if (item.boxType == 2) 0xFF430EBE else 0xFF108484),
                            RoundedCornerShape(100.dp)
                        )
                        .padding(
                            horizontal = 8.dp,
                            vertical = 2.dp
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        text = stringResource(if (item.boxType == 2) R.string.wms_mixed_box else R.string.wms_whole_box),
                        color = Color(if (item.boxType == 2) 0xFF430EBE else 0xFF108484),
                        fontSize = 12.sp
                    )
                }
                SpacerW(8.dp)
                Text(
                    text = item.boxCode,
                    color = Color(0xFF0C0E17),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = stringResource(R.string.wms_total_box_count_fmt, item.quantity),
                    color = Color(0xFF8993A3),
                    fontSize = 14.sp
                )
            }
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .background(Color(0xFFF2F5FA), 4.shape())
                    .padding(horizontal = 8.dp, vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.wms_box_spec),
                        color = Color(0xFF707987),
                        fontSize = 14.sp
                    )
                    SpacerW(4.dp)
                    Text(
                        text = "${trimNumber(item.length)}x${trimNumber(item.width)}x${trimNumber(item.height)} CM",
                        color = Color(0xFF0C0E17),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                Spacer(
                    Modifier
                        .padding(horizontal = 8.dp)
                        .width(1.dp)
                        .height(14.dp)
                        .background(Color(0xFFD8DFEB))
                )
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.wms_box_weight_simple),
                        color = Color(0xFF707987),
                        fontSize = 14.sp
                    )
                    SpacerW(4.dp)
                    Text(
                        text = "${trimNumber(item.weight)}kg",
                        color = Color(0xFF0C0E17),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }

            Column(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A linear find per box item, so the cost grows with items times products; the
                // first product with the key wins.
                item.items.forEach { boxItem ->
                    allProducts.find { it.relationItemKey == boxItem.relationItemKey }?.let { product ->
                        BoxProductItemRow(product = product, qty = boxItem.pickQty, isOversea = isOversea)
                    }
                }
            }
        }
    }

    /**
     * Shows the sku with picked/total on the first line and product details below. The picked
     * figure is server pickedQty plus the local delta: pickedQty 2, delta 3, sendQty 5 shows
     * "5/5", with the first number highlighted.
     */
    @Composable
    fun ProductItemRow(
        product: PickFlowProduct,
        currentPickedOfProduct: Int,
        isOversea: Boolean
    ) {
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(24.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = product.sku,
                    modifier = Modifier.weight(1f),
                    color = Color(0xFF0C0E17),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = buildAnnotatedString {
                        withStyle(style = SpanStyle(color = ColorEtx.c005BF5)) {
                            append((product.pickedQty + currentPickedOfProduct).toString())
                        }
                        append("/${product.sendQty}")
                    },
                    fontSize = 14.sp
                )
            }
            SpacerH(4.dp)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // A null shipmentId is passed as an empty string; it is displayed only when not
                // oversea.
                ProductInfoRow(
                    picUrl = product.picUrl,
                    sku = product.sku,
                    fnsku = product.fnsku,
                    shopName = product.sellerName,
                    shipmentId = product.shipmentId ?: "",
                    showShipmentId = !isOversea,
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }

    /**
     * Shows a product's details with the quantity packed in this particular box, taken from the
     * box item's pickQty rather than from product totals.
     */
    @Composable
    fun BoxProductItemRow(
        product: PickFlowProduct,
        qty: Int,
        isOversea: Boolean
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            ProductInfoRow(
                picUrl = product.picUrl,
                sku = product.sku,
                fnsku = product.fnsku,
                shopName = product.sellerName,
                shipmentId = product.shipmentId ?: "",
                showShipmentId = !isOversea,
                modifier = Modifier.weight(1f)
            )
            Text(
                text = "x$qty",
                color = Color(0xFF8993A3),
                fontSize = 14.sp
            )
        }
    }

    /**
     * 将本地扫描的箱子转换为 PickFlowBox，箱内商品通过 relMap 对应到拣货明细。
     */
    private fun WareHouseBoxItem.toPickFlowBox(relMap: Map<String, String>): PickFlowBox {
        // mapNotNull drops scanned products whose key matches no detail row, so the card lists
        // only matched products. Every product is keyed with the box's assignedShipmentId.
        val boxItems = productList.mapNotNull { p ->
            relMap[keyOf(p.sku, p.fnsku, p.sellerName, assignedShipmentId)]?.let { relKey ->
                ShipmentFlowBoxItem(relKey, p.productTotal)
            }
        }
        // Uses productTotalQuantity when positive, otherwise the sum of productTotal: 0 with
        // products of 4 and 6 gives 10.
        val quantity = productTotalQuantity.takeIf { it > 0 } ?: productList.sumOf { it.productTotal }
        // The arguments are positional, so their order must match PickFlowBox's constructor.
        return PickFlowBox(customOrderSn, length, width, height, weight, quantity, boxType, boxItems)
    }

    /**
     * Joins trimmed sku, fnsku, seller and shipment with "|". A blank or "-" seller and a null
     * shipment all become empty, so keyOf(" A1", "F1", "-", null) gives "A1|F1||". Matching stays
     * case-sensitive.
     */
    private fun keyOf(
        sku: String,
        fnsku: String,
        sellerName: String,
        shipmentId: String?
    ): String {
        val normalizedSeller = sellerName.trim().let { if (it.isEmpty() || it == "-") "" else it }
        val normalizedShipment = shipmentId?.trim().orEmpty()
        return "${sku.trim()}|${fnsku.trim()}|$normalizedSeller|$normalizedShipment"
    }

}
