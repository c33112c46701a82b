/*
 * Mirrors ErrorBean field for field with the same JSON keys and defaults, so one payload decodes
 * into either type.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ErrorOpBean(
    @SerializedName("error_data") val errorData: ErrorDataBean = ErrorDataBean(),
    @SerializedName("error_field") val errorField: List<ErrorFieldBean> = emptyList(),
    @SerializedName("error_list") val errorList: List<ErrorListItemBean> = emptyList(),
) : Serializable
