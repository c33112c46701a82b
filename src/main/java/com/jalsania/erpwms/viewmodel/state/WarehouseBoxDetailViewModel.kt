/*
 * Collects scanned boxes into a list and then asks the server, in one request, to move all of them
 * to a single bin. getDataByBoxCode looks up a box by its code and refuses it if the list is full
 * or already holds that code. Otherwise it adds the first result, unless that box sits in one of
 * three temporary-storage bins. confirmShelves sends every listed box with the bin code in whbCode
 * and clears the list when the request succeeds. Both methods share boxItemList, so boxes must be
 * scanned before confirming.
 */
package com.jalsania.erpwms.viewmodel.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.jalsania.common.base.getAppContext
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.sendHttpRequest
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.network.apiService
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.data.model.bean.BoxQueryResp
import com.jalsania.erpwms.data.model.bean.ErrorBean
import com.jalsania.erpwms.data.model.bean.OperationResponse

class WarehouseBoxDetailViewModel : BaseViewModel() {

    /**
     * Paging position sent with each lookup; it is reset to 0 when isRefresh is true.
     */
    private var offset: Int = 0
    private val length: Int = 20

    /**
     * With the value 10, an eleventh scan is refused with a toast before any request is made.
     */
    private var maxSize: Int = 10

    val boxItemList: SnapshotStateList<BoxQueryResp.BoxItem> = mutableStateListOf<BoxQueryResp.BoxItem>()

    var whbCode: MutableState<String> = mutableStateOf("")

    /**
     * 解析箱号
     */
    fun getDataByBoxCode(boxCode: String, isRefresh: Boolean = true) {
        if (boxItemList.size >= maxSize) {
            getAppContext().getString(R.string.wms_max_batch_transfer_boxes, maxSize).toast()
            return
        }
        // The return inside this inline forEach leaves getDataByBoxCode, so a duplicate stops the
        // request; the scanned code is compared with customOrderSn.
        boxItemList.forEach {
            if (boxCode == it.customOrderSn) {
                getAppContext().getString(R.string.wms_box_code_already_exists, boxCode).toast()
                return
            }
        }
        if (isRefresh) {
            offset = 0
        }
        sendHttpRequest(request = {
            apiService.getWareHouseBoxList(
                mapOf(
                    "wid" to CacheUtil.getWhCodeCache().toInt(),
                    "order_sn" to boxCode,
                    "search_type" to 1,
                    "offset" to offset,
                    "length" to length
                )
            )
        }, onSuccess = {
            val item = it.list.firstOrNull()
            if (item != null) {
                val whbCodeName = item.whbCodeName
                // The bin name must exactly equal one of the three temporary-storage strings for
                // the box to be refused.
                if (whbCodeName == StringUtils.getStr(this@WarehouseBoxDetailViewModel, R.string.good_temp_storage) || whbCodeName == StringUtils.getStr(
                        this@WarehouseBoxDetailViewModel, R.string.bad_temp_storage
                    ) || whbCodeName == StringUtils.getStr(this@WarehouseBoxDetailViewModel, R.string.shelves_temp_storage)
                ) {
                    StringUtils.getStr(this@WarehouseBoxDetailViewModel, R.string.temp_storage_not_support_transfer).toast()
                } else {
                    // Inserting at index 0 puts the newest scan first.
                    boxItemList.add(0, item)
                }
            }
        }, onFailed = {
            it.errorMsg.toast()
        }, showLoading = true)
    }


    fun confirmShelves(resultCall: (errorBean: ErrorBean) -> Unit) {
        // Every entry pairs one box's orderSn with the same destination bin taken from whbCode.
        val list = arrayListOf<Any>()
        boxItemList.forEach {
            list.add(
                mapOf(
                    "order_sn" to it.orderSn,
                    "to_bin_whb_code" to whbCode.value
                )
            )
        }
        // The list is cleared before resultCall runs, so the caller already sees it empty; on
        // failure the list is kept for another try.
        sendHttpRequest(request = {
            apiService.boxTransferWarehouseBin(
                mapOf(
                    "list" to list
                )
            )
        }, onSuccess = {
            boxItemList.clear()
            resultCall(it.result.contents.content.error)

        }, onFailed = {
            it.errorMsg.toast()
        }, showLoading = true)
    }
}
