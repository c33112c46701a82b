/*
 * Backs the inventory query screens by sending warehouse-scoped requests through sendHttpRequest,
 * reshaping the replies and publishing them through LiveData, while observable fields hold the
 * current query parameters for data binding. Every request sends CacheUtil.whCodeCache, converted
 * to Int, as "wid". Both product stock queries flatten product groups and their bin rows into one
 * list tagged by "type". initFilterData and getFilterData depend on that tagging. The filter rows
 * built by initFilterData are handed back to getFilterData or resetFilterData once the UI has
 * toggled their "selected" flags.
 */
package com.jalsania.erpwms.viewmodel.state

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.jalsania.common.base.appContext
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.callback.databind.BooleanObservableField
import com.jalsania.common.callback.databind.IntObservableField
import com.jalsania.common.callback.databind.StringObservableField
import com.jalsania.common.ext.sendHttpRequest
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.network.apiService
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.data.model.bean.ApiUtil
import com.jalsania.erpwms.data.model.bean.BoxQueryResp
import com.jalsania.erpwms.data.model.bean.StagBinCode
import com.jalsania.erpwms.ktx.getBoolean
import com.jalsania.erpwms.ktx.getList
import com.jalsania.erpwms.ktx.getMap
import com.jalsania.erpwms.ktx.getString
import com.jalsania.erpwms.ui.fragment.inventory_query.InventorySettingFragment

/**
 * Most failures are posted to errorScan, getWareHouseBoxProdcutList posts its failure to error,
 * and the shelf and staging calls show a toast instead.
 */
class InventoryQueryViewModel : BaseViewModel() {
    val productQuery = MutableLiveData<Map<String, Any>>()
    val warehouseInventory = MutableLiveData<Map<String, Any>>()
    val boxQuery = MutableLiveData<BoxQueryResp>()
    val error = MutableLiveData<String>()
    val errorScan = MutableLiveData<String>()

    val isCheckedProduct = BooleanObservableField(false)         //按商品查看库存
    val isSelectBox = BooleanObservableField(false)
    /**
     * Starts at -1, which no query result can produce, because each product query sets it to a
     * list size of zero or more.
     */
    val productTotalOb = IntObservableField(-1)
    val productIdOb = StringObservableField("")
    val fnskuOb = StringObservableField("")
    val skuOb = StringObservableField("")
    val sellerIdOb = StringObservableField("")
    /**
     * Shares the default of 1 with setParam and clearData.
     */
    val queryTypeOb = IntObservableField(1)
    /**
     * Page size for the offset-based calls, where offset is (page - 1) * length; for example, page
     * 3 gives offset 40.
     */
    val length = 20
    /**
     * Each value is stored exactly as passed, nulls included; calling it with no arguments gives
     * the same state as clearData.
     */
    fun setParam(pid: String? = "", sku: String? = "", fnsku: String? = "", sellerId: String? = "", queryType: Int? = 1) {
        productIdOb.set(pid)
        skuOb.set(sku)
        fnskuOb.set(fnsku)
        sellerIdOb.set(sellerId)
        queryTypeOb.set(queryType)
    }

    fun clearData() {
        productIdOb.set("")
        fnskuOb.set("")
        sellerIdOb.set("")
        skuOb.set("")
        queryTypeOb.set(1)
    }

    /**
     * 获取商品库存
     */
    fun queryByProductNo(productNo: String, page: Int, fromBoxCall: () -> Unit = {}) {
        // The page argument does not reach this request; the whole stock list for the product code
        // comes back in one reply.
        sendHttpRequest({
            apiService.queryInventoryByProductNo(
                mapOf(
                    "wid" to CacheUtil.whCodeCache.toInt(),
                    "product_code" to productNo,
                    "display_zero" to if (InventorySettingFragment.status) 1 else 0

                )
            )
        }, {

            // Builds a flat list in which each product group is followed by its bin rows; for
            // example, two groups with three and one bins give six rows in the order P,W,W,W,P,W.
            val list = arrayListOf<Map<String, Any?>>()
            // productTotal counts product groups only, so it is 2 in that example, not 6, and the
            // same count is stamped on every product row.
            var productTotal = getList(it, "list").size
            productTotalOb.set(productTotal)
            // The group maps from the reply are changed in place and then added, so the reply data
            // and the published list share the same maps.
            getList(it, "list").forEach { group ->
                group["type"] = "product"
                group["productTotal"] = productTotal
                list.add(group)
                getList(group, "bin_list").forEach {
                    // Each bin row gets copies of its parent's product_id, seller_id, fnsku and
                    // sku, so a tapped bin row can start a follow-up query without its parent; any
                    // missing value becomes "".
                    it["type"] = "warehouse"
                    it["product_id"] = group["product_id"] ?: ""
                    it["seller_id"] = group["seller_id"] ?: ""
                    it["fnsku"] = group["fnsku"] ?: ""
                    it["sku"] = group["sku"] ?: ""
                    list.add(it)
                }

            }
            // Summary rows: the total_info map, tagged like a product row, followed by its own
            // bin_list entries.
            var list1 = arrayListOf<Map<String, Any>>()
            var total_info = getMap(it, "total_info")
            total_info["type"] = "product"
            total_info["productTotal"] = productTotal
            list1.add(total_info)
            list1.addAll(getList(total_info, "bin_list"))

            /**选中箱子时，仅在库存为空时回调 fromBoxCall*/
            if (isSelectBox.get()) {
                if (list.isEmpty()) {
                    fromBoxCall.invoke()
                }
            } else {
                // Posts a map with two keys: "list" holds the flattened rows and "totalList" holds
                // the summary rows.
                productQuery.value = mutableMapOf("list" to list, "totalList" to list1)
            }

        },
            {
                errorScan.value = it.errorMsg
            }, true, "loading"
        )
    }

    /**
     * The box number is sent as order_sn, and the reply is posted to boxQuery unchanged.
     */
    fun getWareHouseBoxList(boxNo: String, page: Int) {
        sendHttpRequest({
            apiService.getWareHouseBoxList(
                mapOf(
                    "wid" to CacheUtil.whCodeCache.toInt(),
                    "order_sn" to boxNo,
                    "offset" to (page - 1) * length,
                    "length" to length
                )
            )
        }, {
            boxQuery.value = it
        },
            {
                errorScan.value = it.errorMsg
            }, true, "loading"
        )
    }

    /**
     * The reply is posted before the empty check, so observers always receive it; checkCall runs
     * only when the reply's "list" is empty.
     */
    fun getWareHouseBoxProdcutList(productNo: String, page: Int, checkCall: () -> Unit) {
        sendHttpRequest({
            apiService.getWareHouseBoxProdcutList(
                mapOf(
                    "wid" to CacheUtil.whCodeCache.toInt(),
                    "product_code" to productNo,
                    "offset" to (page - 1) * length,
                    "length" to length
                )
            )
        }, {
            productQuery.value = it
            if (getList(
                    it,
                    "list"
                ).isEmpty()
            ) {
                checkCall.invoke()
            }
        },
            {
                // Unlike the other queries, a failure here goes to error rather than errorScan.
                error.value = it.errorMsg
            }, true, "loading"
        )
    }

    /**
     * Pages through the boxes linked to one product variant, narrowed by bin code, box code (sent
     * as order_sn) and box status. The reply is posted to productQuery as is.
     */
    fun getProductRelateBoxList(
        boxType: Int,
        productId: String,
        fnsku: String,
        sellerId: String,
        page: Int,
        whbCode: String,
        boxStatus: String,
        boxCode: String
    ) {
        sendHttpRequest({
            apiService.getProductRelateBoxList(
                mapOf(
                    "wid" to CacheUtil.whCodeCache.toInt(),
                    "product_id" to productId,
                    "seller_id" to sellerId,
                    "box_type" to boxType,
                    "fnsku" to fnsku,
                    "offset" to length * (page - 1),
                    "length" to length,
                    "whb_code" to whbCode,
                    "order_sn" to boxCode,
                    "box_status" to boxStatus
                )
            )
        }, {
            productQuery.value = it
        },
            {
                errorScan.value = it.errorMsg
            }, true, "loading"
        )
    }

    /**
     * Sends the same request as queryByProductNo, but with query_type 2 and the variant
     * identifiers, to narrow the result to one product variant. The reply is reshaped and
     * published in exactly the same way.
     */
    fun queryByProductNo2(productNo: String, product_id: String, fnsku: String, sellerId: String, fromBoxCall: () -> Unit = {}) {
        sendHttpRequest({
            apiService.queryInventoryByProductNo(
                mapOf(
                    "wid" to CacheUtil.whCodeCache.toInt(),
                    "product_code" to productNo,
                    "query_type" to 2,
                    "fnsku" to fnsku,
                    "product_id" to product_id,
                    "seller_id" to sellerId,
                    "display_zero" to if (InventorySettingFragment.status) 1 else 0

                )
            )
        }, {

            val list = arrayListOf<Map<String, Any?>>()
            var productTotal = getList(it, "list").size
            productTotalOb.set(productTotal)
            getList(it, "list").forEach { group ->
                group["type"] = "product"
                group["productTotal"] = productTotal
                list.add(group)
                getList(group, "bin_list").forEach {
                    it["type"] = "warehouse"
                    it["product_id"] = group["product_id"] ?: ""
                    it["seller_id"] = group["seller_id"] ?: ""
                    it["fnsku"] = group["fnsku"] ?: ""
                    it["sku"] = group["sku"] ?: ""
                    list.add(it)
                }

            }
            var list1 = arrayListOf<Map<String, Any>>()
            var total_info = getMap(it, "total_info")
            total_info["type"] = "product"
            total_info["productTotal"] = productTotal
            list1.add(total_info)
            list1.addAll(getList(total_info, "bin_list"))

            /**选中箱子时，仅在库存为空时回调 fromBoxCall*/
            if (isSelectBox.get()) {
                if (list.isEmpty()) {
                    fromBoxCall.invoke()
                }
            } else {
                productQuery.value = mutableMapOf("list" to list, "totalList" to list1)
            }

        },
            {
                errorScan.value = it.errorMsg
            }, true, "loading"
        )
    }

    /**
     * 获取仓位库存
     */
    fun queryByWarehouse(warehouse: String, page: Int) {
        // This endpoint pages by a "page" number instead of offset and length.
        sendHttpRequest({
            apiService.queryInventoryByWarehouse(
                mapOf(
                    "wid" to CacheUtil.whCodeCache.toInt(),
                    "display_zero" to if (InventorySettingFragment.status) 1 else 0,
                    "whb_code" to warehouse,
                    "page" to page
                )
            )
        }, {
            warehouseInventory.value = it
        },
            {
                errorScan.value = it.errorMsg
            }, true, "loading"
        )
    }

    /**
     * Gathers the distinct sku, fnsku and seller_name values of the product rows in first-seen
     * order. A section is emitted only when a dimension has more than one value, as a title row,
     * then an "all" row, then one row per value, all unselected. For example, SKUs A, B, A give
     * skuList [A,B] and four SKU rows.
     */
    fun initFilterData(productList: List<Map<String, Any?>>): MutableList<MutableMap<String, Any>> {
        val filterData = ArrayList<MutableMap<String, Any>>()
        val skuList = arrayListOf<String>()
        val fnskuList = arrayListOf<String>()
        val sellerNameList = arrayListOf<String>()
        productList.filter {
            getString(it, "type") == "product"
        }.forEach {
            if (!skuList.contains(getString(it, "sku"))) {
                skuList.add(getString(it, "sku"))
            }
            if (!fnskuList.contains(getString(it, "fnsku"))) {
                fnskuList.add(getString(it, "fnsku"))
            }
            if (!sellerNameList.contains(getString(it, "seller_name"))) {
                sellerNameList.add(getString(it, "seller_name"))
            }
        }
        filterData.clear()
        if (skuList.size > 1) {
            filterData.add(mutableMapOf("type" to "title", "title" to "SKU"))
            filterData.add(mutableMapOf("title" to "SKU", "content" to appContext.getString(R.string.all), "selected" to false))
            skuList.forEach {
                filterData.add(mutableMapOf("title" to "SKU", "content" to it, "selected" to false))
            }
        }
        if (fnskuList.size > 1) {
            filterData.add(mutableMapOf("type" to "title", "title" to "FNSKU"))
            filterData.add(mutableMapOf("title" to "FNSKU", "content" to appContext.getString(R.string.all), "selected" to false))
            fnskuList.forEach {
                filterData.add(mutableMapOf("title" to "FNSKU", "content" to it, "selected" to false))
            }
        }
        if (sellerNameList.size > 1) {
            // The store section uses the localized string as its title, so getFilterData must
            // compare against the same resource string.
            filterData.add(mutableMapOf("type" to "title", "title" to appContext.getString(R.string.store)))
            filterData.add(
                mutableMapOf(
                    "title" to appContext.getString(R.string.store),
                    "content" to appContext.getString(R.string.all),
                    "selected" to false
                )
            )
            sellerNameList.forEach {
                filterData.add(mutableMapOf("title" to appContext.getString(R.string.store), "content" to it, "selected" to false))
            }
        }
        return filterData
    }

    /**
     * Within one dimension the selected values are combined with OR, and across dimensions with
     * AND. A dimension with nothing selected, or with only "all" selected, places no limit.
     */
    fun <M : Map<String, Any?>> getFilterData(filterList: List<Map<String, Any?>>, productList: List<M>): List<M> {
        val data = ArrayList<M>()
        /**选中的筛选条件*/
        val skuData = arrayListOf<String>()
        val fnskuData = arrayListOf<String>()
        val sellerNameData = arrayListOf<String>()
        filterList.forEach {
            // Title rows and "all" rows are never collected, so selecting "all" has the same
            // effect as selecting nothing.
            if (getString(it, "type") != "title" && getString(it, "content") != appContext.getString(R.string.all)) {
                if (getBoolean(it, "selected")) {
                    if (getString(it, "title") == "SKU") {
                        skuData.add(getString(it, "content"))
                    } else if (getString(it, "title") == "FNSKU") {
                        fnskuData.add(getString(it, "content"))
                    } else if (getString(it, "title") == appContext.getString(R.string.store)) {
                        sellerNameData.add(getString(it, "content"))
                    }
                }
            }
        }
        /**按选中的筛选条件过滤商品及其仓位行*/
        var productFlag = false
        productList.forEach {
            if (getString(it, "type") == "product") {
                if ((skuData.isNullOrEmpty() || skuData.contains(getString(it, "sku")))
                    && (fnskuData.isNullOrEmpty() || fnskuData.contains(getString(it, "fnsku")))
                    && (sellerNameData.isNullOrEmpty() || sellerNameData.contains(getString(it, "seller_name")))
                ) {
                    productFlag = true
                    data.add(it)
                } else {
                    productFlag = false
                }
            } else {
                if (productFlag) {
                    data.add(it)
                }
            }
        }
        return data
    }

    /**
     * Clears every "selected" flag in place and returns the same list instance.
     */
    fun <M : MutableMap<String, in Boolean>> resetFilterData(filterList: List<M>): List<M> {
        filterList.forEach {
            it["selected"] = false
        }
        return filterList
    }

    /**
     * 判断是否开启货位管理
     */
    fun checkWarehouseManageIsOpen(hint: Int, open: () -> Unit) {
        sendHttpRequest({
            apiService.getShelfManagement(
                ApiUtil.toJSONObject(
                    mapOf<String, Any>()
                )
            )
        }, { data ->
            if (data.isNotEmpty()) {
                // open runs only when the value equals the String "1"; a value of any other type,
                // such as the number 1, falls through to the hint.
                if (data["is_has_bin_manage_open"] == "1") {
                    open()
                } else {
                    toast(StringUtils.getStr(this, hint))
                }
            } else {
                //无数据时按未开启货位管理处理，提示 hint
                toast(StringUtils.getStr(this, hint))
            }

        }, {
            toast(it.errorMsg)
        }, true)
    }

    /**
     * 查询暂存区列表
     */
    fun getStagBinCodeList(call: (List<StagBinCode>) -> Unit) {
        // On success the staging bin list goes straight to call. On failure the exception's
        // message is shown when it is non-empty, and errorMsg otherwise.
        sendHttpRequest({
            apiService.getStagBinCode(
                ApiUtil.toJSONObject()
            )
        }, {
            call.invoke(it)
        }, {
            if (!TextUtils.isEmpty(it.message)) {
                it.message?.let { it1 -> toast(it1) }
            } else {
                it.errorMsg?.let { it1 -> toast(it1) }
            }


        }, true)
    }
}
