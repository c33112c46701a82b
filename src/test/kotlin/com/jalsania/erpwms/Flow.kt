package com.jalsania.erpwms

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** Helpers for tests that follow the app from screen to screen against the stub server. */
object Flow {

    /**
     * Starts a test on a clean app: the stub server up and the app pointed at it, the MMKV stores empty
     * (the app's singletons keep them across tests) and no activity start left from an earlier test.
     */
    fun begin() {
        // Frames wait for the looper's clock like other delayed work, so that endless animations (the
        // home menu's marquees) run only the frames due within each idle, not forever.
        ShadowChoreographer.setPaused(true)
        // The app applies its language as it starts, recreating every activity it has seen: those an
        // earlier test of this JVM left are gone with that test, and their recreation fails. Let it.
        for (i in 0 until 20) {
            try {
                shadowOf(Looper.getMainLooper()).idle()
                break
            } catch (e: RuntimeException) {
                continue
            }
        }
        TestServer.start()
        // Compose's main-thread UI dispatcher (the frame clock of every composition there) is made once
        // per JVM, with the first test's Choreographer and looper, whose frames stop with that test:
        // each test gets one of its own, so its screens recompose
        val cls = androidx.compose.ui.platform.AndroidUiDispatcher::class.java
        val main = cls.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null)
        if (main.javaClass.declaredFields.any { it.name == "_value" }) {
            val make = cls.declaredConstructors.first { it.parameterCount == 2 }.apply { isAccessible = true }
            val ui = make.newInstance(android.view.Choreographer.getInstance(), android.os.Handler(Looper.getMainLooper()))
                as androidx.compose.ui.platform.AndroidUiDispatcher
            main.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(main, ui + ui.frameClock)
            // the main thread's own copy too (the windows' recomposers and their effects run on it)
            (cls.getDeclaredField("currentThread").apply { isAccessible = true }.get(null) as ThreadLocal<Any>).set(ui + ui.frameClock)
            // state written outside a composition reaches the screens through a loop that GlobalSnapshotManager
            // starts once, on the first test's dispatcher: let it start again on this one
            Class.forName("androidx.compose.runtime.snapshots.SnapshotKt").getDeclaredField("globalWriteObservers")
                .apply { isAccessible = true }.set(null, emptyList<Any>())
            androidx.compose.runtime.snapshots.Snapshot.registerGlobalWriteObserver {}.dispose() // a global snapshot without the old loop's observer
            val manager = Class.forName("androidx.compose.ui.platform.GlobalSnapshotManager")
            listOf("started", "sent").forEach {
                (manager.getDeclaredField(it).apply { isAccessible = true }.get(null) as java.util.concurrent.atomic.AtomicBoolean).set(false)
            }
        }
        listOf("app", "mmkv.default").forEach { com.tencent.mmkv.MMKV.mmkvWithID(it).clearAll() }
        shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>())
            .clearNextStartedActivities()
    }

    /** Runs the main looper (and its delays) until [done] holds; the app's requests run on other threads. */
    fun waitFor(what: String, timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            idleFor(50)
            Thread.sleep(20)
        }
    }

    /** Lets the app run for [ms] (the main looper and the requests on other threads). */
    fun idle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            idleFor(50)
            Thread.sleep(20)
        }
    }

    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The activity [from] starts next, once it has started one. */
    fun nextIntent(from: Activity): Intent {
        var next: Intent? = null
        waitFor("${from.javaClass.simpleName} to start the next screen") {
            next = shadowOf(from).nextStartedActivity
            next != null
        }
        return next!!
    }

    private val launched = mutableListOf<org.robolectric.android.controller.ActivityController<out Activity>>()

    /** The next start of [cls]; starts of other screens before it (e.g. left by an earlier test's timers) are passed over. */
    fun nextIntent(from: Activity, cls: Class<out Activity>): Intent {
        var next: Intent? = null
        waitFor("${from.javaClass.simpleName} to start ${cls.simpleName}") {
            generateSequence { shadowOf(from).nextStartedActivity }
                .firstOrNull { it.component?.className == cls.name }?.let { next = it }
            next != null
        }
        return next!!
    }

    /** Creates, starts and resumes the activity that [intent] names. */
    fun launch(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().also { launched += it }.get()
    }

    /** What a rotation does to [activity], started by [launch]: a new one is made from its saved state. */
    fun recreate(activity: Activity): Activity {
        val old = launched.first { it.get() === activity }
        val state = android.os.Bundle()
        old.pause().saveInstanceState(state).stop().destroy()
        launched -= old
        return Robolectric.buildActivity(activity.javaClass, activity.intent).setup(state).also { launched += it }.get()
    }

    /** Destroys what [launch] created, within the test that created it. */
    fun destroyLaunched() {
        launched.forEach { it.pause().stop().destroy() }
        launched.clear()
    }

    /** The text the user sees on [activity]: text views, fields (their hint while empty) and Compose text. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(root: View): List<String> = mutableListOf<String>().also { collect(root, it) }

    private fun collect(view: View, lines: MutableList<String>) {
        if (!view.isShown) return
        when (view) {
            is EditText -> lines += "[${view.text.ifEmpty { view.hint ?: "" }}]"
            is TextView -> if (view.text.isNotBlank()) lines += view.text.toString()
            is ComposeView -> (view.getChildAt(0) as? ViewRootForTest)?.let {
                semantics(it.semanticsOwner.unmergedRootSemanticsNode, lines)
            }
        }
        if (view is ViewGroup && view !is ComposeView) {
            for (i in 0 until view.childCount) collect(view.getChildAt(i), lines)
        }
    }

    /** Taps the Compose element that shows [text] on [activity] (its click, merged as a user's finger finds it). */
    fun tap(activity: Activity, text: String) {
        var node: SemanticsNode? = null
        waitFor("'$text' to show to tap") {
            node = composeRoots(activity.window.decorView)
                .firstNotNullOfOrNull { clickable(it.semanticsOwner.rootSemanticsNode, text) }
            node != null
        }
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The text [activity] shows once drawn (Compose measures its lazy lists while drawing). */
    fun shown(activity: Activity): List<String> {
        val decor = activity.window.decorView
        if (decor.width > 0 && decor.height > 0) decor.draw(Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)))
        return texts(activity)
    }

    /** Types [text] into the Compose text field on [activity] and presses the keyboard's search key. */
    fun search(activity: Activity, text: String) {
        fun field(): SemanticsNode? = composeRoots(activity.window.decorView).firstNotNullOfOrNull { textField(it.semanticsOwner.unmergedRootSemanticsNode) }
        waitFor("a text field") { field() != null }
        field()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle(100)
        field()!!.config.getOrNull(SemanticsActions.OnImeAction)?.action?.invoke()
    }

    private fun textField(node: SemanticsNode): SemanticsNode? =
        node.takeIf { it.config.contains(SemanticsActions.SetText) } ?: node.children.firstNotNullOfOrNull { textField(it) }

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ComposeView -> listOfNotNull(view.getChildAt(0) as? ViewRootForTest)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun clickable(node: SemanticsNode, text: String): SemanticsNode? =
        node.takeIf { n ->
            n.config.contains(SemanticsActions.OnClick) &&
                n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
        } ?: node.children.firstNotNullOfOrNull { clickable(it, text) }

    private fun semantics(node: SemanticsNode, lines: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { lines += it.text }
        node.children.forEach { semantics(it, lines) }
    }

    /** Logs [user] in on a fresh login screen and returns the screen. */
    fun login(user: String, password: String): com.jalsania.erpwms.ui.activity.LoginActivity {
        val login = Robolectric.buildActivity(com.jalsania.erpwms.ui.activity.LoginActivity::class.java).setup().also { launched += it }.get()
        login.mDatabind.etUsername.setText(user)
        login.mDatabind.etPassword.setText(password)
        login.mDatabind.btnLogin.performClick()
        return login
    }

    /** From a login, the warehouse screen once its list has loaded. */
    fun warehouses(user: String, password: String): com.jalsania.erpwms.ui.activity.SelectWhActivity {
        val select = launch(nextIntent(login(user, password), com.jalsania.erpwms.ui.activity.SelectWhActivity::class.java))
            as com.jalsania.erpwms.ui.activity.SelectWhActivity
        waitFor("the warehouse list") { select.mDatabind.recyclerView.findViewHolderForAdapterPosition(0) != null }
        return select
    }

    /** From a login, the home menu of the first warehouse once its tiles have loaded. */
    fun home(user: String, password: String): com.jalsania.erpwms.ui.activity.MainActivity {
        val select = warehouses(user, password)
        select.mDatabind.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val main = launch(nextIntent(select, com.jalsania.erpwms.ui.activity.MainActivity::class.java))
            as com.jalsania.erpwms.ui.activity.MainActivity
        // the tiles of an earlier login show until this user's permissions have loaded: wait for them to settle
        val none = main.getString(R.string.wms_pda_no_permissions_hint1)
        var shown = emptyList<String>()
        var since = 0L
        waitFor("the home tiles") {
            val now = texts(main)
            if (now != shown) since = System.currentTimeMillis()
            shown = now
            now.size > 1 && none !in now && System.currentTimeMillis() - since > 1_000
        }
        return main
    }
}
