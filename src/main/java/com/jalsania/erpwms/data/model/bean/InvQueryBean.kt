/*
 * Models one row of a multi-type list that holds either a Head summary or a Child line, with most
 * text fields defaulting to "-".
 */
package com.jalsania.erpwms.data.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class InvQueryBean(
    val head: Head? = null,
    val child: Child? = null
) : MultiItemEntity {

    override val itemType: Int get() {
        // Head takes priority, so the type is 0 whenever head is set, even if child is also set,
        // and 1 otherwise, including when both are null.
        return if (head != null) 0 else 1
    }

    data class Head(
        val productName: String = "-",
        val imageUrl: String = "",
        val sku: String = "-",
        val fnsku: String = "-",
        val storeName: String = "-",
        val estimateTotalQt: String = "-",
        val waitQt: String = "-",
        val transitQt: String = "-",

        val totalUnLock: String = "-",
        val totalLock: String = "-",
        val totalIvt: String = "-"
    )

    data class Child(
        val whName: String = "-",
        val unLockQt: String = "-",
        val lockQt: String = "-",
        val whQt: String = "-"
    )
}
