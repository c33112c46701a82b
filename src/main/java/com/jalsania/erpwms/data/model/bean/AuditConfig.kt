/*
 * Describes an audit setup whose fields Gson fills from snake_case keys.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * isCommitChoose arrives as an Int, which is zero when absent.
 */
data class AuditConfig (
	@SerializedName("af_id")
	val afId: String = "",
	@SerializedName("is_commit_choose")
	val isCommitChoose: Int = 0,
	/**
	 * 审核规则.
	 */
	@SerializedName("rule")
	val rule: String = ""
)
