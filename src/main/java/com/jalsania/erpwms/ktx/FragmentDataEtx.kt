/*
 * Reads typed values from a Fragment's arguments Bundle and returns the given default when no
 * arguments are attached. The primitive readers also pass the default to the Bundle, so a missing
 * key yields it too. getExtra delegates to the imported generic get helper, and getBean reads a
 * Serializable through an API-level switch.
 */
package com.jalsania.erpwms.ktx

import android.os.Build
import androidx.fragment.app.Fragment
import com.jalsania.common.util.get
import java.io.Serializable

fun androidx.fragment.app.Fragment.getExtraString(key: String, def: String = ""): String {
    return arguments?.getString(key, def) ?: def
}

fun androidx.fragment.app.Fragment.getExtraInt(key: String, def: Int = 0): Int {
    return arguments?.getInt(key, def) ?: def
}

fun androidx.fragment.app.Fragment.getExtraBoolean(key: String, def: Boolean = false): Boolean {
    return arguments?.getBoolean(key, def) ?: def
}

fun <T> androidx.fragment.app.Fragment.getExtra(key: String, defaultValue: T? = null): T? {
    return arguments?.get(key, defaultValue)
}

fun <T : Serializable> androidx.fragment.app.Fragment.getBean(
    key: String,
    clazz: Class<T>
): T? {
    return try {
        // From API 33 on, the class-checked getSerializable is used; below that, the untyped
        // result is cast. Any exception on either path becomes null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(key, clazz) ?: return null
        } else {
            arguments?.getSerializable(key) as T
        }
    } catch (e: Exception) {
        null
    }
}
