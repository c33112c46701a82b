@file:JvmName("CustomReceiptQuickAdapterKt")

package com.jalsania.erpwms.ui.adapter

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Rounds a numeric string to two decimals (half up); returns "" for null, blank or non-numeric input.
 */
fun String?.limitTwoDecimalRound(): String {
    return if (this == null || this.trim().isNullOrBlank()) "" else {
        // Accepts only digits with an optional leading minus and fraction. Exponents, "+", ".5",
        // "5." and padded text all give "".
        val pattern = "^-?\\d+(\\.\\d+)?\$".toRegex()
        if (pattern.matches(this).not()) {
            ""
        } else {
            try {
                // For example, "2.345" gives "2.35" and "-1" gives "-1.00".
                BigDecimal(this).setScale(2, RoundingMode.HALF_UP).toString()
            } catch (e: Exception) {
                ""
            }
        }
    }
}

/** Same as [String.limitTwoDecimalRound], called with the value as argument. */
@JvmName("limitTwoDecimalRoundOf")
fun limitTwoDecimalRound(value: String?): String = value.limitTwoDecimalRound()
