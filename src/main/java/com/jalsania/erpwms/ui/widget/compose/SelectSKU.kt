/*
 * Jetpack Compose widgets for warehouse SKU list rows and a search bar. ShelvesSkuItem draws an
 * optional title, a 68dp image hosted in an AndroidView, and label/value pairs whose layout
 * depends on how many pairs are passed. ReceiptSelectableSkuItem puts a selection indicator to the
 * left of a ShelvesSkuItem and drops clicks while canSelect is false. SearchTopBar keeps its own
 * text and focus state and reports every search through the doSearch callback. Two previews render
 * a receipt row with four pairs and with six pairs.
 */
package com.jalsania.erpwms.ui.widget.compose

import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.jalsania.erpwms.R
import com.jalsania.erpwms.ktx.RowEtx
import com.jalsania.erpwms.ktx.SpacerH
import com.jalsania.erpwms.ktx.SpacerW
import com.jalsania.erpwms.ktx.TextSingleLine
import com.jalsania.erpwms.ktx.CustomText
import com.jalsania.erpwms.ktx.clickableExt
import com.jalsania.erpwms.ktx.shape
import com.jalsania.erpwms.ktx.sprW
import com.jalsania.erpwms.ui.theme.ColorEtx

/**
 * Lays out pairs by count: five or more put all but the last two beside the image and the last two
 * in a full-width row below; exactly four stack three and feature the fourth at the side; three or
 * fewer simply stack. Zero pairs leaves the column empty.
 */
@Composable
fun ShelvesSkuItem(
    url: String = "",
    text: String? = null, // 商品名称
    vararg params: Pair<String, String>,
    startPadding: Int = 16,
    hasDivider: Boolean = true,
    onClick: () -> Unit
) {
    // The whole item, title and image included, is one click target, so callers that gate clicks
    // must do it in onClick.
    Column(modifier = Modifier.clickableExt(onClick = onClick)) {
        // A null title skips the title line, but the 8dp spacer below still renders.
        if (text != null) {
            TextSingleLine(Modifier.padding(start = startPadding.dp, top = 8.dp, end = 16.dp), text, color = ColorEtx.C0C0E17)
        }
        SpacerH(space = 8.dp)

        Row(verticalAlignment = Alignment.Top) {
            // startPadding indents both the image row and the bottom pair row, so a caller
            // shifting the item moves both together.
            SpacerW(space = startPadding.dp)
            // 列表细节图
            Surface(modifier = Modifier.size(68.dp), shape = shape(corner = 2)) {
                // ShelvesSkuImageLoader builds the view and ShelvesSkuImageClick is the update
                // block, both given the same url.
                AndroidView(factory = ShelvesSkuImageLoader(url = url), update = ShelvesSkuImageClick(url = url))
            }
            SpacerW(space = 8.dp)

            // 如果上面的字段大于等于5个，则把下面的最后两个叠加成一组
            if (params.size >= 5) {
                Column {
                    // Example with six pairs: i runs 0..3, so four rows stack here and indices 4
                    // and 5 go to the bottom row.
                    for (i in 0 until (params.size - 2)) {
                        params[i].apply {
                            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.defaultMinSize(minHeight = 20.dp)) {
                                TextSingleLine(text = first, color = ColorEtx.C777777)
                                TextSingleLine(text = second, color = ColorEtx.Block)
                            }
                        }
                        SpacerH(space = 4.dp)
                    }
                }
            } else if (params.size == 4) {
                // 如果上面的字段只有4个
                Column(modifier = Modifier.weight(1f)) {
                    // With exactly four pairs i runs 0..2, and the fourth pair is drawn separately
                    // below.
                    for (i in 0 until (params.size - 1)) {
                        params[i].apply {
                            Row(verticalAlignment = Alignment.Top, modifier = Modifier.defaultMinSize(minHeight = 20.dp)) {
                                TextSingleLine(text = first, color = ColorEtx.C777777)
                                TextSingleLine(text = second, color = ColorEtx.Block)
                            }
                        }
                        SpacerH(space = 4.dp)
                    }
                }

                // 蓝色框框
                Surface(shape = shape(corner = 2), color = ColorEtx.Ce9eef7, content = {})
                // 显示最后一组数据
                Column(Modifier.wrapContentSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                    // The last pair is drawn value first, large and in the primary colour, with
                    // its label underneath, the reverse of the other rows.
                    TextSingleLine(text = params.last().second, color = MaterialTheme.colorScheme.primary, fontSize = 20.sp)
                    SpacerH(space = 8.dp)
                    TextSingleLine(modifier = Modifier.padding(horizontal = 16.dp), text = params.last().first, color = MaterialTheme.colorScheme.secondary)
                }
            } else {
                // 如果上面只有3个字段，只在上面展示就行了
                Column {
                    // Covers zero to three pairs, each on its own label/value row.
                    params.forEach {
                        Row(verticalAlignment = Alignment.Top, modifier = Modifier.defaultMinSize(minHeight = 20.dp)) {
                            TextSingleLine(text = it.first, color = ColorEtx.C777777)
                            TextSingleLine(text = it.second, color = ColorEtx.Block)
                        }
                        SpacerH(space = 4.dp)
                    }
                }
            }
        }

        // 大于等于5个字段。第下面两组显示到这里来
        if (params.size >= 5) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = RowEtx.RowCenter) {
                // Only the last two indices, size-2 and size-1, belong in this row.
                for (i in (params.size - 2) until params.size) {
                    val it = params[i]
                    // The 2dp vertical bar goes only before the final pair, so it splits the two
                    // cells.
                    if (i == params.size - 1) {
                        Box(
                            modifier = Modifier
                                .height(20.dp)
                                .width(2.dp)
                                .background(ColorEtx.CD9DBDE, shape(corner = 2))
                        )
                    }

                    // Each cell takes weight 1f, so the two pairs share the row width equally.
                    Row(Modifier.padding(start = startPadding.dp, top = 8.dp, end = 16.dp, bottom = 8.dp).weight(1f), verticalAlignment = RowEtx.RowCenter) {
                        TextSingleLine(text = it.first, color = ColorEtx.C777777)
                        TextSingleLine(text = it.second, color = ColorEtx.Block)
                    }
                }
            }
        }
        SpacerH(space = 6.dp)

        // Standalone lists show an 8dp gray band between items; ReceiptSelectableSkuItem turns it
        // off.
        if (hasDivider) {
            Divider(color = ColorEtx.BgGlobal, thickness = 8.dp)
        }
    }
}

// 选择入库商品列表item
@Composable
fun ReceiptSelectableSkuItem(
    url: String = "",
    text: String? = null, // 商品名称
    isSelected: Boolean,
    canSelect: Boolean,
    vararg params: Pair<String, String>,
    onClick: () -> Unit
) {
    // The indicator column sits outside ShelvesSkuItem, so tapping the indicator does not trigger
    // onClick.
    Row(Modifier
        .fillMaxWidth()
        .padding(bottom = 8.dp)
        .background(color = Color.White), verticalAlignment = Alignment.Top) {
        Box {
            // update runs again on recomposition, keeping the view's selected state and its 0.5
            // alpha (when selection is disabled) in line with the parameters.
            AndroidView(factory = ReceiptSelectableSkuImageFactory, modifier = Modifier.padding(start = 16.dp, top = 10.dp).size(16.dp), update = { view ->
                view.isSelected = isSelected
                view.alpha = if (canSelect) 1f else 0.5f
            })
        }
        // startPadding 8 sits the content just right of the indicator; the wrapper means onClick
        // never runs while canSelect is false, even though the row still takes the tap.
        ShelvesSkuItem(url, text, *params, startPadding = 8, hasDivider = false, onClick = {
            if (canSelect) onClick()
        })
    }
}

@Preview
@Composable
fun ReceiptSelectableSkuItemPreview() {
    // Four pairs, so the preview shows the featured-last-pair layout.
    ReceiptSelectableSkuItem(
        text = "AA-1003 背包（白色，透明）", isSelected = true, canSelect = true, params = *arrayOf(
            "SKU " to "SKU1991FC9",
            "FNSKU " to "FNSKU1991FC9",
            "店铺 " to "测试店铺",
            "待收数量 " to "13"
        ), onClick = {}
    )
}

@Preview
@Composable
fun ReceiptSelectableSkuItemDisabledPreview() {
    // Six pairs and canSelect false preview the dimmed indicator and the two-pair bottom row.
    ReceiptSelectableSkuItem(
        text = "AA-1003 背包（白色，透明）", isSelected = false, canSelect = false, params = *arrayOf(
            "SKU " to "SKU1991FC9",
            "FNSKU " to "FNSKU1991FC9",
            "店铺 " to "测试店铺",
            "待收数量 " to "0",
            "待收数量 " to "230",
            "待收数量 " to "230"
        ), onClick = {}
    )
}



@Composable
fun SearchTopBar(
    text: String = "",
    hint: String = stringResource(id = R.string.wms_search_sku_fnsku),
    modifier: Modifier = Modifier,
    doSearch: ((Boolean, String) -> Unit)? = null
) {
    // Attached to the text field; nothing in this function calls requestFocus on it.
    val focusRequester = remember {
        FocusRequester()
    }
    // The text parameter only seeds the field, because remember has no key, so a later value from
    // the caller is ignored.
    val searchText = remember {
        mutableStateOf(TextFieldValue(text))
    }
    val hasFocus = remember {
        mutableStateOf(false)
    }
    val borderColor = remember {
        mutableStateOf(ColorEtx.Ce9eef7)
    }
    // Keyed on focus, so the border turns the blue accent while the field is focused and back to
    // the light border when it loses focus.
    LaunchedEffect(key1 = hasFocus.value) {
        borderColor.value = if (hasFocus.value) ColorEtx.C005BF5 else ColorEtx.Ce9eef7
    }

    // The same caller modifier goes on this Box and on the inner Row, so any size or padding in it
    // is applied twice.
    Box(modifier = modifier.border(1.dp, borderColor.value, shape(4)).background(color = Color.White, shape = shape(4)), contentAlignment = Alignment.TopStart) {
        Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Row(Modifier.weight(1f), verticalAlignment = RowEtx.RowCenter) {
                // Every callback here passes true as the first argument, so doSearch can't tell
                // search sources apart by it.
                BasicTextField(
                    value = searchText.value,
                    onValueChange = {
                        if (it.text.contains("\n")) {
                            // An input containing a newline (for example a scanner ending with
                            // Enter) searches with the text before that change, and the newline is
                            // never stored.
                            doSearch?.invoke(true, searchText.value.text)
                        } else {
                            searchText.value = it
                        }
                    },
                    modifier = Modifier
                        .weight(1f)
                        .onFocusEvent {
                            // Drives the LaunchedEffect above through hasFocus.
                            hasFocus.value = it.isFocused
                        }
                        .padding(start = 12.dp, end = 8.dp, top = 6.dp, bottom = 6.dp)
                        .defaultMinSize(minHeight = 24.dp)
                        .focusRequester(focusRequester),
                    textStyle = TextStyle(color = Color.Black, fontSize = 16.sp),
                    keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(
                        onGo = { doSearch?.invoke(true, searchText.value.text) },
                        onSearch = { doSearch?.invoke(true, searchText.value.text) },
                        onDone = { doSearch?.invoke(true, searchText.value.text) }
                    ),
                    singleLine = true,
                    maxLines = 1,
                    decorationBox = {
                        if (searchText.value.text.isEmpty()) Text(text = hint, color = ColorEtx.C8993a3, fontSize = 16.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)


                        it()
                    }
                )
                // The clear icon appears only while there is text.
                if (!TextUtils.isEmpty(searchText.value.text)) {
                    // Adds 28dp of horizontal space before the clear icon.
                    sprW(28.dp)
                    Box(Modifier.size(24.dp), contentAlignment = Alignment.Center) {
                        Image(
                            painter = painterResource(id = R.mipmap.ic_clear),
                            contentDescription = null,
                            Modifier
                                .size(16.dp)
                                .clickableExt {
                                    // Clears the field first, so the search on the next line is
                                    // sent with an empty string.
                                    searchText.value = TextFieldValue("")
                                    // Reads the state that was just reset, so doSearch receives ""
                                    // and the caller can reload the full list.
                                    doSearch?.invoke(true, searchText.value.text)
                                })
                    }
                }
            }

            // Tapping the search label sends the current text, same as the IME search, go and done
            // actions.
            CustomText(
                text = stringResource(id = R.string.wms_search),
                modifier = Modifier
                    .padding(start = 8.dp, end = 12.dp, top = 6.dp, bottom = 6.dp)
                    .clickableExt { doSearch?.invoke(true, searchText.value.text) },
                color = ColorEtx.C005BF5
            )
        }
    }
}
