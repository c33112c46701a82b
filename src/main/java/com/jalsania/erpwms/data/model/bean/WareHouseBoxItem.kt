/*
 * Holds one warehouse box as Gson maps it from snake_case JSON, with its dimensions and weight
 * kept as raw strings and its nested product lines. Every constructor parameter has a default, so
 * Kotlin emits a no-argument constructor that Gson can use, and any key missing from the JSON
 * keeps its default.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

data class WareHouseBoxItem(
    @SerializedName("whb_id")
    val whbId: Long = 0L,
    @SerializedName("wid")
    val wid: Long = 0L,
    @SerializedName("ware_house_name")
    val wareHouseName: String = "",
    @SerializedName("order_sn")
    val orderSn: String = "",
    @SerializedName("custom_order_sn")
    val customOrderSn: String = "",
    @SerializedName("order_id")
    val orderId: String = "",
    @SerializedName("box_type")
    val boxType: Int = 0,
    @SerializedName("box_status")
    val boxStatus: Int = 0,
    @SerializedName("box_status_text")
    val boxStatusText: String = "",
    @SerializedName("cg_box_length")
    val length: String = "",
    @SerializedName("cg_box_width")
    val width: String = "",
    @SerializedName("cg_box_height")
    val height: String = "",
    @SerializedName("cg_box_weight")
    val weight: String = "",
    @SerializedName("product_total_quantity")
    val productTotalQuantity: Int = 0,
    @SerializedName("product_sku_count")
    val productSkuCount: Int = 0,
    @SerializedName("product_list")
    val productList: List<WareHouseBoxProduct> = emptyList(),
    @SerializedName("gmt_create")
    val gmtCreate: String = "",
    // Local-only assignment, not serialized
    @Transient
    var assignedShipmentId: String? = "",
)
