package com.galvevo.core

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.galvevo.core.tools.ActivityManagers

/**
 * Process-wide access to the Application context and its resources.
 *
 * The app's Application class calls [init] once in onCreate (`Cxt.init(this)`). Until then [get]
 * falls back to the Application the framework already holds (ActivityThread.currentApplication),
 * so a caller that runs before init still gets a context.
 */
@SuppressLint("StaticFieldLeak")
object Cxt {

    @Volatile
    private var app: Application? = null

    /**
     * Keeps the Application and starts tracking its activities for [ActivityManagers]. Calling it
     * again with the same Application does nothing.
     */
    @JvmStatic
    fun init(application: Application) {
        synchronized(this) {
            if (app === application) return
            app = application
            application.registerActivityLifecycleCallbacks(ActivityManagers.getInstance())
        }
    }

    /**
     * The Application context. Throws IllegalStateException when neither [init] was called nor
     * the framework has an Application yet.
     */
    @JvmStatic
    fun get(): Context {
        app?.let { return it }
        val current = currentApplication()
            ?: throw IllegalStateException("Cxt.init(application) has not been called")
        app = current
        return current
    }

    @JvmStatic
    fun getStr(@StringRes resId: Int): String = get().getString(resId)

    @JvmStatic
    fun getColor(@ColorRes resId: Int): Int = ContextCompat.getColor(get(), resId)

    private fun currentApplication(): Application? = try {
        Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication")
            .invoke(null) as? Application
    } catch (e: Exception) {
        null
    }
}
