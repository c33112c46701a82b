/*
 * Loads pages of inbound orders, either quality-inspection or purchase-receipt orders, chosen by
 * comparing the selected label with the quality-inspection string. That choice is persisted under
 * "is_quality_type" and restores the label on the next start. Paging works by offset: a refresh
 * restarts at 0, and each successful load advances by one page of 20. The results go to
 * orderListLiveData, and hasMore, isRefresh and lastSearchCode describe the most recent load. A
 * per-user first-show flag is kept by storing the current uid.
 */
package com.jalsania.erpwms.viewmodel.state

import androidx.lifecycle.MutableLiveData
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.callback.databind.StringObservableField
import com.jalsania.common.ext.sendHttpRequest
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.content.AppContent
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.network.apiService
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.app.util.MmkvHelper
import com.jalsania.erpwms.data.model.bean.PackingBoxItem
import com.jalsania.erpwms.data.model.bean.PackingBoxResp

class PackingInboundViewModel : BaseViewModel() {
    private val length = 20
    private var offset = 0
    private var offsetSearch = 0
    var hasMore = true//最后一次查询是否还有更多数据
    var isRefresh = true//最后的加载是否为刷新操作
    var lastSearchCode = ""//最后加载 使用的搜索条件

    val selectLabel = StringObservableField(getSelectLabelText())

    val uid = AppContent.getUid()
    /**
     * True when the stored uid differs from the current one, for example after a different user
     * logs in; resetFirstShow stores the uid so that it turns false.
     */
    var isFirstShow = MmkvHelper.getInstance().getString("FIRST_SHOW_UID") != uid

    private fun getSelectLabelText(): String {
        var type = R.string.purchase_order_receipt_no
        if (MmkvHelper.getInstance().getBoolean("is_quality_type", false)) {
            type = R.string.wms_quality_inspection_form
        }
        return StringUtils.getStr(this, type)
    }

    fun resetFirstShow() {
        isFirstShow = false
        MmkvHelper.getInstance().putString("FIRST_SHOW_UID", uid)
    }

    /**
     * Reloads the first page for the newly selected type with no search code, saves the type and
     * drops selections made under the other type.
     */
    fun changeState() {
        loadListByPage(true)
        MmkvHelper.getInstance().putBoolean("is_quality_type", isQualityType())
        selectedOrderList.clear()
    }

    val orderListLiveData = MutableLiveData<List<PackingBoxItem>>()

    val selectedOrderList = mutableListOf<PackingBoxItem>()

    fun loadListByPage(refresh: Boolean, orderSn: String = "") {
        this.lastSearchCode = orderSn
        if (refresh) {
            offset = 0
        }

        val params = hashMapOf<String, Any>()
        // When refresh is false, offset is whatever the last successful load left, so after two
        // pages the request asks from offset 40.
        params["offset"] = offset
        params["length"] = length

        // The server's type code is 2 for quality-inspection orders and 1 for receipt orders.
        params["type"] = if (isQualityType()) 2 else 1
        params["wid"] = CacheUtil.getWhCodeCache()
        params["order_sn"] = orderSn
        sendHttpRequest(request = {
            //判断如果质检单是选中则调用质检单列表接口，收货单则调用收货单列表接口
            if (isQualityType()) {
                apiService.qcOrderList(params)
            } else {
                apiService.crOrderList(params)
            }
        }, onSuccess = {
            offset += length
            isRefresh = refresh
            hasMore = length == it.list.size
            val list = it.list
            orderListLiveData.postValue(list)
        }, onError = {
            isRefresh = refresh
            val temp = arrayListOf<PackingBoxItem>()
            orderListLiveData.postValue(temp)
            it.message?.let { message -> toast(message) }
        }, showLoading = true)
    }

    //判断是否选中了质检单
    fun isQualityType(): Boolean =
        selectLabel.get() == StringUtils.getStr(this, R.string.wms_quality_inspection_form)
}

private const val FIRST_SHOW_UID = "FIRST_SHOW_UID"

private const val IS_QUALITY_TYPE = "is_quality_type"
