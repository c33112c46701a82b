/*
 * A plain holder pairing a show-or-hide flag with a timer defaulting to 1000.
 */
package com.jalsania.erpwms.data.model.bean

data class LoadingState(
    val isShow: Boolean,
    val timer: Long = 1000L
)
