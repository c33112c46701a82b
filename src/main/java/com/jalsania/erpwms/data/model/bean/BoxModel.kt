package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * 箱子
 */

data class BoxModel(
    @SerializedName("ptb_id")
    var id: String = "",
    @SerializedName("box_name")
    var name: String = "",
    @SerializedName("custom_box_id")
    var number: String = "",
    var batchCount: Int = 0,//批量装箱数量
    var batchStartNumber: Int = -1,//批量装箱起始箱号
    @SerializedName("box_length")
    var length: String = "",//长
    @SerializedName("box_width")
    var width: String = "",//宽
    @SerializedName("box_height")
    var height: String = "",//高
    @SerializedName("box_weight")
    var weight: String = "",//重量
    @SerializedName("box_product")
    var productList: List<ProductModel> = arrayListOf(),
    var packedCount: Int = 0, //已经装箱数量
    var checked: Boolean = false
)
