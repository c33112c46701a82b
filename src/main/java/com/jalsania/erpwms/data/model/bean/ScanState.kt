/*
 * Reports whether a scan succeeded, with an optional message.
 */
package com.jalsania.erpwms.data.model.bean

data class ScanState(
        val isSuccess: Boolean,
        val msg: String = "")
