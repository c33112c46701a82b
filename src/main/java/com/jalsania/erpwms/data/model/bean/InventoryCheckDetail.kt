/*
 * Holds an inventory check record parsed with Gson: the outer class carries order-level counts and
 * flags, and its items list holds one Item per checked product. The JSON keys come from the
 * @SerializedName values, so renaming a property keeps the mapping.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and keys missing from the
 * JSON keep these defaults.
 */
data class InventoryCheckDetail(

    @SerializedName("check_type")
    var checkType: Int = 0,

    @SerializedName("check_type_text")
    var checkTypeText: String = "",

    @SerializedName("display_check")
    var displayCheck: String = "",

    @SerializedName("inventory_num")
    var inventoryNum: Int = 0,

    @SerializedName("is_display_check")
    var isDisplayCheck: Int = 0,

    @SerializedName("items")
    var items: MutableList<Item> = mutableListOf(),

    @SerializedName("order_sn")
    var orderSn: String = "",

    @SerializedName("total_num")
    var totalNum: Int = 0

) {
    /**
     * Only actualInventory is nullable and defaults to null, so readers must handle it being
     * absent; the other fields fall back to empty strings.
     */
    data class Item(

        @SerializedName("actual_inventory")
        var actualInventory: String? = null,

        @SerializedName("country_name")
        var countryName: String = "",

        @SerializedName("fnsku")
        var fnsku: String = "",

        @SerializedName("pic_url")
        var picUrl: String = "",

        @SerializedName("product_id")
        var productId: String = "", // 子产品id

        @SerializedName("product_name")
        var productName: String = "",

        @SerializedName("seller_id")
        var sellerId: String = "",

        @SerializedName("seller_name")
        var sellerName: String = "",

        @SerializedName("sku")
        var sku: String = "",

        @SerializedName("whb_code")
        var whbCode: String = "" // 库位
    )
}
