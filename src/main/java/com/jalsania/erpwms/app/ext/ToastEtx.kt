/*
 * Shows Toasts from any thread through one main-looper Handler. A call can also cancel the
 * previous Toast and play an alarm clip. Every public function funnels into showText with its own
 * duration, cancel and sound flags. The JvmName variants exist because a String? extension and a
 * function taking String? compile to the same static method.
 */
package com.jalsania.erpwms.app.ext

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.blankj.utilcode.util.LogUtils
import com.jalsania.common.base.appContext
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.util.AudioPlayer

/**
 * 提示：android.widget.Toast，可在任意线程调用（非主线程时切到主线程显示），空文本不显示。
 * 扫码/操作类错误同时播放报警音（res/raw/scan_error）。
 */
private val toastHandler by lazy { Handler(Looper.getMainLooper()) }

/** The toast shown last, cancelled by [showToastOnly] so only one is on screen. */
private var lastToast: Toast? = null

private fun runOnMain(block: () -> Unit) {
    // On the main thread the block runs at once; elsewhere it is posted and runs later.
    if (Looper.myLooper() == Looper.getMainLooper()) block() else toastHandler.post(block)
}

private fun showText(msg: String?, duration: Int = Toast.LENGTH_SHORT, cancelLast: Boolean = false, errorSound: Boolean = false) {
    // A null or blank message returns before anything is posted, so no sound plays either.
    if (msg.isNullOrBlank()) return
    runOnMain {
        try {
            // lastToast is only touched inside this main-thread block. Every call stores its Toast
            // there, so a later cancelLast call cancels whatever was shown last, even a plain
            // toast().
            if (cancelLast) lastToast?.cancel()
            lastToast = Toast.makeText(appContext, msg, duration).also { it.show() }
        } catch (e: Exception) {
            LogUtils.e("toast", msg, e.message)
        }
        // The sound still plays if the Toast could not be shown.
        if (errorSound) playErrorSound()
    }
}

private fun playErrorSound() {
    try {
        AudioPlayer.playErrorSound(appContext, R.raw.scan_error)
    } catch (e: Exception) {
        // No audio output (or the clip cannot be opened): the message alone is shown.
        LogUtils.e("toast", "error sound: ${e.message}")
    }
}

/** 普通提示 */
fun String?.toast() = showText(this)

@JvmName("toastMessage")
fun toast(msg: String?) = showText(msg)

/** 扫码错误：提示并播放报警音 */
fun String?.toastScanError() = showText(this, Toast.LENGTH_LONG, errorSound = true)

@JvmName("toastScanErrorMessage")
fun toastScanError(msg: String?) = msg.toastScanError()

/** 操作错误：提示并播放报警音 */
fun String?.toastOptError() = showText(this, Toast.LENGTH_LONG, errorSound = true)

@JvmName("toastOptErrorMessage")
fun toastOptError(msg: String?) = msg.toastOptError()

/** 登录失效/账号异常提示（常在网络线程中调用） */
fun toastLoginError(msg: String?) = showText(msg, Toast.LENGTH_LONG, cancelLast = true)

/** 上架成功提示 */
fun toastShelvesSuccess(msg: String?) = showText(msg, cancelLast = true)

/** 只保留一个提示：先取消上一个再显示 */
fun String?.showToastOnly() = showText(this, cancelLast = true)

@JvmName("showToastOnlyMessage")
fun showToastOnly(msg: String?) = msg.showToastOnly()

/** 较长时间显示的提示 */
fun showToast(msg: String?) = showText(msg, Toast.LENGTH_LONG)
