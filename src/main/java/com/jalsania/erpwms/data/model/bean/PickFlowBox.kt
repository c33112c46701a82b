/*
 * Describes one packed box from JSON: its code, dimensions, weight, quantity, a type code and its
 * ShipmentFlowBoxItem list.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Length, width, height and weight stay strings, so callers must parse them; a missing "items" key
 * gives an empty list.
 */
data class PickFlowBox(
    @SerializedName("box_code")  val boxCode: String = "",
    @SerializedName("length")    val length: String = "",
    @SerializedName("width")     val width: String = "",
    @SerializedName("height")    val height: String = "",
    @SerializedName("weight")    val weight: String = "",
    @SerializedName("quantity")  val quantity: Int = 0,
    @SerializedName("box_type")  val boxType: Int = 0,
    @SerializedName("items")     val items: List<ShipmentFlowBoxItem> = emptyList()
)
