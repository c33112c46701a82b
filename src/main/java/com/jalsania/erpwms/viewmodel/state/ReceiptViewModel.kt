/*
 * Backs the warehouse receiving screens for four receipt kinds: purchase, receipt, transfer and
 * prepare orders. The active kind, set through setReceiptType or isReceiptNo, decides which
 * endpoint each call uses and which input hint is shown. A paged order list flows through loadData
 * into receiptLiveData. Scan lookups fill orderScanData, with isOrderOb deciding whether the
 * scanned text is sent as an order number or as a product code. Receiving runs in two steps:
 * getOrderStatus reports through showDialogStatus, then finishReceipt reports through
 * finishReceiptSucceed.
 */
package com.jalsania.erpwms.viewmodel.state

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.galvevo.core.Cxt
import com.blankj.utilcode.util.LogUtils
import com.jalsania.common.callback.databind.BooleanObservableField
import com.jalsania.common.callback.databind.StringObservableField
import com.jalsania.common.ext.sendHttpRequest
import com.jalsania.common.network.AppException
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BasePageViewModel
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.ext.toastScanError
import com.jalsania.erpwms.app.network.getApiService
import com.jalsania.erpwms.app.network.stateCallback.ListDataUiState
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.app.util.MmkvHelper
import com.jalsania.erpwms.data.model.bean.ApiListResp
import com.jalsania.erpwms.data.model.bean.ApiUtil
import com.jalsania.erpwms.data.model.bean.OrderScanBean
import com.jalsania.erpwms.data.model.bean.OrderScanReq
import com.jalsania.erpwms.data.model.bean.ReceiptReq
import com.jalsania.erpwms.data.model.bean.ShelvesProductItem
import com.jalsania.erpwms.ui.fragment.receipt.ReceiptKey

/**
 * Every network call goes through sendHttpRequest with a loading indicator. On failure the toast
 * shows the exception message when it is non-empty, otherwise errorMsg.
 */
class ReceiptViewModel : BasePageViewModel() {
    /**
     * The toolbar titles are observed by the screens. Only isShowRightTitle starts false, so the
     * right-hand action stays hidden until a screen turns it on.
     */
    var toolBarTitle: MutableLiveData<String> = MutableLiveData(Cxt.getStr(R.string.purchase_order_receipt))
    var toolBarDetailTitle: MutableLiveData<String> = MutableLiveData(StringUtils.getStr(this, R.string.receipt_detail))
    var toolBarDetailRightTitle: MutableLiveData<String> = MutableLiveData(StringUtils.getStr(this, R.string.wms_end_receiving))
    var isShowRightTitle: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Holds the scan results that the three scan methods publish. A failed call still posts a
     * state with an empty list and errorCode 1, so observers always get a reply.
     */
    var orderScanData: MutableLiveData<ListDataUiState<OrderScanBean>> = MutableLiveData()

    val orderSn: MutableLiveData<String> = MutableLiveData("")
    val customOrderSn: MutableLiveData<String> = MutableLiveData("")
    val supplierName: MutableLiveData<String> = MutableLiveData("")
    val totalWaitQuantity: MutableLiveData<String> = MutableLiveData("")
    /**
     * Set to true or false by every finishReceipt request path once the server answers.
     */
    var finishReceiptSucceed: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * The -2 sentinel is the starting value and is also restored when getOrderStatus fails.
     * Otherwise it holds 0 when the order is fully received (status 2), or the status number
     * itself.
     */
    var showDialogStatus: MutableLiveData<Int> = MutableLiveData(-2)
    /**
     * changeState compares this label with the wms_documents string to choose order-number
     * scanning over product-code scanning.
     */
    val selectLabel = StringObservableField(StringUtils.getStr(this, R.string.wms_documents))
    val labelHint = StringObservableField(StringUtils.getStr(this, R.string.wms_sku_fnsku))
    /**
     * These are the two choices offered to selectLabel: documents first, product number second.
     */
    val selectLabels = mutableListOf(StringUtils.getStr(this, R.string.wms_documents), StringUtils.getStr(this, R.string.wms_product_no))
    /**
     * changeState branches on this key. Its value is separate from receiptType, which
     * setReceiptType updates.
     */
    val isReceiptNo: MutableLiveData<ReceiptKey> = MutableLiveData(ReceiptKey.PurchaseOrder)
    /**
     * Chooses the list endpoint in loadData. setReceiptType is the only place that changes it.
     */
    private var receiptType: ReceiptKey = ReceiptKey.PurchaseOrder

    /**
     * Maps the integer through ReceiptKey.toReceiptKey and picks the scan hint for the kind. A key
     * that matches none of the four branches keeps the current hint, but it is still stored as
     * receiptType.
     */
    fun setReceiptType(receiptType: Int) {
        if (ReceiptKey.toReceiptKey(receiptType) == ReceiptKey.PurchaseOrder) {
            labelHint.set(StringUtils.getStr(this, R.string.wms_receipt_hint1))
        } else if (ReceiptKey.toReceiptKey(receiptType) == ReceiptKey.ReceiptOrder) {
            labelHint.set(StringUtils.getStr(this, R.string.wms_receipt_hint2))
        } else if (ReceiptKey.toReceiptKey(receiptType) == ReceiptKey.TransferOrder) {
            labelHint.set(StringUtils.getStr(this, R.string.wms_receipt_hint3))
        } else if (ReceiptKey.toReceiptKey(receiptType) == ReceiptKey.PrepareOrder) {
            labelHint.set(StringUtils.getStr(this, R.string.wms_receipt_hint4))
        }
        this.receiptType = ReceiptKey.toReceiptKey(receiptType)
    }

    /**
     * Sets the hint and isOrderOb to match the current label. In every kind, the documents label
     * means order-number scanning with that kind's hint, and any other label means scanning by SKU
     * or FNSKU. A null or unknown isReceiptNo changes nothing.
     */
    fun changeState() {
        when (isReceiptNo.value) {
            ReceiptKey.PurchaseOrder -> {
                if (selectLabel.get() == StringUtils.getStr(this, R.string.wms_documents)) {
                    labelHint.set(StringUtils.getStr(this, R.string.wms_receipt_hint2))
                    isOrderOb.set(true)
                } else {
                    labelHint.set(StringUtils.getStr(this, R.string.wms_sku_fnsku))
                    isOrderOb.set(false)
                }
            }

            ReceiptKey.ReceiptOrder -> {
                if (selectLabel.get() == StringUtils.getStr(this, R.string.wms_documents)) {
                    labelHint.set(StringUtils.getStr(this, R.string.wms_receipt_hint1))
                    isOrderOb.set(true)
                } else {
                    labelHint.set(StringUtils.getStr(this, R.string.wms_sku_fnsku))
                    isOrderOb.set(false)
                }
            }

            ReceiptKey.TransferOrder -> {
                if (selectLabel.get() == StringUtils.getStr(this, R.string.wms_documents)) {
                    labelHint.set(StringUtils.getStr(this, R.string.wms_receipt_hint3))
                    isOrderOb.set(true)
                } else {
                    labelHint.set(StringUtils.getStr(this, R.string.wms_sku_fnsku))
                    isOrderOb.set(false)
                }
            }

            ReceiptKey.PrepareOrder -> {
                if (selectLabel.get() == StringUtils.getStr(this, R.string.wms_documents)) {
                    labelHint.set(StringUtils.getStr(this, R.string.wms_receipt_hint4))
                    isOrderOb.set(true)
                } else {
                    labelHint.set(StringUtils.getStr(this, R.string.wms_sku_fnsku))
                    isOrderOb.set(false)
                }
            }

            else -> {}
        }
    }

    /**
     * Splits the scanned text into exactly one of orderNo or sku according to isOrderOb, leaving
     * the other null. The request also carries the cached warehouse code. For example, when
     * isOrderOb is false, a scan of "A1" is sent as sku "A1" with orderNo null.
     */
    fun getScanReceiptData(type: Int, no: String? = null) {
        val orderNo: String? = if (isOrderOb.get() == true) {
            no
        } else {
            null
        }
        val sku: String? = if (isOrderOb.get() == false) {
            no
        } else {
            null
        }
        // A success replaces orderScanData with the returned list. Errors are shown with
        // toastScanError, not the plain toast.
        sendHttpRequest(
            request = { getApiService().getOrderListByScan(OrderScanReq(type, CacheUtil.getWhCodeCache(), orderNo, sku)) },
            success = { data: ApiListResp<OrderScanBean> ->
                val listDataUiState = ListDataUiState(
                    isSuccess = true,
                    errorCode = 0,
                    listData = data.list
                )
                orderScanData.value = listDataUiState
            },
            error = { e: AppException ->
                val listDataUiState = ListDataUiState(
                    isSuccess = false,
                    errorCode = 1,
                    listData = ArrayList<OrderScanBean>()
                )
                orderScanData.value = listDataUiState
                if (!TextUtils.isEmpty(e.message)) {
                    e.message?.toastScanError()
                } else {
                    e.errorMsg.toastScanError()
                }
            },
            showLoadding = true,
            loadingMessage = "加载中..."
        )
    }

    /**
     * Uses the same order-or-SKU split as getScanReceiptData, but sends the result as order_sn or
     * product_code together with wid.
     */
    fun getScanTransferReceiptData(type: Int, no: String? = null) {
        LogUtils.e("getScanTransferReceiptData", no)
        val orderNo: String? = if (isOrderOb.get() == true) {
            no
        } else {
            null
        }
        val sku: String? = if (isOrderOb.get() == false) {
            no
        } else {
            null
        }
        // A null or empty scan makes both values empty, so nothing is sent and orderScanData keeps
        // its previous value.
        if (TextUtils.isEmpty(orderNo) && TextUtils.isEmpty(sku)) {
            return
        }
        LogUtils.e("getScanTransferReceiptData", no)
        sendHttpRequest(
            request = { getApiService().getAllocaOrderListByScan(ApiUtil.toJSONObject("wid" to CacheUtil.getWhCodeCache(), "order_sn" to orderNo, "product_code" to sku)) },
            success = { data: ApiListResp<OrderScanBean> ->
                val listDataUiState = ListDataUiState(
                    isSuccess = true,
                    errorCode = 0,
                    listData = data.list
                )
                orderScanData.value = listDataUiState
            },
            error = { e: AppException ->
                val listDataUiState = ListDataUiState(
                    isSuccess = false,
                    errorCode = 1,
                    listData = ArrayList<OrderScanBean>()
                )
                orderScanData.value = listDataUiState
                if (!TextUtils.isEmpty(e.message)) {
                    e.message?.toastScanError()
                } else {
                    e.errorMsg.toastScanError()
                }
            },
            showLoadding = true,
            loadingMessage = "加载中..."
        )
    }

    /**
     * The mode is chosen once, by the endpoint rather than by a request field. scanSku receives
     * the raw text when isOrderOb is false, and scanOrder receives it otherwise. Both send it
     * under key_code.
     */
    fun getScanStockTransferReceiptData(type: Int, no: String? = null) {
        val orderNo: String? = if (isOrderOb.get() == true) {
            no
        } else {
            null
        }
        val sku: String? = if (isOrderOb.get() == false) {
            no
        } else {
            null
        }
        // Returns early on a null or empty scan, the same guard as the transfer scan.
        if (TextUtils.isEmpty(orderNo) && TextUtils.isEmpty(sku)) {
            return
        }
        LogUtils.e("getScanTransferReceiptData", no, isOrderOb.get())
        sendHttpRequest(
            request = { if (!isOrderOb.get()) getApiService().scanSku(ApiUtil.toJSONObject("key_code" to no)) else getApiService().scanOrder(ApiUtil.toJSONObject("key_code" to no)) },
            success = { data: ApiListResp<OrderScanBean> ->
                val listDataUiState = ListDataUiState(
                    isSuccess = true,
                    errorCode = 0,
                    listData = data.list
                )
                orderScanData.value = listDataUiState
            },
            error = { e: AppException ->
                val listDataUiState = ListDataUiState(
                    isSuccess = false,
                    errorCode = 1,
                    listData = ArrayList<OrderScanBean>()
                )
                orderScanData.value = listDataUiState
                if (!TextUtils.isEmpty(e.message)) {
                    e.message?.toastScanError()
                } else {
                    e.errorMsg.toastScanError()
                }
            },
            showLoadding = true,
            loadingMessage = "加载中..."
        )
    }

    /**
     * Publishes a completion status through showDialogStatus. A server status of 2 is turned into
     * 0, and any other status is passed through unchanged.
     */
    fun getOrderStatus(type: Int, itemList: List<ShelvesProductItem>) {
        // Prepare orders are judged locally with no request: status 2 only when every item's
        // waitQuantity equals its endQuantity. For example, items with wait/end of 5/5 and 3/1
        // give 1. An empty list matches 0 of 0 and gives 2, which is posted as 0.
        if (ReceiptKey.toReceiptKey(type) == ReceiptKey.PrepareOrder) {
            val status: Int
            val list = itemList.filter { it.waitQuantity == it.endQuantity }
            status = if (list.size == itemList.size) {
                2
            } else {
                1
            }
            if (status == 2) {
                showDialogStatus.value = 0
            } else {
                showDialogStatus.value = status
            }
            return
        }
        // Other kinds send the order number (empty if unset), the warehouse and one entry per item
        // with the entered and waiting quantities. binType is filled in only for transfer orders.
        val reqBean = ReceiptReq()
        reqBean.orderSn = orderSn.value ?: ""
        reqBean.type = type
        reqBean.wid = CacheUtil.getWhCodeCache()
        reqBean.itemList = ArrayList()
        for (i in itemList.indices) {
            val item = ReceiptReq.Item()
            item.orderItemId = itemList[i].orderItemId
            item.quantity = itemList[i].endQuantity
            item.waitQuantity = itemList[i].waitQuantity
            if (type == ReceiptKey.TransferOrder.intKey) {
                item.binType = itemList[i].binType
            }
            reqBean.itemList?.add(item)
        }
        sendHttpRequest(
            request = { if (type == ReceiptKey.TransferOrder.intKey) getApiService().getAllocationOrderOrderStatus(reqBean) else getApiService().getOrderStatus(reqBean) },
            success = { data: Any ->
                if (type == ReceiptKey.TransferOrder.intKey) {
                    val status = (data as Map<*, *>)["status"] as Int?
                    if (status != null) {
                        if (status == 2) {
                            showDialogStatus.value = 0
                        } else {
                            showDialogStatus.value = status
                        }
                    }
                } else {
                    val status = (data as Map<*, *>)["status"] as String?
                    if (status != null) {
                        val status1 = status.toInt()
                        if (status1 == 2) {
                            showDialogStatus.value = 0
                        } else {
                            showDialogStatus.value = status1
                        }
                    }
                }
            },
            error = { e: AppException ->
                showDialogStatus.value = -2
                if (!TextUtils.isEmpty(e.message)) {
                    e.message?.toast()
                } else {
                    e.errorMsg.toast()
                }
            },
            showLoadding = true,
            loadingMessage = "loading"
        )
    }

    /**
     * Submits the receipt to one of five endpoints, chosen by order kind and isAllReceipt. Only
     * transfer and prepare orders have a separate whole-order endpoint that takes just the order
     * number. Each path sets finishReceiptSucceed from the outcome.
     */
    fun finishReceipt(type: Int, orderSn: String, itemList: List<ShelvesProductItem>, isAllReceipt: Boolean = false) {
        val map = mapOf("order_sn" to orderSn)
        // Whole-order transfer receipts send just the order number. Partial transfer receipts send
        // each line's entered quantity and binType in batch form.
        if (ReceiptKey.toReceiptKey(type) == ReceiptKey.TransferOrder) {
            if (isAllReceipt) {
                sendHttpRequest(
                    request = { getApiService().allocationOrderFinishReceipt(map) },
                    success = { data: Any ->
                        finishReceiptSucceed.value = true
                    },
                    error = { e: AppException ->
                        finishReceiptSucceed.value = false
                        if (!TextUtils.isEmpty(e.message)) {
                            e.message?.toast()
                        } else {
                            e.errorMsg.toast()
                        }
                    },
                    showLoadding = true,
                    loadingMessage = "loading"
                )
            } else {
                val reqBean = ReceiptReq()
                reqBean.orderSn = orderSn
                reqBean.type = type
                reqBean.wid = CacheUtil.getWhCodeCache()
                reqBean.itemList = ArrayList()
                for (i in itemList.indices) {
                    val item = ReceiptReq.Item()
                    // The line id is passed through getOrderItemIdOrigin before sending, unlike
                    // the other paths, which send orderItemId as is.
                    item.orderItemId = getOrderItemIdOrigin(itemList[i].orderItemId)
                    item.quantity = itemList[i].endQuantity
                    item.binType = itemList[i].binType
                    reqBean.itemList?.add(item)
                }
                sendHttpRequest(
                    request = { getApiService().batchReceipt(reqBean) },
                    success = { data: Any ->
                        finishReceiptSucceed.value = true
                    },
                    error = { e: AppException ->
                        finishReceiptSucceed.value = false
                        if (!TextUtils.isEmpty(e.message)) {
                            e.message?.toast()
                        } else {
                            e.errorMsg.toast()
                        }
                    },
                    showLoadding = true,
                    loadingMessage = "loading"
                )
            }
        } else if (ReceiptKey.toReceiptKey(type) == ReceiptKey.PrepareOrder) {
            if (isAllReceipt) {
                sendHttpRequest(
                    request = { getApiService().finishReceive(map) },
                    success = { data: Any ->
                        finishReceiptSucceed.value = true
                    },
                    error = { e: AppException ->
                        finishReceiptSucceed.value = false
                        if (!TextUtils.isEmpty(e.message)) {
                            e.message?.toast()
                        } else {
                            e.errorMsg.toast()
                        }
                    },
                    showLoadding = true,
                    loadingMessage = "loading"
                )
            } else {
                // The partial prepare request is a plain map. Each product is identified by id,
                // code, seller and FNSKU, and carries its entered count as current_receive_num.
                val data = mutableMapOf<String, Any>()
                data["order_sn"] = orderSn
                data["wid"] = CacheUtil.getWhCodeCache()
                data["product_list"] = listOf<Any>()
                val feild = mutableListOf<Any>()
                for (i in itemList.indices) {
                    val item = mutableMapOf<String, Any?>()
                    item["product_id"] = itemList[i].productId
                    item["product_code"] = itemList[i].product_code
                    item["seller_id"] = itemList[i].sellerId
                    item["fnsku"] = itemList[i].fnsku
                    item["current_receive_num"] = itemList[i].endQuantity
                    feild.add(item)
                }
                data["product_list"] = feild
                sendHttpRequest(
                    request = { getApiService().scanReceive(data) },
                    success = {
                        finishReceiptSucceed.value = true
                    },
                    error = { e ->
                        finishReceiptSucceed.value = false
                        if (!TextUtils.isEmpty(e.message)) {
                            e.message?.toast()
                        } else {
                            e.errorMsg.toast()
                        }
                    },
                    showLoadding = true,
                    loadingMessage = "loading"
                )
            }
        } else {
            // Purchase and receipt orders, and any other kind, use finishReceipt with one item per
            // line.
            val reqBean = ReceiptReq()
            reqBean.orderSn = orderSn
            reqBean.type = type
            reqBean.wid = CacheUtil.getWhCodeCache()
            reqBean.itemList = ArrayList()
            for (i in itemList.indices) {
                val item = ReceiptReq.Item()
                item.orderItemId = itemList[i].orderItemId
                // When receiving everything, a line with no entered quantity falls back to its
                // waiting quantity. For example, wait 10 with end 0 sends 10, and wait 10 with end
                // 4 sends 4.
                if (isAllReceipt) {
                    if (itemList[i].endQuantity == 0) {
                        item.quantity = itemList[i].waitQuantity
                    } else {
                        item.quantity = itemList[i].endQuantity
                    }
                } else {
                    item.quantity = itemList[i].endQuantity
                    // Box details are added only on partial receipts, and only when both stored
                    // flags allow it. The flag receipt_box_type must be true, and
                    // receipt_box_type_valid must be 1, which is also its default when unset.
                    if (MmkvHelper.getInstance().getBoolean("receipt_box_type", false) && MmkvHelper.getInstance().getInt("receipt_box_type_valid", 1) == 1) {
                        // Only the first packing spec of the line is used. A line with no specs is
                        // sent without box fields.
                        itemList[i].poiSpecPackList.firstOrNull()?.let {
                            item.quantityPerCase = it.quantityPerCase
                            item.arrivalBoxNum = it.tempCasesNum
                            // Loose units left after full cases. For example, 50 received as 4
                            // cases of 12 gives 50 - 48 = 2.
                            item.remainingQuantity = itemList[i].endQuantity - it.tempCasesNum * it.quantityPerCase
                            item.cgBoxLength = it.cgBoxLength
                            item.cgBoxWidth = it.cgBoxWidth
                            item.cgBoxHeight = it.cgBoxHeight
                            item.cgBoxWeight = it.cgBoxWeight
                            item.ppsId = it.ppsId
                        }
                    }
                }
                reqBean.itemList?.add(item)
            }
            sendHttpRequest(
                request = { getApiService().finishReceipt(reqBean) },
                success = {
                    finishReceiptSucceed.value = true
                },
                error = { e ->
                    finishReceiptSucceed.value = false
                    if (!TextUtils.isEmpty(e.message)) {
                        e.message?.toast()
                    } else {
                        e.errorMsg.toast()
                    }
                },
                showLoadding = true,
                loadingMessage = "loading"
            )
        }
    }

    // 判断调拨入库是否有分仓权限
    fun checkAllocationPermissions(call: (Boolean) -> Unit) {
        // The probe asks for at most one record (offset 0, length 1) and ignores the payload. Any
        // success counts as permission, and any error shows its message and reports false.
        sendHttpRequest(
            request = {
                getApiService().checkPermissions(ApiUtil.toJSONObject("wid" to CacheUtil.getWhCodeCache(), "offset" to 0, "length" to 1))
            },
            success = {
                call(true)
            },
            error = { e ->
                e.message?.toast()
                call(false)
            },
            showLoadding = true
        )
    }

    /**
     * Pages through the order list for receiptType using offset and pageSize from the base class.
     * A refresh restarts the offset at 0 before the request is built.
     */
    override fun loadData(isRefresh: Boolean) {
        if (isRefresh) offset = 0
        sendHttpRequest(
            request = {
                if (receiptType == ReceiptKey.TransferOrder) {
                    getApiService().getAllocationOrderList(ApiUtil.toJSONObject("type" to receiptType.intKey, "wid" to CacheUtil.getWhCodeCache(), "offset" to offset, "length" to pageSize))
                } else if (receiptType == ReceiptKey.PrepareOrder) {
                    getApiService().receivingOrderList(ApiUtil.toJSONObject("type" to receiptType.intKey, "wid" to CacheUtil.getWhCodeCache(), "offset" to offset, "length" to pageSize))
                } else {
                    getApiService().getOrderList(ApiUtil.toJSONObject("type" to receiptType.intKey, "wid" to CacheUtil.getWhCodeCache(), "offset" to offset, "length" to pageSize))
                }
            },
            success = {
                if (!it.list.isNullOrEmpty()) {
                    // The offset advances by the number of rows received. hasMore then compares it
                    // with the server total. For example, with pageSize 20 and total 45, pages of
                    // 20, 20 and 5 leave offsets 20, 40 and 45, and only the last gives hasMore
                    // false.
                    offset += it.list.size
                }
                val listDataUiState = ListDataUiState(isSuccess = true, isRefresh = isRefresh, hasMore = offset < it.total, errorCode = 0, listData = it.list)
                //请求成功，发送请求结果给Activity/Fragment
                receiptLiveData.postValue(listDataUiState)
            },
            error = { e ->
                //失败回调
                val listDataUiState = ListDataUiState(
                    isSuccess = false,
                    isRefresh = isRefresh,
                    errorCode = 1,
                    listData = ArrayList<OrderScanBean>()
                )
                receiptLiveData.postValue(listDataUiState)
                if (!TextUtils.isEmpty(e.message)) {
                    e.message?.toast()
                } else {
                    e.errorMsg.toast()
                }
            },
            showLoadding = true,
            loadingMessage = "加载中..."
        )
    }

    /**
     * Receives every page result and error state from loadData.
     */
    var receiptLiveData: MutableLiveData<ListDataUiState<OrderScanBean>> = MutableLiveData()

    /**
     * True means a scanned value is treated as an order number, and false means it is treated as a
     * product code. changeState sets it, and all three scan methods read it.
     */
    var isOrderOb = BooleanObservableField(true)

    /**
     * Holds a single scanned order for the screens that use it.
     */
    val orderScanBeanLiveData: MutableLiveData<OrderScanBean> = MutableLiveData()
}
