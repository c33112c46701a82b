/*
 * Holds one page of DirectRecord rows with the paging fields current, pages, size and total, which
 * default to zero or an empty list.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

data class DirectSkuPage(
    @SerializedName("current")
    val current: Int = 0,
    @SerializedName("pages")
    val pages: Int = 0,
    @SerializedName("records")
    val records: List<DirectRecord> = ArrayList(),
    @SerializedName("size")
    val size: Int = 0,
    @SerializedName("total")
    val total: Int = 0
)
