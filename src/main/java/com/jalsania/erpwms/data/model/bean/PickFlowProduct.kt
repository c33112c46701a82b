package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * 拣货流程中的商品项
 */
data class PickFlowProduct(
    @SerializedName("relation_item_key")
    val relationItemKey: String = "",
    @SerializedName("box_codes")
    val boxCodes: List<String> = emptyList(),
    @SerializedName("item_id")
    val itemId: Long = 0,
    @SerializedName("product_id")
    val productId: Long = 0,
    @SerializedName("sku_box_key")
    val skuBoxKey: String = "",
    @SerializedName("send_qty")
    val sendQty: Int = 0,
    @SerializedName("picked_qty")
    val pickedQty: Int = 0,
    @SerializedName("pic_url")
    val picUrl: String = "",
    @SerializedName("msku")
    val msku: String = "",
    @SerializedName("fnsku")
    val fnsku: String = "",
    @SerializedName("sku")
    val sku: String = "",
    @SerializedName("product_name")
    val productName: String = "",
    @SerializedName("seller_name")
    val sellerName: String = "",
    @SerializedName("shipment_id")
    val shipmentId: String? = "",
    @SerializedName("default_spec")
    val defaultSpec: DefaultSpec? = null
)
