/*
 * Thin static wrappers that read and write boolean flags in MMKV's default instance, so Java
 * callers need no store handling.
 */
package com.galvevo.core.tools

import com.tencent.mmkv.MMKV

/**
 * Key-value flags kept in the default MMKV store. MMKV must be initialized by the app first.
 * A null key reads as the default and is never written.
 */
object MMKVUtils {

    private fun store(): MMKV? = MMKV.defaultMMKV()

    @JvmStatic
    fun getBoolean(key: String?, defaultValue: Boolean): Boolean {
        if (key == null) return defaultValue
        // A null store reads as the default as well.
        return store()?.decodeBool(key, defaultValue) ?: defaultValue
    }

    @JvmStatic
    fun putBoolean(key: String?, value: Boolean) {
        if (key == null) return
        store()?.encode(key, value)
    }
}
