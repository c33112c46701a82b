/*
 * Holds one stock row's string values and a boolean flag, all defaulting empty or false.
 */
package com.jalsania.erpwms.data.model.bean

data class StockPickBean(
    val stock: String = "",
    val isCanUse: Boolean = false,
    val unlock: String = "",
    val lock: String = "",
    val stockNum: String = "",
)
