/*
 * Holds the form state of a stock-take detail screen as observable fields: order number, storage
 * location, counted quantity, book inventory and the scanned product's details. setProductInfo
 * fills the product fields from a server item, the clear methods reset them, and the counting
 * helpers raise the quantity string by one. isCanTakeStock checks the required fields before
 * buildFinishData packs them into a JSON request. getAuditFlow and getConfigManagement fetch data
 * over HTTP and pass results to callbacks.
 */
package com.jalsania.erpwms.viewmodel.state

import android.text.TextUtils
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.blankj.utilcode.util.StringUtils
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.callback.databind.BooleanObservableField
import com.jalsania.common.callback.databind.StringObservableField
import com.jalsania.common.ext.sendHttpRequest
import com.jalsania.common.ext.util.setDefVal
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.network.getApiService
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.data.model.bean.ApiUtil
import com.jalsania.erpwms.data.model.bean.AuditFloBean
import com.jalsania.erpwms.data.model.bean.InventoryCheckDetailRsp
import org.json.JSONObject

class TakeStockDetailViewModel : BaseViewModel() {
    var isStepByStep = BooleanObservableField(false) //集中盘点/逐步盘点
    var isCanClick = BooleanObservableField(false) //是否可以点击提交盘点/上架
    var orderSn = StringObservableField() //盘库单号
    var productCode = StringObservableField() //商品条码
    var wareHouse = StringObservableField() //盘点仓库

    //为true时库位默认为暂存
    var isNoOpenWare by mutableStateOf(false)
    var takeStockNum = StringObservableField() //盘点数量
    /**
     * "-" is the placeholder for an unknown book inventory; every clear method puts it back.
     */
    val accountWhSize = StringObservableField("-") //账面库存
    val isAccountWhSize = BooleanObservableField(true)
    var productName = StringObservableField() //商品名称
    var fnsku = StringObservableField() //FNSKU
    var skuIdentifier = StringObservableField() //商品标识
    var picUrl = StringObservableField() //商品图片
    var sellerId = StringObservableField() //店铺ID
    var sellerName = StringObservableField() //店铺名称
    var sku = StringObservableField() //SKU

    var isWareHouseChecked = BooleanObservableField(true) //商品仓库
    var isShowProduct = BooleanObservableField(false)//是否显示商品信息
    var productId = StringObservableField() //商品ID


    //清除所有数据
    fun clearAllData() {
        // Resets the scan, then the location depending on isNoOpenWare, then the count by mode,
        // and ends with clearProductInfo.
        productCode.set("")
        if (isNoOpenWare) {
            if (TextUtils.isEmpty(wareHouse.get())) {
                wareHouse.set(StringUtils.getString(R.string.good_temp_storage))
            }
        } else {
            wareHouse.set("")
        }
        if (isStepByStep.get()) {
            takeStockNum.set("0")
        } else {
            takeStockNum.set("")
        } //盘点数量
        accountWhSize.set("-") //账面库存
        clearProductInfo()
    }

    /**
     * Same reset as clearAllData except that the location is left untouched, so the next scan goes
     * to the same place.
     */
    fun clearNoPoData() {
        productCode.set("")
        if (isStepByStep.get()) {
            takeStockNum.set("0")
        } else {
            takeStockNum.set("")
        } //盘点数量
        accountWhSize.set("-") //账面库存
        clearProductInfo()
    }

    /**
     * Besides the product fields, this also blanks productCode, accountWhSize and takeStockNum and
     * hides the product panel.
     */
    fun clearProductInfo() {
        productName.set("")
        fnsku.set("") //FNSKU
        skuIdentifier.set("") //商品标识
        picUrl.set("") //商品图片
        sellerId.set("") //店铺ID
        sellerName.set("") //店铺名称
        productId.set("") //商品ID
        sku.set("") //SKU
        productCode.set("")
        isShowProduct.set(false)
        accountWhSize.set("-") //账面库存
        takeStockNum.set("")
    }

    fun setProductInfo(bean: InventoryCheckDetailRsp.Item) {
        productName.set(bean.productName)
        fnsku.set(bean.fnsku) //FNSKU
        skuIdentifier.set(bean.skuIdentifier) //商品标识
        picUrl.set(bean.picUrl) //商品图片
        sellerId.set(bean.sellerId) //店铺ID
        // Shop name and country name joined by one space, each passed through setDefVal.
        sellerName.set(bean.sellerName.setDefVal() + " " + bean.countryName.setDefVal())
        sku.set(bean.sku)
        accountWhSize.set(bean.bookInventory.toString().setDefVal())
        // The flag is false when the server sent no book inventory, while the text above still
        // gets a setDefVal value.
        isAccountWhSize.set(!TextUtils.isEmpty(bean.bookInventory))
        // Preloads the count with the server's actual inventory, so later increments continue from
        // that number.
        takeStockNum.set(bean.actualInventory.toString())
        productId.set(bean.productId)
        isShowProduct.set(true)
    }

    /**
     * Submit is enabled only when both location and count are non-empty; call this after either
     * changes.
     */
    fun checkIsClick() {
        if (TextUtils.isEmpty(wareHouse.get()) || TextUtils.isEmpty(takeStockNum.get())) {
            isCanClick.set(false)
        } else {
            isCanClick.set(true)
        }
    }

    fun takeStockAdd(num: String? = "0") {
        try {
            // Sets the count to num plus one, e.g. "4" gives "5"; null, empty or non-numeric input
            // leaves the count unchanged.
            if (!TextUtils.isEmpty(num)) takeStockNum.set((num!!.toInt() + 1).toString())
        } catch (e: Exception) {
        }
    }

    fun dealShelvesNum() {
        // An empty count becomes "1"; a non-numeric one is left as it is and the error is only
        // printed.
        if (!TextUtils.isEmpty(takeStockNum.get())) {
            try {
                takeStockNum.set((takeStockNum.get()!!.toInt() + 1).toString())
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } else {
            takeStockNum.set("1")
        }
    }

    fun getTakeStockNumInt() = try {
        // An empty or non-numeric count reads as 0.
        if (!TextUtils.isEmpty(takeStockNum.get())) takeStockNum.get()!!.toInt() else 0
    } catch (e: Exception) {
        0
    }

    //是否第一次
    fun isFirst() = TextUtils.isEmpty(productId.get())

    //是否满足盘点条件
    fun isCanTakeStock(): Boolean {
        // Checks order number, then location, then count, and shows a toast only for the first one
        // that is missing.
        if (TextUtils.isEmpty(orderSn.get())) {
            toast(com.jalsania.common.util.StringUtils.getStr(this, R.string.wms_stake_stock_no_empty))
            return false
        }
        if (TextUtils.isEmpty(wareHouse.get())) {
            toast(com.jalsania.common.util.StringUtils.getStr(this, R.string.wms_wh_no_empty))
            return false
        }
        if (TextUtils.isEmpty(takeStockNum.get())) {
            toast(com.jalsania.common.util.StringUtils.getStr(this, R.string.wms_take_stock_num_no_empty))
            return false
        }
        return true
    }

    fun buildFinishData(): JSONObject {
        // The warehouse id comes from the cached warehouse code, not from this screen, and the
        // count is sent as the raw string.
        val param = ApiUtil.toJSONObject(
            "order_sn" to orderSn.get(),
            "product_id" to productId.get(),
            "seller_id" to sellerId.get(),
            "fnsku" to fnsku.get(),
            "sku_identifier" to skuIdentifier.get(),
            "sku" to sku.get(),
            "whb_code" to wareHouse.get(),
            "actual_inventory" to takeStockNum.get(),
            "wid" to CacheUtil.getWhCodeCache()
        )
        return param
    }

    fun getAuditFlow(orderSn: String, call: ((AuditFloBean) -> Unit)) {
        // On success the decoded AuditFloBean goes to call; on failure only the error message is
        // shown as a toast.
        sendHttpRequest({
            getApiService().getAuditFlow(ApiUtil.toJSONObject("order_sn" to orderSn))
        }, {
            call(it)
        }, { toast(it.errorMsg) })
    }

    //是否有开启货位管理
    fun getConfigManagement(call: ((Boolean) -> Unit)) {
        sendHttpRequest({
            getApiService().getConfigManagement(
                ApiUtil.toJSONObject()
            )
        }, {
            // Only a flag value of 1 gives true; on failure the empty handler means call never
            // runs.
            call(it.isHasBinManageOpen == 1)
        }, { })
    }
}
