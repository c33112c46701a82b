/*
 * Returns the product's imgUrl unchanged, for image loading.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import com.jalsania.erpwms.data.model.bean.ProductModel

/**
 * 加载商品图片
 */
private object ProductImageUrl : (ProductModel) -> String {
    override fun invoke(it: ProductModel): String {
        return it.imgUrl
    }
}
