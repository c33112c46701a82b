package com.jalsania.erpwms.data.model.bean

import java.io.Serializable

/**
 * Serialization fails unless the passed map and its contents are Serializable.
 */
class SerializableMap<K, V>(map: Map<K, V>) : Serializable {
    val map: Map<K, V>

    init {
        this.map = map
    }
}
