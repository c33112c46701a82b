/*
 * Puts a logged-in user and a chosen warehouse into the cache, then launches the splash screen. It
 * expects the server's session-expired answer to clear the login, start the login activity and
 * toast the server's message.
 */
package com.jalsania.erpwms

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.data.model.bean.LoginResp
import com.jalsania.erpwms.data.model.bean.SelectWhBean
import com.jalsania.erpwms.ui.activity.LoginActivity
import com.jalsania.erpwms.ui.activity.SplashActivity
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 28: a call answered with the session-expired code clears the login and opens Login. */
@RunWith(RobolectricTestRunner::class)
class SessionExpiryTest {

    @Before
    fun server() {
        Flow.begin()
    }

    @Test
    fun anExpiredSessionClearsTheCacheAndOpensLogin() {
        // The cached token is one the stub server answers with the session-expired code.
        CacheUtil.setLoginInfo(LoginResp(code = 1, token = "expired", uid = "1001"))
        CacheUtil.setWhInfo(SelectWhBean("Shenzhen Local Warehouse", 1, "1"))
        Robolectric.buildActivity(SplashActivity::class.java).setup()

        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        val started = mutableListOf<String?>()
        Flow.waitFor("the login screen") {
            // nextStartedActivity removes intents one at a time, so each poll drains them all into
            // a list; this way a login screen started after other activities is still found.
            generateSequence { app.nextStartedActivity }.forEach { started += it.component?.className }
            LoginActivity::class.java.name in started && !CacheUtil.isLogin()
        }
        Flow.waitFor("the server's message") { ShadowToast.getTextOfLatestToast() == "Login expired, please log in again" }
    }
}
