/*
 * Checks that the splash screen, with no cached login, starts the login activity only after its
 * delay and finishes itself. The test then builds that login activity from the started intent and
 * checks its binding both ways.
 */
package com.jalsania.erpwms

import android.os.Looper
import com.jalsania.erpwms.ui.activity.LoginActivity
import com.jalsania.erpwms.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 1: the launcher with no cached login opens the login screen after 500 ms. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun splashWithoutLoginOpensLogin() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Right after setup nothing has been started yet, because the splash waits.
        assertTrue(shadowOf(splash).nextStartedActivity == null)
        // Idling the main looper for 600 ms runs the splash's 500 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)

        // The login activity is built from the very intent the splash started.
        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        // activity_login is bound: its user name and password fields and the login button are shown
        val binding = login.mDatabind
        assertTrue(binding.etUsername.isShown && binding.etPassword.isShown && binding.btnLogin.isShown)
        // the fields are two-way bound to LoginViewModel
        binding.etUsername.setText("alice")
        // Reading the value back through the view model shows that text typed into the field
        // reaches it.
        assertEquals("alice", login.mViewModel.username.get())
    }
}
