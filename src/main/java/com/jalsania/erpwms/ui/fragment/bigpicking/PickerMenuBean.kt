/*
 * Holds one picking menu entry: type, icon resource, label and visibility flag.
 */
package com.jalsania.erpwms.ui.fragment.bigpicking

data class PickerMenuBean<T>(
    val pickingType: T,
    var rId: Int,
    val label: String,
    var isClick: Boolean = true
)
