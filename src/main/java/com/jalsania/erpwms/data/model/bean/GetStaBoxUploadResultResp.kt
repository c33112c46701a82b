/*
 * Gson-mapped response carrying task identifiers, a task status, and a code and message.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * With no defaults, every property must be passed when it is built in Kotlin.
 */
data class GetStaBoxUploadResultResp(
    @SerializedName("taskId")
    val taskId: String,
    @SerializedName("localTaskId")
    val localTaskId: String,
    @SerializedName("taskStatus")
    val taskStatus: String,
    @SerializedName("amazonCode")
    val amazonCode: String,
    @SerializedName("amazonMsg")
    val amazonMsg: String
)
