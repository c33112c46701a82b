/*
 * Request body for an order scan, with each property written under its snake_case JSON key by
 * Gson.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * type starts at 1 and the other fields start as null.
 */
data class OrderScanReq(
    @SerializedName("type")
    var type: Int = 1,
    @SerializedName("wid")
    var wid: String? = null,
    @SerializedName("order_sn")
    var orderSn: String? = null,
    @SerializedName("product_code")
    var productCode: String? = null,
)
