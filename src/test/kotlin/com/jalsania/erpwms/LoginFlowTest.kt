/*
 * Checks how a login ends, with LoginActivity driven through Flow.login against the stub server
 * that each test starts. A right password caches the login info and moves on to warehouse
 * selection. Wrong or locked accounts toast their messages and cache nothing, and an empty
 * password sends no request. The last test works LoginActivity directly and checks that a tap on
 * the server tab's underline keeps both the tab and its typed URL.
 */
package com.jalsania.erpwms

import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.ui.activity.LoginActivity
import com.jalsania.erpwms.ui.activity.SelectWhActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 2: login against the stub server (secret key, AES password, token). */
@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {

    @Before
    fun server() {
        Flow.begin()
    }

    @Test
    fun rightPasswordCachesTheLoginAndOpensWarehouseSelection() {
        // Flow.nextIntent reads the activity that the login started; its component names the next
        // screen.
        val next = Flow.nextIntent(Flow.login("alice", "alice123"))
        assertEquals(SelectWhActivity::class.java.name, next.component?.className)
        assertTrue(CacheUtil.isLogin())
        // The cached uid and token are the stub's answer for this account, stored before selection
        // opens.
        assertEquals("1001", CacheUtil.getLoginInfo()?.uid)
        assertFalse(CacheUtil.getLoginInfo()?.token.isNullOrEmpty())
    }

    @Test
    fun refusedLoginsShowTheirMessages() {
        Flow.login("alice", "nope")
        Flow.waitFor("the server's answer") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Wrong account or password", ShadowToast.getTextOfLatestToast())

        // Without a reset, the first toast would already satisfy the next wait.
        ShadowToast.reset()
        val locked = Flow.login("locked", "locked123")
        Flow.waitFor("the server's answer") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(locked.getString(R.string.wms_account_locked), ShadowToast.getTextOfLatestToast())
        assertFalse(CacheUtil.isLogin())
    }

    @Test
    fun anEmptyPasswordSendsNothing() {
        val login = Flow.login("alice", "")
        // There is no event to wait for here, so a fixed second of idling gives any request time
        // to answer before the test checks that nothing happened.
        Flow.idle(1_000)
        assertNull(shadowOf(login).nextStartedActivity)
        assertNull(ShadowToast.getTextOfLatestToast())
        assertFalse(CacheUtil.isLogin())
    }

    @Test
    fun tappingTheServerTabsUnderlineKeepsThatTab() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // the server tab, its URL typed, then a tap on its underline
        login.mDatabind.t4.performClick()
        login.mDatabind.etUrl.setText("https://wms.example.com")
        Flow.idle(200)
        // The underline is only checked once it is shown, because a tap on a hidden view would
        // prove nothing.
        assertTrue(login.mDatabind.line2.isShown)
        login.mDatabind.line2.performClick()
        Flow.idle(200)
        // isSingleVisible is the view model's flag for the server tab; after the tap it must still
        // be true.
        assertTrue("the server tab is no longer selected", login.mViewModel.isSingleVisible.get()!!)
        assertEquals("https://wms.example.com", login.mDatabind.etUrl.text.toString())
    }
}
