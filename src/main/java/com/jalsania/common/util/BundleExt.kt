/*
 * Typed Bundle lookup with a fallback. The cast is unchecked, so a stored value of another type
 * fails later, at the caller.
 */
package com.jalsania.common.util

import android.os.Bundle

/**
 * 读取 Bundle 中的值，没有该 key 或值为 null 时返回 [defaultValue]
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Bundle.get(key: String, defaultValue: T): T {
    if (!containsKey(key)) return defaultValue
    return (get(key) as T?) ?: defaultValue
}
