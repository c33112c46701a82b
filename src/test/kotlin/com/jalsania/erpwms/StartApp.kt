/*
 * Walks the app screen by screen from its launcher activity for at most eight screens, against the
 * stub server, and reports what each screen shows. Each turn of start has a fixed order. It waits
 * until settled sees unchanged text, prints and saves the screen through show, lets act type or
 * tap what the system properties ask for, and then follows the next intent that names one of the
 * app's classes. settled keeps its timing in settleStart and lastTexts across calls. show and
 * start share the screen counter, which numbers both the printed headings and the PNG files.
 */
package com.jalsania.erpwms

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.fragment.app.FragmentActivity
import com.jalsania.erpwms.ui.activity.LoginActivity
import com.jalsania.erpwms.ui.activity.MainActivity
import com.jalsania.erpwms.ui.activity.SelectWhActivity
import com.jalsania.erpwms.ui.activity.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The app's start (README): starts the stub server, launches the launcher activity, SplashActivity,
 * under Robolectric and lets the app's own code go from screen to screen; prints the text of each
 * screen it reaches and writes a PNG of it to target/screens/. What a user types comes from system
 * properties: `wms.user` and `wms.password` are typed into the login screen, `wms.warehouse` names the
 * warehouse picked (the first one if not given), `wms.open` the home tile tapped. Run by `mvn test -Dtest=StartApp` (not one of the
 * tests: surefire's default patterns leave this class out).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    /**
     * show increments this before printing, so the first screen is 1 and its picture is named with
     * the prefix 01.
     */
    private var screen = 0

    @Test
    fun start() {
        Flow.begin()
        println("stub server at ${TestServer.start()}")
        // setup() takes the splash through create, start and resume, so the timers and requests it
        // starts in those steps run from here on.
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        repeat(MAX_SCREENS) {
            Flow.waitFor("the screen to settle", 15_000) { settled(activity) }
            show(activity)
            act(activity)
            var next: android.content.Intent
            // Intents with no component are reported and skipped, and reading goes on until one
            // names an activity of the app.
            do {
                // An AssertionError from Flow.nextIntent ends the whole run: the return leaves
                // start, not only this loop, so a screen that starts nothing is the last one
                // shown.
                next = try {
                    Flow.nextIntent(activity)
                } catch (e: AssertionError) {
                    return
                }
                // a system screen (e.g. a permission request) has no class of the app's to launch
                if (next.component == null) println("   (system screen asked: ${next.action})")
            } while (next.component == null)
            activity = Flow.launch(next)
        }
    }

    /** Lets the app's requests come back: the screen counts as settled once its text has not changed for 2 s. */
    private var settleStart = 0L
    private var lastTexts = emptyList<String>()
    /**
     * The clock restarts whenever the text differs from the last call. For example, if the text
     * changes at 0 s and then stays the same on polls at 1.5 s and 2.1 s, the poll at 2.1 s
     * returns true.
     */
    private fun settled(activity: Activity): Boolean {
        val texts = Flow.texts(activity)
        // A zero settleStart means no timing is running, either on the first call or after a
        // settled result.
        if (settleStart == 0L || texts != lastTexts) settleStart = System.currentTimeMillis()
        lastTexts = texts
        // Setting settleStart back to zero on success makes the next screen's wait time itself
        // afresh instead of settling at once.
        return (System.currentTimeMillis() - settleStart > 2_000).also { if (it) settleStart = 0L }
    }

    /** What the user does on [activity]: only what the system properties say. */
    private fun act(activity: Activity) {
        // Any other activity gets no input and is left to move on by itself.
        when (activity) {
            is LoginActivity -> {
                // When wms.user is missing, nothing is typed and the login screen stays as it is;
                // a missing password is typed as an empty string.
                val user = System.getProperty("wms.user") ?: return
                println("   (typing user $user and its password, then Log in)")
                activity.mDatabind.etUsername.setText(user)
                activity.mDatabind.etPassword.setText(System.getProperty("wms.password", ""))
                activity.mDatabind.btnLogin.performClick()
            }
            is SelectWhActivity -> {
                val adapter = activity.whAdapter ?: return
                val wanted = System.getProperty("wms.warehouse")
                // With no wms.warehouse, the first row matches (index 0). A name must equal
                // warehouseName exactly. An empty list or a name with no match gives -1.
                var index = adapter.data.indexOfFirst { wanted == null || it.warehouseName == wanted }
                if (index < 0) {
                    println("   (opening the overseas tab)")
                    // tvRight switches the list to the overseas warehouses, and the first row's
                    // type changing to 3 marks that list as loaded; the 300 ms idle then lets the
                    // rows settle.
                    activity.mDatabind.tvRight.performClick()
                    Flow.waitFor("the overseas warehouses") { adapter.data.firstOrNull()?.type == 3 }
                    Flow.idle(300)
                    // Here a null wanted matches no named row, so only an explicit name can be
                    // picked from the overseas list.
                    index = adapter.data.indexOfFirst { it.warehouseName == wanted }
                    if (index < 0) return
                }
                println("   (picking ${adapter.data[index].warehouseName})")
                // A row that has no bound view holder (for example, one off screen) gives null,
                // and no click happens.
                activity.mDatabind.recyclerView.findViewHolderForAdapterPosition(index)?.itemView?.performClick()
            }
            is MainActivity -> {
                val tile = System.getProperty("wms.open") ?: return
                println("   (tapping the tile $tile)")
                Flow.tap(activity, tile)
                // The page after the tap is settled and shown as a screen of its own before start
                // looks for a started activity.
                Flow.waitFor("the screen to settle", 15_000) { settled(activity) }
                show(activity)
            }
        }
    }

    /** Prints what the user sees on [activity] and saves a picture of it. */
    private fun show(activity: Activity) {
        // This goes down through two fragment managers' primary navigation fragments to name the
        // inner page, and falls back to an empty string if the activity is not a FragmentActivity
        // or any level is missing.
        val page = (activity as? FragmentActivity)?.supportFragmentManager?.primaryNavigationFragment
            ?.childFragmentManager?.primaryNavigationFragment?.let { " / ${it.javaClass.simpleName}" } ?: ""
        println("== screen ${++screen}: ${activity.javaClass.simpleName}$page")
        Flow.texts(activity).forEach { println("   $it") }
        // Only the most recent dialog is printed, and only while it is still showing.
        org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.let { dialog ->
            println("   (dialog over it:)")
            Flow.texts(dialog.decorView).forEach { println("      $it") }
        }
        ShadowToast.getTextOfLatestToast()?.let { println("   (toast: $it)") }
        // The reset makes each toast appear only under the screen after it was raised.
        ShadowToast.reset()
        val root = activity.window.decorView
        // A decor view that has not been laid out has zero size, so no picture is taken, because
        // the bitmap needs positive dimensions.
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // The folder is relative to the working directory and is made on every call. For
            // example, screen 3 of LoginActivity is saved as 03-LoginActivity.png.
            val png = File(File("target/screens").apply { mkdirs() },
                "%02d-%s.png".format(screen, activity.javaClass.simpleName))
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("   (picture: ${png.path})")
        }
    }

    private companion object {
        const val MAX_SCREENS = 8
    }
}
