/*
 * Gson model pairing a nullable count with a code read from the whb_code key.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

data class SuggestPositions(
    @SerializedName("num")
    var num: Int? = 0,
    @SerializedName("whb_code")
    var whbCodeGood: String? = "",

)
