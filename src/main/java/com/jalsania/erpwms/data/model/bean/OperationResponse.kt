/*
 * Gson-mapped operation reply with type, action type, task number, an integer sync flag and a
 * nested ResultBean; every field has a default.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

data class OperationResponse(
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("action_type")
    val actionType: Int = 0,
    @SerializedName("task_no")
    val taskNo: String = "",
    @SerializedName("is_sync")
    val isSync: Int = 0,
    @SerializedName("result")
    val result: ResultBean = ResultBean()
)
