/*
 * Holds one box type's plan and pick totals with its cells; only isExpand is a var, so it can
 * change after parsing.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

data class DirectRecord(
    @SerializedName("boxType")
    val boxType: String = "",
    @SerializedName("cellList")
    val cellList: List<DirectCell> = ArrayList(),
    @SerializedName("pickQty")
    val pickQty: Int = 0,
    @SerializedName("planQty")
    val planQty: Int = 0,
    // 展开状态
    var isExpand: Boolean = false
)
