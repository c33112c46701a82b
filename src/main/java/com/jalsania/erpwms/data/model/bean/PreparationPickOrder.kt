package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * 波次拣货对象
 */
data class PreparationPickOrder(
    @SerializedName("create_time") val createTime: String = "",
    @SerializedName("item_list") val itemList: List<ShipProductItem> = emptyList(),
    @SerializedName("order_sn") val orderSn: String = "",
    @SerializedName("pick_status") val pickStatus: Int = 0,
    @SerializedName("r_wname") val rWname: String = "",
    @SerializedName("s_wname") val sWname: String = "",
    @SerializedName("status") val status: Int = 0,
    @SerializedName("product_count") val productCount: Int = 0,
    @SerializedName("total_quantity") val totalQuantity: Int = 0,
    @SerializedName("wait_quantity") val waitQuantity: Int = 0,
    @SerializedName("woopp_id") val wooppId: Int = 0,
    @SerializedName("total") var total: Int = 0
)
