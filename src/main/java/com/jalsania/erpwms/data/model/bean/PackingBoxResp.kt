/*
 * Wraps a page of packing-box entries from JSON: a total count and the list.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

data class PackingBoxResp(
    @SerializedName("total")
    var total: Int = 0,
    @SerializedName("list")
    var list: MutableList<PackingBoxItem> = mutableListOf()
)
