/*
 * Holds one shelving menu entry; rId and isClick can change after creation.
 */
package com.jalsania.erpwms.ui.fragment.shelves

data class ShelvesMenuBean(
    val shelvesType: ShelvesType,
    var rId: Int,
    val label: String,
    var isClick: Boolean = true
)
