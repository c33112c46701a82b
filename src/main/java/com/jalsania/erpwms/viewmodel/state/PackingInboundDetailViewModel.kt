/*
 * Builds the warehouse box list for a packing inbound screen and submits it to the server.
 * commitData uses isMixBoxType to pick one of two converters. The mixed converter fills copies of
 * one box spec with several products by per-SKU quantities. The single-product converter pairs
 * each spec list with the product at the same index and fills boxes up to a per-case quantity.
 * Both work on copies of each item order's pending units (good count minus already boxed), split
 * orders across boxes and drop boxes that end up empty. The result is posted as
 * "ware_house_box_list"; the response goes to resultLiveData, and errors show a toast.
 */
package com.jalsania.erpwms.viewmodel.state

import android.text.TextUtils
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.sendHttpRequest
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.network.apiService
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.data.model.bean.MergeProduct
import com.jalsania.erpwms.data.model.bean.MixProduct
import com.jalsania.erpwms.data.model.bean.WareHouseBox
import com.jalsania.erpwms.data.model.bean.WareHouseBoxResp

class PackingInboundDetailViewModel : BaseViewModel() {
    /**
     * Compose state that decides which converter commitData runs; the single-product converter
     * reads it again when setting a box's type.
     */
    var isMixBoxType: MutableState<Boolean> = mutableStateOf(false)
    var isManualInputBoxCode: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Receives the string list returned by createWareHouseBox; postValue lets the success callback
     * set it from any thread.
     */
    var resultLiveData = MutableLiveData<List<String>>()

    /**
     * allBoxSpecList holds one list of box specs per entry of productMergeList in the
     * single-product path; the mixed path reads only its first list.
     */
    fun commitData(
        allBoxSpecList: List<List<WareHouseBox>>,
        productMergeList: List<MergeProduct>
    ) {
        var wareHouseBoxRespList: List<WareHouseBoxResp>? = null;
        if (isMixBoxType.value) {
            // If allBoxSpecList is empty, firstOrNull gives null, so no conversion runs and the
            // request is sent with a null list.
            var tempWareHouseBoxRespList = allBoxSpecList.firstOrNull();
            wareHouseBoxRespList = tempWareHouseBoxRespList?.let {
                convertMixToWareHouseBoxRespList(
                    it,
                    productMergeList
                )
            }
        } else {
            wareHouseBoxRespList = convertToWareHouseBoxRespList(allBoxSpecList, productMergeList)
        }

        val param = mapOf("ware_house_box_list" to wareHouseBoxRespList)
        // Arguments in order: the request, the success handler, the error handler and a boolean
        // flag passed through to sendHttpRequest.
        sendHttpRequest(
            { apiService.createWareHouseBox(param) },
            {
                resultLiveData.postValue(it)
            },
            {
                // Prefers the error's message and falls back to errorMsg when message is null or
                // empty.
                if (!TextUtils.isEmpty(it.message)) {
                    it.message?.let { it1 -> toast(it1) }
                } else {
                    toast(it.errorMsg)
                }
            },
            true
        )
    }

    /**
     * defaultWid is read from CacheUtil on each call unless passed in, and every generated box
     * gets it as wid.
     */
    private fun convertMixToWareHouseBoxRespList(
        allBoxSpecList: List<WareHouseBox>,
        productMergeList: List<MergeProduct>,
        defaultWid: String = CacheUtil.getWhCodeCache()
    ): List<WareHouseBoxResp> {
        val wareHouseBoxRespList = mutableListOf<WareHouseBoxResp>()

        // 初始化待装数据池
        val remainingItemOrderMap =
            mutableMapOf<MergeProduct, MutableList<MergeProduct.ItemOrder>>()
        // Builds the shared pool of units still to box. Each order becomes a copy whose
        // productGoodNum holds its pending count. For example, good 10 and already boxed 4 gives
        // 6. Orders with nothing pending are dropped, and products left with no orders get no map
        // entry.
        productMergeList.forEach { product ->
            val itemOrders = product.itemOrder
                .mapNotNull { order ->
                    val pendingBoxNum =
                        (order.productGoodNum - order.productBoxGoodNum).coerceAtLeast(0)
                    if (pendingBoxNum <= 0) null else MergeProduct.ItemOrder().apply {
                        qcSn = order.qcSn
                        orderItemId = order.orderItemId
                        orderType = order.orderType
                        sku = order.sku
                        num = order.num
                        productGoodNum = pendingBoxNum
                        productBoxGoodNum = order.productBoxGoodNum
                    }
                }
                .toMutableList()
            if (itemOrders.isNotEmpty()) {
                remainingItemOrderMap[product] = itemOrders
            }
        }

        // Running total of all pending units across products; each fill lowers it, and box
        // generation stops once it reaches zero.
        var globalRemainingBoxNum = remainingItemOrderMap.values.sumOf { it.sumOf { o -> o.productGoodNum } }

        allBoxSpecList.forEachIndexed { _, box ->
            val specTitle = box.specTitle
            // A spec with no products produces no boxes.
            if (box.productList.isEmpty()) return@forEachIndexed

            // 一箱单位数 = 箱内所有产品上数之和 (例如 50×1 + 100×2 = 250)
            var singleBoxUnitNum = 0
            box.productList.forEach { mixProduct ->
                singleBoxUnitNum += mixProduct.productTempNum.value.toInt()
            }
            // Guards the capacity so a spec whose per-SKU quantities add up to zero or less still
            // allows one unit per box.
            if (singleBoxUnitNum <= 0) singleBoxUnitNum = 1

            // 找到产品对象
            val mixProductToMergeProductMap =
                linkedMapOf<MixProduct, MergeProduct>()
            var allProductExists = true
            // Matches each mixed product to the first merged product with the same sku, fnsku and
            // sellerId. The return only moves on to the next product. The allProductExists flag
            // then drops the whole spec if any product is unknown or has nothing pending.
            box.productList.forEach { mixProduct ->
                val mergeProduct = productMergeList.find {
                    it.sku == mixProduct.sku && it.fnsku == mixProduct.fnsku && it.sellerId == mixProduct.sellerId
                }

                if (mergeProduct == null) {
                    allProductExists = false
                    return@forEach
                }

                val pendingItems = remainingItemOrderMap[mergeProduct]
                if (pendingItems.isNullOrEmpty()) {
                    allProductExists = false
                    return@forEach
                }
                mixProductToMergeProductMap[mixProduct] = mergeProduct
            }
            if (!allProductExists) return@forEachIndexed

            // 生成箱数即 casesNum
            val mixCaseBoxNum = box.casesNum.coerceAtLeast(1)

            // 获取混合箱码列表
            val mixBoxCodeList = box.tempBoxCodes.filter { it.isNotBlank() }
            // Fallback box code used when the spec has no non-blank box codes.
            val defaultCustomOrderSn = box.customOrderSn ?: ""

            // Generates up to casesNum boxes for this spec. boxType is "2" when the spec lists
            // more than one product, otherwise "1". The pool is shared, so earlier boxes and specs
            // reduce what later ones can take.
            for (caseIndex in 0 until mixCaseBoxNum) {
                if (globalRemainingBoxNum <= 0) {
                    LogUtils.d("BoxConvert-Mix", "全局无剩余待装数据，终止后续箱体生成")
                    break
                }

                // 箱码：按每箱流水顺序绑定
                val assignedMixBoxCode = when {
                    // Codes are assigned by case index after blanks are removed. With no codes,
                    // every box gets customOrderSn. With 2 codes and 3 cases, the third box gets
                    // an empty code.
                    mixBoxCodeList.isEmpty() -> defaultCustomOrderSn
                    caseIndex < mixBoxCodeList.size -> mixBoxCodeList[caseIndex]
                    else -> ""
                }

                // 初始化当前混合箱
                val currentMixBox = WareHouseBoxResp(
                    wid = defaultWid,
                    boxCode = assignedMixBoxCode,
                    cgBoxLength = box.cgBoxLength,
                    cgBoxWidth = box.cgBoxWidth,
                    cgBoxHeight = box.cgBoxHeight,
                    cgBoxWeight = box.cgBoxWeight,
                    ppsId = box.ppsId,
                    specTitle = box.specTitle,
                    boxType = if (box.productList.size > 1) "2" else "1",
                    itemList = mutableListOf()
                )

                // Collects this box's items and is attached to the box only after filling.
                val currentMixBoxItems = mutableListOf<WareHouseBoxResp.Item>()

                // 按各 SKU 的上数依次放入产品
                if (globalRemainingBoxNum > 0 && mixProductToMergeProductMap.isNotEmpty()) {
                    // 剩余空位 = 一箱单位数
                    var currentRemainingCapacity = singleBoxUnitNum
                    // Visits SKUs in spec order. Each SKU may add up to its own per-box quantity,
                    // limited by the space left in the box. Example: SKU A with 3 and SKU B with 2
                    // give capacity 5. If A's orders hold 2 and 4, A takes 2 from the first order
                    // and 1 from the second, then B takes 2.
                    mixProductToMergeProductMap.forEach { (mixProduct, mergeProduct) ->
                        if (currentRemainingCapacity <= 0) return@forEach
                        val itemOrders = remainingItemOrderMap[mergeProduct]
                        if (itemOrders.isNullOrEmpty()) return@forEach
                        // Skips a SKU whose pool entries add up to nothing.
                        if (itemOrders.sumOf { it.productGoodNum }.coerceAtLeast(0) <= 0) return@forEach

                        // 当前 SKU 应放数量：上数（至少为 1）
                        var moveLeft = mixProduct.productTempNum.value.toInt().coerceAtLeast(1)

                        // The iterator removes used-up orders from the shared pool while walking
                        // it, so later boxes start at the next order with units left.
                        val iterator = itemOrders.iterator()
                        while (iterator.hasNext() && currentRemainingCapacity > 0 && moveLeft > 0) {
                            val itemOrder = iterator.next()
                            val residue = itemOrder.productGoodNum
                            if (residue <= 0) {
                                iterator.remove()
                                continue
                            }

                            // Takes the smallest of the order's remainder, the SKU's allowance
                            // left and the box's space left.
                            val actualFill = minOf(residue, minOf(moveLeft, currentRemainingCapacity))
                                .coerceAtLeast(0)
                            if (actualFill <= 0) continue

                            currentMixBoxItems.add(
                                WareHouseBoxResp.Item(
                                    qcSn = itemOrder.qcSn,
                                    orderItemId = itemOrder.orderItemId,
                                    orderType = itemOrder.orderType,
                                    productId = mergeProduct.productId.toString(),
                                    fnsku = mergeProduct.fnsku,
                                    sellerId = mergeProduct.sellerId,
                                    bindNum = actualFill,
                                    productNum = actualFill,
                                    productBadNum = 0,
                                    productGoodNum = actualFill
                                )
                            )

                            // All four counters drop by the same amount so the order, SKU, box and
                            // global totals stay consistent.
                            itemOrder.productGoodNum -= actualFill
                            moveLeft -= actualFill
                            currentRemainingCapacity -= actualFill
                            globalRemainingBoxNum -= actualFill

                            // Removes an order once it is fully boxed so it is never split again.
                            if (itemOrder.productGoodNum <= 0) iterator.remove()
                        }
                    }
                }

                (currentMixBox.itemList as MutableList<WareHouseBoxResp.Item>).addAll(currentMixBoxItems)
                // Boxes left empty, for example when this spec's products are used up while
                // others still have pending units, are not sent, as in the non-mix path.
                if (currentMixBoxItems.isNotEmpty()) wareHouseBoxRespList.add(currentMixBox)
                // Sums the units actually packed for logging, which can be less than the planned
                // capacity when the pool runs short.
                val packedByBox = currentMixBoxItems.sumOf { it.productNum }
                LogUtils.d(
                    "BoxConvert-Mix",
                    "第${caseIndex + 1}个箱体生成完成：箱码='${assignedMixBoxCode}'，实际装箱${packedByBox} 个（计划${singleBoxUnitNum} 个），全局剩余待装${globalRemainingBoxNum}"
                )
            }
        }

        // Logs how many boxes were produced.
        LogUtils.d("BoxConvert-Mix", "最终生成箱体总数：${wareHouseBoxRespList.size}")
        return wareHouseBoxRespList
    }

    /**
     * Pairs allBoxSpecList[i] with productMergeList[i] and boxes that one product, filling each
     * spec's boxes in turn.
     */
    private fun convertToWareHouseBoxRespList(
        allBoxSpecList: List<List<WareHouseBox>>,
        productMergeList: List<MergeProduct>,
        defaultWid: String = CacheUtil.getWhCodeCache()
    ): List<WareHouseBoxResp> {
        val wareHouseBoxRespList = mutableListOf<WareHouseBoxResp>()
        allBoxSpecList.forEachIndexed { productIndex, boxSpecList ->
            if (productIndex >= productMergeList.size) {
                LogUtils.w("BoxConvert", "索引越界：allBoxSpecList[$productIndex] 无对应产品")
                return@forEachIndexed
            }
            val mergeProduct = productMergeList[productIndex]
            val itemOrdersMeta = mergeProduct.itemOrder.toMutableList()
            // Product-level pending total. It also caps every fill, so no more than this is boxed
            // even if the per-order remainders add up to more.
            var totalFilledNum =
                (mergeProduct.productGoodNum - mergeProduct.productBoxGoodNum).coerceAtLeast(0)
            LogUtils.d("BoxConvert", "产品${mergeProduct.sku}：待装箱总数=$totalFilledNum")
            val remainingItemOrders: MutableList<MergeProduct.ItemOrder> =
                if (itemOrdersMeta.isNotEmpty()) {
                    // Copies each order with its pending remainder as productGoodNum and drops
                    // orders with nothing left.
                    itemOrdersMeta.mapNotNull { item ->
                        val residue = item.productGoodNum - item.productBoxGoodNum
                        if (residue <= 0) null else {
                            MergeProduct.ItemOrder().apply {
                                qcSn = item.qcSn
                                orderItemId = item.orderItemId
                                orderType = item.orderType
                                num = item.num
                                productGoodNum = residue.coerceAtLeast(0)
                                productBoxGoodNum = item.productBoxGoodNum
                            }
                        }
                    }.toMutableList()
                } else {
                    // A product with no item orders gets one order that carries only num and the
                    // product's pending count, so its units can still be boxed.
                    val fallbackPendingNum =
                        (mergeProduct.productGoodNum - mergeProduct.productBoxGoodNum).coerceAtLeast(
                            0
                        )
                    mutableListOf(
                        MergeProduct.ItemOrder()
                            .apply {
                                num = mergeProduct.num
                                productGoodNum = fallbackPendingNum
                                productBoxGoodNum = 0
                            }
                    )
                }
            // Nothing pending means no boxes for this product.
            if (remainingItemOrders.sumOf { it.productGoodNum } <= 0) {
                LogUtils.d("BoxConvert", "产品${mergeProduct.sku}：无待装箱的ItemOrder，跳过装箱")
                return@forEachIndexed
            }
            // Specs are filled one after another from the same remaining orders, so a later spec
            // picks up where the previous one stopped.
            for (oneBoxSpec in boxSpecList) {
                // The box count is the number of entered codes when any exist, otherwise casesNum
                // with a floor of 1.
                val targetBoxNum =
                    if (oneBoxSpec.tempBoxCodes.isNotEmpty()) oneBoxSpec.tempBoxCodes.size else oneBoxSpec.casesNum.coerceAtLeast(
                        1
                    )
                // Units per box, at least 1.
                val targetUnitNum = oneBoxSpec.tempQuantityPerCase.coerceAtLeast(1)
                LogUtils.d(
                    "BoxConvert",
                    "箱规：箱数=${targetBoxNum}，单箱容量=$targetUnitNum"
                )
                // Without entered codes, every box uses customOrderSn, or an empty string when
                // that is null.
                val boxCodes =
                    if (oneBoxSpec.tempBoxCodes.isNotEmpty()) oneBoxSpec.tempBoxCodes.filter { it.isNotBlank() } else List(
                        targetBoxNum
                    ) { _ ->
                        val tempStr = oneBoxSpec.customOrderSn ?: ""
                        tempStr
                    }
                // Stops early once the product total or the order remainders run out, so unused
                // cases produce no boxes.
                for (boxSeq in 0 until targetBoxNum) {
                    if (totalFilledNum <= 0 || remainingItemOrders.sumOf { it.productGoodNum } <= 0) {
                        LogUtils.d("BoxConvert", "产品${mergeProduct.sku}：待装箱数已耗尽，停止装箱")
                        break
                    }
                    // Boxes without a matching code get an empty code.
                    val assignedBoxCode = if (boxSeq in boxCodes.indices) boxCodes[boxSeq] else ""
                    val currentSingleBox = WareHouseBoxResp(
                        wid = defaultWid,
                        boxCode = assignedBoxCode,
                        cgBoxLength = oneBoxSpec.cgBoxLength,
                        cgBoxWidth = oneBoxSpec.cgBoxWidth,
                        cgBoxHeight = oneBoxSpec.cgBoxHeight,
                        cgBoxWeight = oneBoxSpec.cgBoxWeight,
                        ppsId = oneBoxSpec.ppsId,
                        specTitle = oneBoxSpec.specTitle,
                        boxType = oneBoxSpec.boxType,
                        itemList = mutableListOf()
                    )
                    var currentBoxRemaining = targetUnitNum
                    val itemsInCurrentBox = mutableListOf<WareHouseBoxResp.Item>()
                    // Fills from the head order first. Example: space 10 and orders of 6 and 8
                    // give 6 from the first order and 4 from the second, leaving 4 on the second
                    // for the next box.
                    while (currentBoxRemaining > 0 && remainingItemOrders.isNotEmpty()) {
                        val currentItem = remainingItemOrders.first()
                        val assignNum =
                            minOf(currentBoxRemaining, currentItem.productGoodNum, totalFilledNum)
                        // A zero fill happens when the head order or the product total is
                        // exhausted. The head is then removed so the loop can move on or end.
                        if (assignNum <= 0) {
                            remainingItemOrders.removeAt(0)
                            continue
                        }
                        val item = WareHouseBoxResp.Item(
                            qcSn = currentItem.qcSn,
                            orderItemId = currentItem.orderItemId,
                            orderType = currentItem.orderType,
                            productId = mergeProduct.productId.toString(),
                            fnsku = mergeProduct.fnsku,
                            sellerId = mergeProduct.sellerId,
                            bindNum = assignNum,
                            productNum = assignNum,
                            productBadNum = 0,
                            productGoodNum = assignNum
                        )
                        itemsInCurrentBox.add(item)
                        currentBoxRemaining -= assignNum
                        currentItem.productGoodNum -= assignNum
                        totalFilledNum -= assignNum
                        if (currentItem.productGoodNum <= 0) remainingItemOrders.removeAt(0)
                    }
                    // Marks the box as type "2" when its items span more than one fnsku and seller
                    // pair.
                    if (isMixBoxType.value) {
                        val fnskuSellerSet = itemsInCurrentBox.map { it.fnsku to it.sellerId }.toSet()
                        if (fnskuSellerSet.size > 1) currentSingleBox.boxType = "2"
                    }
                    // Only boxes that received items are added to the result.
                    if (itemsInCurrentBox.isNotEmpty()) {
                        (currentSingleBox.itemList as MutableList<WareHouseBoxResp.Item>).addAll(itemsInCurrentBox)
                        wareHouseBoxRespList.add(currentSingleBox)
                        LogUtils.d(
                            "BoxConvert",
                            "产品${mergeProduct.sku}-箱${boxSeq + 1}：装${itemsInCurrentBox.sumOf { it.productNum }}个，Item数=${itemsInCurrentBox.size}"
                        )
                    } else {
                        LogUtils.w(
                            "BoxConvert",
                            "产品${mergeProduct.sku}-箱${boxSeq + 1}：空箱，跳过加入结果"
                        )
                    }
                }
            }
        }
        // Logs the final count and the full box list.
        LogUtils.d("BoxConvert", "最终装箱结果：总数=${wareHouseBoxRespList.size}，详情=$wareHouseBoxRespList")
        return wareHouseBoxRespList
    }
}
