package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

//默认规格bean
data class DefaultSpec(
    @SerializedName("cg_box_length")
    val length: String = "",     //长
    @SerializedName("cg_box_width")
    val width: String = "",  //宽
    @SerializedName("cg_box_height")
    val height: String = "", //高
    @SerializedName("cg_box_weight")
    val weight: String = "", //重量
    @SerializedName("cg_box_pcs")
    val pcs: Int = 0 //箱规（Y个/箱）
)
