/*
 * Runs a box-based picking screen for either a shipment order or an overseas preparation order,
 * and pickingType chooses between the two endpoint families and order-number keys.
 * loadPickFlowDetail fetches the order's detail rows and records the order number in lastOrderNo,
 * which every later save, validate, submit and reset call reads; until it is set those calls
 * return without doing anything. Each scanned box is checked for existence, status, warehouse and
 * product scope against the detail rows. It is then given an assignedShipmentId by comparing
 * remaining quantities and kept in scannedBoxesLiveData. finishSubmit chains a silent temp save, a
 * fully-picked validation and a submit, and reports outcomes through the result LiveData fields.
 */
package com.jalsania.erpwms.viewmodel.state

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.StringUtils
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.sendHttpRequest
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.content.AppContent
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.network.apiService
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.data.model.bean.ApiUtil
import com.jalsania.erpwms.data.model.bean.BoxPickFlowDetailData
import com.jalsania.erpwms.data.model.bean.PickFlowProduct
import com.jalsania.erpwms.data.model.bean.WareHouseBoxItem
import com.jalsania.erpwms.data.model.enums.PickingType

import org.json.JSONArray
import org.json.JSONObject

/**
 * 按箱拣货详情页 ViewModel
 *
 * 处理从API加载拣货流程明细、临时保存拣货结果、提交拣货数据
 */
class PickByBoxDetailViewModel : BaseViewModel() {

    // 拣货类型
    val pickingType: MutableLiveData<PickingType> = MutableLiveData(PickingType.ShippingListByBox)

    /**
     * Set this before loading, because isOversea() is read when each request runs to pick the
     * endpoint and the key ("shipment_sn" or "overseas_order_no"). Changing it after a load makes
     * later calls send the same number under the other key.
     */
    fun setPickingType(type: PickingType) {
        pickingType.value = type
    }

    // 判断是否为海外仓类型
    fun isOversea(): Boolean = pickingType.value == PickingType.PreparationListByBox

    // 拣货流程明细数据
    val flowDetailLiveData: MutableLiveData<BoxPickFlowDetailData?> = MutableLiveData()

    /**
     * Order number of the most recent non-empty loadPickFlowDetail call, set before its response
     * arrives and null after clearData. flushPickFlowDetail, save, validate, submit and reset all
     * key off it.
     */
    private var lastOrderNo: String? = null

    // 临时保存结果 LiveData<Boolean>
    val tempSaveResultLiveData = MutableLiveData<Boolean?>()

    // 提交前校验后，需要用户决策补拣问题
    // 第一个参数：isValidationFailed(true)；第二个参数：isExecuteTempSave
    val needDecisionLiveData = MutableLiveData<Pair<Boolean, Boolean>?>()

    // 提交/补拣完成 LiveData<Pair<isSubmitSuccess, isExecuteTempSave>>
    val submitResultLiveData = MutableLiveData<Pair<Boolean, Boolean>?>()

    // --- 当前会话扫描的箱码列表 ---
    val scannedBoxesLiveData = MutableLiveData<List<WareHouseBoxItem>>(mutableListOf())

    // ERP 箱数自动回传开关（默认 false）
    // 流程 A（关闭）：validation 拦截时只显示普通提示框
    // 流程 B（开启）：validation 拦截时交由页面决策
    val orderBoxNumSyncEnabled = MutableLiveData<Boolean>(false)

    /**
     * 检查并向扫描列表添加一个箱码 (通过网络请求校验库存)
     */
    fun checkAndAddBoxByInventory(boxCode: String) {
        // Looks up the scanned code in the current warehouse with a page length of 1, so only the
        // first match returned is checked.
        val params = ApiUtil.toJSONObject(
            "wid" to CacheUtil.getWhCodeCache(),
            "order_sn" to boxCode,
            "offset" to 0,
            "length" to 1,
            "search_type" to 1
        )
        sendHttpRequest(
            request = { apiService.getWareHouseBoxList(params) },
            onSuccess = { list ->
                val boxItem = list.list.firstOrNull()
                if (boxItem == null) {
                    // When no box is found, the toast is shown and the scan stops without adding
                    // anything.
                    StringUtils.getString(R.string.wms_box_not_found).toast()
                    return@sendHttpRequest
                }
                // 只有 boxStatus 为 0 的箱可用于拣货
                if (boxItem.boxStatus != 0) {
                    StringUtils.getString(R.string.wms_box_pick_fail_not_unbound, boxItem.customOrderSn).toast()
                    return@sendHttpRequest
                }
                val currentWid = CacheUtil.getWhCodeCache()
                if (boxItem.wid.toString() != currentWid.toString()) {
                    // Warehouse IDs are compared as strings on both sides. The message falls back
                    // to the current warehouse ID when the box's warehouse name is null or blank.
                    val warehouseDisplayName = boxItem.wareHouseName
                        ?.takeIf { it.isNotBlank() }
                        ?: currentWid.toString()
                    StringUtils.getString(
                        R.string.wms_box_pick_fail_not_same_wh,
                        boxItem.customOrderSn,
                        warehouseDisplayName
                    ).toast()
                    return@sendHttpRequest
                }

                // 校验箱内商品必须落在当前出库单允许拣货范围内（硬拦截）。
                // 按 sku + seller_name + fnsku 三元组匹配。
                val allowRows = flowDetailLiveData.value?.byProduct ?: emptyList()
                val allowKeys = allowRows.map {
                    // Seller names are normalized, so null, blank and "-" all count as the same
                    // seller. If the detail isn't loaded yet, the key set is empty and any box
                    // holding products is rejected below.
                    Triple(it.sku, normSeller(it.sellerName), it.fnsku)
                }.toSet()
                val outOfScope = boxItem.productList.filter {
                    Triple(it.sku, normSeller(it.sellerName), it.fnsku) !in allowKeys
                }
                if (outOfScope.isNotEmpty()) {
                    // Lists every offending product as sku/seller/fnsku with "-" for blank parts,
                    // e.g. "A1/-/X9、B2/s1/-".
                    val skuPreview = outOfScope.joinToString("、") {
                        "${it.sku}/${it.sellerName.takeIf { s -> s.isNullOrBlank().not() } ?: "-"}/${it.fnsku.takeIf { s -> s.isNullOrBlank().not() } ?: "-"}"
                    }
                    StringUtils.getString(R.string.wms_box_pick_fail_sku_out_of_scope, boxItem.customOrderSn, skuPreview).toast()
                    return@sendHttpRequest
                }

                // 混箱预校验：
                // 1. 组箱(2)：箱内各产品可用版号无交集 → 阻断；否则选定共同版号
                // 2. 非组箱：逐产品选取余量足够的明细行，记录其版号
                val canScan = handleMixedBoxShipmentAssignment(boxItem, allowRows)
                if (canScan) {
                    // Only reached when every check passes, and by now the box already carries its
                    // assignedShipmentId; addScannedBox still refuses duplicates.
                    addScannedBox(boxItem)
                }
            },
            onError = { it.errorMsg.toast() },
            isShowDialog = true,
            loadingMessage = "loading"
        )
    }

    // 添加扫描箱码到列表中（已扫描或已拣过的箱码会被拒绝）
    fun addScannedBox(boxItem: WareHouseBoxItem) {
        // Duplicates are detected by customOrderSn against both this session's scans and the boxes
        // already recorded in the loaded detail's byBox.
        val currentList = scannedBoxesLiveData.value ?: emptyList()
        val isAlreadyScanned = currentList.any { it.customOrderSn == boxItem.customOrderSn }
        // 防御：当前页面混入持久化库里已经拣过的箱码，不能再扫描进来重复操作。
        val isAlreadyPicked = flowDetailLiveData.value?.byBox?.any { it.boxCode == boxItem.customOrderSn } ?: false

        if (isAlreadyScanned || isAlreadyPicked) {
            StringUtils.getString(R.string.wms_box_already_scanned).toast()
        } else {
            // A new list is assigned rather than the old one mutated, so observers receive a
            // distinct instance; setting value directly means this has to run on the main thread.
            val updatedList = currentList.toMutableList()
            updatedList.add(boxItem)
            scannedBoxesLiveData.value = updatedList
        }
    }

    // 刷新拣货明细，并清空已扫描箱码
    fun flushPickFlowDetail() {
        // clear information for new data
        clearScannedBoxes()
        // Passes isReload=false, so the current detail and results stay until the new response
        // replaces them. If no order was loaded, the empty string makes loadPickFlowDetail return
        // at once.
        loadPickFlowDetail(lastOrderNo ?: "", isReload = false)
    }

    // 加载拣货流程数据
    fun loadPickFlowDetail(orderNo: String, isReload: Boolean = true) {
        // An empty order number is ignored, and all current state is left untouched.
        if (orderNo.isEmpty()) return

        if (isReload) {
            // A full reload wipes detail, results, lastOrderNo and scans before lastOrderNo is set
            // again below.
            clearData()
        }

        lastOrderNo = orderNo

        // The isOversea() branch runs inside the request lambda. The response is posted whole,
        // replacing the previous detail.
        sendHttpRequest(
            request = {
                val params = ApiUtil.toJSONObject()
                if (!isOversea()) {
                    // 出库单按箱拣货
                    params.put("shipment_sn", orderNo)
                    apiService.getShipmentOrderBoxPickFlowDetail(params)
                } else {
                    // 海外仓备货单按箱拣货
                    params.put("overseas_order_no", orderNo)
                    apiService.getOverseaOrderBoxPickFlowDetail(params)
                }
            },
            onSuccess = { data ->
                flowDetailLiveData.postValue(data)
            },
            onError = { it.errorMsg.toast() },
            isShowDialog = true
        )
    }

    /**
     * 拉取 ERP 箱数自动回传开关。
     * 失败时置为 false。
     */
    fun loadBoxNumSyncConfig() {
        // Reads a different flag for overseas and shipment orders, and only a value equal to 1
        // enables flow B. Any error leaves it false, so a later validation failure falls back to a
        // plain toast.
        sendHttpRequest(
            request = { apiService.getBoxNumSyncConfig() },
            onSuccess = { resp ->
                val enabled = if (isOversea()) {
                    resp["oversea_order_box_num_sync"] == 1
                } else {
                    resp["fba_order_box_num_sync"] == 1
                }
                orderBoxNumSyncEnabled.postValue(enabled)
            },
            onError = {
                orderBoxNumSyncEnabled.postValue(false)
            },
            isShowDialog = true
        )
    }

    /**
     * 临时保存当前拣货结果。
     * 直接使用 scannedBoxesLiveData 中的扫描结果进行保存。
     * @param silent 静默模式，如果数据为空则回调 false 且不提示
     * @param onExecute 静默模式下的结果回调
     */
    fun tempSave(silent: Boolean = false, onExecute: ((Boolean) -> Unit)? = null) {
        // Without loaded detail or an order number this returns before onExecute is called, so a
        // silent caller such as finishSubmit gets no callback at all.
        val currentDetail = flowDetailLiveData.value ?: return
        if (lastOrderNo.isNullOrEmpty()) return

        val scannedBoxes = scannedBoxesLiveData.value ?: emptyList()
        // When nothing is scanned, silent callers get false and carry on, while others see a
        // prompt; no request is sent.
        if (scannedBoxes.isEmpty()) {
            if (silent) {
                onExecute?.invoke(false)
            } else {
                StringUtils.getString(R.string.wms_please_scan).toast()
            }
            return
        }

        // 构建要提交的箱码列表
        val boxListArr = JSONArray()
        for (box in scannedBoxes) {
            val boxObj = JSONObject().apply {
                put("warehouse_box_code", box.customOrderSn)
                val productArr = JSONArray()
                // 在拣货明细中找到对应行以获取 itemId
                for (product in box.productList) {
                    // Each box product is matched to a detail row by sku, normalized seller, fnsku
                    // and the shipment ID assigned to its box. For example, a box assigned "S2"
                    // only matches the row whose trimmed shipmentId is "S2", and a box with no
                    // assignment matches a row whose shipmentId is blank.
                    val originalDetail = currentDetail.byProduct.firstOrNull {
                        it.sku == product.sku
                                && normSeller(it.sellerName) == normSeller(product.sellerName)
                                && it.fnsku == product.fnsku
                                // 版号须与箱分配的版号一致
                                && it.shipmentId.orEmpty().trim() == box.assignedShipmentId.orEmpty()
                    }
                    // Products with no matching row are left out of the payload without any
                    // message, so a box can be saved with fewer products than it holds, or with
                    // none.
                    if (originalDetail != null) {
                        productArr.put(JSONObject().apply {
                            put("item_id", originalDetail.itemId)
                            put("quantity", product.productTotal)
                        })
                    }
                }
                put("product", productArr)
            }
            boxListArr.put(boxObj)
        }

        val params = JSONObject()
        val oversea = isOversea()
        if (!oversea) {
            params.put("shipment_sn", lastOrderNo ?: "")
        } else {
            params.put("overseas_order_no", lastOrderNo ?: "")
        }
        // Payload shape: warehouse_box_data is an array of {warehouse_box_code, product:
        // [{item_id, quantity}]}, with quantity taken from the box's productTotal.
        params.put("warehouse_box_data", boxListArr)

        sendHttpRequest(
            request = {
                if (!oversea) apiService.shipmentOrderBoxPickTempSave(params)
                else apiService.overseaOrderBoxPickTempSave(params)
            },
            onSuccess = {
                if (silent) {
                    // Silent mode reports only through onExecute, and a failed silent save only
                    // toasts; onExecute is never called in that case.
                    onExecute?.invoke(true)
                } else {
                    tempSaveResultLiveData.postValue(true)
                }
            },
            onError = {
                it.errorMsg.toast()
                if (!silent) tempSaveResultLiveData.postValue(false)
            },
            isShowDialog = true
        )
    }

    // 清空扫描列表
    fun clearScannedBoxes() {
        // Assigns a fresh empty list, which also drops these boxes' quantities from later
        // remaining-quantity calculations in dynamicAssignedFor.
        scannedBoxesLiveData.value = mutableListOf()
    }

    // 从扫描列表移除一个箱
    fun removeScannedBox(code: String) {
        val current = scannedBoxesLiveData.value ?: return
        // Removes by customOrderSn. The remaining boxes keep the shipment IDs they were given,
        // even though the quantities those choices were based on have now changed.
        scannedBoxesLiveData.value = current.filterNot { it.customOrderSn == code }.toMutableList()
    }

    /**
     * 完结提交：
     * 1. 先静默执行一次临时保存
     * 2. 保存成功（或无可保存的箱码）后调用 validate API，结果作为 isExecuteTempSave 透传
     *    - valid=true：直接 submit(0)
     *    - valid=false + orderBoxNumSyncEnabled=true：触发 needDecisionLiveData，由 UI 层展示补充箱码弹窗
     *    - valid=false + orderBoxNumSyncEnabled=false（流程 A）：弹普通提示框，不调用 submit
     */
    fun finishSubmit() {
        // Validation only runs after a silent save succeeds or finds nothing to save. A failed
        // save ends with just a toast, and missing detail ends silently; neither posts to
        // submitResultLiveData.
        if (lastOrderNo.isNullOrEmpty()) return
        // Step 1: 静默临时保存；之后再走 validate + submit
        tempSave(silent = true) { success ->
            continueValidateThenSubmit(isExecuteTempSave = success)
        }
    }

    /**
     * 临时保存完成后，调 validate 决定是否能直接提交。
     */
    private fun continueValidateThenSubmit(isExecuteTempSave: Boolean) {
        if (lastOrderNo.isNullOrEmpty()) return
        val params = ApiUtil.toJSONObject()
        val oversea = isOversea()
        if (!oversea) {
            params.put("shipment_sn", lastOrderNo ?: "")
        } else {
            params.put("overseas_order_no", lastOrderNo ?: "")
        }
        // The response is read as a map, so a missing or non-Boolean "valid" counts as not valid
        // and leads to flow A or flow B.
        sendHttpRequest(
            request = {
                if (!oversea) apiService.validateShipmentOrderBoxFullyPicked(params)
                else apiService.validateOverseaOrderBoxFullyPicked(params)
            },
            onSuccess = { resp ->
                val data = resp as? Map<*, *> ?: emptyMap<Any, Any>()
                val valid = data["valid"] as? Boolean ?: false
                if (valid) {
                    // Passing validation always submits with submit_type 0.
                    submit(submitType = 0, isExecuteTempSave = isExecuteTempSave)
                } else {
                    // 校验未通过
                    if (orderBoxNumSyncEnabled.value == true) {
                        // 流程 B：需要决策补充箱码
                        needDecisionLiveData.postValue(Pair(true, isExecuteTempSave))
                    } else {
                        // 流程 A：显示后端 message，无则显示默认文案
                        ((data["message"] as? String) ?: StringUtils.getString(R.string.wms_picking_qty_mismatch_block))
                            .toast()
                        // 通知页面本次未提交
                        submitResultLiveData.postValue(Pair(false, isExecuteTempSave))
                    }
                }
            },
            onError = {
                it.errorMsg.toast()
                submitResultLiveData.postValue(Pair(false, isExecuteTempSave))
            },
            isShowDialog = true
        )
    }

    /**
     * @param submitType  提交类型，作为 submit_type 传给服务端
     * @param isExecuteTempSave 由调用方透传结果上下文，给下游 LiveData 帶上
     */
    fun submit(submitType: Int, isExecuteTempSave: Boolean) {
        if (lastOrderNo.isNullOrEmpty()) return

        val params = ApiUtil.toJSONObject()
        val oversea = isOversea()
        if (!oversea) {
            params.put("shipment_sn", lastOrderNo ?: "")
        } else {
            params.put("overseas_order_no", lastOrderNo ?: "")
        }
        // is_auto_allocate is read from AppContent.pickByBoxAutoAllocate at call time and sent as
        // 1 or 0.
        params.put("submit_type", submitType)
        // 透传"自动配货"开关
        params.put("is_auto_allocate", if (AppContent.pickByBoxAutoAllocate) 1 else 0)

        // Success and failure both post Pair(success, isExecuteTempSave), so observers can tell
        // whether a temp save happened in the same run.
        sendHttpRequest(
            request = {
                if (!oversea) apiService.shipmentOrderBoxPickSubmit(params)
                else apiService.overseaOrderBoxPickSubmit(params)
            },
            onSuccess = {
                submitResultLiveData.postValue(Pair(true, isExecuteTempSave))
            },
            onError = {
                it.errorMsg.toast()
                submitResultLiveData.postValue(Pair(false, isExecuteTempSave))
            },
            isShowDialog = true
        )
    }

    /**
     * 重置全单拣货状态
     */
    fun resetAllPicked() {
        if (lastOrderNo.isNullOrEmpty()) return
        
        val params = ApiUtil.toJSONObject()
        val oversea = isOversea()
        if (!oversea) {
            params.put("shipment_sn", lastOrderNo)
        } else {
            params.put("overseas_order_no", lastOrderNo)
        }

        // After a reset, flushPickFlowDetail clears the scans and reloads the same order without
        // clearing the detail first.
        sendHttpRequest(
            request = {
                if (!oversea) apiService.resetShipmentOrderBoxPickFlow(params)
                else apiService.resetOverseaOrderBoxPickFlow(params)
            },
            onSuccess = {
                // 重置成功：重新拉取数据以刷新 UI
                flushPickFlowDetail()
            },
            onError = { it.errorMsg.toast() },
            isShowDialog = true
        )
    }

    /**
     * 清空明细、结果、当前单号及已扫描箱码。
     */
    fun clearData() {
        // The LiveData fields are cleared with postValue, which applies later, while lastOrderNo
        // and the scan list change immediately. needDecisionLiveData and orderBoxNumSyncEnabled
        // are not reset.
        flowDetailLiveData.postValue(null)
        tempSaveResultLiveData.postValue(null)
        submitResultLiveData.postValue(null)
        lastOrderNo = null
        clearScannedBoxes()
    }

    /**
     * 规范化 seller_name：null、空白以及裸 "-" 视为空。
     */
    private fun normSeller(s: String?): String {
        // Trims first, so "  - " becomes "" and " ab " becomes "ab". Every seller comparison in
        // this class goes through this.
        val t = (s?.trim() ?: "")
        return if (t.isEmpty() || t == "-") "" else t
    }

    /**
     * 混箱预校验：为箱分配版号（assignedShipmentId），组箱各产品版号无交集时阻断。
     */
    private fun handleMixedBoxShipmentAssignment(
        item: WareHouseBoxItem,
        allowRows: List<PickFlowProduct>,
    ): Boolean {
        // 海外仓暂不纳入当前口径
        if (isOversea()) return true

        // A boxType of 2 takes the intersection path, and any other value takes the per-product
        // path, which never blocks the box.
        val isGroupBox = item.boxType == 2

        // 统计 allowRows (byProduct) 中各产品组合对应的版号列表
        val productShipmentsMap = allowRows
            .groupBy { Triple(it.sku, normSeller(it.sellerName), it.fnsku) }

        if (!isGroupBox) {
            // 非组箱：按明细逐产品选取余量足够的行，记录其版号
            val detail = flowDetailLiveData.value
            if (detail != null) {
                // For each product that has matching rows, item.assignedShipmentId is overwritten,
                // so when a box holds several products the last matching product decides its ID.
                val detailLines = detail.byProduct
                    .groupBy { Triple(it.sku, normSeller(it.sellerName), it.fnsku) }
                for (boxProduct in item.productList) {
                    val key = Triple(boxProduct.sku, normSeller(boxProduct.sellerName), boxProduct.fnsku)
                    val lines = detailLines[key].orEmpty()
                    if (lines.isNotEmpty()) {
                        item.assignedShipmentId =
                            chooseLineForSingleSku(lines, boxProduct.productTotal).shipmentId.orEmpty().trim()
                    }
                }
            }
            return true
        } else {
            // 组箱：箱内各产品可用版号取交集，交集为空则阻断
            val rowSets = item.productList.map { boxProduct ->
                val key = Triple(boxProduct.sku, normSeller(boxProduct.sellerName), boxProduct.fnsku)
                // For each product, builds the set of non-blank trimmed shipment IDs its rows
                // carry. Products with no such IDs are dropped and do not constrain the
                // intersection.
                productShipmentsMap[key].orEmpty().map { it.shipmentId.orEmpty().trim() }.filter { it.isNotEmpty() }.toSet()
            }.filter { it.isNotEmpty() }

            // Example: P1 with rows S1,S2 and P2 with rows S2,S3 give {S2}, but if P2 only had S3
            // the intersection is empty and the box is refused. If no product has any ID, rowSets
            // is empty and the box passes.
            val intersection = if (rowSets.isEmpty()) emptySet() else rowSets.reduce { acc, set -> acc.intersect(set) }
            if (rowSets.isNotEmpty() && intersection.isEmpty()) {
                StringUtils.getString(R.string.wms_box_pick_fail_multi_shipment_in_box, item.customOrderSn).toast()
                return false
            }

            // 优先选全部产品余量足够的版号(1)，其次部分产品有余量的版号(2)，否则取最后一个共同版号
            val detail = flowDetailLiveData.value
            val coveringShipments = intersection.toList()
            // Scores each common ID with allFitForShipment. intersect keeps the first product's ID
            // order, so "first" below follows that order.
            val shipmentStatus = coveringShipments.associateWith { shipmentId ->
                allFitForShipment(shipmentId, item, productShipmentsMap, detail)
            }
            val fullyCoveringShipment = shipmentStatus.entries.firstOrNull { it.value == 1 }
            val chosen = fullyCoveringShipment?.key
                ?: shipmentStatus.entries.firstOrNull { it.value == 2 }?.key
                ?: coveringShipments.lastOrNull()
            // chosen is null only when rowSets was empty, since an empty intersection with
            // non-empty rowSets already returned false; such a box gets "".
            item.assignedShipmentId = chosen ?: ""
            return true
        }
    }

    /**
     * 返回已扫描箱中分配到该版号、且与该明细行同一产品的数量合计。
     */
    private fun dynamicAssignedFor(line: PickFlowProduct, shipmentId: String): Int {
        // Sums over this session's scanned boxes only. The box being checked is not in the list
        // yet, so it never counts against itself.
        val boxes = scannedBoxesLiveData.value ?: emptyList()
        val seller = normSeller(line.sellerName)
        var total = 0
        for (b in boxes) {
            // 只统计分配到该版号的箱（未分配视为空版号）
            val boxSid = b.assignedShipmentId.orEmpty()
            // A box with no assignment counts toward the empty shipment ID.
            if (boxSid != shipmentId) continue
            for (p in b.productList) {
                if (p.sku != line.sku) continue
                if (normSeller(p.sellerName) != seller) continue
                if (p.fnsku != line.fnsku) continue
                total += p.productTotal
            }
        }
        return total
    }

    /**
     * Picks the row a single product draws from; callers pass a non-empty list, so last() has an
     * element. Example: row A (send 10, picked 4, 2 already assigned, so 4 left) and row B (send
     * 5, picked 0, so 5 left). A need of 5 picks B. A need of 8 finds no row large enough and
     * takes the last row with any remainder, B. If no row has a remainder, the last row is used
     * anyway.
     */
    private fun chooseLineForSingleSku(lines: List<PickFlowProduct>, productTotal: Int): PickFlowProduct {
        // 明细未加载时取最后一行
        if (flowDetailLiveData.value == null) return lines.last()

        // 余量 = 应发 - 已拣 - 已扫描分配
        val availableLines = lines.map { line ->
            val remaining = line.sendQty - line.pickedQty
            val dynamicUnpicked = remaining - dynamicAssignedFor(line, line.shipmentId.orEmpty().trim())
            line to dynamicUnpicked
        }.filter { (_, dynamicUnpicked) -> dynamicUnpicked > 0 }

        return availableLines.firstOrNull { (_, dynamicUnpicked) -> dynamicUnpicked >= productTotal }?.first
            ?: availableLines.lastOrNull()?.first
            ?: lines.last()
    }

    /**
     * 1=该版号下箱内全部产品余量足够，2=部分产品有余量，3=均无余量或明细未加载
     */
    private fun allFitForShipment(
        shipmentId: String,
        item: WareHouseBoxItem,
        allowMap: Map<Triple<String, String, String>, List<PickFlowProduct>>,
        detail: BoxPickFlowDetailData?,
    ): Int {
        // Without detail every ID scores 3, so none is preferred and the caller takes the last
        // common ID.
        if (detail == null) return 3
        var hasAllFull = true
        var hasAnyZero = false

        // Example: X needs 4 with 6 left and Y needs 3 with 2 left. X keeps hasAllFull, while Y
        // clears it and sets hasAnyZero, giving 2. If Y had 0 left and X had no row under this ID,
        // both flags end false, giving 3. An empty product list returns 1.
        item.productList.forEach { boxProduct ->
            val key = Triple(boxProduct.sku, normSeller(boxProduct.sellerName), boxProduct.fnsku)
            val line = allowMap[key].orEmpty().firstOrNull { it.shipmentId.orEmpty().trim() == shipmentId }
            if (line != null) {
                val remaining = (line.sendQty - line.pickedQty) - dynamicAssignedFor(line, shipmentId)
                if (remaining >= boxProduct.productTotal) {
                    hasAnyZero = true
                } else if (remaining > 0) {
                    hasAllFull = false
                    hasAnyZero = true
                } else {
                    hasAllFull = false
                }
            } else {
                hasAllFull = false
            }
        }

        return when {
            hasAllFull -> 1
            hasAnyZero -> 2
            else -> 3
        }
    }
}
