/*
 * Runs the quality-inspection screens. It pages the inspection list into a Compose state list,
 * searches by order number or SKU/FNSKU with a separate offset, uploads files one after another
 * with progress reporting, and submits a finished inspection with optional audit and box-label
 * data. Box-label settings are read through MmkvHelper when the object is created and again in
 * initBoxPushCache, and the save methods write back only values that changed. When box labels are
 * on, parseBoxList turns the chosen boxes into request entries by splitting good and bad counts
 * across boxes by case capacity, and the caller passes that list to finishQc.
 */
package com.jalsania.erpwms.viewmodel.state

import android.text.TextUtils
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galvevo.core.Cxt
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.UriUtils
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.callback.databind.IntObservableField
import com.jalsania.common.callback.databind.StringObservableField
import com.jalsania.common.ext.sendHttpRequest
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.content.AppContent
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.network.ApiResponse
import com.jalsania.erpwms.app.network.apiService
import com.jalsania.erpwms.app.network.serverUrl
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.app.util.MmkvHelper
import com.jalsania.erpwms.data.model.bean.AuditConfig
import com.jalsania.erpwms.data.model.bean.FileUploadResult
import com.jalsania.erpwms.data.model.bean.LoadingState
import com.jalsania.erpwms.data.model.bean.OnFinishEvent
import com.jalsania.erpwms.data.model.bean.QualityItem
import com.jalsania.erpwms.data.model.bean.WareHouseBox
import com.jalsania.erpwms.data.model.bean.WareHouseBoxResp
import com.jalsania.erpwms.ktx.toIntEtx
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import org.greenrobot.eventbus.EventBus
import rxhttp.onEachProgress
import rxhttp.toFlowProgress
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.param.RxHttp

/**
 * These key strings are repeated as literals in the MmkvHelper calls below, so changing a key here
 * means changing it there too.
 */
const val IS_BOX_PUSH_OPEN = "is_box_push_open"
const val IS_ONLY_GOODS_ITEM = "is_only_goods_item"
const val IS_PRINT_AFTER_COMMIT = "is_print_after_commit"

class QualityViewModel : BaseViewModel() {

    /**
     * Start position for loadListByPage. It moves forward by length after each successful page.
     */
    internal var offset = 0
    /**
     * Start position for searchListByPage only, kept apart from offset so searching does not
     * disturb the main list's paging.
     */
    private var offsetSearch = 0
    val selectLabel = StringObservableField(StringUtils.getStr(this, R.string.wms_documents))
    /**
     * During uploadFiles this holds the number of files still to finish, not a percentage.
     */
    val progress = IntObservableField(0)
    val labelHint = StringObservableField(StringUtils.getStr(this, R.string.wms_documents_hint))
    var isShowRightTitle = MutableLiveData(false)

    //搜索类型 0 按单号 1 按SKU/FNSKU
    var shelvesTypeLiveData by mutableIntStateOf(0)

    fun changeState() {
        // When the label is the documents label, the type is reset to 0 before the hint is
        // chosen from it. Any other label forces the SKU hint and type 1.
        when (selectLabel.get()) {
            // The match compares against the localized documents text, so it only works while
            // selectLabel holds exactly that resource string.
            StringUtils.getStr(this@QualityViewModel, R.string.wms_documents) -> {
                shelvesTypeLiveData = 0
                when (shelvesTypeLiveData) {
                    0 -> labelHint.set(StringUtils.getStr(this@QualityViewModel, R.string.wms_quality_orders_no))//质检单号
                    1 -> labelHint.set("SKU/FNSKU")
                    else -> labelHint.set(StringUtils.getStr(this@QualityViewModel, R.string.wms_quality_orders_no))//质检单号
                }
            }

            else -> {
                labelHint.set(StringUtils.getStr(this@QualityViewModel, R.string.wms_sku_fnsku))
                shelvesTypeLiveData = 1
            }

        }
    }

    /**
     * Posts each path as a multipart form with login-derived headers. Every progress event goes to
     * progressCall, and every response with code 1 goes to fileUploadResult.
     */
    fun uploadFiles(
        fileList: List<String>,
        progressCall: (Progress) -> Unit,
        fileUploadResult: ((FileUploadResult) -> Unit)
    ) {

        // Exceptions that escape the coroutine are only logged. Neither callback is invoked for
        // them.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            LogUtils.e("文件上传异常", throwable.message)
        }

        // The counter starts at the file count and drops by one per successful response. The
        // dismiss is posted when it reaches zero: three successes go 3, 2, 1, 0.
        progress.set(fileList.size)
        viewModelScope.launch(exceptionHandler) {
            // collect suspends until each upload's flow completes, so the files in the forEach are
            // sent one after another on the IO dispatcher.
            withContext(Dispatchers.IO) {
                //等待界面 转菊花
                loadingChange.showDialog.postValue("loading")
                fileList.forEach {
                    // Login info is read again for every file. When it is null, most headers are
                    // sent empty, while serviceId and X-AK-Request-Id get the text null from
                    // string conversion.
                    val loginInfo = CacheUtil.getLoginInfo()
                    RxHttp
                        .postForm(serverUrl("/upload-center/api/upload/file?serviceId=${loginInfo?.envKey}"))
                        .addPart(Cxt.get(), "multipartFile", UriUtils.file2Uri(File(it)))
                        .addHeader("Client-Type", "android")
                        .addHeader("Origin", getFullDaMainName())
                        .addHeader("AK-Client-Type", "pda")
                        .addHeader("AK-Origin", getFullDaMainName())
                        .addHeader("X-AK-Company-Id", loginInfo?.companyId ?: "")
                        .addHeader("X-AK-ENV-KEY", loginInfo?.envKey ?: "")
                        .addHeader("X-AK-Request-Id", loginInfo?.envKey.toString())
                        .addHeader("X-AK-Request-Source", "pda")
                        .addHeader("X-AK-Version", AppUtils.getAppVersionName())
                        .addHeader("X-AK-Zid", loginInfo?.zid ?: "")
                        .addHeader("AK-UID", loginInfo?.uid ?: "")
                        .addHeader("auth-token", loginInfo?.token ?: "")
                        .toFlowProgress<ApiResponse<FileUploadResult>>(1)
                        .onEachProgress { progress ->
                            val process = progress.progress
                            val currentSize = progress.currentSize
                            val totalSize = progress.totalSize
                            // Progress is forwarded before logging, on the IO dispatcher, so a
                            // caller that updates UI has to switch threads itself.
                            progressCall.invoke(progress)
                            LogUtils.v(
                                "fileName:${it}",
                                "filePath:${it}",
                                "process:${process}",
                                "currentSize:${currentSize}",
                                "totalSize:${totalSize}"
                            )
                        }
                        .catch { cause -> cause.message?.toast() }.collect {
                            if (it.code == 1) {
                                progress.set(progress.get() - 1)
                                fileUploadResult.invoke(it.data)
                                if (progress.get() <= 0) {
                                    loadingChange.dismissDialog.postValue(true)
                                }
                            } else {
                                // A non-success code dismisses the dialog and shows the message,
                                // yet the forEach still goes on to the next file.
                                loadingChange.dismissDialog.postValue(true)
                                it.msg?.toast()
                            }
                        }
                }
            }
        }
    }

    /**
     * Builds the Origin header value from the stored domain name, using erp as the name when the
     * stored one is empty.
     */
    internal fun getFullDaMainName() = "https://${
        AppContent.getDoMainName().run {
            takeUnless { isEmpty() }
                ?: "erp"
        }
    }.saas-erp.example"


    /**
     * Page size for the main list. It is also the fixed step the offset takes after each page.
     */
    internal val length = 20
    var qualityList = mutableStateListOf<QualityItem>()//返回质检单列表
    /**
     * Starts true and is set false after any list or search response, whether it succeeds or
     * fails.
     */
    var isSkyStone by mutableStateOf(true)
    /**
     * A refresh restarts at offset 0 and replaces the list when the response arrives. Otherwise
     * the new page is appended.
     */
    fun loadListByPage(isRefresh: Boolean) {
        if (isRefresh) offset = 0
        val map = mapOf(
            "wid" to CacheUtil.getWhCodeCache(),
            "offset" to offset,//开始条数
            "length" to length,//获取条数
        )
        sendHttpRequest({
            apiService.getQualityList(
                map
            )
        }, {
            if (isRefresh) {
                // The clear runs only on success, so a failed refresh keeps the items already
                // shown.
                qualityList.clear()
                it?.list?.let { list ->
                    qualityList.addAll(list)
                }
            } else {
                it?.list?.let { list ->
                    qualityList.addAll(list)
                }
            }
            isSkyStone = false
            // The offset moves by length whatever the page size was: a page of 5 items still takes
            // it from 0 to 20.
            offset += length
        }, {
            isSkyStone = false
            it.message?.toast()
        }, true)
    }

    var isReloadData by mutableStateOf(false)

    /**
     * 根据质检单号和SKU fnsku 查询相关列表
     */
    fun searchListByPage(code: String, isRefresh: Boolean, err: () -> Unit = {}, call: (List<QualityItem>) -> Unit) {
        // A refresh starts from 0. A non-refresh call made while the offset is 0 jumps to 20
        // first, so it requests the second page. Because this runs before the empty-code return, a
        // refresh with an empty code still resets the offset.
        if (isRefresh) offsetSearch = 0 else if (offsetSearch == 0) offsetSearch += 20
        if (TextUtils.isEmpty(code)) return
        val map = mutableMapOf(
            "wid" to CacheUtil.getWhCodeCache(),
            "offset" to offsetSearch,//开始条数
            "length" to 20,//获取条数
        )
        // Search type 0 sends the code as order_sn. Any other type sends it as product_code.
        if (shelvesTypeLiveData != 0) map["product_code"] = code else map["order_sn"] = code
        sendHttpRequest({
            apiService.getQualityList(
                map
            )
        }, {
            // After each success the offset moves by 20: a refresh sends 0 and leaves 20, the next
            // call sends 20 and leaves 40.
            offsetSearch += 20
            isSkyStone = false
            // Results go only to the callback, never into qualityList. A null response or a null
            // list arrives as an empty list.
            call(it?.list ?: emptyList())
        }, {
            isSkyStone = false
            err()
            it.message?.toast()
        }, true)

    }


    //完成提交质检单请求
    fun finishQc(
        qcSn: String,
        qcMethod: Int,
        qcRemark: String,
        qcBum: String,
        qcBadNum: String,
        notQcNum: String,
        productGoodNum: String,
        productBadNum: String, qcPicUrl: String? = null, afDd: String? = null, auditUsers: List<String>? = emptyList(), wareHouseBoxListResp: MutableList<WareHouseBoxResp>,
        onSuccess: (List<String>) -> Unit
    ) {
        // LoadingState(true) is posted before the request. Both the success and the failure paths
        // post LoadingState(false) and then OnFinishEvent(true).
        EventBus.getDefault().post(LoadingState(true))
        val map = mutableMapOf<String, Any>(
            "wid" to CacheUtil.getWhCodeCache(),
            "qc_sn" to qcSn,//质检单号
            "qc_method" to qcMethod,//质检方式
        )
        // af_id is sent only when afDd has text. audit_users is sent only together with it, and
        // only when the list is not empty.
        if (!TextUtils.isEmpty(afDd)) {
            map["af_id"] = afDd.toString()
            if (!auditUsers.isNullOrEmpty()) {
                map["audit_users"] = auditUsers
            }
        }
        if (!TextUtils.isEmpty(qcRemark)) {
            map["qc_remark"] = qcRemark//	质检批注
        }
        // For qc_method 2, the sample count and the sample-failure count are left out of the body.
        if (qcMethod != 2) {
            map["qc_num"] = qcBum.toIntEtx()//	抽检数
            map["qc_bad_num"] = qcBadNum.toIntEtx()//	不合格数
        }
        map["product_good_num"] = productGoodNum.toIntEtx()//	品检合格数
        map["product_bad_num"] = productBadNum.toIntEtx()//		品检不合格数

        map["not_qc_num"] = notQcNum.toIntEtx()
        // qc_pic_url is added only for a non-empty value, so a null or empty URL leaves the key
        // out.
        if (!TextUtils.isEmpty(qcPicUrl))
            map["qc_pic_url"] = qcPicUrl.toString()

        //如果开启箱贴了传递箱贴参数
        if (isBoxPushOpen) {
            // The box list is attached only while isBoxPushOpen is true. That value comes from the
            // MmkvHelper read, initBoxPushCache or saveBoxPushState.
            map["ware_house_box_list"] = wareHouseBoxListResp
        }
        sendHttpRequest({
            apiService.finishQc(
                map
            )
        }, {
            EventBus.getDefault().post(LoadingState(false))
            EventBus.getDefault().post(OnFinishEvent(true))
            // onSuccess receives the string list returned by finishQc.
            onSuccess(it)
        }, {
            EventBus.getDefault().post(LoadingState(false))
            EventBus.getDefault().post(OnFinishEvent(true))
            it.message?.toast()
        }, true)
    }

    /**
     * Hands the response to the callback, or null on failure after showing the message, so callers
     * have to handle null.
     */
    fun getAuditConfig(map: Map<String, Any>, call: (AuditConfig?) -> Unit) {
        sendHttpRequest({
            apiService.getAuditConfig(
                map
            )
        }, {
            call(it)
        }, {
            call(null)
            it.message?.toast()
        }, true)
    }


    /**
     * 是否开启箱贴功能
     */
    var isBoxPushOpen = MmkvHelper.getInstance().getBoolean("is_box_push_open", false)

    /**
     * 仅贴货箱
     */
    var isOnlyGoods = MmkvHelper.getInstance().getBoolean("is_only_goods_item", true)

    /**
     * 是否提交后自动打印箱贴
     */
    var isPrintAfterCommit = MmkvHelper.getInstance().getBoolean("is_print_after_commit", true)
    var isPreBoxType = mutableStateOf(false)
    var isManualInputBoxCode = mutableStateOf(false)
    /**
     * Re-reads the three settings with the same defaults as their initializers: false, true and
     * true.
     */
    fun initBoxPushCache() {
        isBoxPushOpen = MmkvHelper.getInstance().getBoolean("is_box_push_open", false)
        isOnlyGoods = MmkvHelper.getInstance().getBoolean("is_only_goods_item", true)
        isPrintAfterCommit = MmkvHelper.getInstance().getBoolean("is_print_after_commit", true)
    }

    /**
     * Each setting is stored only when it differs from the value in memory, which avoids writes
     * for unchanged options.
     */
    fun saveBoxSetting(onlyGoods: Boolean, printAfterCommit: Boolean) {
        if (this.isOnlyGoods != onlyGoods) {
            this.isOnlyGoods = onlyGoods
            MmkvHelper.getInstance().putBoolean("is_only_goods_item", onlyGoods)
        }
        if (this.isPrintAfterCommit != printAfterCommit) {
            this.isPrintAfterCommit = printAfterCommit
            MmkvHelper.getInstance().putBoolean("is_print_after_commit", printAfterCommit)
        }
    }

    /**
     * Updates the flag that decides whether finishQc attaches ware_house_box_list, and stores it
     * only when it changed.
     */
    fun saveBoxPushState(boxPushOpen: Boolean) {
        if (this.isBoxPushOpen != boxPushOpen) {
            this.isBoxPushOpen = boxPushOpen
            MmkvHelper.getInstance().putBoolean("is_box_push_open", boxPushOpen)
        }
    }

    /**
     * Returns an empty list when qualityItem is null. Otherwise every box is expanded into one or
     * more response entries for the cached warehouse.
     */
    fun parseBoxList(
        wareHouseBoxList: List<WareHouseBox>,
        qualityItem: QualityItem?,
        productGoodNum: Int,
        productBadNum: Int
    ): MutableList<WareHouseBoxResp> {
        val wid = CacheUtil.getWhCodeCache()
        qualityItem?.let {
            return convertMultiBoxToRespList(wareHouseBoxList, qualityItem, wid, productGoodNum, productBadNum)
        }
        return mutableListOf()
    }

    /**
     * The number of entries is the count of tempBoxCodes when there are any, otherwise casesNum
     * when it is above 0, otherwise 1. Each entry holds a single item for qualityItem.
     */
    private fun convertToWareHouseBoxRespList(
        wareHouseBox: WareHouseBox, qualityItem: QualityItem, wid: String,
        productGoodNum: Int,
        productBadNum: Int
    ): MutableList<WareHouseBoxResp> {
        // ✅ 如果是手输多箱，直接按节点展开
        val totalBoxCount = when {
            wareHouseBox.tempBoxCodes.isNotEmpty() -> wareHouseBox.tempBoxCodes.size
            wareHouseBox.casesNum > 0 -> wareHouseBox.casesNum
            else -> 1
        }
        // 按每箱容量把总良品数和总次品数依次分配到每一箱
        val (goodAssign, badAssign) = assignGoodBadToBoxes(totalBoxCount, productGoodNum, productBadNum, wareHouseBox.tempQuantityPerCase)
        // With typed box codes, each entry takes the code at its own index. Otherwise every entry
        // reuses customOrderSn.
        return (0 until totalBoxCount)
            .mapIndexed { nodeIdx, _ ->
                // 确定当前箱号
                val boxCode = if (wareHouseBox.tempBoxCodes.isNotEmpty()) {
                    // 手输多箱：用输入箱号
                    wareHouseBox.tempBoxCodes[nodeIdx]
                } else {
                    // 否则用 customOrderSn
                    wareHouseBox.customOrderSn
                }
                // The item's productNum is the good count plus the bad count for that box. The
                // last three positional arguments are the box's good count, its bad count and
                // tempQuantityPerCase.
                buildWareHouseBoxResp(wareHouseBox, wid, boxCode, listOf(
                    WareHouseBoxResp.Item(qcSn = qualityItem.qcSn, orderItemId = qualityItem.orderItemId, orderType = qualityItem.orderType, productId = qualityItem.productId.toString(), fnsku = qualityItem.fnsku, sellerId = qualityItem.sellerId, productNum = goodAssign[nodeIdx] + badAssign[nodeIdx], goodAssign[nodeIdx], badAssign[nodeIdx], wareHouseBox.tempQuantityPerCase)
                ))
            }.toMutableList()
    }

    private fun buildWareHouseBoxResp(
        wareHouseBox: WareHouseBox,
        wid: String,
        boxCode: String,
        itemList: List<WareHouseBoxResp.Item>
    ): WareHouseBoxResp = WareHouseBoxResp(
        wid = wid,
        boxCode = boxCode,
        cgBoxLength = wareHouseBox.cgBoxLength,
        cgBoxWidth = wareHouseBox.cgBoxWidth,
        cgBoxHeight = wareHouseBox.cgBoxHeight,
        cgBoxWeight = wareHouseBox.cgBoxWeight,
        ppsId = wareHouseBox.ppsId,
        specTitle = wareHouseBox.specTitle,
        boxType = wareHouseBox.boxType,
        itemList = itemList
    )


    /**
     * Keeps the boxes in list order. Each box is handed the full good and bad totals rather than a
     * share split between boxes.
     */
    private fun convertMultiBoxToRespList(
        boxList: List<WareHouseBox>,
        qualityItem: QualityItem,
        wid: String,
        productGoodNum: Int,
        productBadNum: Int
    ): MutableList<WareHouseBoxResp> = boxList.flatMap { box ->
        convertToWareHouseBoxRespList(box, qualityItem, wid, productGoodNum, productBadNum)
    }.toMutableList()

    /**
     * Fills the boxes in order, first with good units up to capacity and then with bad units into
     * the room left over. For 3 boxes of capacity 10 with 25 good and 8 bad, good becomes 10, 10,
     * 5 and bad becomes 0, 0, 5, and the other 3 bad go to no box.
     */
    private fun assignGoodBadToBoxes(
        boxCount: Int,
        totalGood: Int,
        totalBad: Int,
        caseCapacity: Int
    ): Pair<List<Int>, List<Int>> {
        val goodList = MutableList(boxCount) { 0 }
        val badList = MutableList(boxCount) { 0 }
        // 1. 把总良品按容量依次分给每箱
        var remainGood = totalGood
        for (i in 0 until boxCount) {
            if (remainGood <= 0) break
            // Each box takes a full case of good units until fewer than a case remain. The last
            // box with stock gets the rest, and later boxes stay at 0.
            val assign = minOf(caseCapacity, remainGood)
            goodList[i] = assign
            remainGood -= assign
        }
        // 2. 把总次品按剩余容量依次分给每箱（补满）
        var remainBad = totalBad
        for (i in 0 until boxCount) {
            if (remainBad <= 0) break
            // Bad units only go into space the good units left free, so a box already filled with
            // good units gets 0 bad.
            val remainCapacity = caseCapacity - goodList[i]
            val assignBad = if (remainCapacity > 0) {
                minOf(remainCapacity, remainBad)
            } else {
                0
            }
            badList[i] = assignBad
            remainBad -= assignBad
        }
        return goodList to badList
    }
}
