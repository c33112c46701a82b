/*
 * Gson-mapped request body for a paged warehouse query. By default it asks for 50 records starting
 * at offset 0, with the type, search type and name filters unset.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

data class WareHourseReq(
    @SerializedName("length")
    var length: Int = 50,
    @SerializedName("offset")
    var offset: Int = 0,
    @SerializedName("search_type")
    var searchType: Int? = null,
    @SerializedName("type")
    var type: Int? = null,
    @SerializedName("name")
    var name: String? = null
)
