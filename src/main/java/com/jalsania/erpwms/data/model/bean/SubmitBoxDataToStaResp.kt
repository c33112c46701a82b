/*
 * Response model that Gson fills from JSON, where each property reads the key of the same name.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * All five fields are non-null strings without defaults, so constructing this directly requires
 * every argument.
 */
data class SubmitBoxDataToStaResp(
    @SerializedName("taskId")
    val taskId: String,
    @SerializedName("localTaskId")
    val localTaskId: String,
    @SerializedName("taskStatus")
    val taskStatus: String,
    @SerializedName("amazonCode")
    val amazonCode: String,
    @SerializedName("amazonMsg")
    val amazonMsg: String,
)
