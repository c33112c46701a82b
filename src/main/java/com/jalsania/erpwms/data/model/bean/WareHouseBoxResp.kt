/*
 * Gson maps box data between Kotlin camelCase properties and snake_case JSON keys through
 * @SerializedName. A box carries its warehouse and order references, its dimensions and weight as
 * strings, and a list of Item rows. Every property has a default, so Kotlin generates a
 * no-argument constructor, and Gson keeps these defaults for keys missing from the JSON.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * 装箱提交数据类
 */
data class WareHouseBoxResp(
    @SerializedName("wid")
    var wid: String = "",
    @SerializedName("custom_order_sn")
    var customOrderSn: String = "",
    @SerializedName("box_code")
    var boxCode: String = "",
    @SerializedName("cg_box_length")
    var cgBoxLength: String = "",
    @SerializedName("cg_box_width")
    var cgBoxWidth: String = "",
    @SerializedName("cg_box_height")
    var cgBoxHeight: String = "",
    @SerializedName("cg_box_weight")
    var cgBoxWeight: String = "",
    @SerializedName("pps_id")
    var ppsId: String = "",
    @SerializedName("spec_title")
    var specTitle: String = "",
    @SerializedName("box_type")
    var boxType: String = "1",
    @SerializedName("item_list")
    var itemList: List<Item> = emptyList()
) {
    /**
     * One product row in the box's item_list. All quantities are Int and default to 0, while
     * order_type defaults to 1, matching the box_type default of "1" on the outer class.
     */
    data class Item(
        @SerializedName("qc_sn")
        var qcSn: String = "",
        @SerializedName("order_item_id")
        var orderItemId: Int = 0,
        @SerializedName("order_type")
        var orderType:Int = 1,
        @SerializedName("product_id")
        var productId: String = "",
        @SerializedName("fnsku")
        var fnsku: String = "",
        @SerializedName("seller_id")
        var sellerId: String = "",
        @SerializedName("product_num")
        var productNum: Int = 0,
        @SerializedName("product_good_num")
        var productGoodNum: Int = 0,
        @SerializedName("product_bad_num")
        var productBadNum: Int = 0,
        @SerializedName("quantity_per_case")
        var quantityPerCase: Int = 0,
        @SerializedName("bind_num")
        var bindNum: Int = 0
    )
}
