/*
 * Gson fills these counters and the file id from snake_case JSON keys; every field has a zero or
 * empty default.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ErrorDataBean(
    @SerializedName("success") val success: Int = 0,
    @SerializedName("fail") val fail: Int = 0,
    @SerializedName("total") val total: Int = 0,
    @SerializedName("file_id") val fileId: String = "",
    @SerializedName("error") val error: Int = 0,
) : Serializable
