/*
 * Builds the quality detail screen and holds all of its editable state. QualityDetailScreen keeps
 * each field in a rememberSaveable or remember state and wraps them into handler objects created
 * once with remember. It passes the states, not their values, so each handler reads what is
 * current when it runs. A LaunchedEffect starts loading and observing the item. Input rows write
 * back into the states, derived states recompute the style name and whether finishing is allowed,
 * and the bottom button runs the finish action. QualityInfoRow and QualityCountInput are the row
 * layouts the screen repeats.
 */
package com.jalsania.erpwms.ui.fragment.quality

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalsania.erpwms.R
import com.jalsania.erpwms.data.model.bean.WareHouseBox
import com.jalsania.erpwms.ktx.clickableExt
import com.jalsania.erpwms.ktx.shape
import com.jalsania.erpwms.ktx.toIntEtx
import com.jalsania.erpwms.ui.theme.ColorEtx
import unnamed.SpacerHeight
import unnamed.SpacerWidth

/**
 * Accessors for the detail screen's states, shared by the screen's handler classes
 * (EnableFinishCheck, FinishClickAction) so they read the current value at call time.
 */
object QualityDetailScreen {
    /**
     * Each accessor only returns or writes the state's value; calling one inside composition or
     * derivedStateOf still registers the read.
     */
    fun readQualityStyle(qualityStyle: MutableState<Int>): Int = qualityStyle.value
    fun readGoodProduct(goodProduct: MutableState<String>): String = goodProduct.value
    fun readBadProduct(badProduct: MutableState<String>): String = badProduct.value
    fun readQualityTotalQty(qualityTotalQty: MutableState<String>): String = qualityTotalQty.value
    fun readSamplingTotalQty(samplingTotalQty: MutableState<String>): String = samplingTotalQty.value
    fun readSamplingTotalBadQty(samplingTotalBadQty: MutableState<String>): String = samplingTotalBadQty.value
    fun readNotQuality(notQuality: MutableState<String>): String = notQuality.value
    fun readQualifiedRate(qualifiedRate: MutableState<String>): String = qualifiedRate.value
    fun readQcSn(qcSn: MutableState<String>): String = qcSn.value
    fun readRemark(remark: MutableState<TextFieldValue>): TextFieldValue = remark.value
    fun setNotQuality(notQuality: MutableState<String>, value: String) {
        notQuality.value = value
    }
}

/**
 * Top-level copies of the same reads, for callers outside the object.
 */
internal fun readSamplingTotalQty(samplingTotalQty: MutableState<String>): String = samplingTotalQty.value
internal fun readSamplingTotalBadQty(samplingTotalBadQty: MutableState<String>): String = samplingTotalBadQty.value
internal fun readQualifiedRate(qualifiedRate: MutableState<String>): String = qualifiedRate.value

/**
 * These extensions only get or set the value; a write makes every reader of the state recompose.
 */
internal fun MutableState<TextFieldValue>.readRemark(): TextFieldValue = value
internal fun MutableState<TextFieldValue>.writeRemark(remark: TextFieldValue) {
    value = remark
}

internal fun MutableState<String>.writeGoodProduct(goodProduct: String) {
    value = goodProduct
}

internal fun MutableState<String>.writeBadProduct(badProduct: String) {
    value = badProduct
}

/**
 * setFocus1 and setFocus2 behave the same; each writes whichever focus state it is called on.
 */
internal fun MutableState<Boolean>.setFocus1(focused: Boolean) {
    value = focused
}

internal fun MutableState<Boolean>.setFocus2(focused: Boolean) {
    value = focused
}

/**
 * 质检详情页：单号、质检方式（全检 2 / 抽检 1）、抽检数与不良数、良品劣品、备注、图片、包装上架和完成按钮。
 * The item and the picked photos arrive through observeQualityDetail; the finish tap goes through
 * FinishClickAction.
 */
@Composable
fun QualityDetailScreen(fragment: QualityDetailFragment, view: ComposeView) {
    // rememberSaveable keeps these values across configuration changes and saved-state restore;
    // the init objects supply their first values.
    val qcSn = rememberSaveable(init = QcSnStateInit)
    val orderSnLink = rememberSaveable(init = OrderSnLinkStateInit)
    // qualityStyle holds 2 for full inspection and any other value for sampling, and it decides
    // which rows below are shown.
    val qualityStyle = rememberSaveable(init = QualityStyleStateInit)
    val qualityTotalQty = rememberSaveable(init = QualityTotalQtyStateInit)
    val samplingTotalQty = rememberSaveable(init = SamplingTotalQtyStateInit)
    val samplingTotalBadQty = rememberSaveable(init = SamplingTotalBadQtyStateInit)
    val samplingRatio = rememberSaveable(init = SamplingRatioStateInit)
    val qualifiedRate = rememberSaveable(init = QualifiedRateStateInit)
    val notQuality = rememberSaveable(init = NotQualityStateInit)
    val goodProduct = rememberSaveable(init = GoodProductState)
    val badProduct = rememberSaveable(init = BadProductState)
    // The two focus flags only colour the outlines of the good and bad fields.
    val goodQtyFocused = rememberSaveable(init = FocusRequester1State)
    val badQtyFocused = rememberSaveable(init = FocusRequester2State)
    val expanded = rememberSaveable(init = ExpandedState)
    // TextFieldValue.Saver keeps both the remark text and its selection when the state is
    // restored.
    val remark = rememberSaveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue("")) }
    // These are only remembered, not saved. The item, the photo list and the box list start over
    // when the activity is recreated, and the box list restarts with one default WareHouseBox.
    val qualityItem = remember(calculation = QualityItemState)
    val imagePath = remember { mutableStateListOf<Pair<String, String>>() }
    val boxSpecList = remember { mutableStateListOf(WareHouseBox()) }

    // remember without keys builds each derived state and handler once. They hold the state
    // objects, so they need no rebuilding when values change.
    val qualityStyleName = remember { derivedStateOf(QualityStyleNameLabel(view, qualityStyle)) }
    // derivedStateOf recomputes only when a state read in its calculation changes, and it
    // recomposes readers only when the result differs.
    val enableFinish = remember { derivedStateOf(EnableFinishCheck(qualityStyle, goodProduct, badProduct, samplingTotalQty, samplingTotalBadQty)) }
    val styleSelect = remember {
        QualityStyleSelect(
            view, fragment, expanded, imagePath, qualityStyle, samplingTotalQty,
            samplingTotalBadQty, goodProduct, badProduct, samplingRatio, qualifiedRate, remark
        )
    }
    // The camera action is built first because the image section takes it.
    val jumpCamera = remember { JumpCameraAction(fragment, imagePath, view) }
    val imageSection = remember { ImageSectionContent(imagePath, jumpCamera, fragment) }
    // FinishClickAction gets every state it needs at finish time, including the box list and the
    // photos.
    val finishClick = remember {
        FinishClickAction(
            fragment, boxSpecList, goodProduct, badProduct, qualityTotalQty, notQuality,
            qualityStyle, imagePath, qualifiedRate, qcSn, remark, samplingTotalQty, samplingTotalBadQty
        )
    }

    // Keyed on Unit, this runs once when the screen enters composition; the coroutine scope passed
    // on is cancelled when the screen leaves.
    LaunchedEffect(Unit) {
        fragment.observeQualityDetail(this, qualityTotalQty, qcSn, orderSnLink, qualityStyle, imagePath)
        // Tied to viewLifecycleOwner, the observer stops with the fragment's view. Null values are
        // skipped, so the last item stays shown.
        fragment.shareViewModel.data.observe(fragment.viewLifecycleOwner) {
            if (it != null) qualityItem.value = it
        }
    }

    MaterialTheme {
        // A tap on any empty area of the page goes to HideKeyboardAction.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(ColorEtx.bgGlobal)
                .clickableExt(onClick = HideKeyboardAction(fragment)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Surface(color = Color.White) {
                QualityDetailToolbarContent(fragment)
            }
            // Only this middle column scrolls; weight(1f) keeps the 72dp button bar fixed below
            // it.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
            ) {
                SpacerHeight(8.dp)
                Surface(color = Color.White) {
                    QualityInfoRow(stringResource(R.string.wms_quality_orders_no), qcSn.value)
                }
                HorizontalDivider(color = Color(0xFFE9EEF7))
                Surface(color = Color.White) {
                    QualityInfoRow("关联单号", orderSnLink.value)
                }
                HorizontalDivider(color = Color(0xFFE9EEF7))
                Surface(color = Color.White) {
                    Column {
                        // ExpandOnClick and OnQualityStandardClick are remembered, so the same
                        // handler instances are passed on every recomposition.
                        QualityStyleSelector(
                            expanded,
                            remember { ExpandOnClick(expanded) },
                            remember { OnQualityStandardClick(fragment) },
                            qualityStyleName,
                            styleSelect,
                            qualityStyle
                        ).invoke()
                    }
                }
                // Sampling (every style but 2) asks for the sampled count and its bad count; the
                // good and bad totals are then derived from them.
                if (QualityDetailScreen.readQualityStyle(qualityStyle) != 2) {
                    // Reading qualityStyle above ties these rows to it: switching the style adds
                    // or removes them on the next recomposition.
                    HorizontalDivider(color = Color(0xFFE9EEF7))
                    Surface(color = Color.White) {
                        SamplingRowContent(samplingTotalQty, qualityTotalQty, samplingTotalBadQty, samplingRatio, qualifiedRate).invoke()
                    }
                    HorizontalDivider(color = Color(0xFFE9EEF7))
                    Surface(color = Color.White) {
                        SamplingSummaryRow(samplingTotalBadQty, samplingTotalQty, qualifiedRate, badProduct, goodProduct, qualityTotalQty)
                    }
                }
                HorizontalDivider(color = Color(0xFFE9EEF7))
                Surface(color = Color.White) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Both fields share the limit taken from qualityTotalQty, so each count is
                        // checked on its own; good plus bad is not limited here.
                        QualityCountInput(
                            label = "良品",
                            text = goodProduct.value,
                            focused = goodQtyFocused.value,
                            maxNumber = qualityTotalQty.value.toIntEtx(),
                            modifier = Modifier
                                .weight(1f)
                                .onFocusChanged(Focus1Listener(goodQtyFocused)),
                            onValueChange = remember { GoodProductListener(goodProduct) }
                        )
                        QualityCountInput(
                            label = "劣品",
                            text = badProduct.value,
                            focused = badQtyFocused.value,
                            maxNumber = qualityTotalQty.value.toIntEtx(),
                            modifier = Modifier
                                .weight(1f)
                                .onFocusChanged(Focus2Listener(badQtyFocused)),
                            onValueChange = remember { BadProductListener(badProduct) }
                        )
                        SpacerWidth(12.dp)
                    }
                }
                SpacerHeight(8.dp)
                // The product card appears only once the shared view model has delivered a
                // non-null item.
                qualityItem.value?.let { item ->
                    QualityProductFix(modifier = Modifier.fillMaxWidth(), item = item)
                    SpacerHeight(8.dp)
                }
                // remarkContent is given the saved remark state itself, so the block edits that
                // state directly.
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = 0.shape(),
                    colors = CardDefaults.cardColors(Color.White),
                    content = remarkContent(remark)
                )
                SpacerHeight(8.dp)
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = 0.shape(),
                    colors = CardDefaults.cardColors(Color.White)
                ) {
                    with(imageSection) { invoke() }
                }
                SpacerHeight(8.dp)
                // Order type 2 has no packing card, and box data is then never sent.
                qualityItem.value?.let { item ->
                    if (item.orderType != 2) {
                        // The box specs edited here live in boxSpecList, which is also passed to
                        // FinishClickAction.
                        fragment.PutAwayPackagingCard(item, boxSpecList)
                    } else {
                        fragment.viewModel.isBoxPushOpen = false
                    }
                }
                SpacerHeight(8.dp)
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(72.dp)
                    .background(Color.White)
            ) {
                FinishButton(this, finishClick, enableFinish).invoke()
            }
        }
    }
}

/**
 * Label and read-only value in the screen's row layout: a right-aligned 85dp label, then the value.
 */
@Composable
internal fun QualityInfoRow(label: String, value: String) {
    // Labels sit right-aligned in a fixed 85dp box, so values in consecutive rows start in one
    // column.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 40.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        SpacerWidth(12.dp)
        Box(modifier = Modifier.width(85.dp), contentAlignment = Alignment.CenterEnd) {
            Text(text = label, color = Color(0xFF525966), fontSize = 14.sp, lineHeight = 20.sp)
        }
        SpacerWidth(12.dp)
        // The value takes the remaining width and ends 16dp before the edge of the row.
        Text(
            text = value,
            modifier = Modifier.weight(1f),
            color = Color.Black,
            fontSize = 18.sp,
            lineHeight = 26.sp
        )
        SpacerWidth(16.dp)
    }
}

/**
 * Number input for the good or bad count, with a blue outline while focused. Values above the
 * inspection total are refused with the QC error hint.
 */
@Composable
internal fun QualityCountInput(
    label: String,
    text: String,
    focused: Boolean,
    maxNumber: Int,
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit
) {
    // The caller's modifier, such as the weight set by the screen, comes first, and the 12dp start
    // padding is added after it.
    Row(
        modifier = modifier.padding(start = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The star after the label marks the field as required.
        Text(text = "$label*", color = Color(0xFF525966), fontSize = 14.sp, lineHeight = 20.sp)
        SpacerWidth(8.dp)
        // The limit and the error hint are handed to EditTextWidget, which applies them; this row
        // only passes them on.
        EditTextWidget(
            modifier = Modifier
                .weight(1f)
                .border(1.dp, if (focused) ColorEtx.C005BF5 else Color(0xFFD8DFEB), 4.shape())
                .padding(horizontal = 8.dp, vertical = 8.dp),
            text = text,
            hint = stringResource(R.string.wms_please_input_num),
            fontSize = 18.sp,
            maxNumber = maxNumber,
            errorHint = stringResource(R.string.wms_qc_error_hin1),
            keyboardType = KeyboardType.Number,
            onValueChange = onValueChange
        )
    }
}
