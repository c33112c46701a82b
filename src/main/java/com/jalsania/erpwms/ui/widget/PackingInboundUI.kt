package com.jalsania.erpwms.ui.widget

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.blankj.utilcode.util.ScreenUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.data.model.bean.MergeProduct
import com.jalsania.erpwms.data.model.bean.MixProduct
import com.jalsania.erpwms.data.model.bean.WareHouseBox
import com.jalsania.erpwms.data.model.bean.toPoiSpecPack
import com.jalsania.erpwms.ktx.clickableExt
import com.jalsania.erpwms.ktx.toIntEtx
import com.jalsania.erpwms.ui.composeui.ScannerView
import com.jalsania.erpwms.ui.fragment.packing_inbound.PickerProductDetailFragment
import com.lxj.xpopup.XPopup

private val TitleColor = Color(0xFF0C0E17)
private val LabelColor = Color(0xFF707987)
private val BlueColor = Color(0xFF005BF5)
private val LineColor = Color(0xFFD8DFEB)

/**
 * 每箱一款：一个产品的卡片，产品信息 + 该产品的箱规列表（[BoxSpecColumn]）+ "添加箱规"。
 * 箱规的箱数、单箱数量等写入 [boxSpecList] 中对应的 [WareHouseBox]。
 *
 * @param allTotalCall 任一箱规的数量变化或删除后回调，页面据此重算合计
 */
@Composable
fun PackingInboundOneCard(
    merge: MergeProduct,
    boxSpecList: SnapshotStateList<WareHouseBox>,
    isPreBoxType: Boolean,
    isManualInputBoxCode: Boolean,
    allTotalCall: () -> Unit = {}
) {
    // Units packed by this card's specs: sum of cases x units per case
    val packedNum = remember { mutableIntStateOf(0) }
    val loadTotalCall: () -> Unit = remember(boxSpecList) {
        { packedNum.intValue = boxSpecList.sumOf { it.casesNum * it.tempQuantityPerCase } }
    }
    val removeCall = remember(boxSpecList) {
        PackingInboundOneCardRemoveLambda(boxSpecList, loadTotalCall, allTotalCall)
    }
    val initSpec = remember(merge) { merge.toPoiSpecPack() }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ProductHeader(
            picUrl = merge.picUrl,
            sku = merge.sku,
            fnsku = merge.fnsku,
            sellerName = merge.sellerName,
            productName = merge.productName
        )
        Spacer(modifier = Modifier.height(8.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            LabelValue(label = "良品未装箱", value = (merge.productGoodNum - merge.productBoxGoodNum).coerceAtLeast(0).toString())
            Spacer(modifier = Modifier.width(16.dp))
            LabelValue(label = "本次装箱", value = packedNum.intValue.toString())
        }
        Spacer(modifier = Modifier.height(8.dp))
        HorizontalDivider(color = LineColor)
        boxSpecList.forEachIndexed { index, box ->
            key(System.identityHashCode(box)) {
                BoxSpecColumn(
                    isPreBoxType = isPreBoxType,
                    isManualInputBoxNo = isManualInputBoxCode,
                    index = index,
                    wareHouseBox = box,
                    initSpec = initSpec,
                    specPackList = merge.specPackList,
                    loadTotalCall = {
                        loadTotalCall()
                        allTotalCall()
                    },
                    onDeletedCall = removeCall
                )
            }
        }
        TextButton(
            onClick = remember(boxSpecList) { PackingInboundOneCardAddLambda(boxSpecList) },
            modifier = Modifier.fillMaxWidth()
        ) {
            AddBoxSpecLabel()
        }
    }
}

/**
 * 每箱多款（混装）：每个箱规可扫码 / 选择多个产品并填写各自数量，再填写箱数、箱号、尺寸和毛重。
 *
 * @param productList 可装箱的产品（扫码只匹配这些产品的 SKU / FNSKU）
 * @param activity 扫到多个匹配产品时用来弹出选择框
 */
@Composable
fun PackingInboundMixCard(
    productList: List<MergeProduct>,
    boxSpecList: SnapshotStateList<WareHouseBox>,
    isPreBoxType: Boolean,
    isManualInputBoxCode: Boolean,
    activity: Activity?,
    allTotalCall: () -> Unit = {}
) {
    val removeCall = remember(boxSpecList) { PackingInboundMixCardRemoveLambda(boxSpecList, allTotalCall) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        boxSpecList.forEachIndexed { index, box ->
            key(System.identityHashCode(box)) {
                MixBoxColumn(
                    productList = productList,
                    boxSpecList = boxSpecList,
                    index = index,
                    box = box,
                    isPreBoxType = isPreBoxType,
                    isManualInputBoxCode = isManualInputBoxCode,
                    activity = activity,
                    allTotalCall = allTotalCall,
                    onDeletedCall = removeCall
                )
            }
            if (index < boxSpecList.size - 1) Spacer(modifier = Modifier.height(12.dp))
        }
    }
}

/**
 * 混装的一个箱规
 */
@Composable
private fun MixBoxColumn(
    productList: List<MergeProduct>,
    boxSpecList: SnapshotStateList<WareHouseBox>,
    index: Int,
    box: WareHouseBox,
    isPreBoxType: Boolean,
    isManualInputBoxCode: Boolean,
    activity: Activity?,
    allTotalCall: () -> Unit,
    onDeletedCall: (Int) -> Unit
) {
    val casesNum = remember { mutableIntStateOf(if (isPreBoxType) 1 else box.casesNum.takeIf { it > 0 } ?: 1) }
    val boxLength = remember { mutableStateOf(box.cgBoxLength) }
    val boxWidth = remember { mutableStateOf(box.cgBoxWidth) }
    val boxHeight = remember { mutableStateOf(box.cgBoxHeight) }
    val boxWeight = remember { mutableStateOf(limitTwoDecimalRoundOrSelf(box.cgBoxWeight)) }
    val singleBoxCode = remember { mutableStateOf(box.tempBoxCodes.firstOrNull() ?: "") }
    val codes = box.tempBoxCodes

    LaunchedEffect(Unit) {
        box.casesNum = casesNum.intValue
        allTotalCall()
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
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
                    .background(color = BlueColor)
            )
            Text(
                text = if (isPreBoxType) "箱子${index + 1}" else "箱规${index + 1}",
                modifier = Modifier.padding(start = 6.dp),
                color = TitleColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.W500,
            )
            // The first box has no delete button, so one box always stays
            if (index != 0) {
                DeleteWidget({ onDeletedCall(index) })
            }
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = "选择产品",
                color = BlueColor,
                fontSize = 14.sp,
                modifier = Modifier.clickableExt {
                    activity?.let {
                        val picker = PickerProductDetailFragment(it, productList.toMutableList())
                        picker.setItemClickListener(PackingInboundMixCardProductLambda(boxSpecList, index))
                        XPopup.Builder(it)
                            .maxHeight((0.85 * ScreenUtils.getAppScreenHeight()).toInt())
                            .setPopupCallback(PackingInboundMixCardPopupCallback())
                            .asCustom(picker)?.show()
                    }
                }
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // Scanning a SKU / FNSKU adds the product to this box, or one more of it
        ScannerView(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp),
            hintText = "扫描SKU/FNSKU添加产品",
            onScan = remember(productList, boxSpecList, index) {
                PackingInboundMixCardScanLambda(productList, boxSpecList, index, activity)
            }
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Products in the box and their count per box
        val products = box.productList
        products.forEach { product ->
            key(System.identityHashCode(product)) {
                MixProductRow(product = product, onRemove = {
                    (products as? MutableList<MixProduct>)?.remove(product)
                    allTotalCall()
                }, onChanged = allTotalCall)
            }
        }
        if (products.isEmpty()) {
            Text(
                text = "暂无产品，请扫码或选择产品",
                color = Color(0xFFABB5C7),
                fontSize = 14.sp,
                modifier = Modifier.padding(vertical = 8.dp)
            )
        }
        HorizontalDivider(color = LineColor)
        if (!isPreBoxType) {
            EditTextRow(label = "箱数", value = casesNum.intValue.toString()) {
                casesNum.intValue = it.toIntEtx()
                box.casesNum = casesNum.intValue
                allTotalCall()
            }
        } else {
            box.casesNum = 1
        }
        if (isManualInputBoxCode) {
            // One box code per case
            val wanted = casesNum.intValue.coerceAtLeast(0)
            if (wanted > codes.size) {
                repeat(wanted - codes.size) { codes.add("") }
            } else if (wanted < codes.size) {
                codes.removeRange(wanted, codes.size)
                singleBoxCode.value = codes.firstOrNull() ?: ""
            }
            if (wanted > 1) {
                BoxCodeListEditTextRow(boxCodes = codes)
            } else {
                EditTextRow(
                    label = stringResource(R.string.wms_box_code),
                    value = singleBoxCode.value,
                    isInteger = false,
                    isAnyStr = true,
                ) {
                    if (codes.isEmpty()) codes.add(it) else codes[0] = it
                    singleBoxCode.value = it
                    box.customOrderSn = it
                }
            }
        }
        SizeEditTextRow(boxLength.value, boxWidth.value, boxHeight.value) { length, width, height ->
            boxLength.value = length
            boxWidth.value = width
            boxHeight.value = height
            box.cgBoxLength = length
            box.cgBoxWidth = width
            box.cgBoxHeight = height
        }
        EditTextRow(
            label = "箱子毛重",
            value = boxWeight.value,
            isInteger = false,
            content = { WeightUnitLabel() }
        ) {
            boxWeight.value = it
            box.cgBoxWeight = it
        }
    }
}

/**
 * 混装箱内的一个产品：SKU / FNSKU，单箱数量输入，删除
 */
@Composable
private fun MixProductRow(product: MixProduct, onRemove: () -> Unit, onChanged: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = product.sku.ifEmpty { "-" },
                color = TitleColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.W500,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Text(
                text = product.fnsku.ifEmpty { "-" },
                color = LabelColor,
                fontSize = 12.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        val num = product.productTempNum.value
        BasicTextField(
            value = if (num == 0) "" else num.toString(),
            onValueChange = { text ->
                if (text.isEmpty() || text.all { it.isDigit() }) {
                    product.productTempNum.value = text.toIntEtx()
                    onChanged()
                }
            },
            modifier = Modifier
                .width(72.dp)
                .background(Color(0xFFF5F6F9), RoundedCornerShape(2.dp))
                .padding(horizontal = 8.dp, vertical = 6.dp),
            textStyle = TextStyle(color = TitleColor, fontSize = 16.sp, textAlign = TextAlign.Center),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true
        )
        DeleteWidget(onRemove)
    }
}

@Composable
private fun ProductHeader(picUrl: String, sku: String, fnsku: String, sellerName: String, productName: String) {
    Row(verticalAlignment = Alignment.Top) {
        AsyncImage(
            model = picUrl,
            contentDescription = null,
            modifier = Modifier
                .size(56.dp)
                .clip(RoundedCornerShape(2.dp)),
            placeholder = painterResource(R.mipmap.img_default),
            error = painterResource(R.mipmap.img_error),
            contentScale = ContentScale.Crop
        )
        Spacer(modifier = Modifier.width(12.dp))
        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            LabelValue(label = "SKU", value = sku.ifEmpty { "-" })
            LabelValue(label = "FNSKU", value = fnsku.ifEmpty { "-" })
            LabelValue(label = "店铺", value = sellerName.ifEmpty { "-" })
            if (productName.isNotEmpty()) {
                Text(text = productName, color = LabelColor, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}

@Composable
private fun LabelValue(label: String, value: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(text = label, color = LabelColor, fontSize = 14.sp)
        Spacer(modifier = Modifier.width(4.dp))
        Text(text = value, color = TitleColor, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/** "+ 添加箱规" in the add button */
@Composable
private fun RowScope.AddBoxSpecLabel() {
    Text(
        text = "+ 添加箱规",
        color = BlueColor,
        fontSize = 14.sp
    )
}

/** Weight unit at the end of the weight row */
@Composable
private fun RowScope.WeightUnitLabel() {
    Text(
        text = "kg",
        modifier = Modifier,
        style = TextStyle(color = Color(0xFF8993A3), fontSize = 18.sp, fontWeight = FontWeight(400))
    )
}

private fun limitTwoDecimalRoundOrSelf(value: String): String =
    com.jalsania.erpwms.ui.adapter.limitTwoDecimalRound(value).ifEmpty { value }

/**
 * Adds [product] to a mixed box's [productList]: one more of it when the same SKU / FNSKU / seller is
 * already in the box, otherwise a new row with a count of 1.
 */
internal fun processProductListBySku(product: MergeProduct, productList: List<MixProduct>) {
    val existing = productList.firstOrNull {
        it.sku == product.sku && it.fnsku == product.fnsku && it.sellerId == product.sellerId
    }
    if (existing != null) {
        existing.productTempNum.value = existing.productTempNum.value + 1
        return
    }
    (productList as? MutableList<MixProduct>)?.add(
        MixProduct(
            sku = product.sku,
            productName = product.productName,
            productId = product.productId,
            picUrl = product.picUrl,
            fnsku = product.fnsku,
            sellerId = product.sellerId,
            sellerName = product.sellerName,
            productGoodNum = product.productGoodNum,
        )
    )
}
