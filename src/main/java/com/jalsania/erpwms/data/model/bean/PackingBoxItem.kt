/*
 * Holds one packing-box entry as Gson reads it from JSON, with its products in productList;
 * isSelected has no @SerializedName, so Gson matches it by its field name.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

data class PackingBoxItem(
    @SerializedName("order_sn")
    var orderSn: String = "",
    @SerializedName("stock_in_no")
    var stockInNo: String = "",
    @SerializedName("from_type")
    var fromType: Int = 0,
    @SerializedName("supplier_name")
    var supplierName: String = "",
    @SerializedName("create_time")
    var createTime: String = "",
    @SerializedName("num")
    var num: Int = 0,
    @SerializedName("product_item")
    var productList: MutableList<Product> = mutableListOf(),

    var isSelected: Boolean = false
)
