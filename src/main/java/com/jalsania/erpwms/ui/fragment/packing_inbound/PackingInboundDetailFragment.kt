/*
 * Drives the screen that packs inbound goods into boxes and submits the result. ContentView merges
 * the shared packing items into productMergeList and composes either one box-spec card per merged
 * product or one mixed card covering all of them. The lists those cards edit are gathered into
 * allBoxSpecList, and infoMap derives the totals row from them. The submit button calls
 * finishClick, which checks the lists against each product's good quantity not yet boxed and calls
 * the view model's commitData only if no check fails. initData waits on resultLiveData and moves
 * to the success screen once a non-empty result arrives.
 */
package com.jalsania.erpwms.ui.fragment.packing_inbound

import android.view.View
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Surface
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.jalsania.common.util.KeyboardUtils
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseFragment
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.data.model.bean.MergeProduct
import com.jalsania.erpwms.data.model.bean.PackingBoxItem
import com.jalsania.erpwms.data.model.bean.WareHouseBox
import com.jalsania.erpwms.data.model.bean.mergeProductsByKey
import com.jalsania.erpwms.ktx.clickableExt
import com.jalsania.erpwms.ktx.shareViewModels
import com.jalsania.erpwms.ui.theme.ColorEtx
import com.jalsania.erpwms.ui.widget.ConfirmDialogFragment
import com.jalsania.erpwms.ui.widget.PackingInboundMixCard
import com.jalsania.erpwms.ui.widget.PackingInboundOneCard
import com.jalsania.erpwms.viewmodel.state.PackingInboundDetailViewModel
import com.jalsania.erpwms.viewmodel.state.ShareViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.SpacerHeight
import unnamed.SpacerWidth

/**
 * Argument key for the quality flag; isQuality reads the same literal string.
 */
const val IS_QUALITY = "is_quality"

class PackingInboundDetailFragment : BaseFragment<PackingInboundDetailViewModel>() {
    /**
     * Holds the packing box list; ContentView reads its current value, and onDestroy resets it to
     * null.
     */
    private val shareViewModel: ShareViewModel<List<PackingBoxItem>> by shareViewModels("PackingInboundDetailFragment")
    /**
     * False when the fragment has no arguments or the flag is absent.
     */
    val isQuality: Boolean by lazy { arguments?.getBoolean("is_quality") ?: false }



    override fun initData() {
        mViewModel.resultLiveData.observe(this) {
            // An empty result keeps the user on this screen; a non-empty one is passed on as
            // order_list.
            if (it.isNotEmpty()) {
                nav().navigateAction(
                    R.id.packingInboundDetailFragment_to_packingInboundSuccessFragment,
                    "order_list" to it
                )
            }
        }

    }

    override fun getLayout(): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, so the
            // Compose content goes away with the fragment's view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                ContentView()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resetting the shared list means a later entry into this screen does not start from the
        // items left by this one.
        shareViewModel.setData(null)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun ContentView() {
        // A null shared value falls back to an empty list; that also enables the submit button
        // after the delay set up below.
        val packingBoxList = (shareViewModel.data.value ?: ArrayList<PackingBoxItem>())
        MaterialTheme {
            val scope = rememberCoroutineScope()
            val scrollState = rememberScrollState()
            // Filled in place by the LaunchedEffect below; the buffer object itself is never
            // replaced.
            val packingNumInfo = remember { mutableStateOf(StringBuffer()) }//装箱单号信息
            // Both flags are the view model's own state objects, so the toggles here are exactly
            // what the validators see when they read mViewModel.isMixBoxType and
            // mViewModel.isManualInputBoxCode.
            val isMixBoxType = remember { mViewModel.isMixBoxType }//当前装箱类型 true混装  false单装
            val isManualInputBoxCode = remember { mViewModel.isManualInputBoxCode }//当前输入箱码方式 true手动  false自动
            // Persistent, so the tooltip stays open until dismissed instead of timing out; it is
            // shown only from the icon click below.
            val tooltipState = rememberTooltipState(isPersistent = true)

            val allBoxSpecList =
                remember { mutableStateListOf<SnapshotStateList<WareHouseBox>>() }//所有箱规信息 （包括每箱一款和每箱多款）
            val productMergeList = remember { mutableStateListOf<MergeProduct>() } //合并产品列表

            // Starts false; in this file only the delayed launch in the LaunchedEffect sets it to
            // true.
            val isCanFinish = remember { mutableStateOf(false) }//是否可以完成  控制按钮样式
            // Bumped by the card callbacks; it is a remember key of infoMap, so each bump forces
            // the totals to be recomputed.
            val refresh = remember { mutableIntStateOf(0) }//刷新

            //实时装箱总数信息
            val infoMap by remember(allBoxSpecList.flatten(), refresh.intValue) {
                    // The remember keys are the flattened box list and the refresh counter, so the
                    // derived state is rebuilt whenever the flattened list compares unequal or a
                    // card reports an edit. The result is (product kinds, good quantity not yet
                    // boxed, (packed quantity, packed boxes)). For example, single-mode specs of 3
                    // boxes × 10 and 2 boxes × 5 give packed quantity 40 and 5 boxes.
                    derivedStateOf {
                        val boxes = allBoxSpecList.flatten()
                        val productCount = productMergeList.size
                        // Good quantity minus the quantity already boxed, summed over the merged
                        // products: products at 50 − 10 and 20 − 5 give 55.
                        val unPackedNum = productMergeList.sumOf { it.productGoodNum - it.productBoxGoodNum }
                        val packedNum = if (isMixBoxType.value) {
                            // In mixed mode a spec's quantity is the sum of its products'
                            // temporary counts times its box count, so products of 2 and 3 in 4
                            // boxes give 20.
                            boxes.sumOf { box -> box.productList.sumOf { it.productTempNum.value } * box.casesNum }
                        } else {
                            boxes.sumOf { it.casesNum * it.tempQuantityPerCase }
                        }
                        // The box count adds casesNum over every spec, in either mode.
                        val packedBox = boxes.sumOf { it.casesNum }
                        Triple(productCount, unPackedNum, Pair(packedNum, packedBox))
                    }
            }



            //入库单号信息更新
            LaunchedEffect(Unit) {
                // Runs once when the content enters composition. The merged products replace the
                // list contents, and in single mode each one then gets its own card below.
                productMergeList.clear()
                productMergeList.addAll(packingBoxList.mergeProductsByKey())
                packingNumInfo.value.setLength(0)
                // Shows the first distinct stock-in number, or "--" when there are none, and
                // appends " 等" when more than one distinct number exists, so items numbered A, A,
                // B display as "A 等".
                val packingNumList = packingBoxList.map { it.stockInNo }.distinct()
                packingNumInfo.value.append("${packingNumList.ifEmpty { arrayListOf("--") }.first()}")
                if ((packingNumList.ifEmpty { arrayListOf("--") }).size > 1) packingNumInfo.value.append(" 等")
                // The submit button is enabled after two seconds only when there are no packing
                // items or the first item's fromType is 1.
                if (packingBoxList.isEmpty() || packingBoxList[0].fromType == 1){
                    scope.launch {
                        delay(2000)
                        isCanFinish.value = true
                    }
                }
            }

            //UI
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .clickableExt {
                        // Tapping any empty area of the screen hides the soft keyboard.
                        KeyboardUtils.hideSoftKeyboard(this@PackingInboundDetailFragment)
                    }
                    .background(ColorEtx.bgGlobal),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Surface(color = Color.White) {
                    //标题栏 返回
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(44.dp)
                            .padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The back arrow goes through doBack, which asks for confirmation before
                        // leaving.
                        Text(
                            text = "<",
                            modifier = Modifier.clickableExt { doBack(true) },
                            color = Color(0xFF0C0E17),
                            fontSize = 18.sp
                        )
                    }
                }
                // infoMap is unpacked in this order: product kinds, unpacked good quantity, packed
                // quantity, packed box count.
                TotalInfoRow(
                    infoMap.first,
                    infoMap.second,
                    infoMap.third.first,
                    infoMap.third.second
                )
                //商品数据、装箱单号
                Column(
                    modifier = Modifier
                        .background(Color.White)
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(40.dp)
                            .background(Color(0xFFEDF1F7), RoundedCornerShape(4.dp))
                            .padding(4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // A mode is selected through checkedChangeBoxType with (packed quantity,
                        // packed boxes), which asks for confirmation when either is above zero.
                        // Switching changes which branch of the box column composes, so the lists
                        // remembered in the other branch are dropped and the new mode starts from
                        // one empty spec; that is the loss the dialog warns about. Tapping the
                        // mode that is already active still shows the dialog but changes nothing.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .height(32.dp)
                                .background(
                                    if (isMixBoxType.value) Color.Transparent else Color.White,
                                    RoundedCornerShape(2.dp)
                                )
                                .clickableExt {
                                    checkedChangeBoxType(infoMap.third){
                                        isMixBoxType.value = false
                                    }
                                },
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                "每箱一款",
                                color = if (isMixBoxType.value) Color(0xFF8993A3) else Color.Black
                            )
                        }

                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .height(32.dp)
                                .background(
                                    if (isMixBoxType.value) Color.White else Color.Transparent,
                                    RoundedCornerShape(2.dp)
                                )
                                .clickableExt {
                                    checkedChangeBoxType(infoMap.third){
                                        isMixBoxType.value = true
                                    }
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                "每箱多款",
                                color = if (isMixBoxType.value) Color.Black else Color(0xFF8993A3),
                            )
                        }
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(40.dp)
                            .clickableExt(onClick = NavigateToPackingOrderProduct(this@PackingInboundDetailFragment)),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Text(
                            modifier = Modifier.width(46.dp),
                            text = stringResource(R.string.packing_number),
                            color = Color(0xFF707987),
                            fontSize = 14.sp,
                            textAlign = TextAlign.End
                        )
                        Text(
                            text = "${packingNumInfo.value}",
                            modifier = Modifier
                                .weight(1f)
                                .padding(horizontal = 12.dp),
                            color = Color(0xFF0C0E17),
                            fontSize = 16.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        // The count here is the number of packing items, not the number of
                        // distinct stock-in numbers shown to its left.
                        Text(text = "共${packingBoxList.size}张 >", color = Color(0xFF8993A3), fontSize = 14.sp)
                    }
                    HorizontalDivider(color = Color(0xFFE9EEF7))
                    Spacer(modifier = Modifier.height(7.dp))

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(26.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Row(modifier = Modifier.width(46.dp), verticalAlignment = Alignment.CenterVertically) {
                            TooltipBox(
                                positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
                                tooltip = { PlainTooltip { Text("箱码生成类型", fontSize = 12.sp) } },
                                state = tooltipState,
                            ) {
                                Image(
                                    painter = painterResource(id = R.drawable.ic_security_box_types),
                                    contentDescription = "",
                                    modifier = Modifier.clickableExt {
                                        // show() is a suspend function, so it is launched in the
                                        // remembered coroutine scope.
                                        scope.launch { tooltipState.show() }
                                    }
                                )
                            }
                            Text(
                                text = "箱码",
                                modifier = Modifier.padding(start = 2.dp),
                                color = Color(0xFF707987),
                                fontSize = 14.sp
                            )
                        }

                        SpacerWidth(12.dp)

                        // The two images act as a radio pair over the single view-model flag;
                        // auto-generation shows as checked when the manual flag is false.
                        Image(
                            painter = painterResource(id = if (!isManualInputBoxCode.value) R.drawable.radio_checked else R.drawable.radio_unchecked),
                            contentDescription = "null",
                            modifier = Modifier
                                .size(16.dp)
                                .clickableExt {
                                    isManualInputBoxCode.value = false
                                }
                        )
                        Text(
                            text = "自动生成",
                            color = Color(0xFF0C0E17),
                            fontSize = 18.sp,
                            modifier = Modifier.padding(start = 4.dp)
                        )
                        SpacerWidth(20.dp)
                        Image(
                            painter = painterResource(id = if (isManualInputBoxCode.value) R.drawable.radio_checked else R.drawable.radio_unchecked),
                            contentDescription = "null",
                            modifier = Modifier
                                .size(16.dp)
                                .clickableExt {
                                    isManualInputBoxCode.value = true
                                }
                        )
                        Text(
                            text = "手动录入",
                            color = Color(0xFF0C0E17),
                            fontSize = 18.sp,
                            modifier = Modifier.padding(start = 4.dp)
                        )
                    }
                }

                SpacerHeight(8.dp)
                //装箱信息
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .verticalScroll(scrollState),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The box lists are collected again on every recomposition of this column:
                    // each card below adds its remembered list to currentBoxSpecList, and
                    // allBoxSpecList is replaced after composition only when they differ. In single
                    // mode the list at index i belongs to productMergeList[i], which finishClick
                    // relies on through getOrNull(index). In mixed mode it holds exactly one list.
                    val currentBoxSpecList = mutableListOf<SnapshotStateList<WareHouseBox>>()
                    if (isMixBoxType.value) {
                        //每箱多款
                        val wareHouseBoxList = remember{mutableStateListOf(WareHouseBox())}
                        currentBoxSpecList.add(wareHouseBoxList)
                        //每箱多款  sn码 - 数量
                        PackingInboundMixCard(productMergeList,wareHouseBoxList,false,isManualInputBoxCode.value, activity){
                            // Bumping refresh makes infoMap recompute after edits inside the card.
                            refresh.intValue += 1
                        }
                        // Each tap appends another empty spec to the mixed list; being a state
                        // list, the card and the collected allBoxSpecList pick it up.
                        OutlinedButton(
                            onClick = {
                                wareHouseBoxList.add(WareHouseBox())
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, top = 20.dp, end = 16.dp),
                            border = BorderStroke(1.dp, Color(0xFF005BF5)),
                            shape = RoundedCornerShape(4.dp)
                        ) {
                            Text(text = "+")
                        }
                    } else {
                        //每箱一款
                        productMergeList.forEachIndexed { index, merge ->
                            key(index, merge.sku) {
                                // Keyed on index and sku, so a product keeps its remembered list
                                // only while it stays at the same position with the same sku. If
                                // productMergeList is rebuilt and a different sku lands at index
                                // 0, that position gets a fresh list holding one empty spec.
                                val wareHouseBoxList = remember{mutableStateListOf(WareHouseBox())}
                                currentBoxSpecList.add(wareHouseBoxList)
                                PackingInboundOneCard(merge, wareHouseBoxList,false,isManualInputBoxCode.value) {
                                    refresh.intValue += 1
                                }
                                SpacerHeight(8.dp)
                            }
                        }
                    }
                    // allBoxSpecList is written only here, after the composition succeeds, rather
                    // than during composition. The write changes the flattened list used as
                    // infoMap's key, which triggers a recomposition that refreshes the totals.
                    SideEffect {
                        if (allBoxSpecList.toList() != currentBoxSpecList) {
                            allBoxSpecList.clear()
                            allBoxSpecList.addAll(currentBoxSpecList)
                        }
                    }
                }

                SpacerHeight(8.dp)
                //底部按钮
                Row(
                    modifier = Modifier
                        .background(Color.White),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Passes the live snapshot lists straight to finishClick; the button stays
                    // disabled until isCanFinish is set.
                    Button(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 12.dp)
                            .weight(1f)
                            .height(48.dp),
                        onClick = {
                            finishClick(allBoxSpecList, productMergeList, isMixBoxType.value)
                        },
                        enabled = isCanFinish.value,
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = ColorEtx.c005BF5,
                            contentColor = Color.White,
                            disabledBackgroundColor = ColorEtx.c005BF5.copy(alpha = .5f),
                            disabledContentColor = Color.White.copy(alpha = .5f)
                        )
                    ) {
                        Text(text = "提交")
                    }
                }
            }

        }

    }

    /**
     * totalInfo is (packed quantity, packed boxes). When either value is above zero, a
     * confirmation dialog is shown and result runs only on confirm, so cancelling keeps the
     * current mode. With nothing packed, result runs at once. For example, 0 and 0 switches
     * immediately, while 0 quantity with 1 box still asks.
     */
    fun checkedChangeBoxType(totalInfo: Pair<Int, Int>, result: () -> Unit) {
        if (totalInfo.first > 0 || totalInfo.second > 0) {
            ConfirmDialogFragment.newInstance("切换装箱方式",
                "切换装箱方式会清空已填写的数据")
                .setConfirmListener {
                    result.invoke()
                }
                .show(childFragmentManager, "checkedChangeBoxType")
        }else{
            result.invoke()
        }
    }

    /**
     * Lays out three equal-width columns; the third shows the packed quantity followed by the box
     * count as extra row content.
     */
    @Composable
    private fun TotalInfoRow(
        productCount: Int,
        unPackedNum: Int,
        packedNum:Int,
        packedBox:Int,
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            LabelColumn(
                modifier = Modifier.weight(1f),
                label = "产品种类",
                value = productCount.toString(),
            )

            LabelColumn(
                modifier = Modifier.weight(1f),
                label = "良品未装",
                value = unPackedNum.toString(),
            )

            LabelColumn(
                modifier = Modifier.weight(1f),
                label = "当前已装",
                value = packedNum.toString(),
                valueRowScope = {
                    Text(text = packedBox.toString())
                },
            )
        }
    }

    /**
     * Places the label over the value in a centred, fixed 40 dp tall column. When valueRowScope is
     * given, the value and the extra content sit side by side in a Row.
     */
    @Composable
    private fun LabelColumn(
        modifier: Modifier = Modifier,
        label: String,
        value: String,
        valueRowScope: (@Composable RowScope.() -> Unit)? = null,
    ) {
        return Column(
            modifier = modifier
                .fillMaxWidth()
                .height(40.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = label,
                color = Color(0xFF707987),
                fontSize = 12.sp,
                lineHeight = 16.sp
            )
            SpacerHeight(4.dp)
            if (valueRowScope == null) {
                Text(
                    text = value,
                    color = Color(0xFF0C0E17),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 20.sp
                )
            } else {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Text(
                        text = value,
                        color = Color(0xFF0C0E17),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 20.sp
                    )
                    // The content is invoked with the Row as its receiver, so it can use RowScope
                    // modifiers.
                    valueRowScope.invoke(this)
                }
            }
        }
    }

    /**
     * 提交
     * @param allBoxSpecList 所有箱规列表 (若混装 只取第一个)
     * @param productMergeList 合并的产品列表
     * @param isMixBoxType 是否混装
     */
    fun finishClick(allBoxSpecList: List<MutableList<WareHouseBox>>, productMergeList: List<MergeProduct>, isMixBoxType: Boolean) {
        // In mixed mode, an empty allBoxSpecList skips validation entirely. Every return inside
        // these inline lambdas leaves finishClick itself, so commitData is reached only if no
        // check fails.
        if (isMixBoxType) {
            //混装
            allBoxSpecList.firstOrNull()?.let {
                if (!validateMixWareHouseBoxList(it, productMergeList)) {
                    return
                }
            }
        } else {
            //一箱一款
            productMergeList.forEachIndexed { index, product ->
                allBoxSpecList.getOrNull(index)?.let {
                    // Single mode pairs products and lists by index, and a product with no list at
                    // its index is not checked. The limit is the good quantity not yet boxed, so
                    // 50 good with 10 already boxed allows 40.
                    val packedQuantity = product.productGoodNum - product.productBoxGoodNum
                    if (!validateWareHouseBoxList(it, packedQuantity, product.sku)) {
                        return
                    }
                }
            }
        }

        // The lists are passed on as given.
        mViewModel.commitData(
            allBoxSpecList,
            productMergeList
        )

    }

    /**
     * 单装流程验证
     */
    private fun validateWareHouseBoxList(wareHouseBoxList: MutableList<WareHouseBox>, totalQty: Int, sku: String): Boolean {

        // Checks each spec in order and stops at the first failure, with a toast naming the sku
        // and the 1-based spec number, for example 【SKU】【箱规2】 for the second spec. Each passing
        // spec adds casesNum × tempQuantityPerCase to the running total, which may equal totalQty
        // but not exceed it. Specs of 3 × 10 and 2 × 6 give 42, which is rejected when 40 remain.
        // An empty list passes with a total of 0.
        var totalPackedQuantity = 0
        val sbtSku = "【$sku】"
        wareHouseBoxList.forEachIndexed { index, item ->
            val sboBox = "【箱规${index + 1}】"
            if (item.casesNum <= 0) {
                toast("${sbtSku}${sboBox}的箱数要大于0")
                return false
            }

            if (item.tempQuantityPerCase <= 0) {
                toast("${sbtSku}${sboBox}的单箱数量要大于0")
                return false
            }

            if (item.cgBoxLength.isBlank()) {
                toast("${sbtSku}${sboBox}的长度不能为空")
                return false
            }
            if (item.cgBoxWidth.isBlank()) {
                toast("${sbtSku}${sboBox}的宽度不能为空")
                return false
            }
            if (item.cgBoxHeight.isBlank()) {
                toast("${sbtSku}${sboBox}的高度不能为空")
                return false
            }
            if (item.cgBoxWeight.isBlank()) {
                toast("${sbtSku}${sboBox}的箱子毛重不能为空")
                return false
            }
            // The box-code check follows the view model's flags rather than finishClick's
            // argument. With manual input off, no codes are checked. In the mixed state one
            // customOrderSn per spec is required; otherwise every tempBoxCodes entry must be
            // non-blank, and an empty tempBoxCodes passes.
            if (mViewModel.isManualInputBoxCode.value){
                if (mViewModel.isMixBoxType.value) {
                    //混装  单箱号
                    if(item.customOrderSn.isBlank()){
                        toast("${sbtSku}${sboBox}的箱码不能为空")
                        return false
                    }
                } else {
                    //非混装 具体根据箱数来
                    item.tempBoxCodes.forEach { code ->
                        if (code.isBlank()) {
                            toast("${sbtSku}${sboBox}的箱码不能为空")
                            return false
                        }
                    }
                }
            }

            totalPackedQuantity += item.casesNum * item.tempQuantityPerCase
        }
        if (totalPackedQuantity > totalQty) {
            toast("${sbtSku}总装箱数量【$totalPackedQuantity】已超过总良品未装箱量【$totalQty】，请调整后再提交")
            return false
        }
        return true
    }


    /**
     * 混装流程验证
     */
    private fun validateMixWareHouseBoxList(wareHouseBoxList: MutableList<WareHouseBox>, mergeProductList: List<MergeProduct>): Boolean {

        val packedQuantityMap = HashMap<String, Int>() //未装箱 可装箱  key=sku-fnsku-sellerId

        // Specs are checked in order, and the first failure shows a toast with the 1-based spec
        // number. An empty productList fails before anything else, and unlike single mode there is
        // no per-case quantity check.
        wareHouseBoxList.forEachIndexed { index, item ->
            val sboBox = "【箱规${index + 1}】"
            if (item.productList.isEmpty()) {
                toast("${sboBox}无产品")
                return false
            }
            item.productList.forEach {
                val key = "${it.sku}-${it.fnsku}-${it.sellerId}"
                // The quantity is added before this spec's box count is checked. If that check
                // fails, the whole validation returns false, so the partial total is never
                // compared.
                packedQuantityMap[key] = (packedQuantityMap[key] ?: 0) + it.productTempNum.value * item.casesNum
            }

            if (item.casesNum <= 0) {
                toast("${sboBox}的箱数要大于0")
                return false
            }

            if (item.cgBoxLength.isBlank()) {
                toast("${sboBox}的长度不能为空")
                return false
            }
            if (item.cgBoxWidth.isBlank()) {
                toast("${sboBox}的宽度不能为空")
                return false
            }
            if (item.cgBoxHeight.isBlank()) {
                toast("${sboBox}的高度不能为空")
                return false
            }
            if (item.cgBoxWeight.isBlank()) {
                toast("${sboBox}的箱子毛重不能为空")
                return false
            }

            // In manual mode every box code must be non-blank; customOrderSn is not checked in
            // this path.
            if (mViewModel.isManualInputBoxCode.value){
                item.tempBoxCodes.forEach { code ->
                    if (code.isBlank()) {
                        toast("${sboBox}的箱码不能为空")
                        return false
                    }
                }
            }
        }


        // Once every spec passes, each accumulated total is compared with the matching merged
        // product's good quantity not yet boxed, and a total with no matching product is skipped.
        // For example, one sku packed 3 per box × 2 boxes plus 4 × 1 box gives 10, which is
        // rejected when 8 remain.
        packedQuantityMap.entries.forEach { map ->

            mergeProductList.find { "${map.key}" == "${it.sku}-${it.fnsku}-${it.sellerId}" }?.let {
                val packedQuantity = it.productGoodNum - it.productBoxGoodNum
                if (map.value > packedQuantity) {
                    toast("【${it.sku}】总装箱数量【${map.value}】已超过总良品未装箱量【$packedQuantity】，请调整后再提交")
                    return false
                }
            }

        }

        return true
    }

    /**
     * Set while the leave dialog is open; both confirm and cancel reset it.
     */
    private var isShow2 = false
    /**
     * The first call shows a leave confirmation and navigates up only on confirm. A call made
     * while the flag is still set skips the dialog and navigates up at once.
     */
    fun doBack(isChecked: Boolean) {
        if (!isShow2) {
            isShow2 = true
            val backDialog = ConfirmDialogFragment.newInstance(
                StringUtils.getStr(this, R.string.wms_do_you_want_to_leave),
                StringUtils.getStr(this, R.string.wms_quality_hint1)
            )
                .setConfirmListener {
                    isShow2 = false
                    nav().navigateUp()
                }
            backDialog.setCancelListener {
                isShow2 = false
            }
            backDialog.show(childFragmentManager, this::class.java.name+"2")
        } else {
            nav().navigateUp()
        }
    }

}
