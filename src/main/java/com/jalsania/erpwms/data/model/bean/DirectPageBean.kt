/*
 * Top level of the parsed JSON: a wave's warehouse, tenant and customer codes with one
 * DirectSkuPage, whose records nest DirectRecord and then DirectCell.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

data class DirectPageBean(
    @SerializedName("customerCode")
    val customerCode: String = "",
    @SerializedName("pickStatus")
    val pickStatus: Int = 0,
    @SerializedName("skuPage")
    val skuPage: DirectSkuPage = DirectSkuPage(),
    @SerializedName("tenantCode")
    val tenantCode: String = "",
    @SerializedName("waveNo")
    val waveNo: String = "",
    @SerializedName("whCode")
    val whCode: String = ""
)
