/*
 * Runs the pick-by-box screen, where boxes are scanned against a shipment and the operator can
 * reset, temporarily save or finish picking. All screen state comes from an activity-scoped
 * PickByBoxDetailViewModel whose LiveData streams are observed as Compose state. Scanned box codes
 * go to the view model, which updates the scanned-box list; the screen recomputes its totals and
 * box cards from that list. Buttons and menus open confirm dialogs that call view model actions.
 * Save, submit and decision results come back through LiveData, and keyed effects pass each one to
 * a handler together with this fragment, which can then show the mismatch dialog or navigate to
 * the finish page.
 */
package com.jalsania.erpwms.ui.fragment.bigpicking

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.jalsania.common.ext.nav
import com.jalsania.erpwms.app.content.AppContent
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.data.model.bean.BoxPickFlowDetailData
import com.jalsania.erpwms.data.model.bean.WareHouseBoxItem
import com.jalsania.erpwms.data.model.bean.WareHouseBoxProduct
import com.jalsania.erpwms.ktx.SpacerH
import com.jalsania.erpwms.ktx.SpacerW
import com.jalsania.erpwms.ktx.shape
import com.jalsania.erpwms.ui.composeui.BubbleSelectView
import com.jalsania.erpwms.ui.composeui.InfoRow
import com.jalsania.erpwms.ui.composeui.InfoRowWithEditScan
import com.jalsania.erpwms.ui.composeui.ProductInfoRow
import com.jalsania.erpwms.ui.composeui.Toolbar
import com.jalsania.erpwms.ui.theme.ColorEtx
import com.jalsania.erpwms.ui.widget.ConfirmDialogFragment
import com.jalsania.erpwms.ui.widget.MultiActionDialogFragment
import com.jalsania.erpwms.viewmodel.state.PickByBoxDetailViewModel
import com.jalsania.erpwms.R

/**
 * Hosts the screen in a ComposeView; the composable members read the fragment's view model and
 * navigation directly, so they must run while the fragment is attached.
 */
class PickByBoxFragment : Fragment() {
    /**
     * Scoped to the activity, so scanned boxes and flow details outlive this fragment's view and
     * are shared with any fragment in the same activity that requests the same view model type.
     */
    internal val detailViewModel: PickByBoxDetailViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the fragment's view lifecycle, so composition state
        // is dropped when the view is destroyed rather than when the view is merely detached.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { PickByBoxScreen() }
    }

    @Composable
    fun PickByBoxScreen() {
        // Read once per composition; it selects the string resources and decides whether shipment
        // ids are shown on product rows.
        val isOversea = detailViewModel.isOversea()
        val flowDetail by detailViewModel.flowDetailLiveData.observeAsState()
        val tempSaveResult by detailViewModel.tempSaveResultLiveData.observeAsState()
        val submitResult by detailViewModel.submitResultLiveData.observeAsState()
        val scannedBoxes by detailViewModel.scannedBoxesLiveData.observeAsState()
        // Before the first emission the list is empty, which hides the box list and disables the
        // save button.
        val scannedBoxList = scannedBoxes ?: mutableListOf()
        val needDecision by detailViewModel.needDecisionLiveData.observeAsState()

        // Handle temp save result
        LaunchedEffect(tempSaveResult) {
            tempSaveResult?.let { handleTempSaveResult(it, this@PickByBoxFragment) }
        }

        // Handle submit result
        LaunchedEffect(submitResult) {
            submitResult?.let { handleSubmitResult(it, this@PickByBoxFragment) }
        }

        // Load box num sync config after entering page
        LaunchedEffect(Unit) {
            // Keyed on Unit, so the config load runs once each time this screen enters
            // composition, not on every recomposition.
            detailViewModel.loadBoxNumSyncConfig()
        }

        // Handle need decision
        LaunchedEffect(needDecision) {
            // No null check here, so the handler also receives null, for example on first
            // composition before any decision is emitted.
            handleNeedDecision(needDecision, this@PickByBoxFragment, isOversea)
        }

        Column(
            Modifier
                .fillMaxSize()
                .background(ColorEtx.bgGlobal),
            Arrangement.Top,
            Alignment.Start
        ) {
            Toolbar(
                title = stringResource(if (isOversea) R.string.wms_prepare_picking_by_box else R.string.wms_ship_picking_by_box)
            ) {
                // The toolbar back action navigates up without saving; scanned boxes stay in the
                // activity-scoped view model.
                nav().navigateUp()
            }
            Column(
                Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .onPreviewKeyEvent { screenKeyEventHandler(it) },
                Arrangement.Top,
                Alignment.Start
            ) {
                val shipmentSn = flowDetail?.orderNo.orEmpty()
                // Header section
                HeaderSection(shipmentSn = shipmentSn, isOversea = isOversea)

                // Statistics section
                // Calculate current picked total dynamically:
                // For each product in byProduct, sum up quantities from scanned boxes that match the product
                // Match by sku + fnsku + sellerName + shipmentId
                val currentPickedTotal = flowDetail?.let { detail ->
                    // Build a set of unique product keys from byProduct
                    val productKeys = detail.byProduct.map { product ->
                        keyOf(product.sku, product.fnsku, product.sellerName, product.shipmentId)
                    }.toSet()

                    // Sum quantities from scanned boxes that match these products
                    scannedBoxList.flatMap { box ->
                        box.productList.map { product ->
                            val key = keyOf(product.sku, product.fnsku, product.sellerName, box.assignedShipmentId)
                            // The shipment id comes from the box's assignedShipmentId, not from
                            // the product, so a box assigned to another shipment never matches.
                            key to product.productTotal.toInt()
                        }
                    }.filter { (key, _) ->
                        productKeys.contains(key)
                    }.sumOf { (_, qty) -> qty }
                } ?: 0
                // With no flow detail loaded yet, currentPickedTotal falls back to 0 and the other
                // totals also show 0.
                StatisticsSection(detail = flowDetail, currentPickedSum = currentPickedTotal)

                // Box list section (only show when has boxes)
                if (scannedBoxList.isNotEmpty()) BoxListSection(
                    boxes = scannedBoxList.asReversed(),
                    isOversea = isOversea
                )
            }

            // Bottom bar
            // Reset and finish are enabled when boxes were already picked or boxes were just scanned
            val hasPickedBoxes = flowDetail?.byBox?.isNotEmpty() == true
            // First argument enables reset and finish; second enables save and also enables reset
            // and finish.
            BottomBarSection(
                hasPickedBoxes,
                scannedBoxList.isNotEmpty()
            )
        }
    }

    @Composable
    fun HeaderSection(shipmentSn: String, isOversea: Boolean) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .background(Color.White),
            Arrangement.Top,
            Alignment.Start
        ) {
            InfoRow(
                label = stringResource(if (isOversea) R.string.wms_oversea_no else R.string.wms_ship_no),
                value = shipmentSn
            )
            SpacerH(1.dp)
            // The raw scanned code goes to the view model for checking; any accepted box appears
            // through scannedBoxesLiveData rather than through a return value.
            InfoRowWithEditScan(
                label = stringResource(R.string.wms_box_code),
                hint = stringResource(R.string.wms_scan_box_code_hint),
                onScan = { code ->
                    detailViewModel.checkAndAddBoxByInventory(code)
                }
            )
        }
    }

    @Composable
    fun StatisticsSection(detail: BoxPickFlowDetailData?, currentPickedSum: Int) {
        // Target and history totals sum sendQty and pickedQty over every byProduct row; a null
        // detail or list gives 0.
        val totalToPick = detail?.byProduct?.sumOf { it.sendQty } ?: 0
        val historyPicked = detail?.byProduct?.sumOf { it.pickedQty } ?: 0

        Row(
            Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .background(Color.White)
                .height(IntrinsicSize.Min) // Key: let row height = max(child heights)
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // 3 statistics columns - equal width
            StatItem(
                label = stringResource(R.string.wms_to_pick_qty),
                value = totalToPick.toString(),
                modifier = Modifier.weight(1f)
            )
            StatItem(
                label = stringResource(R.string.wms_history_picked),
                value = historyPicked.toString(),
                modifier = Modifier.weight(1f)
            )
            StatItem(
                label = stringResource(R.string.wms_current_picked),
                value = currentPickedSum.toString(),
                modifier = Modifier.weight(1f)
            )

            // Detail button - auto width based on text, stretch to row height, fixed icon size
            Row(
                Modifier
                    .fillMaxHeight()  // Key: stretch to row height after IntrinsicSize.Min
                    .clickable {
                        // Opens the detail fragment; the view model is activity-scoped, so it
                        // stays available after this navigation.
                        nav().navigate(R.id.pickByBoxFragment_to_pickByBoxDetailFragment)
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.wms_detail),
                    fontSize = 12.sp,
                    color = ColorEtx.c005BF5
                )
                Icon(
                    Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),  // Fixed size, not scaled with font
                    tint = ColorEtx.c005BF5
                )
            }
        }
    }

    @Composable
    fun StatItem(
        label: String,
        value: String,
        modifier: Modifier = Modifier
    ) {
        // The caller's modifier goes on the column, so weight(1f) from the row gives the three
        // items equal widths.
        Column(
            modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(label, fontSize = 12.sp, color = Color(0xFF707987))
            SpacerH(8.dp)
            Text(value, fontSize = 16.sp, fontWeight = FontWeight.Bold, color = Color(0xFF0C0E17))
        }
    }

    @Composable
    fun BoxListSection(boxes: List<WareHouseBoxItem>, isOversea: Boolean) {
        LazyColumn(
            Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            contentPadding = PaddingValues(bottom = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Lazy items are emitted by boxListContent, which receives the newest-first boxes,
            // this fragment and the mode flag.
            boxListContent(boxes, this@PickByBoxFragment, isOversea)
        }
    }

    @Composable
    fun BoxItemCard(
        item: WareHouseBoxItem,
        isOversea: Boolean
    ) {
        // Remembered per card composition. A card scrolled out of the lazy list leaves composition
        // and comes back collapsed.
        var isExpanded by remember { mutableStateOf(false) }
        val products = item.productList
        // Only more than three products makes a card collapsible; exactly three are all shown with
        // no toggle.
        val shouldShowExpand = products.size > 3
        Column(
            Modifier
                .fillMaxWidth()
                .background(Color.White),
            Arrangement.Top,
            Alignment.Start
        ) {
            // Row 1: [Type Tag] [Box Number] [More icon] [spacer] [Total Box Qty]
            Row(
                Modifier.fillMaxWidth().padding(start = 16.dp,top = 8.dp, end = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Type tag with border and rounded corners
                Box(
                    modifier = Modifier
                        .border(
                            width = 1.dp,
                            color = Color(if (item.boxType == 2) 0xFF430EBE else 0xFF108484),
                            shape = RoundedCornerShape(100.dp)
                        )
                        .padding(horizontal = 8.dp, vertical = 3.dp)
                ) {
                    Text(
                        text = stringResource(if (item.boxType == 2) R.string.wms_mixed_box else R.string.wms_whole_box),
                        fontSize = 12.sp,
                        color = Color(if (item.boxType == 2) 0xFF430EBE else 0xFF108484)
                    )
                }
                SpacerW(4.dp)
                // customOrderSn is shown as the box number and is also the code used to delete the
                // box.
                Text(item.customOrderSn, fontSize = 18.sp, fontWeight = FontWeight.Bold, color = Color(0xFF0C0E17))
                SpacerW(6.dp)
                Box {
                    // Each card has its own menu state, so opening one card's menu leaves the
                    // others closed.
                    var menuOpen by remember { mutableStateOf(false) }
                    Icon(painterResource(R.drawable.icon_more_op), stringResource(R.string.wms_more_options), modifier = Modifier
                        .size(20.dp)
                        .clickable { menuOpen = true },
                        tint = Color(0xFF8993A3))
                    val density = LocalDensity.current
                    BubbleSelectView(expanded = menuOpen, onDismissRequest = { menuOpen = false },
                        offset = IntOffset(0, with(density) { 20.dp.roundToPx() }),
                        items = listOf(stringResource(R.string.wms_delete_box)),
                        itemColor = { Color(0xFFE52E2E) },
                        onItemClick = { index ->
                            if (index == 0) showDeleteBoxDialog(item.customOrderSn)
                        })
                }
                SpacerW(8.dp)
                Text(
                    String.format(stringResource(R.string.wms_total_box_count_fmt), item.productTotalQuantity),
                    modifier = Modifier.weight(1f), fontSize = 14.sp, color = Color(0xFF8993A3), textAlign = TextAlign.End
                )
            }

            // Row 2: [Box Spec] [Box Weight] - background F2F5FA, padding 8dp, 4dp rounded corners
            Row(
                Modifier.fillMaxWidth().padding(start = 16.dp,top = 8.dp, end = 8.dp)
                    .background(Color(0xFFF2F5FA), shape(4))
                    .padding(horizontal = 8.dp, vertical = 5.5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Box Spec
                Row(Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(R.string.wms_box_spec), fontSize = 14.sp, color = Color(0xFF707987))
                    SpacerW(4.dp)
                    Text(
                        "${item.length.trimNumber()}x${item.width.trimNumber()}x${item.height.trimNumber()} CM",
                        fontSize = 14.sp, fontWeight = FontWeight.Bold, color = Color(0xFF0C0E17)
                    )
                }
                // A 1dp by 14dp divider; the padding comes before the width, so 8dp of space sits
                // on each side of the line.
                Spacer(Modifier.padding(horizontal = 8.dp).width(1.dp).height(14.dp).background(Color(0xFFD8DFEB)))
                // Box Weight
                Row(Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(R.string.wms_box_weight_simple), fontSize = 14.sp, color = Color(0xFF707987))
                    SpacerW(4.dp)
                    Text("${item.weight.trimNumber()}kg", fontSize = 14.sp, fontWeight = FontWeight.Bold, color = Color(0xFF0C0E17))
                }
            }
            // Product list - padding horizontal 16dp, product spacing 8dp
            Column(Modifier.padding(horizontal = 16.dp), Arrangement.Top, Alignment.Start) {
                (if (shouldShowExpand && !isExpanded) products.take(3) else products).forEach { product ->
                    ProductItemRow(product = product, shipmentId = item.assignedShipmentId, isOversea = isOversea)
                }
            }

            if (shouldShowExpand) {
                // Gradient white overlay over the bottom of the collapsed product list
                if (!isExpanded) Box(Modifier.fillMaxWidth().height(0.dp)) {
                    Box(
                        Modifier.fillMaxWidth().requiredHeight(44.dp)
                            .offset(y = (-25.dp))
                            .background(brush = Brush.verticalGradient(colors = listOf(Color.White.copy(alpha = 0f), Color.White.copy(alpha = 1f))))
                    )
                }
                // Expand/collapse text + arrow
                Box(
                    Modifier.fillMaxWidth().clickable { isExpanded = !isExpanded }.padding(vertical = 8.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // SKU count with highlighted numbers
                        val skuText = stringResource(R.string.wms_total_sku_count_fmt, products.size)
                        val numberStr = products.size.toString()
                        // indexOf finds the first occurrence of the digits; if the formatted text
                        // does not contain them, the result is -1 and the text is shown unstyled.
                        val numberStart = skuText.indexOf(numberStr)
                        Text(
                            text = buildAnnotatedString {
                                if (numberStart >= 0) {
                                    append(skuText.substring(0, numberStart))
                                    withStyle(style = SpanStyle(color = Color(0xFF005BF5))) {
                                        append(numberStr)
                                    }
                                    append(skuText.substring(numberStart + numberStr.length))
                                } else {
                                    append(skuText)
                                }
                            },
                            fontSize = 14.sp,
                            color = Color(0xFF0C0E17)
                        )
                        SpacerW(12.dp)
                        Text(
                            text = if (isExpanded) stringResource(R.string.wms_shrink) else stringResource(R.string.wms_expand),
                            fontSize = 14.sp,
                            color = Color(0xFFABB5C7)
                        )
                        Icon(
                            if (isExpanded) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = Color(0xFFABB5C7)
                        )
                    }
                }
            } else SpacerH(8.dp)
        }
    }

    @Composable
    fun ProductItemRow(product: WareHouseBoxProduct, shipmentId: String?, isOversea: Boolean) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // A null shipment id becomes an empty string, and it is hidden entirely in oversea
            // mode.
            ProductInfoRow(
                picUrl = product.picUrl,
                sku = product.sku,
                fnsku = product.fnsku,
                shopName = product.sellerName,
                shipmentId = shipmentId ?: "",
                showShipmentId = !isOversea,
                modifier = Modifier.weight(1f)
            )
            // Shows the product's own quantity in this box, prefixed with "x".
            Text("x" + product.productTotal, fontSize = 14.sp, color = Color(0xFF8993A3))
        }
    }

    @Composable
    fun BottomBarSection(
        enabled: Boolean,
        enableSave: Boolean,
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Same condition as finishButtonEnabled below; both are true when either flag is true.
            val enableReset = enabled || enableSave
            Button(
                onClick = { showResetDialog() },
                modifier = Modifier.weight(1f).height(48.dp),
                enabled = enableReset,
                shape = RoundedCornerShape(4.dp),
                border = BorderStroke(1.dp, Color(0xFFDDDDDD)),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.White,
                    disabledBackgroundColor = Color.White
                )
            ) {
                resetButtonText()
            }
            Button(
                onClick = { showSaveDialog() },
                modifier = Modifier.weight(1f).height(48.dp),
                enabled = enableSave,
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color(0xFF00941E),
                    disabledBackgroundColor = Color(0xFFB2DFBB)
                )
            ) {
                saveButtonText()
            }
            val finishButtonEnabled = enabled || enableSave
            Button(
                onClick = { showFinishDialog() },
                modifier = Modifier.weight(2f).height(48.dp),
                enabled = finishButtonEnabled,
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = ColorEtx.c005BF5,
                    disabledBackgroundColor = Color(0xFFB2CEFC)
                )
            ) {
                finishButtonText()
            }
        }
    }

    // =====================================================================
    //  Dialogs & Actions
    // =====================================================================

    private fun showSaveDialog() {
        // Confirming starts tempSave; its outcome arrives through tempSaveResultLiveData and is
        // handled by the screen's effect, not here.
        ConfirmDialogFragment.newInstance(
            title = getString(R.string.wms_confirm_save_temp),
            text = getString(R.string.wms_save_temp_desc),
            confirmText = getString(R.string.wms_save_temp)
        ).setConfirmListener {
            detailViewModel.tempSave()
        }.show(childFragmentManager, "SaveTemp")
    }

    private fun showFinishDialog() {
        // The auto-allocate checkbox starts from AppContent.pickByBoxAutoAllocate. The choice is
        // written back before finishSubmit, so later dialogs open with the last choice.
        ConfirmDialogFragment.newInstance(
            title = getString(R.string.wms_confirm_finish_picking),
            text = getString(R.string.wms_finish_picking_desc),
            confirmText = getString(R.string.wms_finish)
        ).enableExtraCheck(
            label = getString(R.string.wms_auto_allocate_after_finish),
            defaultChecked = AppContent.pickByBoxAutoAllocate
        ).setConfirmWithCheckListener { _, isChecked ->
            AppContent.pickByBoxAutoAllocate = isChecked
            detailViewModel.finishSubmit()
        }.show(childFragmentManager, "FinishPicking")
    }

    private fun showResetDialog() {
        // Action 1 clears only this session's scanned boxes. Action 2 calls resetAllPicked on the
        // view model, which is reached from this dialog even when nothing is newly scanned.
        MultiActionDialogFragment.newInstance(
            title = getString(R.string.wms_confirm_reset),
            body = getString(R.string.wms_reset_picking_desc)
        ).setAction1(
            text = getString(R.string.wms_reset_current_picking),
            listener = {
                detailViewModel.clearScannedBoxes()
            }
        ).setAction2(
            text = getString(R.string.wms_reset_all_picked),
            colorType = 4,
            listener = { detailViewModel.resetAllPicked() }
        ).setAction1BackgroundColor(
            colorRes = R.color.c_light_red
        ).show(this)
    }

    /**
     * Show dialog asking how to submit when picking quantities mismatch
     */
    internal fun showMismatchDialog(isOversea: Boolean, isExecuteTempSave: Boolean) {
        val descRes = if (isOversea) {
            R.string.wms_picking_qty_mismatch_desc_oversea
        } else {
            R.string.wms_picking_qty_mismatch_desc
        }
        val secondActionText = if (isOversea) {
            getString(R.string.wms_submit_and_update_prepare_qty)
        } else {
            getString(R.string.wms_submit_and_update_qty)
        }

        // submit mode 0 is the "submit only" action and mode 1 is the action that also updates the
        // required quantities; descRes and secondActionText switch the wording for oversea mode.
        MultiActionDialogFragment.newInstance(
            title = getString(R.string.wms_confirm_submit),
            body = getString(descRes)
        ).setAction1(
            text = getString(R.string.wms_submit_only),
            colorType = 0,
            listener = { detailViewModel.submit(0, isExecuteTempSave) }
        ).setAction2(
            text = secondActionText,
            colorType = 3,
            listener = { detailViewModel.submit(1, isExecuteTempSave) }
        ).setOnDismissListener {
            // After dismissing mismatch dialog, if triggered by save, navigate back
            if (isExecuteTempSave) nav().navigateUp()
        }.show(this)
    }

    /**
     * Navigate to the finish page with the scanned box summary
     */
    internal fun navigateToFinish(isFinish: Boolean) {
        // Reads the current LiveData values directly because this runs outside composition; a
        // missing list counts as empty.
        val scannedBoxList = detailViewModel.scannedBoxesLiveData.value ?: emptyList()
        val currentPickedCount = scannedBoxList.size
        // putStringArrayList needs an ArrayList, so the mapped codes are copied into one.
        val boxList = ArrayList(scannedBoxList.map { it.customOrderSn })
        // Example: 3 scanned boxes and 5 entries in byBox give currentPickedCount 3, totalBoxCount
        // 8 and three codes in boxList.
        val totalBoxCount = boxList.size + (detailViewModel.flowDetailLiveData.value?.byBox?.size ?: 0)
        val bundle = Bundle().apply {
            putBoolean("isFinish", isFinish)
            putInt("currentPickedCount", currentPickedCount)
            putInt("totalBoxCount", totalBoxCount)
            putStringArrayList("boxList", boxList)
        }
        // The destination reads the bundle under the keys isFinish, currentPickedCount,
        // totalBoxCount and boxList.
        nav().navigate(R.id.action_pickByBoxFragment_to_finish, bundle)
    }

    private fun showDeleteBoxDialog(boxCode: String) {
        // The code is inserted through the format string, then located again so only that part can
        // be coloured.
        val deleteText = getString(R.string.wms_delete_box_confirm_fmt, boxCode)
        val spannableText = SpannableString(deleteText).apply {
            // Set boxCode color to #B81C21
            val startIndex = deleteText.indexOf(boxCode)
            if (startIndex >= 0) {
                val endIndex = startIndex + boxCode.length
                setSpan(
                    ForegroundColorSpan(android.graphics.Color.parseColor("#B81C21")),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        ConfirmDialogFragment.newInstance(
            title = getString(R.string.wms_confirm_delete),
            confirmText = getString(R.string.wms_delete)
        )
            .setBodySpannableString(spannableText)
            .setConfirmColorType(4)
            .setConfirmListener {
                // The success toast is shown straight after the call, without waiting for any
                // result from the view model.
                detailViewModel.removeScannedBox(boxCode)
                getString(R.string.remove_success).toast()
            }.show(childFragmentManager, "DeleteBox")
    }

    /**
     * Formats numeric strings for display. The "." check keeps "100" from becoming "1". "0.00"
     * trims to "0." and then "", so ifEmpty returns "0". Null or blank input gives "-".
     */
    private fun String?.trimNumber(): String {
        if (this.isNullOrBlank()) return "-"
        var result = this.trim()
        if (result.contains(".")) {
            result = result.trimEnd('0').trimEnd('.')
        }
        return result.ifEmpty { "0" }
    }

    /**
     * Builds the match key used for the current-picked total. Fields are trimmed; a null, empty or
     * "-" seller becomes "", and a null shipment id becomes "". Example: ("A ", "F1", "-", null)
     * gives "A|F1||".
     */
    private fun keyOf(sku: String, fnsku: String, sellerName: String?, shipmentId: String?) =
        "${sku.trim()}|${fnsku.trim()}|${(sellerName ?: "").trim().let { if (it.isEmpty() || it == "-") "" else it }}|${(shipmentId ?: "").trim()}"
}
