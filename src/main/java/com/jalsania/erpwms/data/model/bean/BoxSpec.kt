/*
 * Holds one carton packing specification mapped to snake_case JSON keys through Gson, with box and
 * package sizes and weights kept as strings and only the per-box piece count as an Int. Every
 * property has a default, so an instance can be built with no arguments, and Serializable lets it
 * go through Java serialization.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BoxSpec(
    // 规格名称
    @SerializedName("spec_title") var specTitle: String = "",
    // 装箱规格id
    @SerializedName("pps_id") var ppsId: String = "",
    // 装箱数量
    @SerializedName("cg_box_pcs") var cgBoxPcs: Int = 0,
    // 箱子长度
    @SerializedName("cg_box_length") var cgBoxLength: String = "",
    // 箱子宽度
    @SerializedName("cg_box_width") var cgBoxWidth: String = "",
    // 箱子高度
    @SerializedName("cg_box_height") var cgBoxHeight: String = "",
    // 包装尺寸，长度
    @SerializedName("cg_package_length") var cgPackageLength: String = "",
    // 包装尺寸，宽度
    @SerializedName("cg_package_width") var cgPackageWidth: String = "",
    // 包装尺寸，高度
    @SerializedName("cg_package_height") var cgPackageHeight: String = "",
    // 箱子重量
    @SerializedName("cg_box_weight") var cgBoxWeight: String = "",
    // 产品毛重
    @SerializedName("cg_product_gross_weight") var cgProductGrossWeight: String = ""
) : Serializable
