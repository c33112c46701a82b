/*
 * Serializable option holding tenant and warehouse codes and two warehouse names under explicit
 * Gson keys; desc and value have no SerializedName, so they use their property names as keys.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SelectLanBean(
        @SerializedName("tenantCode")
        val tenantCode: String = "",
        @SerializedName("whCode")
        val whCode: String = "",
        @SerializedName("whNameCn")
        val whNameCn: String = "",
        @SerializedName("whNameEn")
        val whNameEn: String = "",
        /** 语言选项：显示名称与取值 */
        val desc: String = "",
        val value: String = ""
) : Serializable
