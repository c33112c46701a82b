/*
 * Carries one shipment's product list with its totals and picking progress, filled by Gson from
 * the snake_case keys named in each SerializedName annotation.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also makes a no-argument constructor and keys absent
 * from the JSON keep zero, "" or an empty list.
 */
data class ShipmentOrderData(
    @SerializedName("total")
    var total: Int = 0,
    @SerializedName("list")
    var list: List<ShipProductItem> = listOf(),
    @SerializedName("quantity_total")
    var quantityTotal: Int = 0,
    @SerializedName("shipment_sn")
    var shipmentSn: String = "",
    @SerializedName("order_sn")
    var orderSn: String = "",
    @SerializedName("wait_num")
    var waitNum: Int = 0,
    @SerializedName("picked_num")
    var pickedNum: Int = 0,
    @SerializedName("pick_status")
    var pickStatus: Int = 0,
)
