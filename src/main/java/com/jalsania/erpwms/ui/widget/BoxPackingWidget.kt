/*
 * Compose widgets for one box or box-spec entry in a packing form, with the shared input rows it
 * is built from. BoxSpecColumn seeds local Compose state from initSpec and copies every accepted
 * edit into the mutable WareHouseBox it is given. It calls loadTotalCall after changes to case
 * count, per-case quantity or the chosen spec. Typed text passes through isValidInput inside
 * EditTextRow and SizeEditTextRow; a rejected keystroke is dropped with a toast. Hand-editing
 * quantity, size or weight clears the spec picked in BoxSpecSpinner. Manual box codes live in
 * wareHouseBox.tempBoxCodes, which is resized to the case count during composition.
 */
package com.jalsania.erpwms.ui.widget

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentManager
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.data.model.bean.BoxSpec
import com.jalsania.erpwms.data.model.bean.PoiSpecPack
import com.jalsania.erpwms.data.model.bean.WareHouseBox
import com.jalsania.erpwms.ktx.toIntEtx
import com.jalsania.erpwms.ktx.clickableExt
import com.jalsania.erpwms.ui.adapter.limitTwoDecimalRound
import com.jalsania.erpwms.R
import kotlin.text.Regex
import unnamed.SpacerWidth

/**
 * description：箱规列表
 */
@Composable
fun BoxSpecColumn(
    isPreBoxType: Boolean,
    isManualInputBoxNo: Boolean,
    index: Int,
    wareHouseBox: WareHouseBox,
    initSpec: PoiSpecPack,
    specPackList: List<BoxSpec>,
    loadTotalCall: () -> Unit = {},
    onDeletedCall: (Int) -> Unit,
) {
    // Each remember here has no key, so these values are seeded from initSpec only when the column
    // first enters composition. A later initSpec passed to the same call site does not re-seed
    // them.
    val selectedBoxSpec = remember { mutableStateOf(initSpec.specTitle) } //当前选中的箱规
    val casesNum = remember { mutableIntStateOf(initSpec.casesNum) }  //箱数
    val quantityPerCase = remember { mutableIntStateOf(initSpec.quantityPerCase) }  //单箱数量
    val boxLength = remember { mutableStateOf(initSpec.cgBoxLength) } //箱子尺寸 长
    val boxWidth = remember { mutableStateOf(initSpec.cgBoxWidth) } //箱子尺寸 宽
    val boxHeight = remember { mutableStateOf(initSpec.cgBoxHeight) } //箱子尺寸 高
    // The weight is kept as the String returned by limitTwoDecimalRound, because EditTextRow and
    // wareHouseBox.cgBoxWeight both take it as text.
    val boxWeight = remember { mutableStateOf(limitTwoDecimalRound(initSpec.cgBoxWeight)) } //箱子毛重
    // In manual box-number mode, the case-count field sets this to false while it has focus and to
    // true when focus leaves. The effect below also resets it to false whenever isManualInputBoxNo
    // changes.
    val boxListLength = remember { mutableStateOf(false) }
    // This holds the single box code in pre-box mode. It always starts empty and is copied only
    // into wareHouseBox.customOrderSn, not into tempBoxCodes.
    val boxCode = remember { mutableStateOf("") }

    // This remembers the box's own tempBoxCodes list rather than a copy, so every add, remove or
    // set below changes the WareHouseBox directly. The reference is captured on first composition
    // only.
    val list = remember { wareHouseBox.tempBoxCodes }

    // Runs once after the column first enters composition. It pushes the seeded values into
    // wareHouseBox so the model matches the fields even if the user edits nothing, then reloads
    // totals so this entry is counted.
    LaunchedEffect(Unit) {
        wareHouseBox.casesNum = casesNum.value
        wareHouseBox.tempQuantityPerCase = quantityPerCase.value
        wareHouseBox.cgBoxLength = boxLength.value
        wareHouseBox.cgBoxWidth = boxWidth.value
        wareHouseBox.cgBoxHeight = boxHeight.value
        wareHouseBox.cgBoxWeight = boxWeight.value
        wareHouseBox.specTitle = selectedBoxSpec.value
        wareHouseBox.ppsId = initSpec.ppsId
        loadTotalCall()
    }

    // This is called after a manual change to quantity, size or weight. It clears the title both
    // locally, so the spinner falls back to its placeholder, and in the model, together with
    // ppsId. It does not call loadTotalCall.
    val reselectedBoxSpecCall = {
        selectedBoxSpec.value = ""
        wareHouseBox.specTitle = ""
        wareHouseBox.ppsId = ""
    }

    // The key is isManualInputBoxNo, so this runs on first composition and again each time manual
    // box-number mode is switched.
    LaunchedEffect(isManualInputBoxNo) {
        boxListLength.value = false
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.height(24.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(
                modifier = Modifier
                    .height(12.dp)
                    .width(3.dp)
                    .background(color = Color(0xFF005BF5))
                    .padding(end = 6.dp)
            )
            // index is zero-based, so index 0 is shown as entry 1. Pre-box mode labels each entry
            // as a box, the other mode as a box spec.
            Text(
                text = if (isPreBoxType) "箱子${index + 1}" else "箱规${index + 1}",
                modifier = Modifier.padding(start = 6.dp),
                color = Color(0xFF0C0E17),
                fontSize = 14.sp,
                fontWeight = FontWeight.W500,
            )
            // The first entry never gets a delete control. onDeletedCall receives this entry's
            // index.
            if (index != 0) {
                DeleteWidget({ onDeletedCall(index) })
            }
        }
        // The case count can only be edited outside pre-box mode. In manual box-number mode, its
        // focus changes drive boxListLength.
        if (!isPreBoxType) {
            //箱数
            EditTextRow(
                label = "箱数",
                value = casesNum.value.toString(),
                focusChanged = {
                    if (isManualInputBoxNo) boxListLength.value = if (it.isFocused) false else true
                }) {
                // Every accepted keystroke goes through toIntEtx, is stored, and reloads totals.
                // EditTextRow shows a count of 0 as an empty field with the placeholder.
                casesNum.value = it.toIntEtx()
                wareHouseBox.casesNum = casesNum.value
                loadTotalCall()
            }
        } else {
            // In pre-box mode each entry is one box. This write runs during composition, on every
            // recomposition of this branch.
            wareHouseBox.casesNum = 1
        }
        if (isManualInputBoxNo) {
            if (!isPreBoxType) {
                //箱号数量与箱数保持一致
                if (casesNum.value > list.size) {
                    // This resize runs during composition, so tempBoxCodes always ends up with
                    // exactly casesNum entries. Example: casesNum 3 with one stored code appends
                    // two empty strings.
                    repeat(casesNum.value - list.size) {
                        list.add("")
                    }
                } else {
                    // Example: casesNum 2 with four codes removes the codes at indices 2 and 3,
                    // and they are not restored if the count is raised again. When the sizes are
                    // equal, the range is empty and nothing is removed.
                    list.removeRange(casesNum.value, list.size)
                }
                if (casesNum.value > 1) {
                    // A count above one shows the multi-row list, which writes straight into the
                    // same list. A count of 1 or 0 falls through to the single field below.
                    BoxCodeListEditTextRow(boxCodes = list)
                } else {
                    // Starts from list[0], so a code already held in the list is shown in this
                    // single field.
                    val boxCodeInitValue = remember { mutableStateOf(list.firstOrNull() ?: "") }
                    //箱号
                    EditTextRow(
                        label = stringResource(R.string.wms_box_code),
                        value = boxCodeInitValue.value,
                        isInteger = false,
                        isAnyStr = true,
                    ) {
                        // After the resize above, the list size equals casesNum, so it can only be
                        // empty here when casesNum is 0.
                        if (list.isEmpty()) {
                            list.add(it)
                        } else {
                            list[0] = it
                        }
                        // The field shows boxCodeInitValue, not the list, so it must be updated as
                        // well, or the typed text would not appear.
                        boxCodeInitValue.value = it
                    }
                }
            } else {
                //箱号
                EditTextRow(
                    label = stringResource(R.string.wms_box_code),
                    value = boxCode.value,
                    isInteger = false,
                    isAnyStr = true,
                ) {
                    // In pre-box mode the code goes to customOrderSn. tempBoxCodes is neither
                    // resized nor written on this path.
                    boxCode.value = it
                    wareHouseBox.customOrderSn = it

                }
            }
        }

        //箱规
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(39.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 57dp right-aligned label keeps this row in line with the labels drawn by
            // EditTextRow.
            Text(
                text = "箱规",
                modifier = Modifier
                    .padding(end = 12.dp)
                    .width(57.dp),
                color = Color(0xFF707987),
                fontSize = 14.sp,
                textAlign = TextAlign.End,
            )
            //箱规列表下拉
            BoxSpecSpinner(
                options = specPackList.map { it.specTitle },
                selectedOption = selectedBoxSpec.value,
                onOptionSelected = {
                    val optionSelected = specPackList.find { s ->
                        s.specTitle == it
                    }
                    if (optionSelected != null) {
                        // The lookup matches on title and takes the first match, so specs sharing
                        // a title all resolve to the first. If the lookup returns null, the
                        // selection is ignored.
                        selectedBoxSpec.value = it

                        // Picking a spec overwrites the locally edited size, weight and per-case
                        // quantity with that spec's values. The fields then show them on the next
                        // recomposition.
                        boxLength.value = optionSelected.cgBoxLength //箱子尺寸 长
                        boxWidth.value = optionSelected.cgBoxWidth //箱子尺寸 宽
                        boxHeight.value = optionSelected.cgBoxHeight //箱子尺寸 高
                        boxWeight.value = limitTwoDecimalRound(optionSelected.cgBoxWeight) //箱子毛重
                        // The spec's cgBoxPcs becomes the per-case quantity.
                        quantityPerCase.value = optionSelected.cgBoxPcs //单箱内数量
                        //刷新数据
                        wareHouseBox.specTitle = it
                        // ppsId is written from initSpec, not from the chosen BoxSpec.
                        wareHouseBox.ppsId = initSpec.ppsId
                        // The model is updated from the local state just set, so the model and the
                        // fields hold the same strings.
                        wareHouseBox.cgBoxLength = boxLength.value //箱子尺寸 长
                        wareHouseBox.cgBoxWidth = boxWidth.value //箱子尺寸 宽
                        wareHouseBox.cgBoxHeight = boxHeight.value //箱子尺寸 高
                        wareHouseBox.cgBoxWeight = boxWeight.value //箱子毛重
                        wareHouseBox.tempQuantityPerCase = quantityPerCase.value //单箱内数量
                        // Totals are reloaded because the per-case quantity may have changed.
                        loadTotalCall()
                    }
                }
            )
        }
        // The divider closes the spec row, in the same way EditTextRow closes its own rows.
        HorizontalDivider(color = Color(0xFFD8DFEB))
        //单箱数量
        EditTextRow(label = "单箱数量", value = quantityPerCase.value.toString()) {
            // A quantity change updates the model, reloads totals, and then clears the spec,
            // because the entry no longer matches a spec exactly.
            quantityPerCase.value = it.toIntEtx()
            wareHouseBox.tempQuantityPerCase = quantityPerCase.value
            loadTotalCall()
            // This runs after loadTotalCall. It only clears the title and ppsId, so the totals
            // just computed are unaffected.
            reselectedBoxSpecCall.invoke()
        }

        //箱子尺寸
        SizeEditTextRow(boxLength.value, boxWidth.value, boxHeight.value) { length, width, height ->
            boxLength.value = length
            // SizeEditTextRow always reports all three values, so this assigns the two unchanged
            // ones back unchanged.
            boxWidth.value = width
            boxHeight.value = height

            // Unlike a quantity change, a size change does not call loadTotalCall.
            wareHouseBox.cgBoxLength = boxLength.value
            wareHouseBox.cgBoxWidth = boxWidth.value
            wareHouseBox.cgBoxHeight = boxHeight.value
            // Any size edit clears the chosen spec, even when the new value equals the spec's
            // value.
            reselectedBoxSpecCall.invoke()
        }

        //箱子毛重
        EditTextRow(
            label = "箱子毛重",
            value = boxWeight.value,
            isInteger = false,
            content = {
                Text(
                    text = "KG",
                    modifier = Modifier
                        .width(54.dp)
                        .height(40.dp)
                        .background(color = Color(0xFFF5F6F9))
                        .wrapContentSize(Alignment.Center),
                    color = Color(0xFF8993A3),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                )
            }
        ) {
            // A weight change updates the model and clears the spec, but does not reload totals.
            boxWeight.value = it
            wareHouseBox.cgBoxWeight = boxWeight.value
            reselectedBoxSpecCall.invoke()
        }
    }
}

/**
 * Shows one numbered text field per entry of boxCodes and writes each edit straight into the list
 * at that index. When collapsed, at most five rows are shown, and an expand or collapse toggle
 * appears once there are more than five codes.
 */
@Composable
fun BoxCodeListEditTextRow(
    boxCodes: SnapshotStateList<String>
) {
    // The list starts collapsed each time it enters composition.
    val isExpand = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            //标题
            Text(
                text = stringResource(R.string.wms_box_code),
                modifier = Modifier
                    .height(39.dp)
                    .padding(end = 12.dp)
                    .width(57.dp)
                    .wrapContentHeight(Alignment.CenterVertically),
                color = Color(0xFF707987),
                fontSize = 14.sp,
                textAlign = TextAlign.End,
            )

            // The size is read on every composition, so a resize by BoxSpecColumn changes the
            // number of rows shown.
            val size = boxCodes.size

            //list
            Column(
                modifier = Modifier.weight(1F)
            ) {
                // Examples: 8 codes collapsed give 5 rows and expanded give 8. 3 codes give 3 rows
                // either way.
                val maxPosition = if (isExpand.value) {
                    size
                } else {
                    if (size > 5) { //收起时最多显示5条
                        5
                    } else {
                        size
                    }
                }

                for (i in 0 until maxPosition) {
                    // The state is remembered per loop position and seeded from boxCodes[i]. Rows
                    // hidden by collapsing leave composition and lose this state. On expanding
                    // they re-seed from the list, which still holds their edits because edits are
                    // written to boxCodes too.
                    val value = remember { mutableStateOf(boxCodes[i]) }

                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        //序号
                        Text(
                            (i + 1).toString(),
                            modifier = Modifier
                                .background(Color(0xFFF2F5FA), RoundedCornerShape(24.dp))
                                .size(24.dp)
                                .wrapContentHeight(Alignment.CenterVertically),
                            textAlign = TextAlign.Center,
                            style = TextStyle(
                                color = Color(0xFF707987),
                                fontSize = 14.sp,
                                textAlign = TextAlign.Center,
                            ),
                        )

                        SpacerWidth(8.dp)

                        //输入框
                        BasicTextField(
                            value = value.value,
                            onValueChange = {
                                if (value.value != it) {
                                    // Both the visible state and the shared list are updated. The
                                    // equality check skips a callback that repeats the current
                                    // text.
                                    value.value = it
                                    boxCodes[i] = it
                                }
                            },
                            modifier = Modifier
                                .height(39.dp)
                                .fillMaxWidth()
                                .wrapContentHeight(Alignment.CenterVertically),
                            textStyle = TextStyle(
                                color = Color(0xFF0C0E17),
                                fontSize = 18.sp,
                                textAlign = TextAlign.Start,
                            ),
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Text,
                                imeAction = ImeAction.Next
                            ),
                            singleLine = true,
                            decorationBox = { innerTextField ->
                                if (TextUtils.isEmpty(value.value)) {
                                    // The placeholder is drawn only while this row's text is
                                    // empty. innerTextField is still drawn after it, so the cursor
                                    // stays visible.
                                    Text(
                                        text = stringResource(R.string.please_input),
                                        modifier = Modifier.wrapContentHeight(Alignment.CenterVertically),
                                        style = TextStyle(
                                            color = Color(0xFFABB5C7),
                                            fontSize = 18.sp,
                                            fontWeight = FontWeight(400),
                                        ),
                                    )
                                }
                                innerTextField()
                            }
                        )
                    }

                    // There is a dashed line after every row except the last one shown. With more
                    // than five codes, the last row gets one too, to separate it from the toggle.
                    // Example: 3 codes give lines after rows 1 and 2.
                    if (i < maxPosition - 1 || size > 5) {
                        //分隔线
                        HorizontalDashedLine()
                    }
                }

                //数量超过5条显示
                if (size > 5) {
                    // The toggle only exists when there are more than five codes. Its label names
                    // the action that a tap will perform.
                    Text(
                        text = stringResource(if (isExpand.value) R.string.wms_shrink else R.string.wms_expand),
                        modifier = Modifier
                            .height(39.dp)
                            .clickableExt {
                                // Flipping isExpand recomposes the loop with the new maxPosition.
                                isExpand.value = !isExpand.value
                            }
                            .wrapContentSize(Alignment.Center),
                        style = TextStyle(
                            color = Color(0xFFABB5C7),
                            fontSize = 18.sp,
                            fontWeight = FontWeight(400),
                        ),
                    )
                }
            }
        }
        // The divider closes the whole box-code block.
        HorizontalDivider(color = Color(0xFFD8DFEB))
    }
}

/**
 * Returns true when a keystroke should be accepted. On rejection it shows a toast as a side
 * effect, once per rejected keystroke.
 */
private fun isValidInput(input: String, isInteger: Boolean, isAnyStr: Boolean = false): Boolean {
    // Blank text is accepted before any other check, so a field can always be cleared.
    if (input.isBlank()) return true
    // Any text is accepted in free-text mode, for box codes.
    if (isAnyStr) return true
    if (isInteger) {
        // 检查输入是否为合法的非负整数
        val inIntegerRegex = "^\\d+$".toRegex()
        // Only digits pass, so "-1" and "1.5" are rejected here with a toast.
        if (inIntegerRegex.matches(input)) {
            return try {
                // 尝试将输入转换为整数
                Integer.parseInt(input)
                true
            } catch (e: NumberFormatException) {
                toast("输入数值超出范围")
                false
            }
        } else {
            toast("请输入合法的非负整数")
            return false
        }
    } else {
        // 使用正则表达式验证是否是合法的数字，并保留最多两位小数
        val isValid = input.matches(Regex("^\\d*\\.?\\d{0,2}\$"))
        // The pattern allows at most two decimals: "12", "12.", ".5" and "3.14" pass, while
        // "3.141" and "1,5" are rejected.
        if (!isValid) {
            toast("请输入合法数字，最多保留两位小数")
        }
        return isValid
    }
}

/**
 * Draws a rounded tip chip with an icon and the given text. Tapping it opens a one-button
 * confirmation dialog. If no FragmentManager is supplied, a tap does nothing.
 */
@Composable
fun TipsTextRow(
    text: String = "次品请勿装箱",
    childFragmentManager: FragmentManager? = null
) {
    // The dialog has its cancel button hidden and is shown with the "PackingInboundFragment" tag
    // on the given manager.
    val clickCall: () -> Unit = {
        childFragmentManager?.let {
            ConfirmDialogFragment
                .newInstance(
                    "入库装箱提示",
                    "为确保箱库存均可用，只需将良品进行装箱，次品请勿装箱",
                    null,
                    "知道了"
                )
                .isShowCancel(false)
                .show(it, "PackingInboundFragment")
        }
    }

    // The click modifier comes after padding and height, so the whole padded 24dp chip is the tap
    // target.
    Row(
        modifier = Modifier
            .background(
                color = Color(0xFFF2F5FA),
                shape = RoundedCornerShape(100.dp)
            )
            .padding(horizontal = 8.dp)
            .height(24.dp)
            .clickableExt(onClick = clickCall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is decorative, so it has no content description.
        Icon(
            painter = painterResource(id = R.drawable.icon_tips),
            contentDescription = null,
            modifier = Modifier
                .size(16.dp),
            tint = Color(0xFFABB5C7)
        )

        Text(
            text = text,
            color = Color(0xFF707987),
            fontSize = 12.sp,
        )
    }
}


/**
 * Renders a label, a field, an optional trailing slot and a divider. It keeps no text state: it
 * shows `value` and reports accepted edits through onValueChange. The caller must store the new
 * text and pass it back, or the field keeps its old text.
 */
@Composable
fun EditTextRow(
    label: String = "商品名称",
    value: String = "",
    isInteger: Boolean = true,
    isAnyStr: Boolean = false,
    content: @Composable RowScope.() -> Unit = {},
    focusChanged: (FocusState) -> Unit = {},
    onValueChange: (String) -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(39.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = label,
                modifier = Modifier
                    .padding(end = 12.dp)
                    .width(57.dp),
                color = Color(0xFF707987),
                fontSize = 14.sp,
                textAlign = TextAlign.End,
            )
            // In integer mode "0" is shown as empty with the placeholder. Typing "5" into it
            // reports "5", not "05".
            BasicTextField(
                value = if (isInteger && value == "0") "" else value,
                onValueChange = {
                    if (value != it && isValidInput(
                            input = it, isInteger, isAnyStr
                        )
                    ) {
                        onValueChange(it)
                    }
                },
                modifier = Modifier
                    .weight(1f)
                    .onFocusChanged { focusChanged(it) },
                textStyle = TextStyle(
                    color = Color(0xFF0C0E17),
                    fontSize = 18.sp,
                    textAlign = TextAlign.Start,
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next
                ),
                singleLine = true,
                decorationBox = { innerTextField ->
                    if (TextUtils.isEmpty(value) || isInteger && value == "0") {
                        // The placeholder test uses the same rule as the displayed value, so an
                        // integer "0" and an empty string both show it.
                        Text(
                            text = stringResource(R.string.please_input),
                            style = TextStyle(
                                color = Color(0xFFABB5C7),
                                fontSize = 18.sp,
                                fontWeight = FontWeight(400),
                            ),
                        )
                    }
                    innerTextField()
                }
            )
            // The trailing slot sits inside the row after the field, for example the KG unit box
            // for weight.
            content()
        }
        HorizontalDivider(color = Color(0xFFD8DFEB))
    }
}

/**
 * description：3个输入框
 */
@Composable
fun SizeEditTextRow(
    lengthValue: String,
    widthValue: String,
    heightValue: String,
    onValueChange: (String, String, String) -> Unit
) {
    // Three decimal fields for length, width and height. Each field reports the full triple,
    // taking the other two from the current parameters. Example: changing width to "30" while
    // length is "40" and height is "20" calls onValueChange("40", "30", "20").
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(39.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "箱子尺寸",
                modifier = Modifier
                    .padding(end = 12.dp)
                    .width(57.dp),
                color = Color(0xFF707987),
                fontSize = 14.sp,
                textAlign = TextAlign.End,
            )

            // The vertical dividers separate the label and the three fields from one another.
            VerticalDivider(color = Color(0xFFD8DFEB))
            //长
            BasicTextField(
                value = lengthValue,
                onValueChange = {
                    if (lengthValue != it && isValidInput(
                            input = it, isInteger = false, isAnyStr = false
                        )
                    ) {
                        // A length edit passes the current width and height back unchanged. All
                        // three fields use the two-decimal rule from isValidInput.
                        onValueChange.invoke(it, widthValue, heightValue)
                    }
                },
                modifier = Modifier
                    .weight(1f)
                    .padding(8.dp),
                textStyle = TextStyle(
                    color = Color(0xFF0C0E17),
                    fontSize = 18.sp,
                    textAlign = TextAlign.Start,
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next
                ),
                singleLine = true,
                decorationBox = { innerTextField ->
                    if (TextUtils.isEmpty(lengthValue)) {
                        // Each field shows its own one-character placeholder only while its own
                        // value is empty.
                        Text(
                            text = "长",
                            style = TextStyle(
                                color = Color(0xFFABB5C7),
                                fontSize = 18.sp,
                                fontWeight = FontWeight(400),
                            ),
                        )
                    }
                    innerTextField()
                }
            )
            VerticalDivider(color = Color(0xFFD8DFEB))
            //宽
            BasicTextField(
                value = widthValue,
                onValueChange = {
                    if (widthValue != it && isValidInput(
                            input = it, isInteger = false, isAnyStr = false
                        )
                    ) {
                        // A width edit keeps the current length and height.
                        onValueChange.invoke(lengthValue, it, heightValue)
                    }
                },
                modifier = Modifier
                    .weight(1f)
                    .padding(8.dp),
                textStyle = TextStyle(
                    color = Color(0xFF0C0E17),
                    fontSize = 18.sp,
                    textAlign = TextAlign.Start,
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next
                ),
                singleLine = true,
                decorationBox = { innerTextField ->
                    if (TextUtils.isEmpty(widthValue)) {
                        Text(
                            text = "宽",
                            style = TextStyle(
                                color = Color(0xFFABB5C7),
                                fontSize = 18.sp,
                                fontWeight = FontWeight(400),
                            ),
                        )
                    }
                    innerTextField()
                }
            )
            VerticalDivider(color = Color(0xFFD8DFEB))
            //高
            BasicTextField(
                value = heightValue,
                onValueChange = {
                    if (heightValue != it && isValidInput(
                            input = it, isInteger = false, isAnyStr = false
                        )
                    ) {
                        // A height edit keeps the current length and width.
                        onValueChange.invoke(lengthValue, widthValue, it)
                    }
                },
                modifier = Modifier
                    .weight(1f)
                    .padding(8.dp),
                textStyle = TextStyle(
                    color = Color(0xFF0C0E17),
                    fontSize = 18.sp,
                    textAlign = TextAlign.Start,
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next
                ),
                singleLine = true,
                decorationBox = { innerTextField ->
                    if (TextUtils.isEmpty(heightValue)) {
                        Text(
                            text = "高",
                            style = TextStyle(
                                color = Color(0xFFABB5C7),
                                fontSize = 18.sp,
                                fontWeight = FontWeight(400),
                            ),
                        )
                    }
                    innerTextField()
                }
            )

            VerticalDivider(color = Color(0xFFD8DFEB))

            // The fixed CM unit box matches the KG box used for weight in BoxSpecColumn.
            Text(
                text = "CM",
                modifier = Modifier
                    .width(54.dp)
                    .height(40.dp)
                    .background(color = Color(0xFFF5F6F9))
                    .wrapContentSize(Alignment.Center),
                color = Color(0xFF8993A3),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
        }
        HorizontalDivider(color = Color(0xFFD8DFEB))
    }
}

/**
 * description：箱规列表数据选择框
 */
@Composable
fun BoxSpecSpinner(
    options: List<String>,
    selectedOption: String = "",
    onOptionSelected: (String) -> Unit
) {
    // The menu starts closed. A tap on the box toggles it, and picking an item or dismissing
    // closes it.
    val expanded = remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(39.dp)
            .clickableExt { expanded.value = !expanded.value },
        contentAlignment = Alignment.CenterStart
    ) {
        // An empty selection shows the please-select text in the lighter placeholder color.
        Text(
            text = selectedOption.ifEmpty { stringResource(R.string.please_select) },
            modifier = Modifier.fillMaxWidth(),
            color = Color(if (selectedOption.isEmpty()) 0xFFABB5C7 else 0xFF0C0E17),
            fontSize = 18.sp,
        )
        // The arrow is drawn over the right end of the full-width text.
        Icon(
            painter = painterResource(id = R.drawable.ps_ic_default_arrow),
            contentDescription = "下拉箭头",
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.CenterEnd),
            tint = Color(0xFF8993A3),
        )
        // Dismissing by tapping outside only closes the menu and does not call onOptionSelected.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            modifier = Modifier.background(Color.White)
        ) {
            // Options are compared to the selection by string equality, so items with the same
            // text are all highlighted. A tap reports the option and then closes the menu.
            options.forEach { option ->
                DropdownMenuItem(
                    text = {
                        Text(
                            text = option,
                            color = if (option == selectedOption) Color(0xFF005BF5) else Color(0xFF0C0E17),
                        )
                    },
                    onClick = {
                        onOptionSelected(option)
                        expanded.value = false
                    }
                )
            }
        }
    }
}
