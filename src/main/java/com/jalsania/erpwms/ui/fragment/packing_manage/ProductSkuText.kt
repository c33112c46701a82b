/*
 * Returns the product's sku field unchanged, for display.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import com.jalsania.erpwms.data.model.bean.ProductModel

/**
 * 绑定 SKU
 */
private object ProductSkuText : (ProductModel) -> String {
    override fun invoke(it: ProductModel): String {
        return it.sku
    }
}
