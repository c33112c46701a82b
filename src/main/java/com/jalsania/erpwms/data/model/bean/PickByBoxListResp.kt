/*
 * Gson maps the snake_case JSON keys here; absent keys leave an empty list and zero counts.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

data class PickByBoxListResp(
    @SerializedName("list")
    val list: List<PickByBoxOrderItem> = ArrayList(),
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("picking_count")
    val pickingCount: Int = 0
)
