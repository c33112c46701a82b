/*
 * Returns the product's fnsku field unchanged, for binding to a view.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import com.jalsania.erpwms.data.model.bean.ProductModel

/**
 * 绑定Fnsku
 */
private object ProductFnskuText : (ProductModel) -> String {
    override fun invoke(it: ProductModel): String {
        return it.fnsku
    }
}
