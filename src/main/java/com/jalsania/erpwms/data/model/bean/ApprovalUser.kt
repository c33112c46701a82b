/*
 * Holds one user's details as Gson decodes them, with each property bound to a JSON key such as
 * role_id.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so absent keys keep empty values.
 */
data class ApprovalUser (
	@SerializedName("realname") var realname: String = "",
	@SerializedName("role_id") var roleId: List<String> = listOf(),
	@SerializedName("uid") var uid: String = "",
	@SerializedName("username") var username: String = "",
	@SerializedName("email") var email: String = "",
	@SerializedName("mobile") var mobile: String = ""
)
