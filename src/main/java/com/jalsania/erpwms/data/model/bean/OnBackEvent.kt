/*
 * Event payload carrying a back-navigation flag that defaults to true.
 */
package com.jalsania.erpwms.data.model.bean

data class OnBackEvent(
    val isOnBack: Boolean = true
)
