/*
 * Groups three observable string fields that hold displayed totals. setTotals fills them by
 * position in one chained call and returns the same instance.
 */
package com.jalsania.erpwms.data.model.bean

import com.jalsania.common.callback.databind.StringObservableField

data class ProductTotalOb(
    val totalNum1: StringObservableField = StringObservableField(),
    val totalNum2: StringObservableField = StringObservableField(),
    val totalNum3: StringObservableField = StringObservableField(),
) {

    // Fills totalNum1..totalNum3 in order from the arguments; extra arguments are ignored
    fun setTotals(vararg any: Any) = apply {
        // With no arguments nothing is set, and the earlier values remain.
        if (any.isNotEmpty()) {
            any.forEachIndexed { index, obj ->
                when (index) {
                    // Each value is turned into text with a string template. For example,
                    // setTotals(3, 5) sets totalNum1 to "3" and totalNum2 to "5" and leaves
                    // totalNum3 as it was.
                    0 -> totalNum1.set("$obj")
                    1 -> totalNum2.set("$obj")
                    2 -> totalNum3.set("$obj")
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductTotalOb) return false

        // Compares the field holder objects with their own equals, in the same order that hashCode
        // combines them.
        if (totalNum1 != other.totalNum1) return false
        if (totalNum2 != other.totalNum2) return false
        if (totalNum3 != other.totalNum3) return false

        return true
    }

    override fun hashCode(): Int {
        var result = totalNum1.hashCode()
        result = 31 * result + totalNum2.hashCode()
        result = 31 * result + totalNum3.hashCode()
        return result
    }
}
