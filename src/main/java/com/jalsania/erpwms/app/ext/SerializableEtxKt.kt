/*
 * Moves Serializable lists and objects through Intent and Bundle extras. putList stores the list
 * cast to Serializable and logs a failure instead of throwing, while the getters cast the stored
 * value back without a type check.
 */
package com.jalsania.erpwms.app.ext

import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.LogUtils
import java.io.Serializable

fun <T : Serializable> Intent.putList(key: String, list: List<T>): Intent {
    try {
        this.putExtra(key, list as Serializable)
    } catch (e: Exception) {
        LogUtils.e(e.message)
    }
    return this
}

fun <T : Serializable> Bundle.getSerializableList(key: String): MutableList<T> {
    return this.getSerializable(key) as MutableList<T>
}

fun <T : Serializable> Bundle?.getBean(key: String): T {
    return this?.getSerializable(key) as T
}
