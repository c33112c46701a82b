/*
 * Lenient readers for untyped maps such as Gson-decoded JSON, where numbers arrive as Double. Each
 * getter checks the runtime type of the value at a key. When the value doesn't fit, it falls back
 * to an empty list or map, false, a default string or a default int. getSerializable round-trips
 * the value through Gson to turn it into a reified type. The plain functions at the end forward to
 * the extensions. Their JvmName annotations keep them from clashing on the JVM, where an extension
 * compiles to a static method with the same parameters.
 */
package com.jalsania.erpwms.ktx

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.jalsania.common.ext.util.isEmpty

/**
 * 获取 List
 *
 * @param key
 * @return
 */
fun <K, V> Map<K, V>.getList(key: K): MutableList<MutableMap<K, V>> {
    val data = this[key]
    return if (data != null && data is List<*>) {
        // Any List passes without checking its elements; a non-List value gives a new empty list.
        data as MutableList<MutableMap<K, V>>
    } else {
        mutableListOf()
    }
}

/**
 * 获取对象（经 Gson 转换）
 *
 * @param key
 * @return
 */
inline fun <reified T> Map<*, *>.getSerializable(key: Any): T? {
    val data = this[key]
    // A new Gson that keeps nulls is built on every call. A missing key serializes to "null" and
    // parses back as null.
    val g = GsonBuilder().serializeNulls().create()
    val content = g.toJson(data)
    // The anonymous TypeToken captures the full reified type, generic arguments included, which is
    // why the function is inline.
    return g.fromJson(content, object : TypeToken<T>() {}.type)
}

/**
 * 获取 Boolean
 *
 * @param key
 * @return
 */
fun <K, V> Map<K, V>.getBoolean(key: K): Boolean {
    val data = this[key]
    // Only a real Boolean counts; the string "true" or the number 1 gives false.
    return if (data != null && data is Boolean) data else false
}

/**
 * 获取 String
 *
 * @param key
 * @return
 */
fun <K, V> Map<K, V>.getString(key: K, default: String = ""): String {
    val data = this[key]
    // An empty string counts as missing. A Double is truncated toward zero, so 3.0 and 3.7 both
    // give "3".
    return if (data != null && !data.equals("")) {
        if (data is Double) {
            return data.toInt().toString()
        }
        return data.toString()
    } else {
        default
    }
}

/**
 * 获取 Int
 *
 * @param key
 * @return
 */
fun <K, V> Map<K, V>.getInt(key: K, i: Int = -1): Int {
    val data = this[key]
    // Falls back to i when the value is null or the imported isEmpty check holds; a Double is
    // truncated like getString.
    return if (data == null || data.isEmpty()) i else {
        if (data is Double) {
            data.toInt()
        } else if (data is String) {
            // A String goes through toInt, which throws on text like "1.5". Any type other than
            // Double, String or Int throws at the cast.
            data.toInt()
        } else {
            data as Int
        }
    }
}

/**
 * 获取 Map
 *
 * @param key
 * @return
 */
fun <K, V> Map<K, V>.getMap(key: K): MutableMap<K, V> {
    val data = this[key]
    // Any Map is accepted, whatever its key and value types; anything else gives a new empty map.
    return if (data != null && data is Map<*, *>) data as MutableMap<K, V> else mutableMapOf()
}

/**
 * 参数式写法：getList(map, key)、getMap(map, key)、getString(map, key)、getBoolean(map, key)，
 * 与对应的扩展函数相同。
 */
@JvmName("getListOf")
fun <K, V> getList(map: Map<K, V>, key: K): MutableList<MutableMap<K, V>> = map.getList(key)

@JvmName("getMapOf")
fun <K, V> getMap(map: Map<K, V>, key: K): MutableMap<K, V> = map.getMap(key)

@JvmName("getStringOf")
fun <K, V> getString(map: Map<K, V>, key: K, default: String = ""): String = map.getString(key, default)

@JvmName("getBooleanOf")
fun <K, V> getBoolean(map: Map<K, V>, key: K): Boolean = map.getBoolean(key)
