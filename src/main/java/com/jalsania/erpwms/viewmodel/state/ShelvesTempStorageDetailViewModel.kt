/*
 * Holds the screen state for shelving a product into a temporary storage position: observable
 * fields bound to the UI, plus a list of position names and a name-to-key map. buildStorageList
 * fills the positions, setProductInfo loads a scanned product, and clearAllData or
 * clearProductInfo reset it, with isFirst reading itemId to tell whether a product is loaded. The
 * count helpers parse the quantity strings as integers. isCanFinishShelf checks the input and
 * shows toasts, and buildFinishData or buildFinishDataV2 turn the state or an item list into the
 * JSON request body.
 */
package com.jalsania.erpwms.viewmodel.state

import androidx.lifecycle.MutableLiveData
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.callback.databind.BooleanObservableField
import com.jalsania.common.callback.databind.StringObservableField
import com.jalsania.common.ext.util.setDefVal
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.data.model.bean.ApiUtil
import com.jalsania.erpwms.data.model.bean.ShelvesProductItem
import com.jalsania.erpwms.data.model.bean.StagBinCode
import org.json.JSONArray
import org.json.JSONObject

class ShelvesTempStorageDetailViewModel: BaseViewModel() {
    // 是否开启自动填充上架数量
    var isEnableAutoFill = BooleanObservableField(true)
    // 是否自动填充
    var isAutoFill = BooleanObservableField(true)
    // 目标临时存储仓位
    var suggestWareHouse = StringObservableField()
    // 默认显示的目标临时仓位
    var suggestWareHouseFill = StringObservableField()
    // 所选中的缓存位
    var tempStoragePosition = StringObservableField("-")
    // 缓存位名称与id的映射
    val storageMap = MutableLiveData<MutableMap<String, String>>(mutableMapOf())
    // 缓存位名称列表
    val storageList = MutableLiveData<MutableList<String>>(mutableListOf())
    // 商品编码
    var productCode = StringObservableField()
    // 仓位
    var wareHouse = StringObservableField()
    // 上架数量
    var shelvesNum = StringObservableField()
    // 待上架数量
    val waitNum = StringObservableField("")
    // 待上架数量
    var waitNumFill = StringObservableField("0")
    // 是否显示建议仓位
    var isShowSuggestWh = BooleanObservableField(false)
    // 是否显示上架数量
    var isShowShelvesNum = BooleanObservableField(false)
    // 已上架数量
    var productAlreadyShelfNum = StringObservableField()
    // 数量是否可输入不带小数
    var isNoDotVisible = BooleanObservableField(false)
    // 完成上架按钮是否可点击
    var isCanClick = BooleanObservableField(false)
    // 商品名称
    var productName = StringObservableField()
    // fnsku
    var fnsku = StringObservableField()
    // sku
    var skuIdentifier = StringObservableField()
    // 商品itemId
    var itemId = StringObservableField()
    // 商品图片path
    var picUrl = StringObservableField()
    // 商品产品id
    var productIdOb = StringObservableField()
    // 商品待上架数量
    var productShelfNum = StringObservableField()
    // 商品店铺id
    var sellerId = StringObservableField()
    // 商品店铺
    var sellerName = StringObservableField()
    // 商品sku
    var sku = StringObservableField()
    // 仓位选中状态
    var isWareHouseChecked = BooleanObservableField(true)
    // 商品原仓位id
    var whbIdOb = StringObservableField()

    /**
     * 封装缓存位数据
     */
    fun buildStorageList(list: List<StagBinCode>?, first: Boolean) {
        // Appends to the existing list and map without clearing them, so calling this twice
        // repeats names in the list, and the map keeps the last key seen for a name.
        list?.forEach {
            it.name?.let { name -> storageList.value?.add(name) }
            // Only entries with both a name and a key go into the map; a name with a null key
            // still appears in the list but later resolves to no key.
            if (it.key != null && it.name != null)
                storageMap.value?.put(it.name!!, it.key!!)
        }
        // 默认选中第一个缓存位
        if (first) {
            // With first true, the first entry's name becomes the selected position, replacing the
            // initial "-".
            list?.first()?.name?.let { name -> tempStoragePosition.set(name) }
        }
    }

    /**
     * 获取选中缓存位的key
     */
    val tempStoragePositionKey: String
        get() = storageMap.value?.get(tempStoragePosition.get()) ?: ""

    /**
     * 清空所有数据
     */
    fun clearAllData() {
        // Shelving quantity resets to "0" when isNoDotVisible is false and to empty when it is
        // true.
        productCode.set("")
        wareHouse.set("")
        if (isNoDotVisible.get().not())
            shelvesNum.set("0")
        else
            shelvesNum.set("")
        waitNum.set("")
        waitNumFill.set("")
        suggestWareHouse.set("")
        isShowShelvesNum.set(false)
        isShowSuggestWh.set(false)
        suggestWareHouseFill.set("")
        itemId.set("")
        // clearProductInfo repeats some of the resets above and also clears itemId, so isFirst
        // returns true afterwards.
        clearProductInfo()
    }

    /**
     * 清空商品数据
     */
    fun clearProductInfo() {
        productName.set("")
        fnsku.set("")
        skuIdentifier.set("")
        itemId.set("")
        picUrl.set("")
        productShelfNum.set("")
        productAlreadyShelfNum.set("")
        sellerId.set("")
        sellerName.set("")
        sku.set("")
        productIdOb.set("")
        whbIdOb.set("")
        waitNum.set("")
        waitNumFill.set("")
        suggestWareHouseFill.set("")
    }

    /**
     * 填充商品信息
     */
    fun setProductInfo(bean: ShelvesProductItem) {
        productName.set(bean.productName)
        productIdOb.set(bean.productId)
        fnsku.set(bean.fnsku)
        skuIdentifier.set(bean.skuIdentifier)
        itemId.set(bean.itemId)
        picUrl.set(bean.picUrl)
        whbIdOb.set(bean.whbId)
        waitNum.set(bean.num)
        waitNumFill.set(bean.num)
        sellerId.set(bean.sellerId)
        // Joins seller and country with a space, each passed through setDefVal first.
        sellerName.set("${bean.sellerName.setDefVal()} ${bean.countryName.setDefVal()}")
        sku.set(bean.sku)
        // The already-shelved count is stored with a leading "/", so it is shown right after
        // another number.
        productAlreadyShelfNum.set("/${bean.productAlreadyShelfNum}")
        if (isNoDotVisible.get())
            // When isNoDotVisible is true, the quantity starts at "1"; otherwise it keeps its
            // current value.
            shelvesNum.set("1")
        isShowShelvesNum.set(true)
        isShowSuggestWh.set(true)
        if (bean.suggestPositions.isNotEmpty()) {
            // The first suggested position becomes the default target, and the full list is joined
            // below.
            suggestWareHouseFill.set(bean.suggestPositions.first().whbCodeGood)
        }

        val stringBuffer = StringBuilder()
        // Builds "code(num)" pairs separated by commas, for example positions A1 with 3 and B2
        // with 2 give "A1(3),B2(2)"; with no suggestions the text is empty.
        bean.suggestPositions.forEachIndexed { index, it ->
            stringBuffer.append(it.whbCodeGood.toString())
            stringBuffer.append("(")
            stringBuffer.append(it.num.toString())
            stringBuffer.append(")")
            if (index < bean.suggestPositions.size - 1) {
                stringBuffer.append(",")
            }
        }
        suggestWareHouse.set(stringBuffer.toString())
    }

    /**
     * 校验信息是否填写
     */
    fun checkIsClick() {
        // Unlike the other view model, this checks the waiting quantity instead of the product
        // code.
        isCanClick.set(
            !(wareHouse.get().isNullOrEmpty() || shelvesNum.get().isNullOrEmpty() || waitNum.get().isNullOrEmpty())
        )
    }

    /**
     * 上架数量自动+1
     */
    fun dealShelvesNum(waitNum: Int) {
        // Each call adds one but never goes past waitNum, for example waitNum 5 with "3" gives
        // "4", "5" stays "5", and "7" drops to "5"; an empty field starts at "1".
        if (shelvesNum.get().isNullOrEmpty().not()) {
            val shelvesNumInt = shelvesNum.get()!!.toInt()
            if (waitNum > shelvesNumInt) {
                shelvesNum.set((shelvesNumInt + 1).toString())
            } else {
                shelvesNum.set(waitNum.toString())
            }
        } else {
            shelvesNum.set("1")
        }
    }

    /**
     * 获取待上架数量
     */
    fun getWaitNumInt(): Int {
        // An empty or unparsable value such as "2.5" yields 0, so callers always get a number.
        return try {
            if (waitNum.get().isNullOrEmpty().not()) {
                waitNum.get()!!.toInt()
            } else 0
        } catch (e: Exception) {
            0
        }
    }

    /**
     * 获取上架数量
     */
    fun getShelvesNumInt(): Int {
        return try {
            if (shelvesNum.get().isNullOrEmpty().not())
                shelvesNum.get()!!.toInt()
            else 0
        } catch (e: Exception) {
            0
        }
    }

    /**
     * 判断待上架数量是否上架完
     */
    fun isShelvesNumIsFinish(): Boolean {
        // Compares the two parsed counts, so both fields empty (0 == 0) also counts as finished.
        return getWaitNumInt() == getShelvesNumInt()
    }

    /**
     * itemId未被赋值时表示第一次
     */
    fun isFirst(): Boolean {
        // itemId is set by setProductInfo and cleared by both clear methods.
        return itemId.get().isNullOrEmpty()
    }

    /**
     * 校验是否可以完成上架
     */
    fun isCanFinishShelf(): Boolean {
        // The checks run in order and stop at the first failure, so only one toast shows. The
        // initial "-" passes this check.
        if (tempStoragePosition.get().isNullOrEmpty()) {
            StringUtils.getStr(this, R.string.wms_temp_wh_not_null).toast()
            return false
        }
        if (wareHouse.get().isNullOrEmpty()) {
            StringUtils.getStr(this, R.string.wms_wh_no_empty).toast()
            return false
        }
        if (shelvesNum.get().isNullOrEmpty()) {
            StringUtils.getStr(this, R.string.wms_shelves_no_empty).toast()
            return false
        }
        return true
    }

    /**
     * 封装完成提交上架入参
     */
    fun buildFinishData(): JSONObject =
        ApiUtil.toJSONObject(
            "wid" to CacheUtil.getWhCodeCache(),
            "sid" to sellerId.get(),
            "product_id" to productIdOb.get(),
            "fnsku" to fnsku.get(),
            "sku" to sku.get(),
            "source_bin_id" to getSourceBinCode(),
            "target_bin_name" to wareHouse.get(),
            "quantity" to shelvesNum.get(),
        )

    /**
     * Builds one entry per item, all with the same target position. The quantity comes from each
     * item's receiptQuantity and the source position from its whbId.
     */
    fun buildFinishDataV2(itemList: List<ShelvesProductItem>, targetBinName: String): JSONObject {
        val array = JSONArray()
        itemList.forEach {
            val params = ApiUtil.toJSONObject(
                "wid" to CacheUtil.getWhCodeCache(),
                "sid" to it.sellerId,
                "product_id" to it.productId,
                "fnsku" to it.fnsku,
                "sku" to it.sku,
                "source_bin_id" to it.whbId,
                "target_bin_name" to targetBinName,
                "quantity" to it.receiptQuantity,
            )
            array.put(params)
        }
        // Wraps the entries under "list"; an empty item list gives an empty array.
        return ApiUtil.toJSONObject("list" to array)
    }

    /**
     * 获取当前的原始仓位
     */
    fun getSourceBinCode(): String? {
        // Gives the original position id that setProductInfo stored from whbId, or empty after a
        // clear.
        return whbIdOb.get()
    }
}
