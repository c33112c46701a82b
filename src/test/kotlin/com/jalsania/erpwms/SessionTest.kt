/*
 * Logs in through Flow to get a token the server knows, caches it with a warehouse, and starts the
 * splash screen. It checks that the splash opens Main, replaces the cached token, and starts
 * nothing more.
 */
package com.jalsania.erpwms

import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.data.model.bean.SelectWhBean
import com.jalsania.erpwms.ui.activity.MainActivity
import com.jalsania.erpwms.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 1 with a cached login: the token is refreshed and Main opens. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {

    @Before
    fun server() {
        Flow.begin()
    }

    @Test
    fun splashWithACachedLoginRefreshesTheTokenAndOpensMain() {
        // The login happens before the splash, so the cache holds a token the server will accept.
        Flow.nextIntent(Flow.login("alice", "alice123"))
        val token = CacheUtil.getLoginInfo()!!.token
        CacheUtil.setWhInfo(SelectWhBean("Shenzhen Local Warehouse", 1, "1"))

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, Flow.nextIntent(splash).component?.className)
        // The refresh finishes asynchronously, so the test polls until the cached token differs
        // from the one saved before.
        Flow.waitFor("the refreshed token") { CacheUtil.getLoginInfo()!!.token != token }
        assertNotEquals(token, CacheUtil.getLoginInfo()!!.token)
        // Main opens once
        Flow.idle(600)
        // After the 600 ms idle, no further started intent means the splash opened Main only once.
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
