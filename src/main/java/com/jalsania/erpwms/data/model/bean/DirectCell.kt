/*
 * Holds one cell's planned and picked quantities, as listed in a DirectRecord's cellList.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

data class DirectCell(
    @SerializedName("cellNo")
    val cellNo: String = "",
    @SerializedName("pickQty")
    val pickQty: Int = 0,
    @SerializedName("planQty")
    val planQty: Int = 0
)
