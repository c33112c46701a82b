/*
 * Request body for login; Gson writes each property under the JSON key given in its SerializedName
 * annotation.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string or zero.
 */
data class LoginReqBean(

    @SerializedName("account")
    var account: String = "",

    @SerializedName("env")
    var env: String = "",

    @SerializedName("independent")
    var independent: Long = 0,

    //密码
    @SerializedName("pwd")
    var pwd: String = "",

    //验证相关
    @SerializedName("randStr")
    var randStr: String = "",

    @SerializedName("ticket")
    var ticket: String = ""
)
