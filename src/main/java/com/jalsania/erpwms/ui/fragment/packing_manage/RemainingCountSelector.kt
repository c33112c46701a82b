/*
 * Gives a product's remaining count as text: box-packed plus packed minus taken out, so 4 + 1 - 2
 * gives "3".
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import com.jalsania.erpwms.data.model.bean.ProductModel

object RemainingCountSelector : (ProductModel) -> CharSequence {
    override fun invoke(it: ProductModel) =
        (it.boxPackedCount + it.packedCount - it.takeOutCount).toString()
}
