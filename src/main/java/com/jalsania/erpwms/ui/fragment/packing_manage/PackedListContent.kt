/*
 * Draws the list of products packed in the current box, and the row that edits one product's
 * packed count. PackedListContent lays out a fixed header and a scrolling list, and hands each
 * index to IndexedItemContent. PackedListItemContent renders one product and routes its -/+ taps
 * through a shared handler held in a MutableState. Typed text goes through
 * PackedCountTextChangeHandler. The field text lives in its own MutableState<String>, so after a
 * count changes elsewhere, syncPackedCount must be called to copy the new count back into the
 * field.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalsania.erpwms.R
import com.jalsania.erpwms.data.model.bean.ProductModel
import com.jalsania.erpwms.ui.theme.Variables

/**
 * 当前箱已装商品列表（Compose）：标题栏返回，每个商品可用 -/+ 或直接输入修改装箱数量。
 */
@Composable
fun CurrentPackedListFragment.PackedListContent(
    onNavigateBack: () -> Unit,
    data: List<ProductModel>,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(Color.White)
        ) {
            // The icon fills a 48dp square and the padding is applied inside the clickable, so the
            // whole square takes the tap while the drawing stays small.
            Image(
                painter = painterResource(id = R.mipmap.ic_left2),
                contentDescription = null,
                modifier = Modifier
                    .size(48.dp)
                    .clickable { onNavigateBack() }
                    .padding(11.dp)
            )
            // The title is aligned to the Box centre, so it stays centred whatever the back icon
            // on the left takes up.
            Text(
                text = stringResource(id = R.string.current_packed_count),
                modifier = Modifier.align(Alignment.Center),
                color = Color(0xFF0C0E17),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1
            )
        }
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Color(0xFFE9EEF7))
        )
        // weight(1f) gives the list all the height left below the header and divider, so it
        // scrolls inside that space.
        LazyColumn(modifier = Modifier.weight(1f)) {
            // The item itself is ignored; the row is built from data and the index passed on.
            itemsIndexed(data) { index, _ ->
                IndexedItemContent(data, data, this@PackedListContent).invoke(this, index)
            }
        }
    }
}

/**
 * 单个已装商品：名称、SKU、FNSKU、待装数量，以及装箱数量的 -/输入框/+。
 */
@Composable
fun PackedListItemContent(
    item: ProductModel,
    fragment: CurrentPackedListFragment,
    index: Int,
    onClickAddDelegate: MutableState<(Int, Boolean) -> Unit>,
    textFieldDelegate: MutableState<String>,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
        Text(
            text = item.name,
            color = Color(0xFF0C0E17),
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        Spacer(modifier = Modifier.height(8.dp))
        fragment.Label(R.string.sku, item.sku)
        Spacer(modifier = Modifier.height(4.dp))
        fragment.Label(R.string.fnsku, item.fnsku)
        Spacer(modifier = Modifier.height(4.dp))
        // The count still waiting to be packed is shown as plain text and is not edited here.
        fragment.LabelValueWidget(R.string.wait_packed_count, item.unPackedCount.toString())
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.packing_count),
                color = Variables.N700,
                fontSize = 14.sp,
                maxLines = 1
            )
            // The weighted spacer pushes the -, field and + group to the right end of the row.
            Spacer(modifier = Modifier.weight(1f))
            // Both step buttons get only the index and the delegate state, so whichever handler
            // sits in the delegate at tap time is the one called.
            StepButton("-", DecrementPackedCount(index, onClickAddDelegate))
            // The shown text comes from textFieldDelegate, not from item.packedCount. The two
            // agree only once the text state has been written, as syncPackedCount does.
            BasicTextField(
                value = textFieldDelegate.getTextField(),
                onValueChange = PackedCountTextChangeHandler(fragment, index, item, textFieldDelegate),
                modifier = Modifier
                    .width(64.dp)
                    .height(32.dp)
                    .border(1.dp, Color(0xFFE9EEF7))
                    .padding(horizontal = 4.dp, vertical = 6.dp),
                textStyle = TextStyle(color = Color(0xFF0C0E17), fontSize = 12.sp, textAlign = TextAlign.Center),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                decorationBox = { innerTextField ->
                    TextFieldDecorator(textFieldDelegate).invoke(innerTextField)
                }
            )
            StepButton("+", IncrementPackedCount(index, onClickAddDelegate))
        }
    }
}

/**
 * A 32dp bordered square; the clickable covers the whole square, not only the label.
 */
@Composable
private fun StepButton(label: String, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .size(32.dp)
            .border(1.dp, Color(0xFFE9EEF7))
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Text(text = label, color = Color(0xFF0C0E17), fontSize = 16.sp)
    }
}

/** 输入框文本 */
fun MutableState<String>.getTextField(): String = value

/**
 * Writing the state makes every field that reads it through getTextField recompose with the new
 * text.
 */
fun MutableState<String>.setTextField(text: String) {
    value = text
}

/** 当前的 +/- 处理函数 */
fun getOnClickAdd(onClickAddDelegate: MutableState<(Int, Boolean) -> Unit>): (Int, Boolean) -> Unit =
    onClickAddDelegate.value

/**
 * 商品的装箱数量在别处变化后（如 +/-），把输入框同步为该数量；0 及以下显示为空以露出占位 "0"。
 */
fun syncPackedCount(mData: List<ProductModel>, index: Int, textFieldDelegate: MutableState<String>) {
    // An index at or past the end of the list leaves the field unchanged, so a stale index after
    // rows are removed does nothing.
    if (mData.size > index) {
        val count = mData[index].packedCount
        // For example, packedCount 3 gives "3", while 0 or -1 gives an empty field.
        textFieldDelegate.setTextField(if (count > 0) count.toString() else "")
    }
}
