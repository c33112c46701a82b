/*
 * Building blocks of the quality detail screen: style menu handlers and options, labelled count
 * fields, the QC method tag, and the remark and image blocks. Menu taps go through small function
 * classes that call back with style 2 for full inspection or 1 for sampling. The menu options
 * colour themselves from the shared style state. ForwardingState adapts callers that keep plain
 * values and callbacks to the MutableState-based QualityStyleSelector and remarkContent, so the
 * same widgets serve both kinds of caller. The image list is a SnapshotStateList of file-name and
 * path pairs that the grid, the viewer and the delete cross all edit in place.
 */
package com.jalsania.erpwms.ui.fragment.quality

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.blankj.utilcode.util.FileUtils
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.data.model.bean.QualityItem
import com.jalsania.erpwms.ktx.shape
import com.jalsania.erpwms.ui.fragment.quality.camera.ViewImageFragment
import com.jalsania.erpwms.ui.theme.ColorEtx
import unnamed.CameraVerticalGrid
import unnamed.SpacerHeight
import unnamed.SpacerWidth

// Quality styles: 2 is full inspection, every other value (1) is sampling.
private const val STYLE_FULL = 2
private const val STYLE_SAMPLING = 1

/**
 * Title of the bottom button: "complete quality" on the detail screen, "start quality" before it.
 */
@Composable
fun RowScope.defaultButtonContent(isFinish: Boolean) {
    // isFinish picks the label; for example, true shows the complete-quality string.
    Text(
        text = stringResource(if (isFinish) R.string.wms_complete_quality else R.string.wms_start_quality),
        modifier = Modifier,
        color = Color.White,
        fontSize = 18.sp,
        fontWeight = FontWeight(500),
        lineHeight = 26.sp
    )
}

/** Opens the quality style menu. */
internal class SpannerClickHandler(private val clickSpanner: () -> Unit) : () -> Unit {
    override fun invoke() = clickSpanner()
}

/** Click on the inspection standards link. */
internal class OnClickHandler(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() = onClick()
}

/** Closes the quality style menu. */
internal class DismissMenuHandler(private val expanded: MutableState<Boolean>) : () -> Unit {
    /**
     * Setting the state to false is all the dismiss does; everything that reads expanded
     * recomposes.
     */
    override fun invoke() {
        expanded.value = false
    }
}

/** First menu option: full inspection. */
internal class FullInspectionClick(private val dropdownMenuClick: (Int) -> Unit) : () -> Unit {
    /**
     * Passes 2, the same value FullInspectionOption tests to draw itself as selected.
     */
    override fun invoke() = dropdownMenuClick(STYLE_FULL)
}

/** Second menu option: sampling inspection. */
internal class SamplingInspectionClick(private val dropdownMenuClick: (Int) -> Unit) : () -> Unit {
    /**
     * Passes 1; SamplingInspectionOption treats any style other than 2 as selected, so 1
     * highlights it.
     */
    override fun invoke() = dropdownMenuClick(STYLE_SAMPLING)
}

@Composable
internal fun FullInspectionOption(qualityStyle: MutableState<Int>) {
    StyleOption(stringResource(R.string.wms_full_inspection), qualityStyle.value == STYLE_FULL)
}

@Composable
internal fun SamplingInspectionOption(qualityStyle: MutableState<Int>) {
    // The test is != 2 rather than == 1, so any style that is not full shows sampling as current,
    // matching the rule at the style constants.
    StyleOption(stringResource(R.string.wms_sampling_inspection), qualityStyle.value != STYLE_FULL)
}

/**
 * One menu line; the current style is drawn in blue.
 */
@Composable
private fun StyleOption(text: String, selected: Boolean) {
    Text(
        text = text,
        modifier = Modifier
            .width(120.dp)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        color = if (selected) ColorEtx.C005BF5 else Color.Black,
        fontSize = 16.sp,
        lineHeight = 24.sp
    )
}

/**
 * Name of a quality style: sampling when the style is one of [compareTo], full inspection
 * otherwise.
 */
internal fun getQualityTypeName(context: Context, qualityStyle: Int, vararg compareTo: Int?): String {
    // compareTo may hold nulls, and the in check compares each entry with equals. For example,
    // style 1 with compareTo (1, null) gives sampling, and an empty compareTo always gives full
    // inspection.
    return StringUtils.getStr(
        context,
        if (qualityStyle in compareTo) R.string.wms_sampling_inspection else R.string.wms_full_inspection
    )
}

/**
 * Opens the viewer on image [index]; when it closes, the list is rebuilt from the paths it
 * returns, so images deleted there disappear here too.
 */
internal fun viewImageClick(imagePath: SnapshotStateList<Pair<String, String>>, fragment: QualityDetailFragment, index: Int) {
    // The viewer gets only the paths, in list order, so index points at the same image in both.
    ViewImageFragment(index, imagePath.map { it.second })
        .setOnCancelListener { paths ->
            imagePath.clear()
            // The list is cleared first, then refilled with each returned path paired with its
            // file name, in the order the viewer returns them.
            imagePath.addAll(paths.map { path -> FileUtils.getFileName(path) to path })
        }
        .show(fragment.childFragmentManager, "ViewImageFragment")
}

/** Inspection total of an item, as the text the count fields use. */
internal val QualityItem.qualityTotalQty: String
    get() = productReceiveNum.toString()

/** Quality style of an item: its QC method (1 sampling, 2 full). */
internal val QualityItem.qualityStyle: Int
    get() = qcMethod

/** Image addresses already attached to an item. */
internal val QualityItem.imagePaths: List<String>
    get() = image.map { it.url }

/**
 * A MutableState view over a value held elsewhere: reads call [read], writes go to [write].
 */
private class ForwardingState<T>(private val read: () -> T, private val write: (T) -> Unit) : MutableState<T> {
    /**
     * Nothing is stored here: each get calls read and each set calls write. Compose therefore
     * tracks a read only if read itself reads snapshot state.
     */
    override var value: T
        get() = read()
        set(v) = write(v)

    override fun component1(): T = value
    /**
     * The setter returned by destructuring goes through value, so it also ends up in write.
     */
    override fun component2(): (T) -> Unit = { value = it }
}

@Composable
internal fun QualityDetailTitleBar(fragment: QualityDetailFragment) {
    QualityDetailToolbarContent(fragment)
}

/** Quality order number row. */
@Composable
internal fun TextXorderSN(qcSn: String) {
    QualityInfoRow(stringResource(R.string.wms_quality_orders_no), qcSn)
}

/**
 * Quality style row with its menu, for callers that keep plain values: [menuonClick] toggles the
 * menu, [onClick] is the standards link and [onDropDownClick] gets the chosen style.
 */
@Composable
internal fun SampleDropdownMenuBox(
    expanded: Boolean,
    menuonClick: () -> Unit,
    onClick: () -> Unit,
    styleName: String,
    onDropDownClick: (Int) -> Unit,
    isNoSample: Int
) {
    // A write calls menuonClick only when it differs from expanded. For example, with expanded
    // true, a dismiss writing false toggles once, while writing true again does nothing.
    val expandedState = ForwardingState({ expanded }, { if (it != expanded) menuonClick() })
    // Reads return isNoSample, and a write is passed straight to onDropDownClick; the name state
    // below ignores writes.
    val styleState = ForwardingState({ isNoSample }, { onDropDownClick(it) })
    Column {
        // The selector call builds the content, and invoke() draws it inside this Column.
        QualityStyleSelector(
            expandedState,
            menuonClick,
            onClick,
            ForwardingState({ styleName }, {}),
            onDropDownClick,
            styleState
        ).invoke()
    }
}

/**
 * Labelled number field with a trailing gauge text (such as "/100" or the qualified rate).
 */
@Composable
internal fun NoSampingGoodsTextFiled(
    value: String,
    suffix: String,
    label: String,
    keyboardType: KeyboardType,
    modifier: Modifier = Modifier,
    focused: Boolean = false,
    onFocusChanged: (Boolean) -> Unit = {},
    onValueChange: (String) -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 40.dp)
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = label, color = Color(0xFF525966), fontSize = 14.sp, lineHeight = 20.sp)
        SpacerWidth(8.dp)
        // focused only picks the outline colour. Focus changes are reported through onFocusChanged
        // and must come back in through focused for the colour to change.
        EditTextWidget(
            modifier = Modifier
                .weight(1f)
                .border(1.dp, if (focused) ColorEtx.C005BF5 else Color(0xFFD8DFEB), 4.shape())
                .padding(8.dp)
                .onFocusChanged { onFocusChanged(it.isFocused) },
            text = value,
            hint = stringResource(R.string.wms_please_input_num),
            fontSize = 18.sp,
            keyboardType = keyboardType,
            onValueChange = onValueChange
        )
        // The suffix sits after the weighted field, so it keeps its own width at the end of the
        // row.
        Text(text = suffix, color = Color(0xFF777777), fontSize = 14.sp, lineHeight = 20.sp)
    }
}

/**
 * Small tag naming the QC method of the item (full or sampling).
 */
@Composable
internal fun WinTypeIcon(dataItem: QualityItem?) {
    // A null item draws nothing.
    val item = dataItem ?: return
    // Any method other than 1 counts as full here, so an unknown value shows the whole tag.
    val full = item.qcMethod != STYLE_SAMPLING
    val color = if (full) Color(0xFFF27A00) else Color(0xFF00941E)
    Box(
        modifier = Modifier
            .padding(end = 8.dp)
            .border(1.dp, color, 4.shape())
    ) {
        Text(
            text = stringResource(if (full) R.string.wms_whole else R.string.wms_not_whole),
            modifier = Modifier.padding(horizontal = 5.dp, vertical = 3.dp),
            color = color,
            fontSize = 12.sp,
            lineHeight = 16.sp
        )
    }
}

/**
 * Remark block for callers that keep the remark as a value.
 */
@Composable
internal fun QuestionDescribeModule2(
    notQuaRemark: TextFieldValue,
    notQuaRemarkChange: (TextFieldValue) -> Unit,
) {
    // The remark is read from the value passed in. Typed text appears only after the caller stores
    // it from notQuaRemarkChange and recomposes this block with it.
    val remark = ForwardingState({ notQuaRemark }, notQuaRemarkChange)
    Column(modifier = Modifier.fillMaxWidth()) {
        remarkContent(remark).invoke(this)
    }
}

/** Title of the image block. */
@Composable
internal fun UpLoadHeadText() {
    Column(modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 12.dp)) {
        Text(
            text = stringResource(id = R.string.wms_image),
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.W500,
            lineHeight = 24.sp
        )
        SpacerHeight(4.dp)
        Text(
            text = stringResource(id = R.string.wms_image_pick_hint),
            color = Color(0xFFABB5C7),
            fontSize = 14.sp
        )
    }
}

/**
 * Four-column thumbnails followed by the camera tile. A tap opens image [Int]; the corner cross
 * removes it. Local (not yet uploaded) images are dimmed.
 */
@Composable
internal fun PhotoThumbnailList(
    imageUrlList: SnapshotStateList<Pair<String, String>>,
    jumpCameraAction: () -> Unit,
    onImageClick: (Int) -> Unit,
) {
    // Each cell gets its pair and its position, and the tap and the cross both act on that
    // position. With four columns, index 4 and later get an 8dp top gap. Every index where i + 1
    // is divisible by 4, such as 3 and 7, drops its end gap, so rows end flush.
    CameraVerticalGrid(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        list = imageUrlList,
        fixed = 4,
        onJumpCamera = jumpCameraAction
    ) { pair, i ->
        Box(
            modifier = Modifier
                .padding(top = if (i >= 4) 8.dp else 0.dp, end = if ((i + 1) % 4 == 0) 0.dp else 8.dp)
                .clip(4.shape())
        ) {
            // The check is a plain substring test: a path containing http is drawn clear, and any
            // other path gets a dark tint.
            AsyncImage(
                model = pair.second,
                contentDescription = null,
                modifier = Modifier
                    .size(76.dp)
                    .clip(4.shape())
                    .background(if (pair.second.contains("http")) Color.Transparent else Color.Black.copy(alpha = 0.3f))
                    .clickable { onImageClick(i) },
                placeholder = painterResource(id = R.mipmap.img_default),
                contentScale = ContentScale.FillWidth
            )
            // The cross removes entry i from the shared list itself, so the grid and every other
            // holder of the list see the change at once.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(16.dp)
                    .background(Color.Black.copy(alpha = 0.1f), 16.shape())
                    .clickable { imageUrlList.removeAt(i) },
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = Color.White
                )
            }
        }
    }
}

/**
 * Blue full-width action button; half transparent while disabled.
 */
@Composable
internal fun RemindButton4Query(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Only the 48dp height is added to the caller's modifier; the width is left to the caller.
    Button(
        onClick = onClick,
        modifier = modifier.height(48.dp),
        enabled = enabled,
        shape = 4.shape(),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = ColorEtx.C005BF5,
            contentColor = Color.White,
            disabledBackgroundColor = ColorEtx.C005BF5.copy(alpha = 0.5f),
            disabledContentColor = Color.White
        )
    ) {
        Text(text = text, fontSize = 16.sp, color = Color.White)
    }
}
