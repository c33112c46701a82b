/*
 * Function object that maps a product to its imgUrl string.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import com.jalsania.erpwms.data.model.bean.ProductModel

object ProductImageSelector : (ProductModel) -> String {
    override fun invoke(it: ProductModel) = it.imgUrl
}
