/*
 * Wraps a map as Serializable; serialization works only when the map and its values are
 * serializable too.
 */
package com.jalsania.erpwms.data.model.bean

import java.io.Serializable

class SerializableMap(map: Map<String, Any?>) : Serializable {
    val map: Map<String, Any?>

    init {
        this.map = map
    }
}
