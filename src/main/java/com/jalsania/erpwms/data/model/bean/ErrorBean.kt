/*
 * Holds a Gson-decoded error payload: one summary object plus two lists, each zeroed or empty when
 * its key is absent.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ErrorBean(
    @SerializedName("error_data") val errorData: ErrorDataBean = ErrorDataBean(),
    @SerializedName("error_field") val errorField: List<ErrorFieldBean> = emptyList(),
    @SerializedName("error_list") val errorList: List<ErrorListItemBean> = emptyList(),
) : Serializable
