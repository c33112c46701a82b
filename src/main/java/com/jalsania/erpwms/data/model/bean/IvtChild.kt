/*
 * Selectable entry holding an id, a name and a mutable checked flag.
 */
package com.jalsania.erpwms.data.model.bean

data class IvtChild(val id: String, var isChecked: Boolean = false, var name: String = "")
