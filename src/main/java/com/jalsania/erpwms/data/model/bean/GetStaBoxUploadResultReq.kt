/*
 * Request carrying two task identifiers, serialized by Gson under camelCase keys.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

data class GetStaBoxUploadResultReq(
    @SerializedName("localTaskId")
    var localTaskId: String? = "",
    @SerializedName("taskId")
    var taskId: String? = ""
)
