/*
 * Throttles calls: doCall runs its lambda only when the previous doCall was over 500 ms earlier on
 * the uptime clock.
 */
package com.jalsania.erpwms.data.bindadapter

import android.os.SystemClock

/**
 * @function: 防快速点击
 */
abstract class AboProxyClick {
    private val mHits = LongArray(2)
    fun doCall(call: () -> Unit) {
        System.arraycopy(mHits, 1, mHits, 0, mHits.size - 1)
        mHits[mHits.size - 1] = SystemClock.uptimeMillis()
        if (mHits[0] < SystemClock.uptimeMillis() - 500) {
            call.invoke()
        }
    }
}
