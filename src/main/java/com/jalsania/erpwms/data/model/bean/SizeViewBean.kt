/*
 * Pairs an image reference with a size, both typed as Any.
 */
package com.jalsania.erpwms.data.model.bean

data class SizeViewBean(val imageUrl: Any, val size: Any)
