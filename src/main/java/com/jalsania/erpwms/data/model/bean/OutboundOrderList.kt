/*
 * An outbound order header with its product lines, mapped from JSON by Gson.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * itemList defaults to an empty list, and nothing here derives sendNum from the items.
 */
data class OutboundOrderList(
    @SerializedName("create_time")
    val createTime: String = "",
    @SerializedName("item_list")
    val itemList: List<OutboundOrderItem> = listOf(),
    @SerializedName("order_sn")
    val orderSn: String = "",
    @SerializedName("send_num")
    val sendNum: Int = 0
)
