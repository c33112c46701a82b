/*
 * Gson-mapped request with snake_case keys, defaulting to length 50 at offset 0; a null orderSn or
 * productCode is left out of the JSON under Gson's default settings.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

data class OrderListByScanReq(
    @SerializedName("length") var length: Int = 50,
    @SerializedName("offset") var offset: Int = 0,
    @SerializedName("order_sn") var orderSn: String? = null,
    @SerializedName("product_code") var productCode: String? = null,
    @SerializedName("shelf_type") var shelfType: Int = 0,
    @SerializedName("wid") var wid: String = ""
)
