/*
 * Holds the state of a picking screen for one product line: the order totals and item list from
 * the server, the selected line's product fields, and the bin, product code and quantity the user
 * scans or types. loadData or getScanShipmentOrderWhbCode fills scanShipmentOrderWhbCodeLiveData.
 * findProductByScanCode matches a scanned code against that list, and setProductBaseName copies
 * the chosen line into the observable fields. dealShipNum and checkIsClick drive the quantity and
 * button state, and solicitGoods posts the pick. Nearly every step branches on pickingType, so it
 * must be set before loading, and clearData resets the per-pick inputs between picks.
 */
package com.jalsania.erpwms.viewmodel.state

import android.text.TextUtils
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.callback.databind.BooleanObservableField
import com.jalsania.common.callback.databind.StringObservableField
import com.jalsania.common.ext.sendHttpRequest
import com.jalsania.common.ext.sendHttpRequestNoCheck
import com.jalsania.common.ext.util.setDefVal
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.network.getApiService
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.data.model.bean.ApiUtil
import com.jalsania.erpwms.data.model.bean.ShipProductItem
import com.jalsania.erpwms.data.model.bean.ShipmentOrderData
import com.jalsania.erpwms.data.model.enums.PickingType

class BigPickDetailViewModel : BaseViewModel() {
    var isNoDotVisible = BooleanObservableField(false)

    /**
     * Set only by checkIsClick: true when the typed bin, product code and quantity are all
     * non-empty.
     */
    var isCanClick = BooleanObservableField(false)

    //商品名称
    var productName = StringObservableField()

    //Sku_Identifier
    var skuIdentifier = StringObservableField()

    //SKU
    var sku = StringObservableField()

    //FNSKU
    var fnsku = StringObservableField()

    //商品图片
    var imageUrl = StringObservableField()

    //商品id
    var productId = StringObservableField()

    //店铺ID
    var sellerId = StringObservableField()

    //店铺名称
    var sellerName = StringObservableField()

    //出库数量
    var pickNum = StringObservableField()

    //等待发货数量
    var waitPickNum = StringObservableField()

    //客户默认仓库名
    var whbCodeName = StringObservableField()

    //仓库Unique
    var whbCode = StringObservableField()

    //商品条码
    var productCode = StringObservableField()

    //商品条码
    var productCodeCache = StringObservableField()

    //客户仓库
    var wareHouseCache = StringObservableField()

    /**
     * Bin code the user scanned or typed. solicitGoods sends it as whb_code_input, falling back to
     * whbCodeName when it is empty, and checkWhEqCode compares it with the expected bin.
     */
    var wareHouseChange = StringObservableField()
    /**
     * Pick quantity kept as text. solicitGoods sends it as num, or the integer 0 when empty, and
     * dealShipNum steps it up to the waiting count.
     */
    var currentPickNum = StringObservableField()

    /**
     * Order number of the last load. solicitGoods sends it as order_sn for transfer and
     * preparation lists and as shipment_sn otherwise.
     */
    var shipmentSn = StringObservableField()
    var wooppId = StringObservableField()

    /**
     * Filled by postValue from either loader and read by findProductByScanCode through value.
     */
    var scanShipmentOrderWhbCodeLiveData = MutableLiveData<ShipmentOrderData>()
    var orderProgressBanner = StringObservableField()
    var viewProductListBanner = StringObservableField()
    /**
     * Set by setProductBaseName as picked over picked plus waiting; for example 3 picked and 2
     * waiting gives "3/5".
     */
    var linePickedOverTotal = StringObservableField()
    /**
     * Fallback product code for solicitGoods when nothing was scanned: the sku, or the fnsku when
     * the sku is empty.
     */
    var lastProductCode = StringObservableField()
    /**
     * Toggled by dealShipNum: false once the quantity has reached the waiting count.
     */
    var isCanShip = BooleanObservableField(false)
    /**
     * Defaults to ShippingList, so every branch takes the shipment path until another type is set.
     */
    var pickingType = MutableLiveData<PickingType>(PickingType.ShippingList)
    var shipProductItemLiveData = MutableLiveData<ShipProductItem>()

    var currentPosition by mutableIntStateOf(0)

    //商品信息明细
    fun setProductBaseName(shipProductItem: ShipProductItem) {
        // The whole line is published first, so observers see the item before the single fields
        // below change.
        shipProductItemLiveData.value = shipProductItem
        wooppId.set(shipProductItem.wooppId.toString())
        productId.set(shipProductItem.productId.toString())
        productName.set(shipProductItem.productName)
        sku.set(shipProductItem.sku)
        fnsku.set(shipProductItem.fnsku)
        skuIdentifier.set(shipProductItem.skuIdentifier)
        imageUrl.set(shipProductItem.picUrl)
        sellerName.set(
            shipProductItem.sellerName.setDefVal() + " " + shipProductItem.countryName.setDefVal()
        )
        pickNum.set("${shipProductItem.pickedNum}")
        waitPickNum.set("${shipProductItem.waitNum}")
        // The total is picked plus waiting; for example pickedNum 3 and waitNum 2 give 5.
        var sum = shipProductItem.pickedNum + shipProductItem.waitNum
        linePickedOverTotal.set("${shipProductItem.pickedNum}/${sum}")
        // Preparation lists show the item's whbName, and other types show whbCodeName. The same
        // value is mirrored into wareHouseCache.
        if (pickingType.value == PickingType.PreparationList) {
            whbCodeName.set(shipProductItem.whbName)
            wareHouseCache.set(shipProductItem.whbName)
        } else {
            whbCodeName.set(shipProductItem.whbCodeName)
            wareHouseCache.set(shipProductItem.whbCodeName)
        }
        sellerId.set(shipProductItem.sellerId)
        productCodeCache.set(shipProductItem.sku)
        // whbCode is the bin sent as whb_code, while whbCodeName is the readable name compared
        // against the typed bin.
        whbCode.set(shipProductItem.whbCode)
        if (shipProductItem.sku.isEmpty()) {
            lastProductCode.set(shipProductItem.fnsku)
        } else {
            lastProductCode.set(shipProductItem.sku)
        }
    }

    //发货列表查询
    fun loadData(orderSn: String) {
        // The order number is stored before the request, so a later solicitGoods sends it even if
        // this load fails.
        shipmentSn.set(orderSn)
        // Only the first order in the response is used. An empty list posts nothing and shows no
        // message, so the previous order data stays in place. The last constructor argument is
        // totalQuantity minus waitQuantity; for example 10 and 4 give 6 already picked.
        sendHttpRequest(
            request = {
                getApiService().loadScanOrderInboundPick(
                    ApiUtil.toJSONObject(
                        Pair("wid", CacheUtil.getWhCodeCache()),
                        Pair("is_summary", 0),
                        Pair("order_sn", orderSn)
                    )
                )
            }, success = { rep ->
                val order = rep.list.firstOrNull()
                if (order != null) {
                    // 只保留仍有待拣数量的商品
                    val data = ShipmentOrderData(
                        order.total,
                        order.itemList.filter { item -> item.waitNum > 0 },
                        order.totalQuantity,
                        order.orderSn,
                        order.orderSn,
                        order.waitQuantity,
                        order.totalQuantity - order.waitQuantity
                    )
                    // Lines with nothing waiting were filtered out above, so findProductByScanCode
                    // cannot match them.
                    scanShipmentOrderWhbCodeLiveData.postValue(data)
                }
            }, failure = {
                toast(it.errorMsg)
            }
        )
    }

    /**
     * 通过扫描发货单获取发货单总数信息以及所有出库商品
     */
    fun getScanShipmentOrderWhbCode(shipmentSnStr: String) {
        shipmentSn.set(shipmentSnStr)
        // Transfer orders query their own endpoint keyed by order_sn, and every other type sends
        // the number as shipment_sn.
        sendHttpRequest(
            request = {
                if (pickingType.value == PickingType.TransferOrder) {
                    getApiService().getScanTransferOrderWhbCode(
                        ApiUtil.toJSONObject(
                            Pair("wid", CacheUtil.getWhCodeCache()),
                            Pair("order_sn", shipmentSnStr)
                        )
                    )
                } else {
                    getApiService().getScanShipmentOrderWhbCode(
                        ApiUtil.toJSONObject(
                            Pair("wid", CacheUtil.getWhCodeCache()),
                            Pair("shipment_sn", shipmentSnStr)
                        )
                    )
                }
            }, success = {
                var data = it
                if (pickingType.value == PickingType.TransferOrder) {
                    // For transfer orders the order's pickedNum is recomputed as quantityTotal
                    // minus waitNum; for example 20 and 5 give 15.
                    data = data.copy(
                        orderSn = data.orderSn,
                        pickedNum = data.quantityTotal - data.waitNum
                    )
                }
                if (pickingType.value == PickingType.TransferOrder) {
                    // Each item is changed in place: pickedNum becomes whbCodeNum minus waitNum,
                    // and a null list is skipped.
                    for (item in data.list ?: emptyList()) {
                        item.pickedNum = item.whbCodeNum - item.waitNum
                    }
                }
                scanShipmentOrderWhbCodeLiveData.postValue(data)
            }, failure = {
                if (!TextUtils.isEmpty(it.message)) {
                    // The exception message is preferred, and errorMsg is shown only when the
                    // message is empty.
                    toast(it.message ?: return@sendHttpRequest)
                } else {
                    toast(it.errorMsg)
                }
            },
            showDialog = true,
            loadingMessage = ""
        )
    }

    /**
     * 领货
     * 扫描仓库、商品条码，同时输入领货数量
     */
    fun solicitGoods(
        type: Int,
        call: (Boolean) -> Unit
    ) {
        // Falls back to the expected bin name when the user entered none, so the request still
        // carries a bin input.
        val wareHouse = if (!TextUtils.isEmpty(wareHouseChange.get())) {
            wareHouseChange
        } else {
            whbCodeName
        }
        // Falls back to lastProductCode (the sku, or the fnsku) when no code was scanned.
        val productCodes = if (!TextUtils.isEmpty(productCode.get())) {
            productCode
        } else {
            lastProductCode
        }

        // Three bodies differ only in order keys. Transfer orders send order_sn, preparation lists
        // send order_sn plus woopp_id, and shipping lists send shipment_sn. num is the typed
        // string when present and the integer 0 otherwise, so its JSON type varies.
        val map =
            if (pickingType.value == PickingType.TransferOrder) {
                mapOf(
                    "num" to if (!TextUtils.isEmpty(currentPickNum.get())) {
                        currentPickNum.get()
                    } else {
                        0
                    },
                    "whb_code" to whbCode.get(),
                    "sku" to sku.get(),
                    "product_code" to productCodes.get(),
                    "whb_code_input" to wareHouse.get(),
                    "whb_code_name" to whbCodeName.get(),
                    "product_id" to productId.get(),
                    "fnsku" to fnsku.get(),
                    "seller_id" to sellerId.get(),
                    "wid" to CacheUtil.getWhCodeCache(),
                    "order_sn" to shipmentSn.get(),
                    "type" to type
                )
            } else if (pickingType.value == PickingType.PreparationList) {
                mapOf(
                    "order_sn" to shipmentSn.get(),
                    "woopp_id" to wooppId.get(),
                    "num" to if (!TextUtils.isEmpty(currentPickNum.get())) {
                        currentPickNum.get()
                    } else {
                        0
                    },
                    "whb_code" to whbCode.get(),
                    "product_id" to productId.get(),
                    "fnsku" to fnsku.get(),
                    "seller_id" to sellerId.get(),
                    "whb_code_input" to wareHouse.get(),
                    "whb_code_name" to whbCodeName.get(),
                    "sku" to sku.get(),
                    "product_code" to productCodes.get(),
                    "wid" to CacheUtil.getWhCodeCache(),
                    "type" to type
                )
            } else {
                mapOf(
                    "num" to if (!TextUtils.isEmpty(currentPickNum.get())) {
                        currentPickNum.get()
                    } else {
                        0
                    },
                    "whb_code" to whbCode.get(),
                    "sku" to sku.get(),
                    "product_code" to productCodes.get(),
                    "whb_code_input" to wareHouse.get(),
                    "whb_code_name" to whbCodeName.get(),
                    "product_id" to productId.get(),
                    "fnsku" to fnsku.get(),
                    "seller_id" to sellerId.get(),
                    "wid" to CacheUtil.getWhCodeCache(),
                    "shipment_sn" to shipmentSn.get(),
                    "type" to type
                )
            }
        // The NoCheck variant hands the raw response to success, which inspects the code itself.
        // The endpoint is chosen by the same three-way pickingType branch as the body.
        sendHttpRequestNoCheck(
            request = {
                if (pickingType.value == PickingType.TransferOrder) {
                    getApiService().pickProduct(ApiUtil.toJSONObject(map))
                } else if (pickingType.value == PickingType.PreparationList) {
                    getApiService().pickProductInboundPick(ApiUtil.toJSONObject(map))
                } else getApiService().solicitGoods(ApiUtil.toJSONObject(map))
            },
            success = {
                if (it.code == 1) {
                    // With code 1, call receives true only when data holds "is_end" equal to "1".
                    // An empty map or any other value gives false.
                    if (it.data.isNotEmpty()) {
                        if (it.data["is_end"] == "1") {
                            call.invoke(true)
                        } else {
                            call.invoke(false)
                        }
                    } else {
                        call.invoke(false)
                    }
                } else {
                    // On any other code only the server message is shown, and call is never
                    // invoked, so the caller gets no callback.
                    toast(it.msg)
                }
            },
            failure = {
                LogUtils.e(it)
                if (!TextUtils.isEmpty(it.message)) {
                    // The failure is logged first, then the message is shown, or errorMsg when the
                    // message is empty.
                    toast(it.message ?: return@sendHttpRequestNoCheck)
                } else {
                    toast(it.errorMsg)
                }
            },
            showDialog = true,
            loadingMessage = ""
        )
    }

    fun checkIsClick() {
        // Checks the user-entered bin and code, not the fallbacks solicitGoods would use, so the
        // button stays disabled until both are entered.
        if (!TextUtils.isEmpty(wareHouseChange.get())
            && !TextUtils.isEmpty(productCode.get())
            && !TextUtils.isEmpty(currentPickNum.get())
        ) {
            isCanClick.set(true)
        } else {
            isCanClick.set(false)
        }
    }

    /**
     * Only the bin input and quantity are reset. productCode and the product fields keep their
     * values for the next pick.
     */
    fun clearData() {
        wareHouseChange.set("")
        currentPickNum.set("")
    }

    /**
     * 作用：+出库数
     * 1、认为是入库数量的加1操作
     * 2、出库数量不能等于小货所有的领货数
     */
    fun dealShipNum() {
        //+出库数量
        if (TextUtils.isEmpty(currentPickNum.get())) {
            // Starting from empty, the quantity becomes 1. isCanShip turns false at once when
            // exactly one unit is waiting.
            currentPickNum.set("1")
            if (getWaitNumInt() == 1) {
                isCanShip.set(false)
            } else {
                isCanShip.set(true)
            }
        } else {
            // Steps up while below the waiting count; for example, with 3 waiting and 2 entered,
            // the value becomes 3 and isCanShip turns false.
            if (getWaitNumInt() > currentPickNum.get()!!.toInt()) {
                currentPickNum.set((currentPickNum.get()!!.toInt() + 1).toString())
                if (getWaitNumInt() == currentPickNum.get()!!.toInt()) {
                    isCanShip.set(false)
                } else {
                    isCanShip.set(true)
                }
            } else {
                // At or above the waiting count the value is clamped to it, and the limit tip is
                // shown when isCanShip is already false.
                currentPickNum.set(getWaitNumInt().toString())
                if (!isCanShip.get()) {
                    toast(StringUtils.getStr(this, R.string.wms_ship_num_tip))
                }
            }
        }
    }

    /**
     * Returns 0 for an empty or non-numeric waiting count instead of throwing.
     */
    fun getWaitNumInt(): Int {
        return try {
            if (!TextUtils.isEmpty(waitPickNum.get())) {
                waitPickNum.get()!!.toInt()
            } else {
                0
            }
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Same parsing rule as getWaitNumInt, applied to the typed quantity.
     */
    private fun getCurrentNumInt(): Int {
        return try {
            if (!TextUtils.isEmpty(currentPickNum.get())) {
                currentPickNum.get()!!.toInt()
            } else {
                0
            }
        } catch (e: Exception) {
            0
        }
    }

    fun waitNumSizeEq(): Boolean {
        // Both counts read as 0 when empty or unparsable, so an empty quantity against an empty
        // wait count returns true.
        if (getWaitNumInt() == getCurrentNumInt()) {
            return true
        }
        return false
    }

    /**
     * 校验仓库是否一致
     */
    fun checkWhEqCode(): Boolean {
        // Case-insensitive comparison of the expected bin name with the typed bin. The result is
        // false when the expected name is empty.
        if (!TextUtils.isEmpty(whbCodeName.get())) {
            return whbCodeName.get().equals(wareHouseChange.get(), true)
        }
        return false
    }

    /**
     * 判断扫描出来的code 是否与 sku\fnsku\skuIdentifier一致
     */
    fun checkProductCode(str: String): Boolean {
        var b = false
        // Exact, case-sensitive match against the current line's codes, unlike
        // findProductByScanCode, which ignores case.
        if (str == sku.get() || str == fnsku.get() || str == skuIdentifier.get()) {
            b = true
        }
        return b
    }

    /**
     * 校验扫码内容与商品，若一致，返回该行
     */
    fun findProductByScanCode(code: String): ShipProductItem? {
        // Surrounding whitespace is dropped, and a blank scan returns null without looking at the
        // list.
        val trimmed = code.trim().toString()
        if (trimmed.isEmpty()) {
            return null
        }
        val data = scanShipmentOrderWhbCodeLiveData.value ?: return null
        val list = data.list ?: return null
        // Searches the lines in list order and returns the first whose sku, fnsku or skuIdentifier
        // equals the code, ignoring case. A code shared by several lines always resolves to the
        // earliest.
        return list.firstOrNull {
            trimmed.equals(it.sku, true)
                    || trimmed.equals(it.fnsku, true)
                    || trimmed.equals(it.skuIdentifier, true)
        }
    }

    fun orderPickedForProgress(data: ShipmentOrderData): Int {
        // Shipping lists derive the count as quantityTotal minus waitNum, floored at 0, so 8 and
        // 10 give 0. Other types use pickedNum as loaded or recomputed.
        return if (pickingType.value == PickingType.ShippingList) {
            (data.quantityTotal - data.waitNum).coerceAtLeast(0)
        } else {
            data.pickedNum
        }
    }

    fun checkAutoFillIsEnable(enable: (Boolean, Boolean, Boolean) -> Unit) {
        // Reads the shelf settings with an empty body. Each flag is true only when its value is
        // "1", passed in the order bin, product, quantity. An empty map shows a hint, and enable
        // is not called.
        sendHttpRequest(
            request = {
                getApiService().getShelfManagement(
                    ApiUtil.toJSONObject(mapOf())
                )
            },
            success = {
                if (it.isNotEmpty()) {
                    enable.invoke(
                        (it["pda_pick_fill_bin"] == "1"),
                        (it["pda_pick_fill_product"] == "1"),
                        (it["pda_pick_fill_quantity"] == "1")
                    )
                } else {
                    toast(StringUtils.getStr(this, R.string.wms_shelves_hint))
                }

            },
            failure = {
                toast(it.errorMsg)
            },
            showDialog = true
        )
    }
}
