/*
 * One product line of an outbound order, read from JSON through Gson's SerializedName mapping.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * All properties are read-only vals, and each one defaults to an empty string or to 0.
 */
data class OutboundOrderItem(
    @SerializedName("fnsku")
    val fnsku: String = "",
    @SerializedName("pic_url")
    val picUrl: String = "",
    @SerializedName("product_name")
    val productName: String = "",
    @SerializedName("seller_name")
    val sellerName: String = "",
    @SerializedName("send_num")
    val sendNum: Int = 0,
    @SerializedName("sku")
    val sku: String = "",
    @SerializedName("country_name")
    val countryName: String = ""
)
