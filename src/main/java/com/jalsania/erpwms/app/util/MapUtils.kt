/*
 * Copies an object's own declared fields into a name-to-value map, skipping nulls; inherited
 * fields are not read, and fields that fail access are printed and skipped.
 */
package com.jalsania.erpwms.app.util

object MapUtils {
    fun <T : Any> beanToMap(obj: T): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        val fields = obj.javaClass.declaredFields
        for (field in fields) {
            field.isAccessible = true
            try {
                if (field.get(obj) != null) {
                    val value = field.get(obj) ?: continue
                    map[field.name] = value
                }
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        }
        return map
    }
}
