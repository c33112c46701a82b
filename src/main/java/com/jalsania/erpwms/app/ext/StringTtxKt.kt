package com.jalsania.erpwms.app.ext

/**
 * 是否是http开头
 */
fun String?.isHttpOrHttps(): Boolean {
    // Null gives false; the prefix match is case-sensitive.
    this ?: return false
    return startsWith("http://") || startsWith("https://")
}
