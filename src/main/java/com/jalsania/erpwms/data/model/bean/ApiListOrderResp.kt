/*
 * Serializable list response of items with a total and a count, plus a nullable is_scan_qc flag
 * that is named for Gson.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ApiListOrderResp<T>(
    val list: List<T> = ArrayList(),
    /** 总数 */
    val total: Int = 0,
    val count: Int = 0,
    /** 是否需要质检 */
    @SerializedName("is_scan_qc") val isScanQc: Boolean? = false,
) : Serializable
