/*
 * Predicate that accepts a product only when its isShipment flag is true.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import com.jalsania.erpwms.data.model.bean.ProductModel

/**
 * Des 获取运输打包下的item
 */
object ShipmentFilter : (ProductModel) -> Boolean {
    override fun invoke(it: ProductModel): Boolean {
        return it.isShipment
    }
}
