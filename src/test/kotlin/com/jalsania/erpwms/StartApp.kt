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
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.jalsania.erpwms.ui.activity.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The app's start (README): launches the launcher activity, SplashActivity, under Robolectric and lets
 * the app's own code go from screen to screen; prints the text of each screen it reaches and writes a
 * PNG of it to target/screens/. Run by `mvn test -Dtest=StartApp` (not one of the tests: surefire's
 * default patterns leave this class out).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    private val main = shadowOf(Looper.getMainLooper())
    private var screen = 0

    @Test
    fun start() {
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        show(activity)
        repeat(MAX_SCREENS) {
            main.idleFor(Duration.ofSeconds(1))
            val next: Intent = shadowOf(activity).nextStartedActivity ?: return
            val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(cls, next).setup().get()
            main.idleFor(Duration.ofSeconds(1))
            show(activity)
        }
    }

    /** Prints what the user sees on [activity] and saves a picture of it. */
    private fun show(activity: Activity) {
        val root = activity.window.decorView
        val lines = mutableListOf<String>()
        collect(root, lines)
        println("== screen ${++screen}: ${activity.javaClass.simpleName}")
        lines.forEach { println("   $it") }
        val out = File("target/screens").apply { mkdirs() }
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File(out, "%02d-%s.png".format(screen, activity.javaClass.simpleName))
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("   (picture: ${png.path})")
        }
    }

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

    private fun semantics(node: SemanticsNode, lines: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { lines += it.text }
        node.children.forEach { semantics(it, lines) }
    }

    private companion object {
        const val MAX_SCREENS = 8
    }
}
