/*
 * Gson target for one page of shelving orders: "list" holds the orders, and "total" holds the
 * count.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

data class ShelvesDataRep
(
    @SerializedName("list")
    var mList: List<ShelvesListBean> = ArrayList(),
    @SerializedName("total")
    var mTotal: Long = 0,
)
