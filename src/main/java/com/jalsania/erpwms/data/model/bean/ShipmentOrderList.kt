/*
 * Describes one shipment in a list view: its creation time, order and shipment numbers, waiting
 * and total quantities, and its products, mapped from JSON keys through SerializedName.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Two separate product lists are read, from product_item_list and item_list, and this class never
 * fills either from the other.
 */
data class ShipmentOrderList(
    @SerializedName("create_time")
    var createTime: String = "",
    @SerializedName("product_item_list")
    var productItemList: List<ShipProductItem> = listOf(),
    @SerializedName("shipment_sn")
    var shipmentSn: String = "",
    @SerializedName("wait_num")
    var waitNum: Int = 0,
    @SerializedName("order_sn")
    var orderSn: String = "",
    @SerializedName("wait_quantity")
    var waitQuantity: Int = 0,
    @SerializedName("total_quantity")
    var totalQuantity: Int = 0,
    @SerializedName("product_count")
    var productCount: Int = 0,
    @SerializedName("item_list")
    var itemList: List<ShipProductItem> = listOf(),
)
