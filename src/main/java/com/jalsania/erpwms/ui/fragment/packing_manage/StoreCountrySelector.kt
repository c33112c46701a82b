/*
 * Joins a product's store and country with a spaced dash, as in "store - country".
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import com.jalsania.erpwms.data.model.bean.ProductModel

object StoreCountrySelector : (ProductModel) -> CharSequence {
    override fun invoke(it: ProductModel) = it.store + " - " + it.country
}
