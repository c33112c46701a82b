/*
 * Error-level Logcat helpers: both forms write through Log.e and default to the shared TAG.
 */
package com.jalsania.common.ext.util

import android.util.Log

private const val TAG = "JalsaniaCommon"

/**
 * 以 error 级别打印日志："msg".loge() / "msg".loge("tag")
 */
fun String.loge(tag: String = TAG) {
    Log.e(tag, this)
}

/**
 * 以 error 级别打印日志：loge("msg", "tag")
 */
@JvmName("logeMessage")
fun loge(msg: String, tag: String = TAG) {
    Log.e(tag, msg)
}
