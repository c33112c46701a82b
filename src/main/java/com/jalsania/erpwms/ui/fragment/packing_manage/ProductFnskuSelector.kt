/*
 * Function object that maps a product to its fnsku value for display.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import com.jalsania.erpwms.data.model.bean.ProductModel

object ProductFnskuSelector : (ProductModel) -> CharSequence {
    override fun invoke(it: ProductModel) = it.fnsku
}
