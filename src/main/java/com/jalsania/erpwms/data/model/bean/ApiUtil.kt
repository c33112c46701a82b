package com.jalsania.erpwms.data.model.bean

import com.google.gson.Gson
import org.json.JSONObject

object ApiUtil {

    /**
     * With duplicate keys, toMap keeps the last value, e.g. ("a" to 1, "a" to 2) gives a=2.
     */
    fun toJSONObject(vararg pair: Pair<String, Any?>): JSONObject{
        return JSONObject(pair.toMap())
    }
    fun toJSONObject(map: Map<String, Any?>): JSONObject{
        return JSONObject(map)
    }

    /**
     * JSON text of a value, e.g. listOf("A1") gives ["A1"].
     */
    fun toJsonString(value: Any?): String {
        return Gson().toJson(value)
    }
}
