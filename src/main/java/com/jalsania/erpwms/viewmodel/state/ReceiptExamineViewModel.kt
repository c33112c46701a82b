/*
 * Holds the state of a receipt-examination scan screen and turns barcode scans into received
 * quantities that are checked, cached and finally submitted. getProductByScan resolves a barcode
 * into productScanData rows, and setProductInfo binds one row into the observable fields.
 * checkProductByScan then counts each accepted unit in receiptQuantity. getOrderStatus folds those
 * counts into each row's endQuantity through dealData, persists progress with saveApplyInfo under
 * the "receipt_examine_info" key and publishes a dialog code in showDialogStatus. finishReceipt
 * builds its submission from that cache, so quantities reach it only after a status check has
 * saved them, and resetData rolls rows back to tempEndQuantity when a step fails.
 */
package com.jalsania.erpwms.viewmodel.state

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.callback.databind.BooleanObservableField
import com.jalsania.common.callback.databind.IntObservableField
import com.jalsania.common.callback.databind.StringObservableField
import com.jalsania.common.ext.sendHttpRequest
import com.jalsania.common.ext.util.setDefVal
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.get
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.ext.toastScanError
import com.jalsania.erpwms.app.network.apiService
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.app.util.MmkvHelper
import com.jalsania.erpwms.data.model.bean.ApiUtil
import com.jalsania.erpwms.data.model.bean.OrderScanBean
import com.jalsania.erpwms.data.model.bean.PoiSpecPack
import com.jalsania.erpwms.data.model.bean.ProductScanBean
import com.jalsania.erpwms.data.model.bean.ReceiptReq
import com.jalsania.erpwms.data.model.bean.ShelvesProductItem
import com.jalsania.erpwms.ktx.toIntEtx
import com.jalsania.erpwms.ui.fragment.receipt.BeanFactory
import com.jalsania.erpwms.ui.fragment.receipt.ReceiptKey
import com.jalsania.erpwms.ui.fragment.receipt.ReceiptKey.Companion.toReceiptKey
import com.jalsania.erpwms.ui.fragment.receipt.ReceiptKey.PrepareOrder
import com.jalsania.erpwms.ui.fragment.receipt.ReceiptKey.PurchaseOrder
import com.jalsania.erpwms.ui.fragment.receipt.ReceiptKey.ReceiptOrder
import com.jalsania.erpwms.ui.fragment.receipt.ReceiptKey.TransferOrder

/**
 * Every network step goes through the inherited sendHttpRequest, passing a request lambda, a
 * success lambda and a third lambda, followed by a flag and a label.
 */
class ReceiptExamineViewModel : BaseViewModel() {

    var confirmBtnStatus = BooleanObservableField(false)
    var isContinueReceipt = BooleanObservableField(false)
    var productScanData = MutableLiveData<ProductScanBean>()  //每个条码扫描获取到的数据
    val orderScanBean = MutableLiveData<OrderScanBean>()
    /**
     * getOrderStatus appends these rows to the status request when their orderItemId is not
     * already present.
     */
    val itemListTemp = MutableLiveData<List<ShelvesProductItem>>()
    /**
     * Sent as order_sn in every request built here, and stamped onto the cached bean as orderSnId
     * by saveApplyInfo.
     */
    val orderSn = StringObservableField()
    val customOrderSn = StringObservableField()
    val supplierName = StringObservableField()
    /**
     * Kept as text; checkProductByScan parses it with toIntEtx as the upper limit for transfer and
     * prepare orders.
     */
    val totalWaitQuantity = StringObservableField()
    /**
     * Set to true or false by the two outcomes of finishReceipt, so observers can tell success
     * from failure.
     */
    var finishReceiptSucceed = MutableLiveData(false)
    var isLeftNav = BooleanObservableField(true)
    var isConfirmButton = BooleanObservableField(false)
    var isEnableConfirmClick = BooleanObservableField(false)

    var isShowByScan = BooleanObservableField(false)//统计产品信息，是否由条码扫描得到
    var isBoxModel = BooleanObservableField(false)
    var barcodeChange = StringObservableField()  //条码扫描输入框内容改变
    /**
     * getProductByScan compares this with barcodeChange. For purchase and receipt orders, an
     * identical non-empty barcode re-posts the current data instead of querying again.
     */
    var lastBarcode: String = ""
    /**
     * Value 1 merges each scan into the earlier rows. Value 2 is the single-item mode, in which
     * receiptQuantity grows by one per bind or check and is added to endQuantityOb at the status
     * check.
     */
    val scanType = MutableLiveData(1) //扫描模式 默认连续扫描
    val viewType = IntObservableField(1) //类型
    val receiptType = IntObservableField(1) //入库类型
    /**
     * After a status check the code is 2 for complete and -1 otherwise. When finishing it is 0 for
     * complete, or the status value itself otherwise. A failed server check sets -2.
     */
    var showDialogStatus = MutableLiveData(-2) //入库订单状态

    //当届商品信息
    var sellerName = StringObservableField()  //卖家店铺 国家
    var sku = StringObservableField() //SKU
    var productName = StringObservableField() //商品名字
    var endQuantityOb = IntObservableField(0) //当前卖家下收货总数量
    /**
     * Snapshot taken before endQuantityOb is advanced, so resetData can restore the earlier total.
     */
    var tempEndQuantityOb = IntObservableField(0) //缓存当前卖家下收货总数量
    var receiptQuantity = IntObservableField(0) //当前收货数量(前台提交->非调拨)(前台单品提交->调拨)
    var fnsku: StringObservableField = StringObservableField() //FNSKU 类型时使用
    var skuIdentifier: StringObservableField = StringObservableField()
    var itemId: StringObservableField = StringObservableField()
    var binType = MutableLiveData(0) // 暂存可用(1)/暂存不可用(2)
    /**
     * Holds the id of the row last bound by setProductInfo; checkProductByScan uses it to find
     * that row and sends it as order_item_id.
     */
    var orderItemId = StringObservableField("0") // 记录选择的orderItemId
    var picUrl = StringObservableField()//产品图
    /**
     * dealData and resetData treat the row with this id specially in single-item mode, using
     * endQuantityOb instead of the row's own endQuantity.
     */
    var currentOrderItemId = StringObservableField() //标记当前扫描的是哪条品
    /**
     * Compared with the wms_can_use string to choose bin_type: an equal value gives 1 and any
     * other value gives 2.
     */
    var inventoryAttribute: StringObservableField = StringObservableField(StringUtils.getStr(this, R.string.wms_can_use))


    /**
     * The order lines the transfer/prepare completion check counts against. For prepare orders it
     * is also the only source searched for a scanned barcode.
     */
    val orderScanBeanLiveData: MutableLiveData<OrderScanBean> = MutableLiveData()

    /**
     * In modes other than continuous scan, saveApplyInfo writes these rows' endQuantity into the
     * current data or the cache, adding rows that are not found there.
     */
    val rightProductList: MutableList<ShelvesProductItem> = arrayListOf()

    /**
     * True once the last status check has added casesNum to tempCasesNum.
     */
    private var casesNumAdded = false

    /**
     * Clears the current scan: the counts are zeroed, the barcode is blanked and binType is set to
     * 0. Setting productScanData to null also means the next mergeScanItemList call starts with no
     * old rows.
     */
    fun cleanProductScanData() {
        receiptQuantity.set(0)
        endQuantityOb.set(0)
        barcodeChange.set("")
        binType.value = 0
        productScanData.value = null
    }

    /**
     * 重置单箱商品：position 处的行恢复缓存中的外箱规格，实收与本次收货数量清零，
     * 再重新发布 productScanData 让列表刷新。越界时不处理。
     */
    fun cleanProductScanData(position: Int) {
        val item = getItemAt(position) ?: return
        resetBoxData(item)
        item.endQuantity = 0
        item.receiptQuantity = 0
        // The row was changed in place, so the same instance is assigned again to notify
        // observers.
        productScanData.value = productScanData.value
    }

    /**
     * productScanData 中 position 处的行；无数据或越界时为 null。
     */
    fun getItemAt(position: Int): ShelvesProductItem? = productScanData.value?.itemList?.getOrNull(position)

    /**
     * 重置单个商品后写回：本次收货数量与外箱件数清零，放回 position 处，并按剩余行重新判断确认按钮。
     */
    fun updateSkuReceipQuantityAt(position: Int, item: ShelvesProductItem) {
        item.receiptQuantity = 0
        item.poiSpecPackList.forEach {
            it.casesNum = 0
            it.remainingQuantity = 0
        }
        productScanData.value?.itemList?.let { list ->
            if (position in list.indices) list[position] = item
            // The button stays enabled while any row still has a positive receiptQuantity. For
            // example, rows with 0 and 3 keep it on, and all zeros turn it off.
            isEnableConfirmClick.set(list.any { it.receiptQuantity > 0 })
        }
    }

    /**
     * 箱规收货：外箱规格与缓存不一致的行恢复缓存规格并清空件数（见 resetBoxData），再重新发布数据。
     */
    fun cleanSkuSpecDiff() {
        // Without cached data there is no reference spec, so nothing is reset and nothing is
        // re-published.
        val cacheData = getCacheData() ?: return
        productScanData.value?.itemList?.forEach { item ->
            val cachePack = cacheData.itemList?.find { it.orderItemId == item.orderItemId }
                ?.poiSpecPackList?.firstOrNull() ?: return@forEach
            // The result is false only when the row has a first pack whose core spec differs. A
            // row with no pack yields null and is left untouched.
            if (item.poiSpecPackList.firstOrNull()?.isSameCoreSpec(cachePack) == false) {
                resetBoxData(item)
            }
        }
        productScanData.value = productScanData.value
    }

    /**
     * 单据下只有一个商品（按 orderScanBeanLiveData 的明细）。
     */
    val isOneProduct: Boolean
        get() = orderScanBeanLiveData.value?.itemList?.size == 1

    /**
     * Only continuous scanning (scanType 1) folds a new scan result into the rows already shown.
     */
    private fun shouldMergeScanResult(): Boolean {
        return scanType.get() == 1
    }

    /**
     * A new row replaces the old row with the same orderItemId but inherits its receiptQuantity,
     * endQuantity, tempEndQuantity and, when non-empty, its pack list. Unmatched new rows are
     * appended, and old rows absent from the scan are kept in place. For example, old [A end 3, B
     * end 1] and new [B', C] give [A, B' with end 1, C].
     */
    private fun mergeScanItemList(newItems: MutableList<ShelvesProductItem>): MutableList<ShelvesProductItem> {
        val oldItems = productScanData.value?.itemList
        // With nothing shown yet, the scan result is used unchanged.
        if (oldItems.isNullOrEmpty()) {
            return newItems
        }
        val mergedItems = oldItems.toMutableList()
        newItems.forEach { item ->
            val index = mergedItems.indexOfFirst { it.orderItemId == item.orderItemId }
            if (index >= 0) {
                val cacheItem = mergedItems[index]
                item.receiptQuantity = cacheItem.receiptQuantity
                item.endQuantity = cacheItem.endQuantity
                item.tempEndQuantity = cacheItem.tempEndQuantity
                if (cacheItem.poiSpecPackList.isNotEmpty()) {
                    item.poiSpecPackList.clear()
                    // The new row takes the old row's pack objects themselves, so box counts
                    // entered earlier survive a rescan.
                    item.poiSpecPackList.addAll(cacheItem.poiSpecPackList)
                }
                mergedItems[index] = item
            } else {
                mergedItems.add(item)
            }
        }
        return mergedItems
    }



    /**
     * Reshapes transfer-order rows by scan mode before they are shown; other order types pass
     * through untouched.
     */
    private fun normalizeTransferItemsForScanMode(items: MutableList<ShelvesProductItem>): MutableList<ShelvesProductItem> {
        if (receiptType.get().toReceiptKey() != TransferOrder) {
            return items
        }
        return when (scanType.get()) {
            1 -> {
                // 连续扫码：未指定可用/不可用的商品拆成两项，已指定的按各自剩余数量保留。
                val result = arrayListOf<ShelvesProductItem>()
                items.forEach { item ->
                    val baseOrderItemId = getOrderItemIdOrigin(item)
                    when (item.binType) {
                        1, 2 -> {
                            val targetBinType = item.binType ?: 1
                            // A bin with zero or negative remaining quantity produces no row, so
                            // exhausted lines disappear from the list.
                            resolveTransferWaitQuantity(item, targetBinType).takeIf { it > 0 }?.also {
                                result.add(
                                    item.copy(
                                        orderItemId = getOrderItemCatId(item),
                                        waitQuantity = it
                                    )
                                )
                            }
                        }

                        else -> {
                            // Ids get a "$1" or "$2" suffix, so the two halves stay distinct rows
                            // when matched by orderItemId in merges and in the cache. For example,
                            // id "88" becomes "88$1" and "88$2", and a half with nothing left is
                            // omitted.
                            resolveTransferWaitQuantity(item, 1).takeIf { it > 0 }?.also {
                                result.add(
                                    item.copy(
                                        orderItemId = baseOrderItemId + "$1",
                                        waitQuantity = it,
                                        binType = 1
                                    )
                                )
                            }
                            resolveTransferWaitQuantity(item, 2).takeIf { it > 0 }?.also {
                                result.add(
                                    item.copy(
                                        orderItemId = baseOrderItemId + "$2",
                                        waitQuantity = it,
                                        binType = 2
                                    )
                                )
                            }
                        }
                    }
                }
                result.toMutableList()
            }

            else -> {
                // 其他模式：按单个商品的剩余可入库数量归一。
                val result = arrayListOf<ShelvesProductItem>()
                items.forEach { item ->
                    val binTypeValue = resolveTransferBinType(item)
                    resolveTransferWaitQuantity(item, binTypeValue).takeIf { it > 0 }?.also {
                        val mergedItem = item.copy(
                            orderItemId = getOrderItemCatId(item),
                            waitQuantity = it
                        )
                        result.add(mergedItem)
                    }
                }
                result.toMutableList()
            }
        }
    }


    /**
     * 检查确认按钮是否可点击
     */
    fun checkConfirmClick() {
        isEnableConfirmClick.set(receiptQuantity.get() > 0)
    }

    /**
     * Overwrites both keys written by saveApplyInfo: the info key with an empty string and the
     * saved scan type with -1.
     */
    fun cleanApplyInfo() {
        MmkvHelper.getInstance().putString("receipt_examine_info", "")
        MmkvHelper.getInstance().putInt("receipt_examine_type", -1)
    }

    /**
     * Persists receipt progress. With no cached rows yet, it writes the current productScanData as
     * a whole. Otherwise it edits the cached bean row by row and writes that back. The scan type
     * is always stored alongside.
     */
    private fun saveApplyInfo() {
        val productData = productScanData.value
        productData?.orderSnId = orderSn.get()
        val cacheData = getCacheData()
        // This is the first save of a session, or a save after cleanApplyInfo.
        if (cacheData?.itemList.isNullOrEmpty()) {
            // 非连续扫码时按 rightProductList 的行写回当前数据
            if (scanType.get() != 1) {
                productScanData.value?.also { updatedData ->
                    rightProductList.forEach { item ->
                        val productItem = updatedData.itemList?.find { it.orderItemId == item.orderItemId }
                        if (productItem != null) {
                            productItem.endQuantity = item.endQuantity
                        } else {
                            updatedData.itemList?.add(item)
                        }
                    }
                }
            }
            // Written even when productData is null, since the value comes straight from
            // productScanData.
            MmkvHelper.getInstance().putObject("receipt_examine_info", productData)
        } else {
            productScanData.value?.itemList?.forEach { item ->
                val cacheItem = cacheData?.itemList?.find { it.orderItemId == item.orderItemId }
                // Continuous mode copies endQuantity onto matching cached rows and adds rows the
                // cache lacks. In box model it also replaces the cached pack list, which
                // finishReceipt later reads.
                if (scanType.get() == 1) {
                    // 连续扫码按商品写回缓存
                    if (cacheItem == null) {
                        cacheData?.itemList?.add(item)
                    } else if (cacheItem.orderItemId == item.orderItemId) {
                        cacheItem.endQuantity = item.endQuantity
                        if (isBoxModel.get()) {
                            cacheItem.poiSpecPackList.clear()
                            cacheItem.poiSpecPackList.addAll(item.poiSpecPackList)
                        }
                    }
                } else {
                    // 单品扫码按 rightProductList 的行写回缓存
                    rightProductList.forEach { row ->
                        val cacheRow = cacheData?.itemList?.find { it.orderItemId == row.orderItemId }
                        if (cacheRow == null) {
                            cacheData?.itemList?.add(row)
                        } else {
                            cacheRow.endQuantity = row.endQuantity
                        }
                    }
                }
            }
            // The edited cached bean, not productScanData, is what gets stored here.
            MmkvHelper.getInstance().putObject("receipt_examine_info", cacheData)
        }
        MmkvHelper.getInstance().putInt("receipt_examine_type", scanType.get())
    }

    /**
     * Every reader of the saved progress goes through this, and saveApplyInfo edits the returned
     * bean before writing it back with putObject.
     */
    private fun getCacheData(): ProductScanBean? {
        return MmkvHelper.getInstance()
            .getObject(
                "receipt_examine_info",
                ProductScanBean::class.java
            )
    }


    /**
     * Raises each shown row's endQuantity to the cached value and never lowers it. For example,
     * shown 2 and cached 5 becomes 5, while shown 6 and cached 5 stays 6. Rows missing from
     * productScanData are ignored.
     */
    fun readApplyInfo() {
        val cacheData = MmkvHelper.getInstance()
            .getObject(
                "receipt_examine_info",
                ProductScanBean::class.java
            )
        cacheData?.itemList?.let {
            for (item in it) {
                productScanData.value?.itemList?.find { it.orderItemId == item.orderItemId }.run {
                    if (this != null) {
                        if (item.endQuantity > endQuantity)
                            endQuantity = item.endQuantity
                    }
                }
                // productScanData is marked successful once for each cached row, whether or not a
                // match was found.
                productScanData.value?.isSuccess = true
            }
        }

    }

    /**
     *绑定  ShelvesProductItem数据
     */
    fun setProductInfo(bean: ShelvesProductItem) {
        productName.set(bean.productName)
        fnsku.set(bean.fnsku)
        skuIdentifier.set(bean.skuIdentifier)
        itemId.set(bean.itemId)
        picUrl.set(bean.picUrl)
        binType.value = bean.binType
        totalWaitQuantity.set(bean.waitQuantity.toString())
        sellerName.set(
            "${bean.sellerName.setDefVal()} ${bean.countryName.setDefVal()}"
        )
        sku.set(bean.sku)
        isShowByScan.set(true)
        orderItemId.set(bean.orderItemId)
        val cacheData = getCacheData()
        //用缓存中的已收数量初始化
        if (cacheData != null) {
            cacheData.itemList?.find { it.orderItemId == bean.orderItemId }.run {
                if (this != null) {
                    if (endQuantity > 0)
                        // Only a positive cached count overrides the bean, so an unsaved 0 in the
                        // cache cannot erase a received quantity.
                        bean.endQuantity = endQuantity
                }
            }
        }
        endQuantityOb.set(bean.endQuantity)
        barcodeChange.set(bean.productSn)
        // In single-item mode, binding a product counts as one unit toward receiptQuantity.
        when (scanType.get()) {
            2 -> {
                receiptQuantity.set(receiptQuantity.get() + 1)
                LogUtils.e("receiptQuantity", receiptQuantity.get())
            }
        }
        checkConfirmClick()
        //剩余可用数量更新
        productScanData.value?.itemList?.find { it.orderItemId == orderItemId.get() }
            .run {
                if (this != null) {
                    // The bean's waitQuantity is copied onto the matching shown row so the check
                    // below uses the latest figure.
                    waitQuantity = bean.waitQuantity
                }
            }
        // For example, a remaining waitQuantity of 2 and an accumulated receiptQuantity of 3
        // resets receiptQuantity to 0. A row that is not found yields 0, so any positive count
        // resets.
        val waitQuantity = productScanData.value?.itemList?.find {
            it.orderItemId == orderItemId.get()
        }?.waitQuantity ?: 0
        if (waitQuantity < receiptQuantity.get()) {
            // 剩余数量小于本次扫码累计量时重置本次增量
            receiptQuantity.set(0)
        }
    }

    /**
     * 按当前条码查询商品
     */
    fun getProductByScan(orderItemId: String? = null, call: () -> Unit) {
        val productKey = receiptType.get().toReceiptKey()
        // The call callback is passed only to sendHttpRequest, so this early return and the
        // prepare-order path never invoke it.
        if ((productKey == PurchaseOrder || productKey == ReceiptOrder) && lastBarcode.length > 0 && lastBarcode == barcodeChange.get()) {
            val cachedData = productScanData.value
            if (cachedData != null) {
                LogUtils.e("Barcode is the same as last time; return.")
                productScanData.postValue(cachedData)
                return
            }
        }
        // Prepare orders are matched locally against orderScanBeanLiveData with no request. An
        // empty match shows a scan-error toast and posts nothing.
        if (productKey == PrepareOrder) {
            val barcode = barcodeChange.get()
            val orderScanBean = orderScanBeanLiveData.value?.itemList ?: emptyList()
            val productScanBean =
                BeanFactory.findItemsAndDetermineType(barcode, orderScanBean)
            productScanBean.isSuccess = true
            viewType.set(productScanBean.type)
            if (productScanBean.itemList.isEmpty()) {
                "单据下未检测到此SKU或FNSKU，请重新扫描或输入".toastScanError()
                return
            }
            if (shouldMergeScanResult()) {
                productScanBean.itemList = mergeScanItemList(productScanBean.itemList)
            }
            productScanData.postValue(productScanBean)
            return
        }
        val params = ApiUtil.toJSONObject(
            "type" to receiptType.get(),
            "wid" to CacheUtil.getWhCodeCache(),
            "order_sn" to orderSn.get(),
            "product_code" to barcodeChange.get()
        )
        // Transfer lookups also send the selected order item. In single-item mode they also send
        // bin_type 1 or 2, taken from inventoryAttribute.
        if (productKey == TransferOrder) {
            params.put("order_item_id", orderItemId)
            if (scanType.get() == 2 && productKey == TransferOrder) {
                // 调拨单品扫码按当前可用/不可用传 bin_type
                params.put(
                    "bin_type",
                    if (inventoryAttribute.get() != StringUtils.getStr(
                            this,
                            R.string.wms_can_use
                        )
                    ) {
                        2
                    } else {
                        1
                    }
                )
            }
        }

        sendHttpRequest({
            if (productKey == TransferOrder) {
                // Transfer orders use a separate lookup endpoint; every other type shares
                // getProductByScan.
                apiService.getAllocationProductByScan(params)
            } else {
                apiService.getProductByScan(params)
            }
        }, { itemList ->
            itemList.isSuccess = true
            viewType.set(itemList.type)
            if (productKey == TransferOrder) {
                // 调拨单按 scanType 归一后再更新页面
                itemList.itemList = normalizeTransferItemsForScanMode(itemList.itemList)
                if (shouldMergeScanResult()) {
                    itemList.itemList = mergeScanItemList(itemList.itemList)
                }
                productScanData.postValue(itemList)
            } else {
                // In box model, a rescanned row that already has a positive cached endQuantity
                // takes its cached pack list, which keeps the box spec entered earlier.
                if (isBoxModel.get()) {
                    val cacheData = getCacheData()
                    if (cacheData?.itemList?.isNullOrEmpty() != true) {
                        for (itemCurrent in itemList.itemList) {
                            cacheData?.itemList?.find { it.orderItemId == itemCurrent.orderItemId }.run {
                                if (this != null) {
                                    if (endQuantity > 0) {
                                        itemCurrent.poiSpecPackList.clear()
                                        itemCurrent.poiSpecPackList.addAll(poiSpecPackList)
                                    }
                                }
                            }
                        }
                    }
                }
                if (shouldMergeScanResult()) {
                    itemList.itemList = mergeScanItemList(itemList.itemList)
                }
                productScanData.postValue(itemList)
            }
        }, { call() }, true, "加载中...")
    }

    /**
     * （前台单品提交->调拨单）
     */
    fun checkProductByScan(
        product: ShelvesProductItem? = null,
        call: () -> Unit
    ) {
        val params = ApiUtil.toJSONObject(
            "type" to receiptType.get(),
            "wid" to CacheUtil.getWhCodeCache(),
            "order_sn" to orderSn.get(),
            "product_code" to barcodeChange.get(),
            "order_item_id" to getOrderItemIdOrigin(orderItemId.get()),
            "quantity" to (endQuantityOb.get() + receiptQuantity.get() + 1),
        )
        if (receiptType.get().toReceiptKey() == TransferOrder) {
            if (binType.value == 1 || binType.value == 2) {
                // bin_type is sent only when a concrete bin is selected; 0 and null are left out.
                params.put("bin_type", binType.value)
            }
        }
        // Local cap for transfer and prepare orders. For example, with totalWaitQuantity "5",
        // endQuantityOb 3 and receiptQuantity 2, the check is 3+2+1=6 > 5, so the scan is rejected
        // with a toast and no request is made.
        if ((receiptType.get().toReceiptKey() == TransferOrder || receiptType.get()
                .toReceiptKey() == PrepareOrder) && (endQuantityOb.get() + receiptQuantity.get() + 1 > totalWaitQuantity.get().toIntEtx())
        ) {
            StringUtils.getStr(this, R.string.wms_rceipt_error_hint1).toastScanError()
            return
        }
        // Prepare orders accept the unit without a server check. The matched row gets
        // endQuantityOb, not the new count, because folding happens later in getOrderStatus.
        if (receiptType.get().toReceiptKey() == PrepareOrder) {
            receiptQuantity.set(receiptQuantity.get() + 1)
            productScanData.value?.itemList?.find { getOrderItemCatId(it) == orderItemId.get() }
                .run {
                    this?.endQuantity = endQuantityOb.get()
                }
            barcodeChange.set("")
            return
        }
        sendHttpRequest({
            if (receiptType.get().toReceiptKey() == TransferOrder) {
                // Transfers send the params built above, with the origin id and optional bin_type.
                // Other types send a separate body with the raw orderItemId and no bin_type.
                apiService.checkProduct(params)
            } else {
                apiService.checkProductByScan(
                    ApiUtil.toJSONObject(
                        "type" to receiptType.get(),
                        "wid" to CacheUtil.getWhCodeCache(),
                        "order_sn" to orderSn.get(),
                        "product_code" to barcodeChange.get(),
                        "order_item_id" to orderItemId.get(),
                        "quantity" to (endQuantityOb.get() + receiptQuantity.get() + 1)
                    )
                )
            }
        }, {
            // Only a successful check counts the unit. The barcode field is then cleared for the
            // next scan.
            receiptQuantity.set(receiptQuantity.get() + 1)
            LogUtils.e("receiptQuantity", receiptQuantity.get())
            productScanData.value?.itemList?.find { getOrderItemCatId(it) == orderItemId.get() }
                .run {
                    this?.endQuantity = endQuantityOb.get()
                }
            barcodeChange.set("")
        }, { call() }, true, "加载中...")
    }

    /**
     *  查询 返回产品状态 (包括整个单据)
     */
    fun getOrderStatus(isFinishReceipt: Boolean) {

        // Transfer and prepare orders work out completion locally from the cache instead of asking
        // the server.
        if (receiptType.get().toReceiptKey() == TransferOrder || receiptType.get()
                .toReceiptKey() == PrepareOrder
        ) {
            // A quantity over the limit rolls every row back to its tempEndQuantity and shows no
            // dialog code.
            if (dealData().not()) {
                resetData()
                return
            }
            // In single-item mode the running total advances by this round's count, after
            // snapshotting the old total for resetData.
            when (scanType.get()) {
                2 -> {
                    tempEndQuantityOb.set(endQuantityOb.get())
                    endQuantityOb.set(endQuantityOb.get() + receiptQuantity.get())

                }
            }
            // The save must come first, because the completion count below reads the cache it
            // writes.
            saveApplyInfo()
            val cacheData = getCacheData() //item数据
            // 按原始 orderItemId 汇总已收件数
            val productItemNum: MutableMap<String, Int?> = mutableMapOf()
            for (item in cacheData?.itemList ?: emptyList()) {
                val orderSkuKey = getOrderItemIdOrigin(item.orderItemId)
                val currentQuantity = productItemNum[orderSkuKey]
                // A missing or zero entry is seeded, and later rows sharing the key are added. For
                // example, two rows mapping to the same getOrderItemIdOrigin key with 3 and 2 give
                // 5.
                if (currentQuantity == null || currentQuantity == 0) {
                    productItemNum[getOrderItemIdOrigin(item.orderItemId)] =
                        item.endQuantity
                } else {
                    productItemNum[getOrderItemIdOrigin(item.orderItemId)] =
                        currentQuantity.plus(
                            item.endQuantity
                        )
                }
            }
            val completedCount = orderScanBeanLiveData.value?.itemList?.count {
                // 每个商品的累计已收量都等于应收量，才算整单完成。
                (productItemNum[it.orderItemId] ?: 0) == it.waitQuantity
            }
            val totalCount = orderScanBeanLiveData.value?.itemList?.size
            // Status 2 means every order line matched exactly; anything short of that is 1.
            val status = if (completedCount == totalCount) 2 else 1

            // Finishing turns completion into 0 and passes 1 through. A plain check turns
            // completion into 2 and anything else into -1.
            if (isFinishReceipt) {
                if (status == 2) {
                    showDialogStatus.value = 0
                } else {
                    showDialogStatus.value = status
                }
            } else {
                if (status == 2) {
                    showDialogStatus.value = 2
                } else {
                    showDialogStatus.value = -1
                }
            }
            return
        }

        // dealData cannot fail in this branch, because its limit check applies only to transfer
        // and prepare orders.
        if (dealData().not()) return
        val request = ReceiptReq()
        request.orderSn = orderSn.get()
        request.type = receiptType.get()
        request.wid = CacheUtil.getWhCodeCache()
        request.itemList = ArrayList()
        LogUtils.e("itemList", productScanData.value?.itemList)

        productScanData.value?.itemList?.forEach { valItem ->
            productScanData.value?.itemList?.find { it.orderItemId == valItem.orderItemId }
                .run {
                    this?.endQuantity = valItem.endQuantity
                }
        }

        // Request lines are built from the shown rows using origin ids, so split transfer rows
        // report under the key returned by getOrderItemIdOrigin.
        productScanData.value?.itemList?.forEach { valItem ->
            request.itemList?.add(ReceiptReq.Item()
                .apply {
                    orderItemId = getOrderItemIdOrigin(valItem)
                    quantity = valItem.endQuantity
                    waitQuantity = valItem.waitQuantity
                    binType = valItem.binType
                })
        }

        // Cached rows whose orderItemId is not already in the request are appended, so lines saved
        // earlier in the session are reported too. return@out skips a row as soon as a match is
        // found.
        val cacheData = getCacheData()
        cacheData?.itemList?.let {
            for (item in it) {
                run out@{
                    request.itemList?.forEachIndexed { index, value ->
                        if (value.orderItemId == item.orderItemId) return@out
                    }
                    request.itemList?.add(ReceiptReq.Item()
                        .apply {
                            orderItemId = getOrderItemIdOrigin(item)
                            quantity = item.endQuantity
                            waitQuantity = item.waitQuantity
                            binType = item.binType
                        })
                }
            }
        }

        itemListTemp.value?.forEach { valItem ->
            run out@{
                request.itemList?.forEachIndexed { index, value ->
                    if (value.orderItemId == valItem.orderItemId) return@out
                }
                request.itemList?.add(ReceiptReq.Item()
                    .apply {
                        orderItemId = getOrderItemIdOrigin(valItem)
                        quantity = valItem.endQuantity
                        waitQuantity = valItem.waitQuantity
                        binType = valItem.binType
                    })
            }
        }

        // The flag is cleared before sending, so a failed request does not make resetData subtract
        // cases that were never added.
        casesNumAdded = false
        sendHttpRequest({ apiService.getOrderStatus(request) }, {
            when (scanType.get()) {
                2 -> {
                    tempEndQuantityOb.set(endQuantityOb.get())
                    endQuantityOb.set(endQuantityOb.get() + receiptQuantity.get())
                }
                else -> {
                    // In continuous box mode, this round's casesNum is added to each row's
                    // first-pack tempCasesNum. The flag lets resetData undo exactly this addition.
                    if (isBoxModel.get()) {
                        productScanData.value?.itemList?.forEach { item ->
                            item.poiSpecPackList.firstOrNull()?.apply {
                                tempCasesNum += casesNum
                            }
                        }
                        casesNumAdded = true
                    }
                }
            }
            saveApplyInfo()
            // The response is read as a map, and its status entry is converted through its string
            // form to an int.
            val status = "${it["status"]}".toIntEtx()
            if (isFinishReceipt) {
                if (status == 2) {
                    showDialogStatus.value = 0
                } else {
                    showDialogStatus.value = status
                }
            } else {
                if (status == 2) {
                    showDialogStatus.value = 2
                } else {
                    showDialogStatus.value = -1
                }
            }
        }, {
            // On failure the dialog code goes to -2 and rows are rolled back. The error's message
            // is shown, or errorMsg when the message is empty.
            showDialogStatus.value = -2
            resetData()
            if (!TextUtils.isEmpty(it.message)) {
                it.message?.toast()
            } else {
                it.errorMsg.toast()
            }
        }, true, "loading")
    }


    /**
     * 入库
     */
    fun finishReceipt(isDiff: Boolean = false) {
        val request = ReceiptReq()
        request.orderSn = orderSn.get()
        request.type = receiptType.get()
        request.wid = CacheUtil.getWhCodeCache()
        request.itemList = ArrayList()
        // Only cached rows are submitted, so quantities that never passed through saveApplyInfo
        // are not sent.
        val cacheData = getCacheData()
        cacheData?.itemList?.forEach { valItem ->
            val item = ReceiptReq.Item().apply {
                orderItemId = getOrderItemIdOrigin(valItem)
                quantity = valItem.endQuantity
                waitQuantity = valItem.waitQuantity
                // Box fields are filled only for purchase and receipt orders in box model and
                // continuous mode, from each cached row's first pack.
                if (isBoxType() && isBoxModel.get()) {
                    when (scanType.get()) {
                        1 -> {
                            val pack = valItem.poiSpecPackList.firstOrNull()
                            if (pack != null) {
                                quantityPerCase = pack.quantityPerCase
                                arrivalBoxNum = pack.tempCasesNum
                                // The loose units are what the full cases leave. For example,
                                // endQuantity 25 with 2 cases of 10 gives 25-2×10=5.
                                remainingQuantity = valItem.endQuantity - pack.tempCasesNum * pack.quantityPerCase
                                cgBoxLength = pack.cgBoxLength
                                cgBoxWidth = pack.cgBoxWidth
                                cgBoxHeight = pack.cgBoxHeight
                                cgBoxWeight = pack.cgBoxWeight
                                ppsId = pack.ppsId
                            }
                        }

                        else -> {

                        }
                    }

                }

                if (receiptType.get() == TransferOrder.intKey) {
                    inventoryAttribute.get().let {
                        // resolveTransferBinType receives the preferred bin taken from
                        // inventoryAttribute: 1 for the can-use text, 2 otherwise.
                        binType = resolveTransferBinType(
                            valItem,
                            if (it == StringUtils.getStr(
                                    this@ReceiptExamineViewModel,
                                    R.string.wms_can_use
                                )
                            ) {
                                1
                            } else {
                                2
                            }
                        )
                    }
                }
            }
            request.itemList?.add(item)
        }
        val scanSeller = mutableMapOf<String, Any?>()
        // Prepare orders submit a separate per-product list of received counts, built from the
        // cache, instead of the ReceiptReq.
        if (receiptType.get() == PrepareOrder.intKey) {
            scanSeller["order_sn"] = orderSn.get()
            scanSeller["wid"] = CacheUtil.getWhCodeCache()
            scanSeller["product_list"] = ArrayList<MutableMap<String, Any?>>()
            val itemList = ArrayList<MutableMap<String, Any?>>()
            val updateCacheData = getCacheData()
            updateCacheData?.itemList?.forEach { valItem ->
                val item = mutableMapOf<String, Any?>().apply {
                    put("product_id", valItem.productId)
                    put("product_code", valItem.product_code)
                    put("seller_id", valItem.sellerId)
                    put("fnsku", valItem.fnsku)
                    put("sku_identifier", valItem.skuIdentifier)
                    put("current_receive_num", valItem.endQuantity)
                }
                itemList.add(item)
            }

            scanSeller["product_list"] = itemList
        }

        sendHttpRequest({
            // The endpoint depends on the order type: transfers use batchReceipt, prepare orders
            // use scanReceive with the map, and all others use finishReceipt.
            when (receiptType.get().toReceiptKey()) {
                TransferOrder -> apiService.batchReceipt(request)
                PrepareOrder -> apiService.scanReceive(scanSeller)
                else -> apiService.finishReceipt(request)
            }
        }, {
            finishReceiptSucceed.value = true
        }, {
            // On failure the success flag is set false and rows are rolled back before the error
            // text is shown.
            finishReceiptSucceed.value = false
            resetData()
            if (!TextUtils.isEmpty(it.message)) {
                it.message?.toast()
            } else {
                it.errorMsg.toast()
            }
        }, true, "loading")
    }

    /**
     * 处理缓存数据回显在item中
     */
    fun dealCacheData() {
        // 从 LiveData 中获取当前项目列表
        val currentItemList = productScanData.value?.itemList
        if (getCacheData() == null) {
            return
        } else {
            if (getCacheData()?.itemList.isNullOrEmpty()) {
                return
            }
        }
        // 从缓存中获取项目列表
        val cacheItemList = getCacheData()?.itemList

        // 检查当前项目列表是否为空
        if (currentItemList.isNullOrEmpty()) {
            return
        }

        // 遍历当前项目列表
        for ((index, currentItem) in currentItemList.withIndex()) {
            // 在缓存列表中查找匹配的项目
            val matchingCacheItem =
                cacheItemList?.find { it.orderItemId == currentItem.orderItemId }

            // 如果找到匹配项，更新当前项目的 endQuantity
            if (matchingCacheItem != null) {
                currentItemList[index].endQuantity = matchingCacheItem.endQuantity
            }
        }
    }

    /**
     * Folds this round's count into each row's endQuantity after saving the old value as
     * tempEndQuantity. For transfer and prepare orders it refuses any total above waitQuantity,
     * showing a toast and leaving that row unchanged. Later rows are still processed, and the
     * result is false if any row was refused.
     */
    private fun dealData(): Boolean {
        var isSuccess = true
        val isCheckOrder = receiptType.get().toReceiptKey() == TransferOrder ||
                receiptType.get().toReceiptKey() == PrepareOrder
        productScanData.value?.let {
            it.itemList?.let { itemList ->
                for ((i, item) in itemList.withIndex()) {
                    // The row being scanned in single-item mode adds the screen's receiptQuantity
                    // to endQuantityOb. Every other row uses its own endQuantity and
                    // receiptQuantity. For example, waitQuantity 10, endQuantity 8 and
                    // receiptQuantity 3 give 11 > 10, so the row fails.
                    if ((currentOrderItemId.get() == item.orderItemId) && scanType.get() == 2) {
                        val productItem =
                            productScanData.value?.itemList?.get(i)
                        productItem?.apply {
                            tempEndQuantityOb.set(endQuantityOb.get())
                            tempEndQuantity = endQuantity
                            LogUtils.e("isCheckOrder", isCheckOrder)
                            if (isCheckOrder && endQuantityOb.get() + this@ReceiptExamineViewModel.receiptQuantity.get() > this.waitQuantity) {
                                StringUtils.getStr(this@ReceiptExamineViewModel, R.string.wms_rceipt_error_hint1).toast()
                                isSuccess = false
                            } else {
                                endQuantity = endQuantityOb.get() + this@ReceiptExamineViewModel.receiptQuantity.get()
                            }
                        }
                    } else {
                        val productItem = productScanData.value?.itemList?.get(i)
                        productItem?.apply {
                            tempEndQuantity = item.endQuantity
                            if (isCheckOrder && item.endQuantity + item.receiptQuantity > item.waitQuantity) {
                                StringUtils.getStr(this@ReceiptExamineViewModel, R.string.wms_rceipt_error_hint1).toast()
                                isSuccess = false
                            } else {
                                endQuantity = item.endQuantity + item.receiptQuantity
                            }
                        }
                    }
                }
            }
        }
        return isSuccess
    }

    /**
     * 重置 EndQuantity 为 原生
     */
    fun resetData() {
        productScanData.value?.itemList?.forEachIndexed { i, item ->
            productScanData.value?.itemList?.get(i).run {
                this?.endQuantity = item.tempEndQuantity
            }


            if ((currentOrderItemId.get() == item.orderItemId) && scanType.get() == 2)
                endQuantityOb.set(tempEndQuantityOb.get())
            else if (isBoxModel.get() && casesNumAdded) {
                when (scanType.get()) {
                    1 -> {
                        productScanData.value?.itemList?.get(i)?.apply {
                            poiSpecPackList.firstOrNull()?.apply {
                                LogUtils.d(" tempCasesNum:${tempCasesNum}  casesNum:${casesNum}")
                                // Subtracts the cases added after a successful status check. It is
                                // clamped at 0.
                                tempCasesNum -= casesNum
                                if (tempCasesNum < 0) {
                                    tempCasesNum = 0
                                }
                            }
                        }

                    }

                    else -> {

                    }
                }
            }
        }
        // Clearing the flag keeps a second call from subtracting the same cases again.
        casesNumAdded = false
    }

    /**
     * The persisted box toggle is restored only for purchase and receipt orders; other types keep
     * the current value.
     */
    fun initBoxModel() {
        if (isBoxType()) {
            isBoxModel.set(MmkvHelper.getInstance().getBoolean("receipt_box_type", false))
        }
    }

    /**
     * Persists the toggle under "receipt_box_type" so initBoxModel can restore it.
     */
    fun setBoxModel(box: Boolean) {
        isBoxModel.set(box)
        MmkvHelper.getInstance().putBoolean("receipt_box_type", box)
    }

    /**
     * Box receiving applies only to purchase and receipt orders.
     */
    fun isBoxType(): Boolean {
        val type = receiptType.get()
        return (type == PurchaseOrder.intKey || type == ReceiptOrder.intKey)
    }

    /**
     * 判断 已收货商品的外箱规格是否与缓存中的外箱规格一致
     * 如不一致，返回缓存中的外箱规格，否则 返回 null
     */
    fun hasBoxSpecChange(): PoiSpecPack? {
        val cacheData = getCacheData()
        if (cacheData == null || cacheData.itemList.isNullOrEmpty()) {
            return null
        }
        productScanData.value?.let {
            it.itemList?.let { itemList ->
                for (item in itemList) {
                    if (item.endQuantity <= 0) { //未收货的不比较外箱规格参数
                        continue
                    }
                    val cacheItem = cacheData.itemList?.find { it.orderItemId == item.orderItemId }
                        ?: continue
                    val currentPoiSpecPack = item.poiSpecPackList.firstOrNull()
                    val cachePoiSpecPack = cacheItem.poiSpecPackList.firstOrNull()
                    if (cachePoiSpecPack == null) {
                        continue
                    }
                    // The check is skipped when the row has no pack (null) or its spec matches.
                    // Only a definite mismatch falls through.
                    if (currentPoiSpecPack?.isSameCoreSpec(cachePoiSpecPack) != false) {
                        continue
                    }
                    // Returns the cached pack of the first mismatched row; later rows are not
                    // checked.
                    return cachePoiSpecPack
                }
            }
        }
        return null
    }


    /**
     * Zeroes every shown row's received count and persists it. In continuous mode with a cache,
     * this also writes 0 over the matching cached counts.
     */
    fun coverageProductScanData() {
        productScanData.value?.itemList?.forEach {
            it.endQuantity = 0
        }
        saveApplyInfo()
    }

    /**
     * Copies the cached first pack's spec onto the row's first pack and zeroes its case and loose
     * counts. Nothing changes when there is no cache, no cached row or pack, or the row has no
     * pack.
     */
    fun resetBoxData(item: ShelvesProductItem) {
        val cacheData = getCacheData()
        if (cacheData == null || cacheData.itemList.isNullOrEmpty()) {
            return
        }
        val findCacheItem = cacheData.itemList?.find { it.orderItemId == item.orderItemId }
        if (findCacheItem != null) {
            LogUtils.e(" findCacheItem:${findCacheItem}")
            val findPackage: PoiSpecPack? = findCacheItem.poiSpecPackList.firstOrNull()
            if (findPackage != null) {
                item.poiSpecPackList.firstOrNull()?.apply {
                    ppsId = findPackage.ppsId
                    specTitle = findPackage.specTitle
                    cgBoxLength = findPackage.cgBoxLength
                    cgBoxWidth = findPackage.cgBoxWidth
                    cgBoxHeight = findPackage.cgBoxHeight
                    cgBoxWeight = findPackage.cgBoxWeight
                    quantityPerCase = findPackage.quantityPerCase
                    tempCasesNum = 0
                    casesNum = 0
                    remainingQuantity = 0
                }
            }
        }
    }


}
