package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 *描述:扫码校验商品请求
 */
data class CheckProductByScanReq(
    @SerializedName("order_sn")
    var orderSn: String = "",

    @SerializedName("item_id")
    var itemId: String? = null,

    @SerializedName("product_code")
    var productCode: String = "",

    //仓库id
    @SerializedName("wid")
    var wid: String = "",

    //仓位类型 1=库位
    @SerializedName("shelf_type")
    var shelfType: Int = 1,

    @SerializedName("quantity")
    var quantity: String? = null
)
