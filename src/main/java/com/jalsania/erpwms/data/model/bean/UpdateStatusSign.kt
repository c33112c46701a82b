/*
 * Gson-mapped body naming a customer code, a warehouse code and fritTaskNo, and carrying a list of
 * SignSku rows, empty by default.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

data class UpdateStatusSign(
    @SerializedName("customerCode")
    val customerCode: String = "",
    @SerializedName("fritTaskNo")
    val fritTaskNo: String = "",
    @SerializedName("signSkuList")
    val signSkuList: List<SignSku> = mutableListOf(),
    @SerializedName("whCode")
    val whCode: String = "",
) {
    /**
     * Each row pairs a sku and fnsku with an express number and carrier, all defaulting to empty
     * strings.
     */
    data class SignSku(
        @SerializedName("expressNo")
        val expressNo: String = "",
        @SerializedName("fnsku")
        val fnsku: String = "",
        @SerializedName("logisticsCarrier")
        val logisticsCarrier: String = "",
        @SerializedName("sku")
        val sku: String = "",
    )
}
