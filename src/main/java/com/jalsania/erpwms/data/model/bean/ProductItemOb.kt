/*
 * Holds a product's display fields as observable strings for binding. setProductName fills all
 * five in one call and returns the same instance, so it can be chained after construction.
 */
package com.jalsania.erpwms.data.model.bean

import com.jalsania.common.callback.databind.StringObservableField

/**
* 产品item显示需要的数据封装
*/

data class ProductItemOb (
        var productName: StringObservableField = StringObservableField(), // 产品名
        var imageUrl: StringObservableField = StringObservableField(), // 图片路径
        var sku: StringObservableField = StringObservableField(), // sku
        var fnsku: StringObservableField = StringObservableField(), // fnsku
        var storeName: StringObservableField = StringObservableField() // 店铺名字
        ) {

    /**
     * 设置数据
     */
    fun setProductName(productName: String="", imageUrl: String="", sku: String="",
                       fnsku: String="", storeName: String="") : ProductItemOb{
        // Each value is set on the existing observable rather than replacing it, and any argument
        // left out resets its field to the default.
        this.productName.set(productName)
        this.imageUrl.set(imageUrl)
        this.sku.set(sku)
        this.fnsku.set(fnsku)
        this.storeName.set(storeName)
        // Returning this allows building and filling in one expression.
        return this
    }
}
