/*
 * Drives the language switch from end to end under Robolectric. A warehouse is picked,
 * MainActivity opens on the home tiles, the settings page leads to SwitchLanguageActivity, and a
 * tap on the Chinese row recreates MainActivity in Chinese. The test then logs out and checks that
 * the stored choice and the login screen follow the system language again. Activities started here
 * go into controllers so close can tear them down, while those started through Flow are ended by
 * Flow.destroyLaunched. The JVM default locale, read when JUnit builds the instance, is put back
 * after each test.
 */
package com.jalsania.erpwms

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.Navigation
import com.jalsania.erpwms.app.util.LanguageType
import com.jalsania.erpwms.app.util.MmkvHelper
import com.jalsania.erpwms.app.util.getLanguageType
import com.jalsania.erpwms.ui.activity.LoginActivity
import com.jalsania.erpwms.ui.activity.MainActivity
import com.jalsania.erpwms.ui.activity.SwitchLanguageActivity
import com.jalsania.erpwms.ui.fragment.setting.SettingFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import java.util.Locale

/** The language switch: settings → language screen → the app's strings in the chosen language. */
@RunWith(RobolectricTestRunner::class)
class LanguageTest {

    /**
     * Every activity built by start, in launch order; close pauses, stops and destroys each of
     * them in turn.
     */
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    /**
     * Read when the instance is created, before any test applies a language, so close can restore
     * it.
     */
    private val systemLocale = Locale.getDefault()

    @Before
    fun server() {
        Flow.begin()
    }

    @After
    fun close() {
        // runCatching keeps one controller's throw, for example from an activity the language
        // switch already recreated, from stopping the teardown of the rest.
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
        controllers.clear()
        Flow.destroyLaunched()
        // applying a language sets the JVM's default locale, which outlives this test's app
        Locale.setDefault(systemLocale)
    }

    @Test
    fun chineseChosenInSettingsRelabelsTheHomeMenuAndLogoutFollowsTheSystem() {
        val main = chooseChinese()

        // Reads the stored choice straight from storage under the LANGUAGE_LOCAL key, so a UI that
        // merely relabels without saving would fail here.
        assertEquals(LanguageType.SimplifiedChinese.type, MmkvHelper.getInstance().getString("LANGUAGE_LOCAL"))
        // the recreated settings page names the language, then Back leads to the home menu
        val page = Flow.texts(main)
        assertTrue(page.toString(), "设置" in page && "简体中文" in page)
        // Back pops the settings destination; the tiles only appear after the looper runs, hence
        // the polling wait that follows.
        main.onBackPressedDispatcher.onBackPressed()
        Flow.waitFor("the home tiles in Chinese") { "收货管理" in Flow.texts(main) }
        val tiles = Flow.texts(main)
        assertTrue(tiles.toString(), "拣货出库" in tiles && "库存查询" in tiles && "装箱管理" in tiles)
        assertFalse(tiles.toString(), "Receipt management" in tiles)

        // logging out goes back to following the system language (English here) and clears the
        // stored data, so the choice reads as Auto
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(R.id.action_navigation_main_to_settingFragment)
        // Arrival is detected by the language row, which now shows the Chinese name instead of
        // English.
        Flow.waitFor("the settings page") { "简体中文" in Flow.texts(main) }
        // Logout starts LoginActivity; Flow.nextIntent takes that intent from MainActivity and
        // Flow.launch builds the screen from it.
        setting(main).mDatabind.exitLogin.performClick()
        val login = Flow.launch(Flow.nextIntent(main, LoginActivity::class.java))
        assertEquals(LanguageType.Auto, getLanguageType(MmkvHelper.getInstance().getString("LANGUAGE_LOCAL")))
        // Auto follows the system locale, which is English in this run, so the login's
        // configuration and its strings are English again.
        assertEquals("en", login.resources.configuration.locales[0].language)
        assertEquals("Receipt management", login.getString(R.string.wms_receipt_manager))
    }

    /** Home as boss → settings → language row → 简体中文; returns MainActivity as recreated in Chinese. */
    private fun chooseChinese(): MainActivity {
        // Logs in and gets the warehouse list; a tap on its first row asks for MainActivity, which
        // is built through start so its controller is kept.
        val select = Flow.warehouses("boss", "boss123")
        select.mDatabind.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The controller is kept rather than the activity, because after recreation mainC.get()
        // returns the new instance.
        val mainC = start(Flow.nextIntent(select, MainActivity::class.java), MainActivity::class.java)
        val main = mainC.get()
        Flow.waitFor("the home tiles") { "Receipt management" in Flow.texts(main) }
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(R.id.action_navigation_main_to_settingFragment)
        // The language row shows English here because nothing has been chosen yet.
        Flow.waitFor("the settings page") { "English" in Flow.texts(main) }

        setting(main).mDatabind.language.performClick()
        val lang = start(Flow.nextIntent(main, SwitchLanguageActivity::class.java), SwitchLanguageActivity::class.java).get()
        // shown draws the window first, since the Compose list has no rows to read until it is
        // measured.
        Flow.waitFor("the languages") { shown(lang).containsAll(listOf("简体中文", "English", "Español", "Русский")) }
        // applying a language recreates the activities, which Robolectric can't do while frames wait for
        // the looper's clock (Flow.begin); the Chinese tiles fit their places, so no marquee runs
        ShadowChoreographer.setPaused(false)
        click(lang, "简体中文")
        // Choosing a language finishes SwitchLanguageActivity at once.
        assertTrue(lang.isFinishing)
        // The identity check (!==) proves MainActivity was recreated and not just relabelled; the
        // Chinese name proves the settings page came back in the new language.
        Flow.waitFor("MainActivity to be recreated") { mainC.get() !== main && "简体中文" in Flow.texts(mainC.get()) }
        return mainC.get()
    }

    /**
     * Settings is a child of the nav host fragment; first() throws if settings is not the shown
     * destination, so callers wait for its page before calling this.
     */
    private fun setting(main: MainActivity): SettingFragment =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.filterIsInstance<SettingFragment>().first()

    /**
     * setup() takes the activity through create, start and resume and makes it visible; the
     * controller is recorded so close can destroy it.
     */
    private fun <T : Activity> start(intent: Intent, cls: Class<T>): ActivityController<T> =
        Robolectric.buildActivity(cls, intent).setup().also { controllers += it }

    /** Draws [a] once (Compose measures its lazy list while drawing), then reads its text. */
    private fun shown(a: Activity): List<String> {
        val decor = a.window.decorView
        // createBitmap throws on a zero width or height, so nothing is drawn until layout has
        // given the decor view a size.
        if (decor.width > 0 && decor.height > 0) {
            decor.draw(Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)))
        }
        return Flow.texts(a)
    }

    /** Taps the Compose row that shows [text]. */
    private fun click(activity: Activity, text: String) {
        // The Compose host is found depth-first: a ComposeView's first child is the owner that
        // holds the semantics tree, and the first hit wins.
        fun owner(v: View): ViewRootForTest? = when (v) {
            is ComposeView -> v.getChildAt(0) as? ViewRootForTest
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { owner(v.getChildAt(it)) }
            else -> null
        }
        // Depth-first search for the first node whose Text has an entry exactly equal to text;
        // partial matches don't count.
        fun find(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) n
            else n.children.firstNotNullOfOrNull { find(it) }
        var node = find(owner(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        // The text node may not carry the click itself, so parents are climbed to the nearest one
        // with OnClick; a miss ends in a NullPointerException from !!.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
