/*
 * Event payload whose single isOnBack flag defaults to true.
 */
package com.jalsania.erpwms.data.model.bean

data class OnFinishEvent(
    val isOnBack: Boolean = true
)
