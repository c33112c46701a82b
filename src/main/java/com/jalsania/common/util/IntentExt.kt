/*
 * Builds Intent extras from key-value pairs and starts an Activity from a Fragment with them.
 */
package com.jalsania.common.util

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/**
 * 放入参数并返回 Intent 本身：intent.putExtras("key" to value, ...)
 */
fun Intent.putExtras(vararg params: Pair<String, Any?>): Intent {
    // With no pairs, no Bundle is built and the Intent is returned as it was.
    if (params.isNotEmpty()) putExtras(bundleOf(*params))
    return this
}

/**
 * 打开 Activity：startActivity<XxxActivity>("key" to value, ...)
 */
inline fun <reified T : Activity> Fragment.startActivity(vararg params: Pair<String, Any?>) {
    // requireContext throws if the Fragment is not attached.
    startActivity(Intent(requireContext(), T::class.java).putExtras(*params))
}
