/*
 * Maps a product to its imgUrl string, returned unchanged with no fallback.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import com.jalsania.erpwms.data.model.bean.ProductModel

object ImgUrlSelector : (ProductModel) -> String {
    override fun invoke(it: ProductModel): String {
        return it.imgUrl
    }
}
