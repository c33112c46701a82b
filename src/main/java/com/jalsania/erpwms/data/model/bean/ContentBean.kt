/*
 * Gson-mapped server reply holding a status code, message, toast type, creation flag, server time,
 * user name, an untyped data list and a nested error object.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and absent JSON keys
 * keep these defaults; data entries come back as Gson's generic maps, lists or primitives.
 */
data class ContentBean(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("msg")
    val msg: String = "",
    @SerializedName("toast_type")
    val toastType: Int = 0,
    @SerializedName("is_create")
    val isCreate: Any? = null,
    @SerializedName("current_time")
    val currentTime: String = "",
    @SerializedName("user_name")
    val userName: String = "",
    @SerializedName("data")
    val `data`: List<Any> = listOf(),
    @SerializedName("error")
    val error: ErrorBean = ErrorBean()
)
