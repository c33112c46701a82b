/*
 * Login response model that Gson fills from the JSON keys named in each SerializedName annotation,
 * implementing Serializable so it can be written with Java serialization.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All parameters have defaults, so Kotlin generates a no-argument constructor; keys absent from
 * the JSON keep these defaults, while the nullable types let an explicit JSON null through.
 */
data class LoginResp(

    @SerializedName("code")
    var code: Int? = 0,

    @SerializedName("codeVersion")
    var codeVersion: String? = "",

    @SerializedName("companyId")
    var companyId: String? = "",

    @SerializedName("customerId")
    var customerId: Int? = 0,

    @SerializedName("envKey")
    var envKey: String? = "",

    // 是否首次登录
    @SerializedName("firstLogin")
    var firstLogin: Boolean? = false,

    @SerializedName("isPwdNotice")
    var isPwdNotice: Boolean? = false,

    @SerializedName("msg")
    var msg: String = "",

    @SerializedName("needReset")
    var needReset: Int? = 0,

    @SerializedName("req_time_sequence")
    var reqTimeSequence: String? = "",

    @SerializedName("sellerAuthErpUrl")
    var sellerAuthErpUrl: String? = "",

    @SerializedName("token")
    var token: String? = "",

    @SerializedName("tokenExpireSeconds")
    var tokenExpireSeconds: Int? = 0,

    @SerializedName("uid")
    var uid: String? = "",

    @SerializedName("update_code")
    var updateCode: Int? = 0,

    @SerializedName("zid")
    var zid: String? = ""
) : Serializable
