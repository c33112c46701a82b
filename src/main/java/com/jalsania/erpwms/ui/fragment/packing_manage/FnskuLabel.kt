/*
 * Gives a product's fnsku field as display text, returned unchanged as a CharSequence.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import com.jalsania.erpwms.data.model.bean.ProductModel

object FnskuLabel : (ProductModel) -> CharSequence {
    override fun invoke(it: ProductModel): CharSequence {
        return it.fnsku
    }
}
