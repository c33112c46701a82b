/*
 * Maps a product to its name field, returned unchanged as display text.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import com.jalsania.erpwms.data.model.bean.ProductModel

object NameLabel : (ProductModel) -> CharSequence {
    override fun invoke(it: ProductModel): CharSequence {
        return it.name
    }
}
