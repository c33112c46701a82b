/*
 * Joins a product's store and country into one label; for example, store A and country US give "A
 * - US".
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import com.jalsania.erpwms.data.model.bean.ProductModel

object ProductStoreCountryGetter : (ProductModel) -> String {
    override fun invoke(it: ProductModel): String {
        return it.store + " - " + it.country
    }
}
