/*
 * Gson model holding itemNo and itemValue together with tenantCode and whCode, where every field
 * is a non-null string defaulting to empty.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

data class SysBaseParamsDtl(
    @SerializedName("itemNo")
    var itemNo: String = "",
    @SerializedName("itemValue")
    var itemValue: String = "",
    @SerializedName("tenantCode")
    var tenantCode: String = "",
    @SerializedName("whCode")
    var whCode: String = "",
)
