/*
 * Mutable request body for a receipt: a type, a wid and an order number, plus item lines whose
 * properties map to snake_case JSON keys. Box dimensions and weight are carried as strings.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

class ReceiptReq {
    var type : Int = 0
    var wid : String = ""
    @SerializedName("order_sn")
    var orderSn : String =""
    @SerializedName("item_list")
    var itemList: MutableList<Item> ?= null
    class Item{
        @SerializedName("arrival_box_num")
        var arrivalBoxNum : Int = 0
        /**
         * Nullable, so it is left out of the JSON when never set, unlike the zero-defaulted
         * counts.
         */
        @SerializedName("bin_type")
        var binType : Int ?= null
        var quantity : Int = 0
        @SerializedName("quantity_per_case")
        var quantityPerCase : Int = 0
        @SerializedName("remaining_quantity")
        var remainingQuantity : Int = 0
        @SerializedName("wait_quantity")
        var waitQuantity : Int = 0
        @SerializedName("order_item_id")
        var orderItemId : String = "0"
        @SerializedName("cg_box_length")
        var cgBoxLength : String = ""
        @SerializedName("cg_box_width")
        var cgBoxWidth : String = ""
        @SerializedName("cg_box_height")
        var cgBoxHeight : String = ""
        @SerializedName("cg_box_weight")
        var cgBoxWeight : String = ""

        @SerializedName("pps_id")
        var ppsId : String = ""
    }

}
