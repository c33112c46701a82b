package com.galvevo.core.tools

import android.os.Handler
import android.os.Looper

/**
 * One Handler on the main looper, shared by the whole app.
 */
class HandlerTools private constructor() {

    private val handler = Handler(Looper.getMainLooper())

    companion object {
        @Volatile
        private var instance: HandlerTools? = null

        @JvmStatic
        fun getInstance(): HandlerTools {
            return instance ?: synchronized(this) {
                instance ?: HandlerTools().also { instance = it }
            }
        }
    }

    /**
     * Runs [runnable] on the main thread after [delayMillis] ms (a negative delay runs it as soon
     * as possible). Returns false when the main looper is quitting.
     */
    fun postDelayed(runnable: Runnable, delayMillis: Long): Boolean {
        return handler.postDelayed(runnable, delayMillis.coerceAtLeast(0))
    }
}
