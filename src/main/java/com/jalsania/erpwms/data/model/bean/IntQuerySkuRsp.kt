/*
 * Wraps a response's items array as a ShelvesProductItem list, empty by default.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

data class IntQuerySkuRsp(
    @SerializedName("items")
    var items: List<ShelvesProductItem> = listOf()
)
