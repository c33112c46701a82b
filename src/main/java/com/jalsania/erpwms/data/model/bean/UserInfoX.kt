/*
 * Holds one user record read from JSON by Gson, with each snake_case key mapped onto a mutable,
 * nullable Kotlin property.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor; Gson builds the
 * object through it, so keys missing from the JSON keep these defaults, while explicit JSON nulls
 * still become null.
 */
data class UserInfoX(
    @SerializedName("company_id")
    var companyId: String? = "",
    @SerializedName("email")
    var email: String? = "",
    @SerializedName("hide_init_guide")
    var hideInitGuide: String? = "",
    @SerializedName("is_delete")
    var isDelete: Int? = 0,
    @SerializedName("is_master")
    var isMaster: String? = "0",
    @SerializedName("login_num")
    var loginNum: Int? = 0,
    @SerializedName("master_no")
    var masterNo: Int? = 0,
    @SerializedName("mobile")
    var mobile: String? = "",
    @SerializedName("real_name")
    var realName: String? = "",
    @SerializedName("status")
    var status: Int? = 0,
    @SerializedName("uid")
    var uid: String? = "",
    @SerializedName("ukey")
    var ukey: String? = "",
    @SerializedName("username")
    var username: String? = "",
    @SerializedName("zid")
    var zid: String? = ""
)
