/*
 * Returns the product's name field unchanged, for display.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import com.jalsania.erpwms.data.model.bean.ProductModel

/**
 * 绑定 商品名称
 */
private object ProductNameText : (ProductModel) -> String {
    override fun invoke(it: ProductModel): String {
        return it.name
    }
}
