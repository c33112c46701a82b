/*
 * Predicate object that accepts a product only when its isShipment flag is true.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import com.jalsania.erpwms.data.model.bean.ProductModel

object IsShipmentFilter : (ProductModel) -> Boolean {
    override fun invoke(it: ProductModel) = it.isShipment
}
