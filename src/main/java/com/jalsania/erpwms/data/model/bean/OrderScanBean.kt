/*
 * Carries one scanned order from JSON, mapping each snake_case key onto a Kotlin property through
 * Gson's SerializedName.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only itemList has no default value, so every constructor call must supply it.
 */
data class OrderScanBean(
    @SerializedName("order_sn")
    var orderSn: String = "",
    @SerializedName("custom_order_sn")
    var customOrderSn: String = "",
    @SerializedName("supplier_name")
    var supplierName: String = "",
    @SerializedName("total_wait_quantity")
    var totalWaitQuantity: Int = 0,
    @SerializedName("create_time")
    var createTime: String = "",
    @SerializedName("item_list")
    var itemList: List<ShelvesProductItem>
) : Serializable
