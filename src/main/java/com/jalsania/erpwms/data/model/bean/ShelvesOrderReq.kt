/*
 * Request body for paging shelving orders: it asks for length records starting at offset.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

data class ShelvesOrderReq(
    @SerializedName("length")
    var length:Int=50 ,//数据长度
    @SerializedName("offset")
    var offset: Int=0, //偏移量


    @SerializedName("shelf_type")
    var shelfType: Int =1,//入库上架类型

    @SerializedName("wid")
    var wid: Int?=null//仓库id
)
