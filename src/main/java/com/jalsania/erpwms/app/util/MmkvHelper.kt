/*
 * Wraps the default MMKV store in one lazily created shared helper that exposes typed put and get
 * pairs over string keys. Plain values go straight to MMKV. Objects are turned into JSON strings
 * with Gson and parsed back into a requested class. Maps are stored as a one-element JSON array
 * holding a JSON object, and getInfo reads that shape back as a string-to-string map.
 */
package com.jalsania.erpwms.app.util

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.tencent.mmkv.MMKV
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class MmkvHelper private constructor() {

    /**
     * The store is opened on first use by any method, not when the helper is built.
     */
    private val mmkv: MMKV by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MMKV.defaultMMKV() }

    /** 清空所有保存的数据*/
    fun clear() {
        mmkv.clearAll()
    }

    /** 以JSONObject字符串形式保存map类型自定义键值对*/
    fun saveInfo(key: String?, map: Map<String, Any>?) {
        // For example, the map {"a":1} is saved as the string [{"a":1}].
        val gson = Gson()
        var jsonObject: JSONObject? = null
        val jsonArray = JSONArray()
        try {
            jsonObject = JSONObject(gson.toJson(map))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // If the Gson output could not be parsed as a JSON object, jsonObject is still null here
        // and is put into the array as that element.
        jsonArray.put(jsonObject)
        mmkv.encode(key, jsonArray.toString())
    }

    /** 获取JSONObject字符串形式保存map类型自定义键值对, 以 Map<String, String> 类型返回 */
    fun getInfo(key: String?): Map<String, String> {
        val map: MutableMap<String, String> = HashMap()
        // An absent key yields "", which JSONArray rejects, so the catch below returns an empty
        // map.
        val res = mmkv.decodeString(key, "")
        try {
            val jsonArray = JSONArray(res)
            for (j in 0 until jsonArray.length()) {
                val obj = jsonArray.getJSONObject(j)
                val names = obj.names()
                if (names != null) {
                    for (i in 0 until names.length()) {
                        val keyi = names.getString(i)
                        // getString turns non-string values into text, so a saved {"a":1} comes
                        // back as "a" to "1".
                        val value = obj.getString(keyi)
                        map[keyi] = value
                    }
                }
            }
        } catch (e: JSONException) {
        }
        // If parsing fails partway through, the map keeps the entries read before the failure.
        return map
    }

    /**
     * Returns null when the key is absent or holds an empty string; otherwise Gson parses the
     * stored JSON into the given class.
     */
    fun <T> getObject(key: String?, t: Class<T>?): T? {
        val json = mmkv.decodeString(key, null)
        return if (!TextUtils.isEmpty(json)) {
            GsonBuilder().create().fromJson(json, t)
        } else null
    }

    /**
     * Behaves the same as getObject, so either name reads values written by putObject or putBean.
     */
    fun <T> getBean(key: String?, t: Class<T>?): T? {
        val json = mmkv.decodeString(key, null)
        return if (!TextUtils.isEmpty(json)) {
            GsonBuilder().create().fromJson(json, t)
        } else null
    }

    /**
     * A null value is written as the JSON text "null", which getObject parses back to null.
     */
    fun putObject(key: String?, value: Any?) {
        val json = GsonBuilder().create().toJson(value)
        mmkv.encode(key, json)
    }

    fun putBean(key: String?, value: Any?) {
        val json = GsonBuilder().create().toJson(value)
        mmkv.encode(key, json)
    }

    fun putBoolean(key: String?, value: Boolean) {
        mmkv.encode(key, value)
    }

    fun getBoolean(key: String?): Boolean {
        return mmkv.decodeBool(key, false)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return mmkv.decodeBool(key, defaultValue)
    }

    fun putLong(key: String?, value: Long) {
        mmkv.encode(key, value)
    }

    /**
     * The Int default is widened to Long before it is passed to MMKV.
     */
    fun getLong(key: String?, defaultValue: Int): Long {
        return mmkv.decodeLong(key, defaultValue.toLong())
    }

    fun putString(key: String?, value: String?) {
        mmkv.encode(key, value)
    }

    fun putInt(key: String?, value: Int?) {
        // A null value throws NullPointerException before anything is written.
        mmkv.encode(key, value!!)
    }

    fun getInt(key: String?, defaultValue: Int): Int {
        return mmkv.decodeInt(key, defaultValue)
    }

    fun getString(key: String?): String {
        // The "" default means a missing key returns an empty string, so the non-null assertion
        // holds for absent keys.
        val s = mmkv.decodeString(key, "")
        return s!!
    }

    companion object {
        /**
         * Created on first access under a lock, so every caller shares one helper and one MMKV
         * handle.
         */
        val instance: MmkvHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MmkvHelper() }

        /** Callers use the Java-style accessor; the JVM name differs from the property getter. */
        @JvmName("obtainInstance")
        fun getInstance(): MmkvHelper = instance
    }
}
