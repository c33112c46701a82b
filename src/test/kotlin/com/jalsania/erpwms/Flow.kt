package com.jalsania.erpwms

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Helpers for tests that follow the app from screen to screen against the stub server. */
object Flow {

    /** Runs the main looper (and its delays) until [done] holds; the app's requests run on other threads. */
    fun waitFor(what: String, timeoutMs: Long = 10_000, done: () -> Boolean) {
        val main = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            main.idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** The activity [from] starts next, once it has started one. */
    fun nextIntent(from: Activity): Intent {
        var next: Intent? = null
        waitFor("${from.javaClass.simpleName} to start the next screen") {
            next = shadowOf(from).nextStartedActivity
            next != null
        }
        return next!!
    }

    /** Creates, starts and resumes the activity that [intent] names. */
    fun launch(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }
}
