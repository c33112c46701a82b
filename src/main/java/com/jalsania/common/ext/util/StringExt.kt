/*
 * Null and emptiness helpers plus a Gson JSON shortcut.
 */
package com.jalsania.common.ext.util

import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject

/**
 * 空字符串或 null 时返回默认值
 */
fun String?.setDefVal(defVal: String = ""): String = if (this.isNullOrEmpty()) defVal else this

/**
 * 判断值是否为空：null、空字符串、空集合/Map/数组、空 JSON 都算空，其他对象不算空。
 */
fun Any?.isEmpty(): Boolean = when (this) {
    // Checks go by runtime type. A type not listed, such as a number or a custom object, counts as
    // non-empty, and so does a blank string like " ".
    null -> true
    is CharSequence -> this.length == 0
    is Collection<*> -> this.size == 0
    is Map<*, *> -> this.size == 0
    is Array<*> -> this.size == 0
    is IntArray -> this.size == 0
    is LongArray -> this.size == 0
    is FloatArray -> this.size == 0
    is DoubleArray -> this.size == 0
    is BooleanArray -> this.size == 0
    is CharArray -> this.size == 0
    is ByteArray -> this.size == 0
    is ShortArray -> this.size == 0
    is JSONObject -> this.length() == 0
    is JSONArray -> this.length() == 0
    else -> false
}

/**
 * 判断值是否为空，规则同 [Any.isEmpty]：isEmpty(value)
 */
@JvmName("isEmptyValue")
fun isEmpty(value: Any?): Boolean = value.isEmpty()

/**
 * 转成 JSON 字符串
 */
fun Any?.toJson(): String = Gson().toJson(this)
