/*
 * String-to-number helpers that return a fallback instead of throwing, plus a Compose
 * rounded-shape shortcut.
 */
package com.jalsania.erpwms.ktx

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * Null text, or text that is not a whole number, returns def; "12.5" gives def.
 */
fun String?.toIntEtx(def: Int = 0): Int {
    return this?.let {
        try {
            Integer.parseInt(it)
        } catch (e: Exception) {
            def
        }
    } ?: def
}

/**
 * Ties round toward positive infinity: "2.5" gives 3 and "-2.5" gives -2. Null or non-numeric text
 * gives 0.
 */
fun String?.roundToInt(): Int =
    this?.toDoubleOrNull()?.roundToInt() ?: 0


fun String?.roundToIntString(): String=
 (this?.toDoubleOrNull()?.roundToInt() ?: 0).toString()


/**
 * The receiver is taken as dp for all four corners, so 8.shape() has an 8.dp radius.
 */
fun Int.shape() = RoundedCornerShape(this.dp)
