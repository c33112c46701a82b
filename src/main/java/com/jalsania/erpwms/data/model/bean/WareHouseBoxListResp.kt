/*
 * Wraps one list of warehouse boxes from Gson together with the response's total count.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

data class WareHouseBoxListResp(
    @SerializedName("list")
    val list: List<WareHouseBoxItem> = arrayListOf(),
    @SerializedName("total")
    val total: Int = 0,
)
