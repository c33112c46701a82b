/*
 * Gson-mapped response with a code, message, images, quality items and total; every parameter has
 * a default, so keys missing from the JSON keep those values.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

data class QualityRep(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("image")
    val image: List<Image> = listOf(),
    @SerializedName("list")
    val list: List<QualityItem> = listOf(),
    @SerializedName("msg")
    val msg: String = "",
    @SerializedName("require_id")
    val requireId: String = "",
    @SerializedName("total")
    val total: Int = 0
)
