/*
 * Formats a product as store, a spaced hyphen, then country, so store S and country C give "S -
 * C".
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import com.jalsania.erpwms.data.model.bean.ProductModel

object StoreCountryLabel : (ProductModel) -> CharSequence {
    override fun invoke(it: ProductModel): CharSequence {
        // 店铺名称 - 国家名称
        return it.store + " - " + it.country
    }
}
