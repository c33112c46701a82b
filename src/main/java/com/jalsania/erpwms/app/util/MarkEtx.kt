/*
 * Converts numeric strings between metric and imperial units by multiplying by a fixed BigDecimal
 * factor and rounding HALF_UP to three decimals. cm2In, in2Cm, kg2lb and lb2kg treat null or empty
 * as 0, cap results above 99999.999 and return an empty string for unparsable text. g2Oz, oz2g,
 * cbm2cbf and cbf2cbm map only null to 0, apply no cap and let BigDecimal's NumberFormatException
 * escape for empty or non-numeric input.
 */
package com.jalsania.erpwms.app.util

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Upper bound for the four capped conversions; only larger results are replaced, and negative
 * results pass through unchanged.
 */
private const val NAX_TEXT = "99999.999"
private const val newScale = 3

/**
 * 厘米转英寸
 */
fun String?.cm2In(): String {
    try {
        val textCM = if (this == null || this == "") "0" else this
        val bdIn = BigDecimal("0.3937008")
        val bdCM = BigDecimal(textCM)
        val maxNum = BigDecimal(NAX_TEXT)
        // For example, 10 cm gives 10 × 0.3937008 = 3.937008, which rounds to 3.937.
        val tempNum = bdCM.multiply(bdIn).setScale(newScale, RoundingMode.HALF_UP)
        // compareTo returns 1 only when the result is strictly greater, so exactly 99999.999 is
        // returned as computed.
        return if (tempNum.compareTo(maxNum) == 1) NAX_TEXT else tempNum.toString()
    } catch (e: Exception) {
        return ""
    }
}

/**
 * 英寸转厘米
 */
fun String?.in2Cm(): String {
    try {
        val textIN = if (this == null || this == "") "0" else this
        val bdCm = BigDecimal("2.54")
        val bdIn = BigDecimal(textIN)
        val maxNum = BigDecimal(NAX_TEXT)
        val tempNum = bdIn.multiply(bdCm).setScale(newScale, RoundingMode.HALF_UP)
        // 300000 in gives 762000.000, which is above the cap, so 99999.999 is returned.
        return if (tempNum.compareTo(maxNum) == 1) NAX_TEXT else tempNum.toString()
    } catch (e: Exception) {
        return ""
    }
}

/**
 * 克转盎司
 */
fun String?.g2Oz(): String {
    val bdOz = BigDecimal("0.035274")
    // Only null maps to 0; 100 g gives 3.52740, which rounds to 3.527.
    return BigDecimal(this ?: "0")
        .multiply(bdOz)
        .setScale(newScale, RoundingMode.HALF_UP)
        .toString()
}

/**
 * 盎司转克
 */
fun String?.oz2g(): String {
    val bdGram = BigDecimal("28.349523125")
    return BigDecimal(this ?: "0")
        .multiply(bdGram)
        .setScale(newScale, RoundingMode.HALF_UP)
        .toString()
}

/**
 * 千克转磅
 */
fun String?.kg2lb(): String {
    try {
        val kgText = if (this == null || this == "") "0" else this
        val bdPD = BigDecimal("2.2046226")
        val bdKG = BigDecimal(kgText)
        val maxNum = BigDecimal(NAX_TEXT)
        val tempNum = bdKG.multiply(bdPD).setScale(newScale, RoundingMode.HALF_UP)
        return if (tempNum.compareTo(maxNum) == 1) NAX_TEXT else tempNum.toString()
    } catch (e: Exception) {
        return ""
    }
}

/**
 * 磅转千克
 */
fun String?.lb2kg(): String {
    try {
        val pdText = if (this == null || this == "") "0" else this
        val bdKg = BigDecimal("0.4535924")
        val bdPd = BigDecimal(pdText)
        val maxNum = BigDecimal(NAX_TEXT)
        val tempNum = bdPd.multiply(bdKg).setScale(newScale, RoundingMode.HALF_UP)
        return if (tempNum.compareTo(maxNum) == 1) NAX_TEXT else tempNum.toString()
    } catch (e: Exception) {
        return ""
    }
}

/**
 * 立方米转立方英尺
 */
fun String?.cbm2cbf(): String {
    val bdCbf = BigDecimal("35.3146667")
    return BigDecimal(this ?: "0")
        .multiply(bdCbf)
        .setScale(newScale, RoundingMode.HALF_UP)
        .toString()
}

/**
 * 立方英尺转立方米
 */
fun String?.cbf2cbm(): String {
    val bdCbm = BigDecimal("0.028316847")
    return BigDecimal(this ?: "0")
        .multiply(bdCbm)
        .setScale(newScale, RoundingMode.HALF_UP)
        .toString()
}
