/*
 * Gson maps an upload response onto these fields, using camelCase keys identical to the property
 * names.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Unlike the error beans it is not Serializable; absent keys leave strings empty and numbers,
 * including picHeight and picWidth, zero.
 */
data class FileUploadResult(
    @SerializedName("fileId") val fileId: String = "",
    @SerializedName("fileName") val fileName: String = "",
    @SerializedName("filePath") val filePath: String = "",
    @SerializedName("fileSpace") val fileSpace: Int = 0,
    @SerializedName("fileType") val fileType: String = "",
    @SerializedName("key") val key: String = "",
    @SerializedName("originFileName") val originFileName: String = "",
    @SerializedName("picHeight") val picHeight: Int = 0,
    @SerializedName("picWidth") val picWidth: Int = 0,
    @SerializedName("url") val url: String = "",
)
