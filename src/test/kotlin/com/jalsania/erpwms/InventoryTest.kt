/*
 * Drives the inventory query screen from its home tile, and holds InventoryScreens, the View and
 * Compose helpers shared with other tests. The first test scans an unknown code, a product, a bin
 * and a box, switching the query type with the drop-down picker, and checks the rows and totals.
 * The second test picks a product from the selection list. It then checks that a later scan
 * survives a visit to the settings page and back. Helpers that tap or scan idle afterwards, so the
 * next step sees their result.
 */
package com.jalsania.erpwms

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.jalsania.erpwms.ui.activity.MainActivity
import com.jalsania.erpwms.ui.fragment.inventory_query.InventoryQueryFragment
import com.jalsania.erpwms.ui.fragment.inventory_query.InventorySelectSkuFragment
import com.jalsania.erpwms.ui.fragment.inventory_query.InventorySettingFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Job 20: inventory query by product, by bin and by box, from the home tile. */
@RunWith(RobolectricTestRunner::class)
class InventoryTest {

    @Before
    fun server() {
        Flow.begin()
    }

    @After
    fun close() {
        Flow.destroyLaunched()
    }

    @Test
    fun findsStockByProductBinAndBox() {
        val main = Flow.home("keeper", "keeper123")
        InventoryScreens.clickText(main, main.getString(R.string.wms_inventory_storage))
        val query = InventoryScreens.await<InventoryQueryFragment>(main)
        val list = query.mDatabind.rvProduct

        // a product the data doesn't hold: nothing listed
        InventoryScreens.scan(query.mDatabind.scView, "NOPE-404")
        // An empty result gives no rows to wait for, so the test idles a fixed 1.5 s before
        // checking the count.
        Flow.idle(1500)
        assertEquals(0, list.adapter!!.itemCount)

        // one product in two bins: the product card (42 in all, 5 locked), then each bin
        InventoryScreens.scan(query.mDatabind.scView, "MUG-01")
        val product = InventoryScreens.rows(list, 3)
        assertTrue(product.toString(), "Ceramic mug" in product && "42" in product && "5" in product)
        assertTrue(product.toString(), "A-01-01" in product && "25" in product && "A-01-02" in product && "12" in product)

        // one bin's products
        InventoryScreens.pick(main, query.mDatabind.layoutQueryType, main.getString(R.string.wms_wh_position))
        InventoryScreens.scan(query.mDatabind.scView, "A-01-01")
        val bin = InventoryScreens.rows(list, 2)
        assertTrue(bin.toString(), "MUG-01" in bin && "LAMP-02" in bin && "30" in bin && "8" in bin)
        assertEquals("2", query.mDatabind.descProductTypeCount.text.toString())
        assertEquals("38", query.mDatabind.descProductCount.text.toString())

        // one box's contents
        InventoryScreens.pick(main, query.mDatabind.layoutQueryType, main.getString(R.string.wms_box_code))
        InventoryScreens.scan(query.mDatabind.scView, "BX0003")
        val box = InventoryScreens.rows(list, 1)
        assertTrue(box.toString(), "BX0003" in box && "LAMP-02" in box && "x6" in box && "CABLE-03" in box && "x4" in box)
    }

    @Test
    fun theListIconPicksAProductToQuery() {
        val main = Flow.home("keeper", "keeper123")
        InventoryScreens.clickText(main, main.getString(R.string.wms_inventory_storage))
        InventoryScreens.await<InventoryQueryFragment>(main).mDatabind.scView.findViewById<View>(R.id.iv_list).performClick()
        InventoryScreens.await<InventorySelectSkuFragment>(main)
        InventoryScreens.pick(main, "mug", "Ceramic mug", "Desk lamp")

        val query = InventoryScreens.await<InventoryQueryFragment>(main)
        val product = InventoryScreens.rows(query.mDatabind.rvProduct, 3)
        assertTrue(product.toString(), "42" in product && "A-01-01" in product && "A-01-02" in product)

        // a product scanned next stays when the page comes back from its settings
        InventoryScreens.scan(query.mDatabind.scView, "LAMP-02")
        Flow.waitFor("the lamp") { "Desk lamp" in InventoryScreens.rows(query.mDatabind.rvProduct, 1) }
        query.mDatabind.tvSetting.performClick()
        InventoryScreens.await<InventorySettingFragment>(main)
        main.onBackPressedDispatcher.onBackPressed()
        val back = InventoryScreens.await<InventoryQueryFragment>(main)
        // This waits long enough for any reload on return to finish, so the check sees what the
        // page settles on.
        Flow.idle(1000)
        val rows = InventoryScreens.rows(back.mDatabind.rvProduct, 1)
        // Only the lamp remains: the page kept the last scan rather than going back to the product
        // picked from the list.
        assertTrue(rows.toString(), "Desk lamp" in rows && "Ceramic mug" !in rows)
    }
}

/** Helpers for the inventory, adjust and transfer tests: the screen shown, taps, scans. */
object InventoryScreens {

    /** The fragment the navigation host shows. */
    fun current(main: MainActivity): Fragment? =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            ?.childFragmentManager?.primaryNavigationFragment

    /** On a picker of the warehouse's products: [search] narrows the list to [picked] (not [other]), which is tapped. */
    fun pick(main: MainActivity, search: String, picked: String, other: String) {
        // Both names must be drawn first, so that [other] missing later shows the search filtered
        // the list rather than the list not having loaded.
        Flow.waitFor("the warehouse's products") { Flow.shown(main).containsAll(listOf(picked, other)) }
        Flow.search(main, search)
        Flow.waitFor("$picked alone") { Flow.shown(main).let { picked in it && other !in it } }
        Flow.tap(main, picked)
    }

    /**
     * T is reified so the type check works at run time. The function waits until the navigation
     * host's primary fragment is a [T] with a created view, then idles 300 ms for its first loads.
     */
    inline fun <reified T : Fragment> await(main: MainActivity): T {
        Flow.waitFor("${T::class.java.simpleName} to show") { (current(main) as? T)?.view != null }
        Flow.idle(300)
        return current(main) as T
    }

    /** Taps the Compose node that shows [text] (its nearest clickable ancestor). */
    fun clickText(activity: android.app.Activity, text: String) {
        var target: SemanticsNode? = null
        // On timeout, the assertion is thrown again with the screen's texts appended, to show what
        // was there instead.
        try {
            Flow.waitFor("'$text' to show") {
                // Unlike Flow.tap, this searches the unmerged tree, where the text sits on its own
                // node, and then climbs to a clickable parent.
                target = composeViews(activity.window.decorView).firstNotNullOfOrNull { view ->
                    (view.getChildAt(0) as? ViewRootForTest)?.semanticsOwner?.unmergedRootSemanticsNode?.let { find(it, text) }
                }
                target != null
            }
        } catch (e: AssertionError) {
            throw AssertionError("${e.message}; the screen shows ${Flow.texts(activity)}")
        }
        var node = target
        // The climb stops at the first node with OnClick. If no ancestor has one, node ends null
        // and the !! throws.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        Flow.idle(300)
    }

    private fun composeViews(view: View): List<ComposeView> = when {
        // Hidden ComposeViews are skipped so that text on a screen not shown cannot be tapped.
        !view.isShown -> emptyList()
        view is ComposeView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(node: SemanticsNode, text: String): SemanticsNode? {
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) return node
        return node.children.firstNotNullOfOrNull { find(it, text) }
    }

    /** The first text field inside [view]. */
    fun field(view: View): EditText = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOf { runCatching { field(view.getChildAt(it)) }.getOrNull() }
        else -> throw NoSuchElementException("no text field")
    }

    /** Types [text] into the scan widget [view] and presses Enter, as a scanner does. */
    fun scan(view: View, text: String) {
        val edit = field(view)
        // The field is focused first, as for a real scan. Done then runs the field's editor-action
        // listener, as a scanner's Enter key would.
        edit.requestFocus()
        edit.setText(text)
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE)
        Flow.idle(300)
    }

    /** Types [text] into a field. */
    fun type(view: View, text: String) {
        field(view).setText(text)
        Flow.idle(100)
    }

    /** The texts of the first [count] rows of [list], once it shows them. */
    fun rows(list: RecyclerView, count: Int): List<String> {
        Flow.waitFor("$count rows") {
            // The list is laid out off-screen, 1080 px wide and up to 20000 px tall, so that it
            // binds the first [count] rows. Layout is redone on each poll as data arrives.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, list.measuredHeight)
            (0 until count).all { list.findViewHolderForAdapterPosition(it) != null }
        }
        // The rows' texts are joined in position order into one flat list.
        return (0 until count).flatMap { Flow.texts(list.findViewHolderForAdapterPosition(it)!!.itemView) }
    }

    /** Opens the drop-down picker on [anchor] and picks [text]. */
    fun pick(activity: android.app.Activity, anchor: View, text: String) {
        anchor.performClick()
        Flow.idle(300)
        // Robolectric records the latest PopupWindow shown, and the picker's list is read from its
        // content view.
        val popup = shadowOf(activity.application).latestPopupWindow
        val items = popup.contentView.findViewById<RecyclerView>(R.id.rv_list)
        Flow.waitFor("the picker's rows") {
            items.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            items.layout(0, 0, 600, items.measuredHeight)
            // This waits until the last item is bound, so every row can be searched for [text].
            items.findViewHolderForAdapterPosition(items.adapter!!.itemCount - 1) != null
        }
        // first throws NoSuchElementException if no row's label equals [text].
        val row = (0 until items.adapter!!.itemCount).map { items.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { it.findViewById<android.widget.TextView>(R.id.tv_item).text.toString() == text }
        row.performClick()
        Flow.idle(300)
    }

    /** The stub server's records (read as the server keeps them). */
    fun data(): JsonObject = StubServer::class.java.getDeclaredField("data").let {
        // The stub server's private data field is read by reflection, so tests see the server's
        // state after the app's requests.
        it.isAccessible = true
        it.get(TestServer.server) as JsonObject
    }

    /** The stock record of a product in a bin of warehouse 1, as the stub server keeps it. */
    fun stock(bin: String, productId: String): Int = data().getAsJsonArray("stock").map { it.asJsonObject }
        .firstOrNull { it["wid"].asString == "1" && it["whb_code"].asString == bin && it["product_id"].asString == productId }
        ?.get("total")?.asInt ?: 0

    /** Opens the bin list of the scan field [field] and chooses its row [row]. */
    fun chooseBin(main: MainActivity, field: View, row: Int) {
        // The scan field's list icon opens the bin selection screen.
        field.findViewById<View>(R.id.iv_list).performClick()
        val bins = await<com.jalsania.erpwms.ui.fragment.stock_adjust.StockSelectFragment>(main).mDatabind.rvWarehouse
        // This waits until rows 0 through [row] are bound before clicking row [row].
        rows(bins, row + 1)
        bins.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
    }

    /** Taps the view that shows [text] (its nearest clickable ancestor). */
    fun tapText(root: View, text: String) {
        // The search climbs from the matching TextView to its nearest clickable ancestor, because
        // the label itself may not be clickable.
        var view: View? = find(root) { it is TextView && it.text.toString() == text }
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        Flow.idle(300)
    }

    /**
     * The cast throws if no field has that hint.
     */
    fun field(root: View, hint: String): EditText = find(root) { it is EditText && it.hint?.toString() == hint } as EditText

    fun enter(edit: EditText, text: String) {
        edit.setText(text)
        // Done runs the field's editor-action listener, as pressing Enter would.
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE)
        Flow.idle(300)
    }

    fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        // The search is depth-first in child order, so the first match in layout order wins.
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }
}
