package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * 用户信息
 */
data class UserInfo(
    @SerializedName("avatar")
    val avatar: String,
    @SerializedName("realname")
    val realName: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("mobile")
    val mobile: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("username")
    val username: String,
    @SerializedName("uid")
    val userId: String,
    @SerializedName("companyId")
    val companyId: String

)
