/*
 * Gson model of one order with its quantities and nested product lines; every field has a default,
 * so missing keys leave zero or empty values.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

data class PickByBoxOrderItem(
    @SerializedName("id")
    val id: Long = 0,

    @SerializedName(value = "shipment_sn", alternate = ["overseas_order_no"])
    val orderNo: String = "",

    @SerializedName("gmt_create")
    val gmtCreate: String = "",

    @SerializedName("wid")
    val wid: Long = 0,

    /** 1: 拣货中 2:打包中 */
    @SerializedName("status")
    val status: Int = 0,

    @SerializedName("total_send_qty")
    val totalSendQty: Int = 0,

    @SerializedName("total_picked_qty")
    val totalPickedQty: Int = 0,

    @SerializedName("product_list")
    val productList: List<PickByBoxProductItem> = emptyList()
)
