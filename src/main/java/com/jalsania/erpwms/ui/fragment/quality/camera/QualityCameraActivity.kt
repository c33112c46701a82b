package com.jalsania.erpwms.ui.fragment.quality.camera

/**
 * Example: "dir/a.jpg" gives "/a.jpg" with the slash kept. Without a slash, or when empty, def is
 * returned.
 */
fun String.fileName(def:String) = try {
	var postfixIndex = -1
	for (i in this.indices.reversed()) {
		if ('/' == this[i]) {
			postfixIndex = i
			break
		}
	}
	if (postfixIndex != -1) {
		this.substring(postfixIndex)
	} else def
}catch (e:Exception) {
	def
}
