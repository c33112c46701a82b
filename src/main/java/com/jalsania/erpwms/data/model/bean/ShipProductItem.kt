/*
 * Holds one product line of a shipment, mapped by Gson from snake_case JSON keys; it and the
 * nested WhbCode are Serializable for Java serialization.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-arg constructor, and keys absent from
 * the JSON keep their defaults. Fields up to stock_num are var, and the rest are val. num is a
 * String, while the other quantities are Int.
 */
data class ShipProductItem(

    @SerializedName("fnsku") var fnsku: String = "",
    @SerializedName("sku_identifier") var skuIdentifier: String = "",
    @SerializedName("num") var num: String = "",
    @SerializedName("pic_url") var picUrl: String = "",
    @SerializedName("picked_num") var pickedNum: Int = 0,
    @SerializedName("whb_code_num") var whbCodeNum: Int = 0,
    @SerializedName("product_id") var productId: Long = 0,
    @SerializedName("product_name") var productName: String = "",
    @SerializedName("seller_id")var sellerId: String = "",
    @SerializedName("seller_name")var sellerName: String = "",
    @SerializedName("country_name") var countryName: String = "",
    @SerializedName("sku") var sku: String = "",
    @SerializedName("wait_num") var waitNum: Int = 0,
    @SerializedName("whb_code") var whbCode: String = "",
    @SerializedName("whb_code_name") var whbCodeName: String = "",
    @SerializedName("whb_name") var whbName: String = "",
    @SerializedName("stock_num") var stockNum: Int = 0,
    @SerializedName("order_item_id") val orderItemId: String= "",
    @SerializedName("whb_num") val whbNum: Int= 0,
    @SerializedName("whb_type") val whbType: Int= 0,
    @SerializedName("wid") val wid: Int= 0,
    @SerializedName("woopp_id") val wooppId: Int= 0,
) : Serializable {
    data class WhbCode(
        val whName: String= "",
        val wid: String= "",
    ): Serializable
}
