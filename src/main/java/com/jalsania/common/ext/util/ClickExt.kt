/*
 * Click listeners that ignore further clicks within interval milliseconds of the last accepted
 * click.
 */
package com.jalsania.common.ext.util

import android.os.SystemClock
import android.view.View

/**
 * 防止重复点击：[interval] 毫秒内的再次点击被忽略。
 * view.clickNoRepeat { ... } / view.clickNoRepeat(block = { ... })
 */
fun View.clickNoRepeat(interval: Long = 500, block: (view: View) -> Unit) {
    // Captured by this listener only, so each call has its own timer; 0 means no click has been
    // accepted yet.
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // Example with interval 500: a click accepted at 1000 ms, a click at 1400 ms is dropped,
        // and one at 1500 ms runs.
        if (lastClickTime != 0L && now - lastClickTime < interval) return@setOnClickListener
        lastClickTime = now
        block(it)
    }
}

/**
 * 防止重复点击，传入点击动作对象：view.clickNoRepeat(action = SomeClick())
 */
fun View.clickNoRepeat(action: (view: View) -> Unit, interval: Long = 500) {
    clickNoRepeat(interval, action)
}
