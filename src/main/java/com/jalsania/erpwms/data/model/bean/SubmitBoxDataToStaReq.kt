/*
 * Gson request body with one string field, serialized under the JSON key sn_value.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

data class SubmitBoxDataToStaReq(
    @SerializedName("sn_value")
    var snValue:String="",  //SN码


)
