/*
 * Collects scanned boxes into an observable list, fetching each one from the server, then submits
 * all of them to a single bin code. getDataByBoxCode is called once per scan and adds at most one
 * box. confirmShelves sends the whole list together with the current whbCode. Both methods share
 * boxItemList, so the list's contents when confirmShelves is called decide what gets shelved.
 */
package com.jalsania.erpwms.viewmodel.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.jalsania.common.base.appContext
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.sendHttpRequest
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.network.apiService
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.data.model.bean.BoxQueryResp
import com.jalsania.erpwms.data.model.bean.ErrorBean

class ShelvesBoxDetailViewModel : BaseViewModel() {
  // 箱子列表
  val boxItemList: SnapshotStateList<BoxQueryResp.BoxItem> = mutableStateListOf<BoxQueryResp.BoxItem>()

  // 库位编码
  var whbCode: MutableState<String> = mutableStateOf("")

  /**
   * Paging offset sent with each lookup. It is reset to 0 when isRefresh is true.
   */
  private var offset = 0
  private val length = 20

  // 单次最多只能上架10个箱子
  private var maxSize = 10

  /**
   * A scan is refused with a toast when the list already holds maxSize boxes or the code matches
   * an existing orderSn. For example, with 10 boxes listed an eleventh scan stops here and sends
   * no request.
   */
  fun getDataByBoxCode(boxCode: String, isRefresh: Boolean = true) {
    if (boxItemList.size >= maxSize) {
      appContext.getString(R.string.wms_max_batch_transfer_boxes, maxSize).toast()
      return
    }

    if (boxItemList.any { boxCode == it.orderSn }) {
      appContext.getString(R.string.wms_box_code_already_exists, boxCode).toast()
      return
    }

    if (isRefresh) offset = 0

    if (boxItemList.any { boxCode == it.orderSn }) {
      appContext.getString(R.string.wms_box_code_already_exists, boxCode).toast()
      return
    }

    sendHttpRequest({
      mapOf(
        // 当前仓库id
        "wid" to CacheUtil.whCodeCache.toInt(),
        // 箱子条码
        "order_sn" to boxCode,
        "search_type" to 1,
        // 偏移量
        "offset" to offset,
        // 条数
        "length" to length,
      ).let {
        apiService.getWareHouseBoxList(it)
      }
    }, {
      // Only the first result is used. An empty result list adds nothing and shows no message.
      val box = it.list.firstOrNull() ?: return@sendHttpRequest
      // Boxes whose whbType is 5 or 6 are refused with a toast and are not added.
      if (box.whbType == 5 || box.whbType == 6) {
        StringUtils.getStr(this, R.string.good_bad_not_support_shelves).toast()
        return@sendHttpRequest
      } else {
        // Inserting at index 0 keeps the most recent scan at the top of the list.
        boxItemList.add(0, box)
      }
    }, {
      it.errorMsg.toast()
    }, true)
  }

  /**
   * Builds one entry per listed box, all pointing at the whbCode value read at call time. The
   * server's error object is passed to successCall, and boxItemList is not cleared here.
   */
  fun confirmShelves(successCall: (ErrorBean) -> Unit) {
    val body = mutableListOf<Map<String, Any?>>()
    boxItemList.forEach {
      body += mapOf("order_sn" to it.orderSn, "to_bin_whb_code" to whbCode.value)
    }

    body.forEach { }

    sendHttpRequest({
      mapOf("list" to body).let {
        apiService.boxOneKeyPutAway(it)
      }
    }, {
      successCall(it.result.contents.content.error)
    }, {
      it.errorMsg.toast()
    }, true)
  }
}
