/*
 * Serializable list response of items with total and count, empty or zero by default.
 */
package com.jalsania.erpwms.data.model.bean

import java.io.Serializable

data class ApiListResp<T>(
    val list: List<T> = ArrayList(),
    /** 总数 */
    val total: Int = 0,
    val count: Int = 0
) : Serializable
