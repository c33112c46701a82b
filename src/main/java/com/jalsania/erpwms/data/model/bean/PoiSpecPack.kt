/*
 * Holds a Gson-mapped box packing spec whose dimensions and weight are strings, plus a UI-only
 * case count with no serialized name. isSameCoreSpec matches specs by parsed numbers and per-case
 * quantity, and copyCoreSpecFrom overwrites those fields plus id and title, leaving case counts
 * and remaining quantity as they were.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * 装箱规格实体类
 */
data class PoiSpecPack(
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

    @SerializedName("cases_num")
    var casesNum: Int = 0,

    /** 页面UI临时输入箱数 */
    var tempCasesNum: Int = 0,

    /** 剩余数量 */
    @SerializedName("remaining_quantity")
    var remainingQuantity: Int = 0
) {
    /**
     * Blank or non-numeric text becomes 0.0, so "" equals "0", and " 10.50 " and "10.5" both give
     * 10.5.
     */
    private fun toNormalizedDouble(value: String): Double {
        return value.trim().toDoubleOrNull() ?: 0.0
    }

    /**
     * ppsId and specTitle are ignored here, so specs with different ids still match when their
     * numbers agree.
     */
    fun isSameCoreSpec(other: PoiSpecPack): Boolean {
        return toNormalizedDouble(cgBoxLength) == toNormalizedDouble(other.cgBoxLength)
            && toNormalizedDouble(cgBoxWidth) == toNormalizedDouble(other.cgBoxWidth)
            && toNormalizedDouble(cgBoxHeight) == toNormalizedDouble(other.cgBoxHeight)
            && toNormalizedDouble(cgBoxWeight) == toNormalizedDouble(other.cgBoxWeight)
            && quantityPerCase == other.quantityPerCase
    }

    fun copyCoreSpecFrom(source: PoiSpecPack) {
        ppsId = source.ppsId
        specTitle = source.specTitle
        cgBoxLength = source.cgBoxLength
        cgBoxWidth = source.cgBoxWidth
        cgBoxHeight = source.cgBoxHeight
        cgBoxWeight = source.cgBoxWeight
        quantityPerCase = source.quantityPerCase
    }
}
