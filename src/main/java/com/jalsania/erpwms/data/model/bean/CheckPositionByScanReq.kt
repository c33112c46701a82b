/*
 * Groups order, seller, SKU, FNSKU, product-code and wid identifiers under Gson snake_case keys,
 * each a mutable string defaulting to empty.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

data class CheckPositionByScanReq(
    @SerializedName("fnsku") var fnsku: String = "",
    @SerializedName("order_sn") var orderSn: String = "",
    @SerializedName("seller_id") var sellerId: String = "",
    @SerializedName("sku") var sku: String = "",
    // 商品码
    @SerializedName("whb_code_good") var whbCodeGood: String = "",
    @SerializedName("wid") var wid: String = ""
)
