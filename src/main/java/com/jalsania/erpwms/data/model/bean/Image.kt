/*
 * Gson-mapped file record with a numeric id, a name and a url, defaulting to 0 and empty strings.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

data class Image(
    @SerializedName("file_id")
    val fileId: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("url")
    val url: String = ""
)
