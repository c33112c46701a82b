/*
 * Holds the observable form fields for a shelving detail screen and turns its items into the JSON
 * request body. Screens bind to and set the fields directly. buildFinishDataV2 then reads
 * inboundOrder and wareHouse from those fields, so they must be filled before it is called.
 */
package com.jalsania.erpwms.viewmodel.state

import androidx.lifecycle.MutableLiveData
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.callback.databind.BooleanObservableField
import com.jalsania.common.callback.databind.StringObservableField
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.data.model.bean.ApiUtil
import com.jalsania.erpwms.data.model.bean.ShelvesProductItem
import com.jalsania.erpwms.ui.fragment.shelves.ShelvesType
import org.json.JSONArray
import org.json.JSONObject

class ShelvesDetailViewModel : BaseViewModel() {
  var isNoDotVisible = BooleanObservableField(false)
  var isCanClick = BooleanObservableField(false)
  var inboundOrder = StringObservableField()
  var productCode = StringObservableField()
  var wareHouse = StringObservableField()

  // 库位码为空，默认用这个提示字
  var suggestWareHouseFill = StringObservableField()

  var suggestWareHouseFillCache = StringObservableField()

  // 保持复选框勾选
  var isWareHouseChecked = BooleanObservableField(true)

  // 上架类型
  var shelvesType = MutableLiveData(ShelvesType.PurchaseOrder.intKey)

  /**
   * Resets the entry fields and re-checks the warehouse box. inboundOrder, shelvesType,
   * isNoDotVisible and isCanClick keep their values.
   */
  fun clearAllData() {
    productCode.set("")
    wareHouse.set("")
    suggestWareHouseFill.set("")
    suggestWareHouseFillCache.set("")
    isWareHouseChecked.set(true)
  }

  /**
   * Every item gets the same wareHouse code. Items with receiptQuantity of 0 or less are dropped,
   * so quantities 3 and 0 give a single entry with quantity "3", sent as a string.
   */
  fun buildFinishDataV2(itemList: List<ShelvesProductItem>): JSONObject {
    val jsonObject = ApiUtil.toJSONObject(
      "wid" to CacheUtil.whCodeCache,
      "order_sn" to inboundOrder.get()
    )
    val items = JSONArray()
    itemList.filter { it.receiptQuantity > 0 }.forEach { shelvesProductItem ->
      items.put(
        ApiUtil.toJSONObject(
          "item_id" to shelvesProductItem.itemId,
          "whb_code_good" to wareHouse.get(),
          "quantity" to shelvesProductItem.receiptQuantity.toString()
        )
      )
    }
    // If no item passes the filter, item_list is still sent as an empty array.
    jsonObject.put("item_list", items)
    return jsonObject
  }
}
