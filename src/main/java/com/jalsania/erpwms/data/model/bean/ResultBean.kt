/*
 * Gson-mapped result pairing a company id and a uid with a ContentsBean; each falls back to its
 * default when absent.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

data class ResultBean(
    @SerializedName("company_id")
    val companyId: Long = 0,
    @SerializedName("uid")
    val uid: Int = 0,
    @SerializedName("contents")
    val contents: ContentsBean = ContentsBean()
)
