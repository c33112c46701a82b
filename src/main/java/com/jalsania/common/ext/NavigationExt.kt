/*
 * Navigation helpers around NavController. navigateAction drops a repeated resId that arrives
 * within interval milliseconds while the controller is still on the destination the last
 * navigation reached. It logs and swallows IllegalArgumentException instead of crashing. The
 * last-navigation record is file-level state shared by every NavController.
 */
package com.jalsania.common.ext

import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

private const val TAG = "NavigationExt"

// 上一次 navigateAction 的动作、到达的目的地与时间，用来过滤连续点击
private var lastNavResId = 0
private var lastNavArrival = 0
private var lastNavTime = 0L

/**
 * 获取 Fragment 所在的 NavController
 */
fun Fragment.nav(): NavController = NavHostFragment.findNavController(this)

/**
 * 跳转：resId 可以是 action id 或目的地 id。
 * 同一动作在 [interval] 毫秒内、且仍停在上次跳转到达的页面时重复触发（连续点击）会被忽略；
 * 当前页面找不到该动作时只记录日志，不崩溃。
 */
fun NavController.navigateAction(resId: Int, bundle: Bundle?, interval: Long = 500) {
    val now = SystemClock.elapsedRealtime()
    val current = currentDestination?.id ?: 0
    // Example: a tap at t=1000 reaches page B, and a second tap from B at t=1300 with the same
    // resId is dropped (300 < 500). After going back it goes through, because current no longer
    // equals B.
    if (resId == lastNavResId && current == lastNavArrival && now - lastNavTime < interval) {
        return
    }
    try {
        navigate(resId, bundle)
    } catch (e: IllegalArgumentException) {
        // 连续点击时上一次跳转已经离开了该动作所在的页面
        Log.w(TAG, "navigate(${resId}) ignored: ${e.message}")
        return
    }
    // Recorded only after a successful navigate, so a failed attempt does not block the next one.
    lastNavResId = resId
    lastNavArrival = currentDestination?.id ?: 0
    lastNavTime = now
}

/**
 * 跳转并携带参数：navigateAction(R.id.xxx, "key" to value, ...)
 */
fun NavController.navigateAction(resId: Int, vararg args: Pair<String, Any?>) {
    // Empty args pass a null Bundle rather than an empty one.
    navigateAction(resId, if (args.isEmpty()) null else bundleOf(*args))
}

/**
 * 跳转并携带参数数组：navigateAction(R.id.xxx, arrayOf("key" to value))
 */
@JvmName("navigateActionWithArray")
fun NavController.navigateAction(resId: Int, pairs: Array<out Pair<String, Any?>>) {
    navigateAction(resId, if (pairs.isEmpty()) null else bundleOf(*pairs))
}
