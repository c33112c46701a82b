/*
 * Holds an audit flow's id, rule and customUser number, decoded by Gson.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implements Serializable, so instances can be written with Java serialization.
 */
data class AuditFloBean(
	@SerializedName("custom_user")
	var customUser: Int = 0,
	@SerializedName("flow_id")
	var flowId: String = "",
	@SerializedName("rule")
	var rule: String = ""
) : Serializable
