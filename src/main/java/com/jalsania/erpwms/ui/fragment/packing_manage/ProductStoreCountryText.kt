/*
 * Joins store and country with " - ", so store A and country US give "A - US".
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import com.jalsania.erpwms.data.model.bean.ProductModel

/**
 * 绑定 店铺，国家
 */
private object ProductStoreCountryText : (ProductModel) -> String {
    override fun invoke(it: ProductModel): String {
        return it.store + " - " + it.country
    }
}
