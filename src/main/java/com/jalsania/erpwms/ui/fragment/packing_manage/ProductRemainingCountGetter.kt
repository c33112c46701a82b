/*
 * Turns a product's counts into the text of how many remain, never negative.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import com.jalsania.erpwms.data.model.bean.ProductModel

object ProductRemainingCountGetter : (ProductModel) -> String {
    override fun invoke(it: ProductModel): String {
        // The sum is computed once for the test and again for the text. For example, unPackedCount
        // 3, takeOutCount 1 and packedCount 5 give -1, which is below zero, so "0" is returned.
        return if (it.unPackedCount + it.takeOutCount - it.packedCount < 0) {
            "0"
        } else {
            (it.unPackedCount + it.takeOutCount - it.packedCount).toString()
        }
    }
}
