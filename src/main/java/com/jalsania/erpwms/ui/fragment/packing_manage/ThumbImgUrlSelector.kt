/*
 * Maps a product to its imgUrl, the same field ImgUrlSelector returns.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import com.jalsania.erpwms.data.model.bean.ProductModel

object ThumbImgUrlSelector : (ProductModel) -> String {
    override fun invoke(it: ProductModel): String {
        return it.imgUrl
    }
}
