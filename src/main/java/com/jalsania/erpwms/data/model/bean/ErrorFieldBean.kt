/*
 * One title-and-key pair read by Gson; both default to empty strings.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ErrorFieldBean(
    @SerializedName("title") val title: String = "",
    @SerializedName("key") val key: String = "",
) : Serializable
