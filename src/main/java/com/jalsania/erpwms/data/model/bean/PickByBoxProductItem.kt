/*
 * Holds one product line of a pick-by-box task as Gson maps it from snake_case JSON keys: its ids,
 * the box key, the quantity to send and the quantity picked so far, and the text and image link
 * shown for the product.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so a JSON object that lacks "picked_qty" still yields pickedQty 0,
 * and a missing "sku" yields an empty string.
 */
data class PickByBoxProductItem(
    @SerializedName("item_id")              val itemId: Long = 0,
    @SerializedName("product_id")           val productId: Long = 0,
    @SerializedName("sku_box_key")          val skuBoxKey: String = "",
    @SerializedName("send_qty")             val sendQty: Int = 0,
    @SerializedName("picked_qty")           val pickedQty: Int = 0,
    @SerializedName("pic_url")              val picUrl: String = "",
    @SerializedName("fnsku")                val fnsku: String = "",
    @SerializedName("sku")                  val sku: String = "",
    @SerializedName("product_name")         val productName: String = "",
    @SerializedName("seller_name")          val sellerName: String = "",
    @SerializedName("third_party_sku")      val thirdPartySku: String = "",
    @SerializedName("third_party_product_name") val thirdPartyProductName: String = ""
)
