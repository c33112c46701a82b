/*
 * Builds the quality-inspection detail screen for QualityDetailFragment and keeps every form field
 * as local state in the composable. When it first enters composition, it copies the inspection
 * record from the fragment's shared view model into those fields and loads the record's image
 * paths. The user picks an inspection style. Style 1 adds sampling fields, and what is typed there
 * sets the qualified rate and the good and bad counts. Switching style resets the values already
 * entered. Photo capture and image viewing are handed to the fragment, and the finish button
 * passes the current state to fragment.finishQuality, enabled only once the fields the chosen
 * style needs are filled.
 */
package com.jalsania.erpwms.ui.fragment.quality

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.jalsania.erpwms.data.model.bean.WareHouseBox
import com.jalsania.erpwms.ktx.clickableExt
import com.jalsania.erpwms.ktx.shape
import com.jalsania.erpwms.ui.fragment.quality.camera.ViewImageFragment
import com.jalsania.erpwms.ui.theme.ColorEtx
import unnamed.SpacerHeight

import kotlinx.coroutines.launch

@Composable
internal fun QualityDetailContent(
    fragment: QualityDetailFragment,
    view: ComposeView,
) {
    // These fields use rememberSaveable so typed values survive recreation. Quantities are kept as
    // digit-only strings, so an empty field stays distinct from zero.
    var qcSn by rememberSaveable {
        mutableStateOf("")
    }
    var orderSnLink by rememberSaveable {
        mutableStateOf("")
    }
    var qualityStyle by rememberSaveable {
        mutableStateOf(0)
    }
    var qualityTotalQty by rememberSaveable {
        mutableStateOf("")
    }
    var samplingTotalQty by rememberSaveable {
        mutableStateOf("")
    }
    var samplingTotalBadQty by rememberSaveable {
        mutableStateOf("")
    }
    var samplingRatio by rememberSaveable {
        mutableStateOf("")
    }
    var qualifiedRate by rememberSaveable {
        mutableStateOf("")
    }
    // Good and bad counts start at "0", so outside style 1 the finish button is enabled before
    // anything is typed.
    var goodProduct by rememberSaveable {
        mutableStateOf("0")
    }
    var badProduct by rememberSaveable {
        mutableStateOf("0")
    }
    var notQuality by rememberSaveable {
        mutableStateOf("")
    }
    var goodQtyFocused by rememberSaveable {
        mutableStateOf(false)
    }
    var badQtyFocused by rememberSaveable {
        mutableStateOf(false)
    }
    // The derived block reads only qualityStyle, so the name is recomputed only when the style
    // changes. view.context is passed through to getQualityTypeName.
    val qualityStyleNameCalc = remember {
        derivedStateOf {
            getQualityTypeName(view.context, qualityStyle = qualityStyle, compareTo = *arrayOf(1))
        }
    }
    val qualityStyleName by qualityStyleNameCalc
    // This value is held with remember rather than rememberSaveable, so unlike the fields above it
    // does not survive recreation.
    var qualityQrResult by remember {
        mutableStateOf(TextFieldValue(""))
    }
    // Each entry pairs a file name (from FileUtils.getFileName) with the full path. The image
    // viewer receives only the path halves.
    val imageUrlList = remember {
        mutableStateListOf<Pair<String, String>>()
    }
    var expanded by rememberSaveable {
        mutableStateOf(false)
    }
    // The list starts with one default WareHouseBox. The same list instance is passed to
    // PutAwayPackagingCard and to finishQuality, so both work on the same entries.
    val wareHouseBoxes = remember {
        mutableStateListOf(WareHouseBox())
    }

    val onClick = {
        KeyboardUtils.hideSoftInput(fragment.requireActivity())
    }
    // The lambda flips the dropdown's expanded flag and is handed to the menu as its open/close
    // toggle.
    val spanClick = remember(expanded) {
        {
            expanded = !expanded
        }
    }
    // The LiveData is observed so the order header and packaging card recompose whenever it emits.
    // The value is null until something has been posted.
    val data = fragment.shareViewModel.data.observeAsState().value
    val jumpCameraAction = {
        fragment.jumpCamera(imageUrlList, view.context)
    }

    // For style 1, finishing needs both sampling fields non-empty. For other styles it needs good
    // and bad non-empty. For example, deleting every digit from the good field in style 0 leaves
    // "" and disables the button.
    val finishEnableCalc = remember {
        derivedStateOf {
            if (qualityStyle == 1) {
                samplingTotalQty.isNotEmpty() && samplingTotalBadQty.isNotEmpty()
            } else {
                goodProduct.isNotEmpty() && badProduct.isNotEmpty()
            }
        }
    }
    val finishEnable by finishEnableCalc

    val onFinishClick = {
        fragment.finishQuality(
            wareHouseBoxes,
            goodProduct,
            badProduct,
            qualityTotalQty,
            notQuality,
            qualityStyle,
            imageUrlList,
            qualifiedRate,
            qcSn,
            qualityQrResult.text,
            samplingTotalQty,
            samplingTotalBadQty
        )
    }
    // Picking a different style clears the sampling values, rate, photos and remark, and sets good
    // and bad back to "0". Picking the style already active only closes the menu and hides the
    // keyboard. qcSn, orderSnLink, qualityTotalQty and notQuality are never reset here.
    val onDropDownClick: (Int) -> Unit = { style ->
        expanded = false
        KeyboardUtils.hideSoftInput(view)
        if (style != qualityStyle) {
            qualityStyle = style
            samplingTotalQty = ""
            samplingTotalBadQty = ""
            samplingRatio = ""
            qualifiedRate = ""
            goodProduct = "0"
            badProduct = "0"
            imageUrlList.clear()
            qualityQrResult = TextFieldValue("")
        }
    }
    val coroutineScope = rememberCoroutineScope()
    val vScrollState = rememberScrollState()
    // The effect is keyed on Unit, so it runs each time the composable enters composition. It
    // reads the LiveData value directly, and if that is null every field keeps its default.
    LaunchedEffect(Unit) {
        val item = fragment.shareViewModel.data.value ?: return@LaunchedEffect
        qcSn = item.qcSn.orEmpty()
        orderSnLink = item.orderSn.orEmpty()
        qualityTotalQty = item.qualityTotalQty.orEmpty()
        qualityStyle = item.qualityStyle
        // The image list is cleared before filling, so running this again replaces the entries
        // instead of duplicating them.
        coroutineScope.launch {
            imageUrlList.clear()
            imageUrlList.addAll(item.imagePaths.map { FileUtils.getFileName(it) to it })
        }
    }

    // 查看大图，关闭后用返回的路径刷新图片列表
    fun viewImageClick(index: Int) {
        // The viewer gets the paths and the starting index. When it is cancelled, the list is
        // rebuilt from the paths it returns, so images removed in the viewer also disappear here.
        val viewImageFragment = ViewImageFragment(index, imageUrlList.map { it.second })
        viewImageFragment.setOnCancelListener {
            imageUrlList.clear()
            imageUrlList.addAll(it.map { path -> FileUtils.getFileName(path) to path })
        }
        viewImageFragment.show(fragment.childFragmentManager, "ViewImageFragment")
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .clickableExt {
                // Tapping empty background clears the focused field, which ends text input.
                fragment.requireActivity().currentFocus?.clearFocus()
            }
            .background(ColorEtx.bgGlobal),
    ) {
        Surface(color = Color.White) {
            QualityDetailTitleBar(fragment)
        }

        SpacerHeight(8.dp)

        Surface(color = Color.White) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                TextXorderSN(qcSn)
            }
        }
        HorizontalDivider(color = Color(0xFFE9EEF7))

        Surface(color = Color.White) {
            SampleDropdownMenuBox(
                expanded = expanded,
                menuonClick = spanClick,
                onClick = onClick,
                styleName = qualityStyleName,
                onDropDownClick = onDropDownClick,
                isNoSample = qualityStyle
            )
        }
        HorizontalDivider(color = Color(0xFFE9EEF7))

        // The sampling inputs exist only in style 1. Other styles rely on the good and bad fields
        // below.
        if (qualityStyle == 1) {
            //抽检选项
            Surface(color = Color.White) {
                // A new sampling total clears the bad count, ratio and rate, because they were
                // worked out from the old total. goodProduct and badProduct keep their last
                // values.
                NoSampingGoodsTextFiled(
                    value = samplingTotalQty,
                    suffix = "/$qualityTotalQty",
                    label = "２、抽检总数*",
                    keyboardType = KeyboardType.Number,
                    onValueChange = {
                        samplingTotalQty = it.filter { char -> char.isDigit() }
                        samplingTotalBadQty = ""
                        samplingRatio = ""
                        qualifiedRate = ""
                    }
                )
            }
            HorizontalDivider(color = Color(0xFFE9EEF7))

            Surface(color = Color.White) {
                // Here the bad count sets the rate using integer division. With 50 sampled and 5
                // bad, (50-5)*100/50 gives "90%". If qualityTotalQty is 200, badProduct becomes
                // "5" and goodProduct "195". With a sampling total of 0 or empty, the rate is "".
                NoSampingGoodsTextFiled(
                    value = samplingTotalBadQty,
                    suffix = qualifiedRate,
                    label = "3、不良数量*",
                    keyboardType = KeyboardType.Number,
                    onValueChange = {
                        samplingTotalBadQty = it.filter { char -> char.isDigit() }
                        val sampling = samplingTotalQty.toIntOrNull() ?: 0
                        val bad = samplingTotalBadQty.toIntOrNull() ?: 0
                        qualifiedRate = if (sampling > 0) "${(sampling - bad) * 100 / sampling}%" else ""
                        badProduct = bad.toString()
                        goodProduct = ((qualityTotalQty.toIntOrNull() ?: 0) - bad).toString()
                    }
                )
            }
            HorizontalDivider(color = Color(0xFFE9EEF7))
        }

        // weight(1f) gives this scrolling column the leftover height, so the title, style menu and
        // finish button stay fixed while the cards scroll.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(vScrollState)
        ) {

            SpacerHeight(8.dp)
            Card(
                modifier = Modifier,
                shape = 0.shape(),
                colors = CardDefaults.cardColors(Color.White)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The header shows data's orderSn, or an empty string while data is null.
                    WinTypeIcon(dataItem = data)
                    Text(text = data?.orderSn.orEmpty())
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The good field shows "/total" as a suffix so the entry reads against
                    // qualityTotalQty. Any non-digit characters are dropped before the value is
                    // stored.
                    NoSampingGoodsTextFiled(
                        value = goodProduct,
                        focused = goodQtyFocused,
                        suffix = "/$qualityTotalQty",
                        label = "良品*",
                        keyboardType = KeyboardType.Number,
                        modifier = Modifier.weight(1f),
                        onFocusChanged = { goodQtyFocused = it },
                        onValueChange = {
                            goodProduct = it.filter { char -> char.isDigit() }
                        }
                    )

                    // The bad field filters input to digits the same way but has no suffix. The
                    // two fields are not linked, so editing one never changes the other.
                    NoSampingGoodsTextFiled(
                        value = badProduct,
                        focused = badQtyFocused,
                        suffix = "",
                        label = "劣品*",
                        keyboardType = KeyboardType.Number,
                        modifier = Modifier.weight(1f),
                        onFocusChanged = { badQtyFocused = it },
                        onValueChange = {
                            badProduct = it.filter { char -> char.isDigit() }
                        }
                    )
                }
            }
            SpacerHeight(8.dp)

            Card(
                modifier = Modifier.heightIn(min = 100.dp),
                shape = 0.shape(),
                colors = CardDefaults.cardColors(Color.White)
            ) {
                // The remark is passed in as a TextFieldValue, so cursor and selection persist
                // while the user edits. Its text alone goes to finishQuality.
                QuestionDescribeModule2(
                    notQuaRemark = qualityQrResult,
                    notQuaRemarkChange = {
                        qualityQrResult = it
                    },
                )
            }

            SpacerHeight(8.dp)

            Card(
                modifier = Modifier.heightIn(min = 100.dp),
                shape = 0.shape(),
                colors = CardDefaults.cardColors(Color.White)
            ) {
                UpLoadHeadText()

                // The thumbnail list calls back into jumpCameraAction and viewImageClick, and both
                // act on the shared imageUrlList.
                PhotoThumbnailList(
                    imageUrlList = imageUrlList,
                    jumpCameraAction = jumpCameraAction,
                    onImageClick = { index -> viewImageClick(index) },
                )
            }

            SpacerHeight(8.dp)

            // The packaging card shows only when data is present and its orderType is not 2.
            // Otherwise, each composition of this branch sets the view model's isBoxPushOpen to
            // false.
            data?.let { qtyItem ->
                if (qtyItem.orderType != 2) {
                    fragment.PutAwayPackagingCard(qtyItem, wareHouseBoxes)
                } else {
                    fragment.viewModel.isBoxPushOpen = false
                }
            }
        }

        SpacerHeight(8.dp)

        // 底部按钮
        Surface(
            modifier = Modifier,
            color = Color.White
        ) {
            Row(
                modifier = Modifier
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Tapping "完成" runs onFinishClick, which passes the current field values to
                // finishQuality. finishEnable re-evaluates as soon as a required field becomes
                // empty.
                RemindButton4Query(
                    "完成",
                    onFinishClick,
                    Modifier.weight(1f),
                    enabled = finishEnable,
                )
            }
        }
    }
}
