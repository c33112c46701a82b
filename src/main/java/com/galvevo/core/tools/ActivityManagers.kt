package com.galvevo.core.tools

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps every live activity of the process, in creation order. It is registered as the
 * Application's lifecycle callback by Cxt.init, so activities are added on create and removed on
 * destroy without their own help.
 */
class ActivityManagers private constructor() : Application.ActivityLifecycleCallbacks {

    private val activities = CopyOnWriteArrayList<Activity>()

    companion object {
        @Volatile
        private var instance: ActivityManagers? = null

        @JvmStatic
        fun getInstance(): ActivityManagers {
            return instance ?: synchronized(this) {
                instance ?: ActivityManagers().also { instance = it }
            }
        }
    }

    /**
     * Finishes every tracked activity that is not already finishing, newest first, and forgets
     * them all.
     */
    fun killAllActivity() {
        for (activity in activities.reversed()) {
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
        activities.clear()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (!activities.contains(activity)) {
            activities.add(activity)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
