/*
 * Serializable warehouse choice whose mutable name, type and wid fields map to JSON keys and take
 * defaults when absent.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SelectWhBean(
        @SerializedName("warehouse_name")
        var warehouseName: String = "",
        @SerializedName("type")
        var type: Int = 0,
        @SerializedName("wid")
        var wid: String = "") : Serializable
