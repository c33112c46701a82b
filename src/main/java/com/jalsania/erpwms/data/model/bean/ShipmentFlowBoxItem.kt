/*
 * Pairs a relation item key with a picked quantity, mapped by Gson under snake_case JSON keys.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

data class ShipmentFlowBoxItem(
    @SerializedName("relation_item_key") val relationItemKey: String = "",
    @SerializedName("pick_qty") val pickQty: Int = 0,
)
