/*
 * Shared helpers for the put-away tests. They log in as the put-away user, wait for a given
 * fragment in the nav host, tap Compose elements by text, find and fill EditText scan fields,
 * force a RecyclerView to lay out its first row, and read records back from the stub server's
 * snapshot. Every wait goes through until, so a timeout also reports the latest toast, which
 * usually holds the server's refusal.
 */
package com.jalsania.erpwms

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import com.google.gson.JsonObject
import com.jalsania.erpwms.ui.activity.MainActivity
import com.jalsania.erpwms.ui.fragment.shelves.ShelvesEnterFragment
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
import stubserver.Shelves

/** Helpers of the put-away tests. */
object ShelvesFlow {

    /** [Flow.waitFor] that tells the last toast when it times out. */
    fun until(what: String, done: () -> Boolean) {
        // Passes the condition on as done; an AssertionError from a timeout is rethrown with the
        // latest toast appended to the message.
        try {
            Flow.waitFor(what, done = done)
        } catch (e: AssertionError) {
            throw AssertionError("${e.message}; last toast: ${ShadowToast.getTextOfLatestToast()}")
        }
    }

    /** Home as the put-away user, then the shelves tile. */
    fun shelves(): MainActivity {
        // Flow.home's result is cast to MainActivity, because the nav host lookups below need it.
        val main = Flow.home("shelver", "shelver123") as MainActivity
        tap(main, main.getString(R.string.wms_listing_management))
        at<ShelvesEnterFragment>(main)
        return main
    }

    /**
     * Uses safe calls, so a missing host yields null instead of throwing (unlike
     * ScanScreens.current).
     */
    fun current(main: MainActivity): Fragment? =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

    /**
     * Reified T allows the type check at run time. It waits until the fragment is shown and has
     * its view, then idles 300 ms so bindings and first data can settle before the cast.
     */
    inline fun <reified T : Fragment> at(main: MainActivity): T {
        until("${T::class.java.simpleName} to show") { current(main) is T && current(main)!!.view != null }
        Flow.idle(300)
        return current(main) as T
    }

    /** Taps the clickable Compose element that shows [text]. */
    fun tap(main: MainActivity, text: String) {
        // Polls for up to ten seconds, idling 100 ms between misses. The assertion only fails once
        // the deadline has passed with no node found.
        var node: SemanticsNode? = null
        val end = System.currentTimeMillis() + 10_000
        while (node == null) {
            node = composeRoots(main.window.decorView).firstNotNullOfOrNull { clickable(it.semanticsOwner.unmergedRootSemanticsNode, text) }
            assertTrue("no '$text' to tap in ${Flow.texts(main)}; toast ${ShadowToast.getTextOfLatestToast()}",
                node != null || System.currentTimeMillis() < end)
            if (node == null) Flow.idle(100)
        }
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Returns the view itself if it is a Compose root, followed by every root among its
     * descendants in depth-first order.
     */
    fun composeRoots(view: View): List<ViewRootForTest> =
        listOfNotNull(view as? ViewRootForTest) +
            if (view is ViewGroup) (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) } else emptyList()

    /**
     * Searches the children before the node itself, so the deepest enabled clickable showing the
     * text wins over an ancestor that only shows it through descendants; nodes marked Disabled are
     * skipped.
     */
    fun clickable(node: SemanticsNode, text: String): SemanticsNode? {
        node.children.forEach { child -> clickable(child, text)?.let { return it } }
        val enabled = node.config.getOrNull(SemanticsProperties.Disabled) == null
        return if (enabled && node.config.getOrNull(SemanticsActions.OnClick) != null && shows(node, text)) node else null
    }

    /**
     * True if the node or any of its descendants has a Text entry exactly equal to text.
     */
    fun shows(node: SemanticsNode, text: String): Boolean =
        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true || node.children.any { shows(it, text) }

    fun editTexts(view: View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { editTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * First field in depth-first order; first() throws NoSuchElementException if the view has
     * none.
     */
    fun editText(view: View): EditText = editTexts(view).first()

    /** The scan fields of a page, once it shows [n] of them. */
    fun fields(view: View, n: Int): List<EditText> {
        // At least n fields, not exactly n. On timeout, the message includes the class tree of the
        // page to show what was built.
        until("$n fields in ${tree(view)}") { editTexts(view).size >= n }
        return editTexts(view)
    }

    /**
     * Prints class names nested in brackets, for example
     * LinearLayout[EditText,FrameLayout[EditText]].
     */
    private fun tree(view: View): String = view.javaClass.simpleName +
        if (view is ViewGroup) (0 until view.childCount).joinToString(",", "[", "]") { tree(view.getChildAt(it)) } else ""

    /** The first row of [rv] once it holds one (laid out if the list has not been yet). */
    fun firstRow(rv: RecyclerView): View {
        // Waits until the adapter has at least one item; a missing adapter counts as zero.
        until("a row in the list (${Flow.texts(rv.rootView)})") { (rv.adapter?.itemCount ?: 0) > 0 }
        // Without a view holder, the list has not been laid out yet, so it is measured at exactly
        // 1080 px wide and at most 1920 px high and then laid out. This makes a holder for
        // position 0 exist.
        if (rv.findViewHolderForAdapterPosition(0) == null) {
            rv.measure(
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST)
            )
            rv.layout(0, 0, rv.measuredWidth, rv.measuredHeight)
        }
        return rv.findViewHolderForAdapterPosition(0)?.itemView
            ?: throw AssertionError("no row view: list ${rv.width}x${rv.height}, shown ${rv.isShown}")
    }

    /** Types [text] into the scan field inside [view] and presses the scanner's Enter. */
    fun scan(view: View, text: String) {
        // Focus first, as a scanner types into the focused field; then the text, and then
        // IME_ACTION_DONE stands in for the scanner's Enter.
        val field = editText(view)
        field.requestFocus()
        field.setText(text)
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // Lets the looper run the field's handler and the lookup it starts.
        Flow.idle(200)
    }

    /**
     * Reads the stub server's current data under key as an array and turns each element into an
     * object.
     */
    fun records(key: String) = Shelves.snapshot(TestServer.server, key).asJsonArray.map { it.asJsonObject }

    /**
     * first throws NoSuchElementException when no record has that field value, which fails the
     * test.
     */
    fun record(key: String, field: String, value: String): JsonObject = records(key).first { it[field].asString == value }

    /** The loose stock of [sku] in [bin]. */
    fun qty(bin: String, sku: String): Int = record("products", "sku", sku)["product_id"].asString.let { id ->
        records("stock").filter { it["whb_code"].asString == bin && it["product_id"].asString == id }.sumOf { it["total"].asInt }
    }
}
