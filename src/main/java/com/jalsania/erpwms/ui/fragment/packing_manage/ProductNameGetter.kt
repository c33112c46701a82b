/*
 * Maps a product to its name as a reusable (ProductModel) -> String function.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import com.jalsania.erpwms.data.model.bean.ProductModel

object ProductNameGetter : (ProductModel) -> String {
    override fun invoke(it: ProductModel): String {
        return it.name
    }
}
