/*
 * Holds one JSON message that Gson maps by the snake_case keys in each SerializedName; the scalar
 * fields sit at the top level and the payload nests in a ContentBean.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

data class ContentsBean(
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("action_type")
    val actionType: Int = 0,
    @SerializedName("task_no")
    val taskNo: String = "",
    @SerializedName("toast_type")
    val toastType: Int = 0,
    @SerializedName("current_time")
    val currentTime: String = "",
    @SerializedName("user_name")
    val userName: String = "",
    @SerializedName("content")
    val content: ContentBean = ContentBean()
)
