/*
 * Holds an inventory check detail: a list of items and an integer type that defaults to 0. Gson
 * fills each field from the JSON key in its SerializedName annotation. Each item can be copied
 * into a ShelvesProductItem.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 盘点详情
 */
data class InventoryCheckDetailRsp(
    @SerializedName("items")
    var items: MutableList<Item> = mutableListOf(),
    @SerializedName("type")
    var type: Int = 0,
) : Serializable {
    /**
     * One line of the check. The two inventory counts are nullable strings, and every other field
     * starts as an empty string.
     */
    data class Item(
        @SerializedName("actual_inventory")
        var actualInventory: String? = null,
        @SerializedName("book_inventory")
        var bookInventory: String? = null,
        @SerializedName("country_name")
        var countryName: String = "",
        @SerializedName("fnsku")
        var fnsku: String = "",
        @SerializedName("sku_identifier")
        var skuIdentifier: String = "",
        @SerializedName("pic_url")
        var picUrl: String = "",
        @SerializedName("product_id")
        var productId: String = "",
        @SerializedName("product_name")
        var productName: String = "",
        @SerializedName("seller_id")
        var sellerId: String = "",
        @SerializedName("seller_name")
        var sellerName: String = "",
        @SerializedName("sku")
        var sku: String = "",
        @SerializedName("whb_code")
        var whbCode: String = ""
    ) : Serializable {
        /**
         * Copies the fields one by one into a new ShelvesProductItem. Inside apply, plain this is
         * the new item, so this@Item is needed to read the source.
         */
        fun toShelvesProductItem() = ShelvesProductItem().apply {
            this.whbCode = this@Item.whbCode
            this.sku = this@Item.sku
            this.fnsku = this@Item.fnsku
            this.sellerId = this@Item.sellerId
            this.sellerName = this@Item.sellerName
            this.productName = this@Item.productName
            // This is the one mapping whose names differ: productId goes into productSn.
            this.productSn = this@Item.productId
            this.picUrl = this@Item.picUrl
            this.countryName = this@Item.countryName
            // Inventory values pass through unchanged, so null stays null.
            this.bookInventory = this@Item.bookInventory
            this.actualInventory = this@Item.actualInventory
        }
    }
}
