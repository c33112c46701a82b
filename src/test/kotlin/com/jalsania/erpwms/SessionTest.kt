package com.jalsania.erpwms

import androidx.test.core.app.ApplicationProvider
import android.app.Application
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.data.model.bean.LoginResp
import com.jalsania.erpwms.data.model.bean.SelectWhBean
import com.jalsania.erpwms.ui.activity.LoginActivity
import com.jalsania.erpwms.ui.activity.MainActivity
import com.jalsania.erpwms.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 1 with a cached login (the token is refreshed, Main opens) and job 28 (an expired session ends in Login). */
@RunWith(RobolectricTestRunner::class)
class SessionTest {

    @Before
    fun server() {
        Flow.begin()
    }

    @Test
    fun splashWithACachedLoginRefreshesTheTokenAndOpensMain() {
        Flow.nextIntent(Flow.login("alice", "alice123"))
        val token = CacheUtil.getLoginInfo()!!.token
        CacheUtil.setWhInfo(SelectWhBean("Shenzhen Local Warehouse", 1, "W01"))

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, Flow.nextIntent(splash).component?.className)
        Flow.waitFor("the refreshed token") { CacheUtil.getLoginInfo()!!.token != token }
        assertNotEquals(token, CacheUtil.getLoginInfo()!!.token)
    }

    @Test
    fun anExpiredSessionClearsTheCacheAndOpensLogin() {
        CacheUtil.setLoginInfo(LoginResp(code = 1, token = "expired", uid = "1001"))
        CacheUtil.setWhInfo(SelectWhBean("Shenzhen Local Warehouse", 1, "W01"))
        Robolectric.buildActivity(SplashActivity::class.java).setup()

        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        val started = mutableListOf<String?>()
        Flow.waitFor("the login screen") {
            generateSequence { app.nextStartedActivity }.forEach { started += it.component?.className }
            LoginActivity::class.java.name in started
        }
        assertFalse(CacheUtil.isLogin())
        Flow.waitFor("the server's message") { ShadowToast.getTextOfLatestToast() == "Login expired, please log in again" }
    }
}
