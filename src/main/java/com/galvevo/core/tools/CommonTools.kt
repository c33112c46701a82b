package com.galvevo.core.tools

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.galvevo.core.Cxt
import java.util.UUID

/**
 * Toasts and the device id sent with the login.
 */
object CommonTools {

    private const val PREFS_NAME = "galvevo_common_tools"
    private const val KEY_UUID = "device_uuid"

    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun showShortToast(context: Context?, message: String?) {
        showToast(context, message, Toast.LENGTH_SHORT)
    }

    @JvmStatic
    fun showLongToast(context: Context?, message: String?) {
        showToast(context, message, Toast.LENGTH_LONG)
    }

    /**
     * A random UUID made on first call and kept in SharedPreferences, so it stays the same for
     * the installation (until the app data is cleared). Dashes are removed.
     */
    @JvmStatic
    @Synchronized
    fun getUuId(): String {
        val prefs = Cxt.get().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        prefs.getString(KEY_UUID, null)?.takeIf { it.isNotEmpty() }?.let { return it }
        val uuid = UUID.randomUUID().toString().replace("-", "")
        prefs.edit().putString(KEY_UUID, uuid).apply()
        return uuid
    }

    /**
     * Empty messages show nothing. Calls from a worker thread are posted to the main thread.
     */
    private fun showToast(context: Context?, message: String?, duration: Int) {
        if (message.isNullOrEmpty()) return
        val ctx = (context ?: Cxt.get()).applicationContext
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(ctx, message, duration).show()
        } else {
            mainHandler.post { Toast.makeText(ctx, message, duration).show() }
        }
    }
}
