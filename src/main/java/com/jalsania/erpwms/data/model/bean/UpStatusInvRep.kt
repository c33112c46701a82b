/*
 * Pairs fritTaskNo with an integer status for Gson JSON mapping; fields default to empty string
 * and zero.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpStatusInvRep(
    @SerializedName("fritTaskNo")
    val fritTaskNo: String = "",
    @SerializedName("status")
    val status: Int = 0,
) : Serializable {
}
