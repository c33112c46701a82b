/*
 * Multi-type list row whose type comes only from isHead (0 or 1), whatever headName or childList
 * hold.
 */
package com.jalsania.erpwms.data.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class InvQueryPopBean(
    val isHead: Boolean = false,
    val headName: String = "",
    val childList: List<IvtChild>? = null
) : MultiItemEntity {

    override val itemType: Int get() {
        return if (isHead) 0 else 1
    }
}
