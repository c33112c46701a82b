/*
 * Holds one photo's URI, capture time and a mutable selection flag.
 */
package com.jalsania.erpwms.ui.fragment.quality.camera

data class PhotoItem(
    val uri: String,
    val dateTaken: Long,
    var isSelected: Boolean
)
