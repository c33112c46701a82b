/*
 * Request body serialized by Gson, mapping snake_case JSON keys onto camelCase properties; every
 * value, quantity included, is a string.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Empty-string defaults let callers create it and fill fields later.
 */
data class FinishShelfReq(
    @SerializedName("fnsku")
    var fnsku: String = "",
    @SerializedName("order_sn")
    var orderSn: String = "",
    @SerializedName("quantity")
    var quantity: String = "",
    @SerializedName("seller_id")
    var sellerId: String = "",
    @SerializedName("sku")
    var sku: String = "",
    @SerializedName("whb_code_good")
    var whbCodeGood: String = "",
    @SerializedName("wid")
    var wid: String = ""
)
