/*
 * Sums packedCount over all products and returns the total as text; an empty list gives "0".
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import com.jalsania.erpwms.data.model.bean.ProductModel

/**
 * 计算商品已装箱总数
 */
private object ProductPackedTotalText : (List<ProductModel>) -> String {
    override fun invoke(it: List<ProductModel>): String {
        return "${it.sumOf { product -> product.packedCount }}"
    }
}
