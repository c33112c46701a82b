/*
 * Pairs an order_sn value with its msg text; Gson leaves either empty when missing.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ErrorListItemBean(
    @SerializedName("order_sn") val orderSn: String = "",
    @SerializedName("msg") val msg: String = "",
) : Serializable
