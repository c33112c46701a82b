/*
 * Holds the deadlineTimestamp, secretId and secretKey strings read from a response, each nullable
 * and defaulting to empty.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

data class LoginScreatRsp(
    @SerializedName("deadlineTimestamp")
    var deadlineTimestamp: String? = "",
    @SerializedName("secretId")
    var secretId: String? = "",
    @SerializedName("secretKey")
    var secretKey: String? = ""
)
