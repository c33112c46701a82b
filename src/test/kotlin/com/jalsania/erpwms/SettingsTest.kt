/*
 * Reaches the settings screen from home and walks through it. It checks that the user's details
 * show, the warehouse entry starts the warehouse picker, the about page shows the build, back
 * returns to settings, and logging out starts Login and clears both the login and the warehouse
 * cache. A private current helper reads the nav host's primary fragment between steps.
 */
package com.jalsania.erpwms

import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.ui.activity.LoginActivity
import com.jalsania.erpwms.ui.activity.MainActivity
import com.jalsania.erpwms.ui.activity.SelectWhActivity
import com.jalsania.erpwms.ui.fragment.setting.AboutFragment
import com.jalsania.erpwms.ui.fragment.setting.SettingFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

/** Jobs 5 and 7: settings (the user's info, warehouse, about, log out) reached from the home menu. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Before
    fun server() {
        Flow.begin()
    }

    @After
    fun close() {
        Flow.destroyLaunched()
    }

    /**
     * The same lookup as ScanScreens.current: it throws if the nav host is missing and is null
     * before the first destination.
     */
    private fun current(main: MainActivity) =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    @Test
    fun settingsShowTheUserAboutAndLogOut() {
        // Navigates with the action directly instead of tapping the logo.
        val main = Flow.home("alice", "alice123")
        // the home logo's action
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(R.id.action_navigation_main_to_settingFragment)
        // Waits for the phone number, which means the user's details have loaded, then checks the
        // display name against the same text list.
        Flow.waitFor("the user's info") { "13800000001" in Flow.texts(main) }
        assertTrue(Flow.texts(main).toString(), "alice(Alice Chen)" in Flow.texts(main))
        val setting = current(main) as SettingFragment

        setting.mDatabind.selectWh.performClick()
        // Flow.nextIntent, given the class, waits for that activity's intent to be started from
        // main.
        assertEquals(SelectWhActivity::class.java.name, Flow.nextIntent(main, SelectWhActivity::class.java).component?.className)

        setting.mDatabind.clAbout.performClick()
        Flow.waitFor("the about page") { current(main) is AboutFragment }
        // Gives the about page time to fill in its texts before reading them.
        Flow.idle(300)
        // The version and the build number must appear together in a single shown text, not just
        // somewhere on the screen.
        assertTrue(Flow.texts(main).toString(), Flow.texts(main).any { "1.3.0" in it && "2026051401" in it })

        // Goes back through the dispatcher, so the navigation component pops the about page the
        // way a real back press would.
        main.onBackPressedDispatcher.onBackPressed()
        Flow.waitFor("the settings page") { current(main) is SettingFragment }
        // logging out applies the system language, which recreates the activities: Robolectric can't
        // while frames wait for the looper's clock (Flow.begin)
        ShadowChoreographer.setPaused(false)
        (current(main) as SettingFragment).mDatabind.exitLogin.performClick()
        // Waits for the login intent before checking the toast and the cache, so the logout has
        // finished.
        Flow.nextIntent(main, LoginActivity::class.java)
        assertTrue(ShadowToast.showedToast(main.getString(R.string.wms_successfully_logged)))
        assertFalse(CacheUtil.isLogin())
        // After logout, the warehouse code cache reads back as an empty string.
        assertEquals("", CacheUtil.getWhCodeCache())
        // logging out puts the language back to the system's, which recreates the open screens
        Flow.idle(500)
    }
}
