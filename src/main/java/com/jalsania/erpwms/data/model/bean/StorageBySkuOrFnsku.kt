package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * @Description:根据fnsku或sku获取商品上架详情
 */
data class StorageBySkuOrFnsku(
    @SerializedName("items")
    var itemList: List<ShelvesProductItem>? = listOf(),
    @SerializedName("type")
    var type: Int? = 0
)
