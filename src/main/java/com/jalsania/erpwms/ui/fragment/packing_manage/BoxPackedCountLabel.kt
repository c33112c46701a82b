/*
 * Turns a product's boxPackedCount into display text by calling toString on it, so a count of 3
 * shows as "3".
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import com.jalsania.erpwms.data.model.bean.ProductModel

/**
 * Des 箱内打包数量
 */
object BoxPackedCountLabel : (ProductModel) -> CharSequence {
    override fun invoke(it: ProductModel): CharSequence {
        return it.boxPackedCount.toString()
    }
}
