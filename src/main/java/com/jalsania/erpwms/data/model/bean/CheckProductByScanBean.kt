/*
 * Wraps the item_list JSON array as ShelvesProductItem entries, starting empty, and is
 * Serializable for Java serialization.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CheckProductByScanBean(
    @SerializedName("item_list")
    var mItemList: List<ShelvesProductItem> = emptyList()
) : Serializable
