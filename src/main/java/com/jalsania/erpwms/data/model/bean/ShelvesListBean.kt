/*
 * Holds one shelving order as Gson reads it, with its product items, and is Serializable so the
 * object can be stored with Java serialization.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ShelvesListBean
(
    /**
     * 创建时间
     */
    @SerializedName("create_time")
    var createTime: String ="",

    @SerializedName("item_list")
    var itemList: List<ShelvesProductItem> = emptyList(),

    @SerializedName("order_sn")
    var orderSn: String ="",

    @SerializedName("shelf_num")
    var shelfNum: Long=0,

    /**
     * 供应商名称
     */
    @SerializedName("supplier_name")
    var supplierName: String="",

    @SerializedName("source_sn")
    var sourceSn: String="",


    ) : Serializable
