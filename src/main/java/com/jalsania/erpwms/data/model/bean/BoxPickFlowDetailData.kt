/*
 * Holds a pick flow's detail as Gson reads it from JSON: an order number, a status code, and pick
 * lists grouped by box and by product.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Either "shipment_sn" or "overseas_order_no" fills orderNo; if both appear, the one later in the
 * JSON wins.
 */
data class BoxPickFlowDetailData(
    @SerializedName(value = "shipment_sn", alternate = ["overseas_order_no"])
    val orderNo: String = "",
    @SerializedName("flow_status") val flowStatus: Int = 0,
    @SerializedName("by_box") val byBox: List<PickFlowBox> = emptyList(),
    @SerializedName("by_product") val byProduct: List<PickFlowProduct> = emptyList()
)
