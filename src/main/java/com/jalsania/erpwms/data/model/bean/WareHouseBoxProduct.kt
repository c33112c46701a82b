/*
 * Describes one product line inside a warehouse box, as Gson reads it from the box's product_list
 * array.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Every property is immutable and defaulted, so an absent key keeps its empty string or zero. An
 * explicit JSON null on a String key is still written as null.
 */
data class WareHouseBoxProduct(
    @SerializedName("order_id")
    val orderId: String = "",
    @SerializedName("product_id")
    val productId: Long = 0L,
    @SerializedName("pic_url")
    val picUrl: String = "",
    @SerializedName("sku")
    val sku: String = "",
    @SerializedName("product_name")
    val productName: String = "",
    @SerializedName("fnsku")
    val fnsku: String = "",
    @SerializedName("seller_name")
    val sellerName: String = "",
    @SerializedName("product_total")
    val productTotal: Int = 0,
)
