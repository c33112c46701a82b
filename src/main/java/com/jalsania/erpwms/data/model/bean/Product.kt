/*
 * Holds one product record parsed from JSON, with each property bound to its snake_case key
 * through Gson's SerializedName. Every constructor parameter has a default, so Kotlin emits a
 * no-argument constructor, and keys missing from the JSON keep these defaults: empty strings,
 * zeros, and 1 for order_type. Box length, width, height and weight stay as strings, as received.
 * Product and its nested Item both implement Serializable, so a Product can go through Java
 * serialization.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 货品
 */
data class Product(
    /*进仓单id*/
    @SerializedName("qc_sn")
    var qcSn: String = "",

    @SerializedName("order_item_id")
    var orderItemId: Int = 0,

    /*入库单类型*/
    @SerializedName("order_type")
    var orderType: Int = 1,

    /*SKU*/
    @SerializedName("sku")
    var sku: String = "",

    /*数量*/
    @SerializedName("num")
    var num: Int = 0,

    /*产品名称*/
    @SerializedName("product_name")
    var productName: String = "",
    /*产品ID*/
    @SerializedName("product_id")
    var productId: Int = 0,

    @SerializedName("pic_url")
    var picUrl: String = "",

    @SerializedName("fnsku")
    var fnsku: String = "",

    @SerializedName("seller_id")
    var sellerId: String = "",

    @SerializedName("seller_name")
    var sellerName: String = "",

    @SerializedName("product_good_num")
    var productGoodNum: Int = 0,

    @SerializedName("product_box_good_num")
    var productBoxGoodNum: Int = 0,

    @SerializedName("pps_id")
    var ppsId: String = "",

    @SerializedName("spec_title")
    var specTitle: String = "",

    @SerializedName("cg_box_length")
    var cgBoxLength: String = "",

    @SerializedName("cg_box_width")
    var cgBoxWidth: String = "",

    @SerializedName("cg_box_height")
    var cgBoxHeight: String = "",

    @SerializedName("cg_box_weight")
    var cgBoxWeight: String = "",
    @SerializedName("quantity_per_case")
    var quantityPerCase: Int = 0,
    @SerializedName("wid")
    var wid: String = "",

    /**
     * 箱子数
     */
    @SerializedName("cases_num")
    var casesNum: Int = 0,
    /**
     *箱子规格
     */
    @SerializedName("spec_pack_list")
    var specPackList: MutableList<BoxSpec> = mutableListOf(),


    @SerializedName("item_list")
    var itemList: List<Item> = emptyList()

) : Serializable {


    // Holds one entry of item_list, tied to a qc_sn, with counts that partly reuse Product's own
    // JSON keys (num, product_good_num, product_box_good_num) plus product_entry_total. All
    // defaults are empty or zero, so an entry with missing keys reads as zero counts.
    data class Item(
        /*进仓单id*/
        @SerializedName("qc_sn")
        var qcSn: String = "",

        /*数量*/
        @SerializedName("num")
        var num: Int = 0,

        /*箱装良品数*/
        @SerializedName("product_box_good_num")
        var productBoxGoodNum: Int = 0,

        /*良品数*/
        @SerializedName("product_good_num")
        var productGoodNum: Int = 0,
        /*入库总数*/
        @SerializedName("product_entry_total")
        var productEntryTotal: Int = 0

    ) : Serializable
}
