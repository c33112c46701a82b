/*
 * Gson models for scanned shelving products: a flat item list with a type, plus nested classes
 * that group items under a SKU or an FNSKU.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

data class ShelvesProductByScan(

    @SerializedName("item_list")
    var itemList: List<ShelvesProductItem> = emptyList(),


    @SerializedName("type")
    var type: Int = 1,      //提交处理的类型
) {


    /**
     * Groups items under one SKU with its picture and product name; the enclosing class holds no
     * field of this type.
     */
    data class SkuList(
        @SerializedName("item_list")
        var itemList: List<ShelvesProductItem> = emptyList(),
        @SerializedName("pic_url")
        var picUrl: String = "",
        @SerializedName("product_name")
        var productName: String = "",

        @SerializedName("sku")
        var sku: String = "",
    )

    /**
     * Same grouping as SkuList but keyed by FNSKU, without a picture or a name.
     */
    data class FnskuList(
        @SerializedName("fnsku")
        var fnsku: String = "",

        @SerializedName("item_list")
        var itemList: List<ShelvesProductItem> = emptyList(),
    )
}
