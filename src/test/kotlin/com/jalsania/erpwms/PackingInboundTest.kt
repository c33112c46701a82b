/*
 * Walks the packing-inbound screens from the home menu and checks the boxes the stub server
 * records, with Screen as its toolkit for Compose screens. The first test packs one order into
 * single-product boxes and another into one mixed box, meeting a wrong scan and a missing box size
 * on the way. The second test searches orders, switches to QC orders with the type picker, and has
 * a box spec over the order's good units refused before a smaller one passes. Screen collects
 * semantics nodes from every shown ComposeView, works them by their text or SetText action,
 * reaches plain views in any window by reflection, and waits longer, reporting what the screen
 * showed. boxed sums the stub's boxed units per order and SKU.
 */
package com.jalsania.erpwms

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.JsonObject
import com.jalsania.erpwms.ui.activity.MainActivity
import com.jalsania.erpwms.ui.fragment.packing_inbound.PackingInboundDetailFragment
import com.jalsania.erpwms.ui.fragment.packing_inbound.PackingInboundFragment
import com.jalsania.erpwms.ui.fragment.packing_inbound.PackingInboundSuccessFragment
import com.jalsania.erpwms.ui.fragment.packing_inbound.PackingOrderProductFragment
import com.jalsania.erpwms.ui.widget.BarcodeScanView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Job 17: packing inbound, from the home menu to the boxes created from received orders; the QC orders by
 * the type picker, an unknown search, box specs past the order's good units.
 */
@RunWith(RobolectricTestRunner::class)
class PackingInboundTest {

    @Before
    fun server() {
        Flow.begin()
        // Run right after Flow.begin, so whatever the start left queued on the main looper is
        // handled here and not inside the first wait.
        Screen.settle()
    }

    @After
    fun close() {
        Flow.destroyLaunched()
    }

    @Test
    fun oneOrderInSingleBoxesAndOneInAMixedBox() {
        val main = Flow.home("packer", "packer123")
        Screen.click(main, "Packing inbound")
        val list = Screen.waitForFragment<PackingInboundFragment>(main)
        Screen.waitOn(main, "the receipt orders") { "CR2026001" in Flow.texts(main) }
        // QC orders are not in the default list; they appear only after the QC type is chosen.
        assertTrue(Flow.texts(main).toString(), "QC2026003" !in Flow.texts(main))

        // the first order, 20 good units of SKU-A, in its spec's two boxes of ten
        Screen.row(list.mDatabind.rvList, 0).performClick()
        // With the row selected, commit leads to the detail page once the notice dialog is
        // confirmed.
        list.mDatabind.tvCommit.performClick()
        Screen.confirm(list) // the notice shown once
        Screen.waitForFragment<PackingInboundDetailFragment>(main)
        Screen.waitOn(main, "the order's product") { "SKU-A" in Flow.texts(main) }
        // The count link opens the product list of the chosen orders; Back returns to the detail
        // page.
        Screen.click(main, "共1张 >")
        Screen.waitForFragment<PackingOrderProductFragment>(main)
        Screen.waitOn(main, "the products of the orders") { "SKU-A" in Flow.texts(main) }
        main.onBackPressedDispatcher.onBackPressed()
        Screen.waitForFragment<PackingInboundDetailFragment>(main)
        Flow.idle(2200) // submit is enabled after two seconds
        Screen.click(main, "提交")
        Screen.waitForFragment<PackingInboundSuccessFragment>(main)
        // boxed sums the stub's good units per box, here 10 + 10 = 20 across the two codes.
        Screen.waitOn(main, "the box codes") { "BX880002" in Flow.texts(main) }
        assertTrue(Flow.texts(main).toString(), "BX880001" in Flow.texts(main))
        assertEquals(20, boxed("CR2026001", "SKU-A"))

        // back to the list: the boxed order waits no more; the second in one mixed box
        Screen.clickView(main, main.getString(R.string.continue_packing))
        val again = Screen.waitForFragment<PackingInboundFragment>(main)
        // Both conditions are required, the boxed order gone and the next one listed, so a list
        // that is still loading can't pass.
        Screen.waitOn(main, "the list without the boxed order") { "CR2026001" !in Flow.texts(main) && "CR2026002" in Flow.texts(main) }
        Screen.row(again.mDatabind.rvList, 0).performClick()
        again.mDatabind.tvCommit.performClick()
        Screen.waitForFragment<PackingInboundDetailFragment>(main)
        Screen.waitOn(main, "the order's products") { "SKU-C" in Flow.texts(main) }
        // Switches the detail page to mixed-box mode; the product picker label shows once it is
        // ready.
        Screen.click(main, "每箱多款")
        Screen.waitOn(main, "the mixed box") { "选择产品" in Flow.texts(main) }
        // Scans add products to the box by their codes; the toast checked next is the refusal of
        // SKU-Z, the last scan.
        Screen.scan(main, "FNB001")
        Screen.scan(main, "SKU-C")
        Screen.scan(main, "SKU-Z")
        assertEquals("扫描错误，无该产品", ShadowToast.getTextOfLatestToast())
        // Each quantity goes into the first text field after its product's label, so that label
        // must be on screen.
        Screen.type(main, "FNB001", "10")
        Screen.type(main, "FNC001", "6")
        Flow.idle(2200)
        Screen.click(main, "提交")
        // Submitting with no box size is refused by a toast that names the first box spec's
        // length.
        assertEquals("【箱规1】的长度不能为空", ShadowToast.getTextOfLatestToast())
        // The size label is followed by three fields, and nth values 0, 1 and 2 fill them in turn.
        Screen.type(main, "箱子尺寸", "50")
        Screen.type(main, "箱子尺寸", "40", 1)
        Screen.type(main, "箱子尺寸", "30", 2)
        Screen.type(main, "箱子毛重", "8.5")
        Screen.click(main, "提交")
        Screen.waitForFragment<PackingInboundSuccessFragment>(main)
        Screen.waitOn(main, "the mixed box's code") { "BX880003" in Flow.texts(main) }
        // The quantities typed after FNB001 and FNC001 show up per SKU as 10 for SKU-B and 6 for
        // SKU-C.
        assertEquals(10, boxed("CR2026002", "SKU-B"))
        assertEquals(6, boxed("CR2026002", "SKU-C"))
    }

    @Test
    fun qualityOrdersAndSpecsPastTheOrderAreRefused() {
        val main = Flow.home("packer", "packer123")
        Screen.click(main, "Packing inbound")
        val list = Screen.waitForFragment<PackingInboundFragment>(main)
        // The extra text adds the list's item count, heights, child count and visibility to a
        // failure, so an empty answer can be told from a list that was never laid out.
        Screen.waitOn(main, "the receipt orders", { "${list.mDatabind.rvList.adapter?.itemCount} ${list.mDatabind.rvList.height} ${list.mDatabind.smRefresh.height} ${list.mDatabind.rvList.childCount} ${list.mDatabind.rvList.isShown}" }) { "CR2026001" in Flow.texts(main) }
        // the two-product order searched, then the QC orders, by the type picker, in its row (which shows one count);
        // an unknown search finds nothing
        Screen.scan(main, "CR2026002")
        // The search leaves only the scanned order, whose row shows the count x6.
        Screen.waitOn(main, "the order searched") { "CR2026001" !in Flow.texts(main) && "x6" in Flow.texts(main) }
        // The label opens the type picker in a popup window, which is why clickView searches every
        // window.
        list.mDatabind.label.performClick()
        Screen.clickView(main, main.getString(R.string.wms_quality_inspection_form))
        Screen.waitOn(main, "the QC orders") { "QC2026003" in Flow.texts(main) && "CR2026001" !in Flow.texts(main) }
        Screen.scan(main, "NOPE")
        // An unknown code clears the list instead of leaving the previous result.
        Screen.waitOn(main, "no order found") { "QC2026003" !in Flow.texts(main) }
        Screen.scan(main, "QC2026003")
        Screen.waitOn(main, "the order searched") { "QC2026003" in Flow.texts(main) }
        // Exactly one count text is on screen, the searched QC order's row showing 12.
        assertEquals(listOf("x12"), Flow.texts(main).filter { it.matches(Regex("x\\d+")) })

        Screen.row(list.mDatabind.rvList, 0).performClick()
        list.mDatabind.tvCommit.performClick()
        Screen.confirm(list)
        Screen.waitForFragment<PackingInboundDetailFragment>(main)
        Screen.waitOn(main, "the order's product") { "SKU-D" in Flow.texts(main) }
        // 2 boxes of 7 are more than the 12 good units
        Screen.type(main, "箱数", "2")
        Screen.type(main, "单箱数量", "7")
        Screen.type(main, "箱子尺寸", "30")
        Screen.type(main, "箱子尺寸", "20", 1)
        Screen.type(main, "箱子尺寸", "10", 2)
        Screen.type(main, "箱子毛重", "3")
        Flow.idle(2200)
        Screen.click(main, "提交")
        // The refusal names both totals: 2 boxes × 7 = 14 against 12 good units.
        assertEquals("【SKU-D】总装箱数量【14】已超过总良品未装箱量【12】，请调整后再提交", ShadowToast.getTextOfLatestToast())
        // With the box count still 2, 6 per box gives 2 × 6 = 12, exactly the good units, so this
        // submit passes.
        Screen.type(main, "单箱数量", "6")
        Screen.click(main, "提交")
        Screen.waitForFragment<PackingInboundSuccessFragment>(main)
        // All 12 good units of the QC order are now boxed on the stub.
        assertEquals(12, boxed("QC2026003", "SKU-D"))
    }
}

/** Good units of [sku] in order [orderSn] that the stub holds as boxed. */
internal fun boxed(orderSn: String, sku: String): Int {
    // The stub's packing records hold an orders array, each entry with order_sn and product_item.
    val orders = stubserver.PackingInbound.records(TestServer.server).getAsJsonArray("orders")
    // first throws NoSuchElementException if no order has that number.
    val order = orders.map { it.asJsonObject }.first { it["order_sn"].asString == orderSn }
    // Boxes list products by id, so the SKU is mapped to its product_id through ShelvesFlow.record
    // on the products table.
    val product = ShelvesFlow.record("products", "sku", sku)["product_id"].asString
    // Sums product_box_good_num over that product's item_list; for example, two boxes of 10 give
    // 20.
    return order.getAsJsonArray("product_item").map { it.asJsonObject }.first { it["product_id"].asString == product }
        .getAsJsonArray("item_list").sumOf { (it as JsonObject)["product_box_good_num"].asInt }
}

/** Finding and working what a packing screen shows: Compose nodes by their text, views, dialogs. */
object Screen {

    /**
     * Runs what the new test's start left on the main looper. A screen of an earlier test in the same
     * sandbox may be recreated there (the language applied at App start) and fail, being gone: that
     * earlier screen's failure is no part of this test.
     */
    fun settle() {
        // Tries up to five idles, and the return leaves settle at the first one that throws
        // nothing; a failed idle stops at the failing task, so the next try goes on with what was
        // left, and after five failures it gives up without throwing.
        repeat(5) { runCatching { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle() }.onSuccess { return } }
    }

    /**
     * The nav host's primary navigation fragment is the destination on screen, or null when none
     * is set.
     */
    fun current(main: MainActivity): Fragment? =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** [Flow.waitFor] with a longer wait (the machine is busy) that tells what the screen showed. */
    fun waitOn(activity: Activity, what: String, extra: () -> String = { "" }, done: () -> Boolean) {
        // A timeout is rethrown with the wait's message plus the activity's texts, the latest
        // toast and extra(), which is only computed on failure.
        try {
            Flow.waitFor(what, 30_000, done)
        } catch (e: AssertionError) {
            throw AssertionError("${e.message}; on ${activity.javaClass.simpleName}: ${Flow.texts(activity)}; toast ${ShadowToast.getTextOfLatestToast()} ${extra()}")
        }
    }

    /**
     * Waits only for the view to exist, not to be shown, then idles 300 ms so the fragment's first
     * layout and data calls can run.
     */
    inline fun <reified T : Fragment> waitForFragment(main: MainActivity): T {
        waitOn(main, "${T::class.java.simpleName}") { current(main) is T && current(main)!!.view != null }
        Flow.idle(300)
        return current(main) as T
    }

    fun row(list: androidx.recyclerview.widget.RecyclerView, position: Int): View {
        // The view holder exists only once that row is laid out, so the wait ends as soon as it is
        // on screen.
        Flow.waitFor("row $position", 30_000) { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The Compose nodes of every window of [activity], in the order they are drawn. */
    fun nodes(activity: Activity): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach { walk(it) }
        }
        fun views(view: View) {
            // Hidden views and their subtrees are skipped, so the texts of screens behind stay
            // out.
            if (!view.isShown) return
            // A ComposeView's first child is the owner whose unmerged tree holds every node,
            // including those merged into a parent for accessibility.
            if (view is ComposeView) {
                (view.getChildAt(0) as? ViewRootForTest)?.let { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
            } else if (view is ViewGroup) {
                for (i in 0 until view.childCount) views(view.getChildAt(i))
            }
        }
        views(activity.window.decorView)
        return out
    }

    /**
     * Text can hold several strings; they are joined with nothing between, so a label split across
     * spans still matches as a whole.
     */
    private fun text(node: SemanticsNode) =
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }

    /** Clicks the Compose node showing [label] (or the clickable around it). */
    fun click(activity: Activity, label: String) {
        var node: SemanticsNode? = null
        // Matches the exact joined text, and the first node in drawing order wins.
        waitOn(activity, "'$label' on the screen") { node = nodes(activity).firstOrNull { text(it) == label }; node != null }
        var target = node
        // Climbs to the nearest ancestor with OnClick; !! throws if none has one.
        while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
        target!!.config[SemanticsActions.OnClick].action!!.invoke()
        Flow.idle(300)
    }

    /** Types [value] into the [nth] text field after the node showing [label]. */
    fun type(activity: Activity, label: String, value: String, nth: Int = 0) {
        val all = nodes(activity)
        // The search starts at the label's first node in drawing order, so fields before it are
        // never counted.
        val from = all.indexOfFirst { text(it) == label }
        assertTrue("'$label' on the screen", from >= 0)
        // Only nodes with SetText count; [nth] throws when fewer than nth + 1 fields follow the
        // label, and with nth 1 the second field after the label is filled.
        val field = all.drop(from).filter { it.config.getOrNull(SemanticsActions.SetText) != null }[nth]
        // SetText replaces the field's whole text at once, with no key events.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        Flow.idle(200)
    }

    /** Scans [code] into the first scan field on the screen, as the scanner's Enter does. */
    fun scan(activity: Activity, code: String) {
        // find is depth-first and takes the first shown BarcodeScanView; the cast throws if none
        // is shown.
        val view = find(activity.window.decorView) { it is BarcodeScanView && it.isShown } as BarcodeScanView
        view.etText!!.setText(code)
        view.etText!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        Flow.idle(300)
    }

    /** Clicks [view] or, when it has no click listener, the first view inside it that has one. */
    fun tap(view: View) {
        // find checks the view itself first, so a view with its own listener is pressed directly;
        // !! throws when nothing inside has a listener.
        press(find(view) { it.hasOnClickListeners() }!!)
    }

    /** A tap: the app's view DSL clicks only a view that is pressed, as a finger leaves it. */
    fun press(view: View) {
        view.isPressed = true
        view.performClick()
        view.isPressed = false
        Flow.idle(300)
    }

    fun find(view: View, match: (View) -> Boolean): View? {
        // Pre-order and depth-first: the first match in child order is returned at once.
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }

    /** Clicks the text view showing [label] in any window (popups, dialogs) of the app. */
    fun clickView(activity: Activity, label: String) {
        var view: View? = null
        waitOn(activity, "'$label' in a window") {
            // Windows are searched latest first, so a popup or dialog over the activity matches
            // before the activity's own text.
            view = windows().firstNotNullOfOrNull { root ->
                find(root) { it is android.widget.TextView && it.isShown && it.text.toString() == label }
            }
            view != null
        }
        var target = view!!
        // Climbs parents until one has a click listener or the parent is no longer a View, then
        // presses whatever view it reached.
        while (!target.hasOnClickListeners() && target.parent is View) target = target.parent as View
        press(target)
    }

    /** The root views of the app's windows, the latest first. */
    @Suppress("UNCHECKED_CAST")
    fun windows(): List<View> {
        // Reads the process's window roots by reflection from the non-public WindowManagerGlobal
        // singleton's mViews list; reversed puts the latest added window first.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        return views.reversed()
    }

    /** Confirms the dialog [fragment] shows. */
    fun confirm(fragment: Fragment) {
        var dialog: DialogFragment? = null
        Flow.waitFor("a dialog", 30_000) {
            // The dialog is a DialogFragment child of fragment; the latest one added is taken, and
            // it must be showing.
            dialog = fragment.childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()
            dialog?.dialog?.isShowing == true
        }
        // tv_confirm is looked up in the dialog's own view; if it is absent, findViewById gives
        // null and the click throws.
        dialog!!.dialog!!.findViewById<View>(R.id.tv_confirm).performClick()
        Flow.idle(300)
    }
}
