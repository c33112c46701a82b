/*
 * Robolectric tests for picking by product and picking by box, reached from the home menu's
 * picking tile and checked against the stub server's stock, box and order records. Compose tiles
 * are pressed through their semantics nodes (tap, composeRoots, clickables), while View screens
 * are driven by typing into EditTexts and sending the IME done action (scan). Every wait goes
 * through see, which uses the activity held in watched to add the on-screen texts and the latest
 * toast to a timeout message, so openByProduct and openByBox set watched before anything else.
 * screen waits for the navigation host's current fragment to reach the expected type with a view,
 * and records reads the stub's data under a key.
 */
package com.jalsania.erpwms

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.JsonObject
import com.jalsania.erpwms.ui.activity.MainActivity
import com.jalsania.erpwms.ui.activity.SelectWhActivity
import com.jalsania.erpwms.ui.adapter.BigPickListAdapter
import com.jalsania.erpwms.ui.fragment.bigpicking.BigPickFinishFragment
import com.jalsania.erpwms.ui.fragment.bigpicking.BigPickingDetailFragment
import com.jalsania.erpwms.ui.fragment.bigpicking.BigPickingListFragment
import com.jalsania.erpwms.ui.fragment.bigpicking.BigPickingPrefixFragment
import com.jalsania.erpwms.ui.fragment.bigpicking.PickByBoxFinishFragment
import com.jalsania.erpwms.ui.fragment.bigpicking.PickByBoxFragment
import com.jalsania.erpwms.ui.fragment.bigpicking.PickByBoxListFragment
import com.jalsania.erpwms.ui.fragment.bigpicking.PickByBoxPrefixFragment
import com.jalsania.erpwms.ui.fragment.bigpicking.PickingEnterFragment
import com.jalsania.erpwms.viewmodel.state.BigPickDetailViewModel
import com.jalsania.erpwms.viewmodel.state.PickByBoxDetailViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Jobs 14 and 15: picking by product and picking by box, from the home menu's "Pick and ship" tile. */
@RunWith(RobolectricTestRunner::class)
class PickingTest {

    /**
     * Runs before every test.
     */
    @Before
    fun server() {
        Flow.begin()
    }

    /**
     * Runs after every test and pairs with the setup above.
     */
    @After
    fun close() {
        Flow.destroyLaunched()
    }

    /**
     * SP0001 has 3 MUG-01 in A-01-01 and 2 lamps in A-01-02, 5 units in all, so after the first
     * line the progress reads "3/5" and each bin loses exactly what was picked.
     */
    @Test
    fun aShipmentOrderIsPickedByProductFromItsBins() {
        val main = Flow.home("alice", "alice123")
        // Both stock levels are read before picking so the later assertions compare against them.
        val (mugs, lamps) = stock("A-01-01", "501") to stock("A-01-02", "502")
        val detail = openByProduct(main, "SP0001")
        // first line: 3 mugs from bin A-01-01
        pickLine(main, detail, "A-01-01", "MUG-01", "3")
        see("the next line") { detail.vm().whbCodeName.get() == "A-01-02" }
        assertTrue(Flow.texts(main).toString(), "3/5" in Flow.texts(main))
        // last line: 2 lamps, scanned by FNSKU
        pickLine(main, detail, "A-01-02", "X00LAMP002", "2")
        val finish = screen<BigPickFinishFragment>(main)

        assertEquals(mugs - 3, stock("A-01-01", "501"))
        assertEquals(lamps - 2, stock("A-01-02", "502"))
        // "continue picking": back to the list, where the picked order is gone
        assertTrue(Flow.texts(main).toString(), main.getString(R.string.wms_pick_finish) in Flow.texts(main))
        clickText(finish.requireView(), main.getString(R.string.wms_continue_pick))
        val list = screen<BigPickingListFragment>(main)
        see("the list without SP0001") { Flow.texts(list.requireView()).let { "SP0002" in it && "SP0001" !in it } }
        // a stock-up order's line counts its own quantity: none of its 2 picked
        main.onBackPressedDispatcher.onBackPressed()
        screen<PickingEnterFragment>(main)
        // Index 0 takes the first element showing the stock-up text.
        tap(main, main.getString(R.string.wms_prepare_picking), 0)
        scan(screen<BigPickingListFragment>(main).mDatabind.scView, "PO0001")
        val prefix = screen<BigPickingPrefixFragment>(main)
        // The line's picked count and its total appear as separate texts, "0" and "/2".
        see("the stock-up line's count") { Flow.texts(prefix.requireView()).containsAll(listOf("0", "/2")) }
    }

    /**
     * Saving BX0001 as a draft sets its box_status to 1 and the order's picked_qty to 10.
     * Finishing with BX0002 then marks the order submitted and puts both boxes at box_status 2.
     */
    @Test
    fun aShipmentOrderIsPickedByBoxSavedAndSubmitted() {
        val main = home("alice", "alice123", "Xiamen Local Warehouse")
        var box = openByBox(main, "FBA0001")
        scan(box.requireView(), "BX0001")
        see("the scanned box") { scanned(main) == listOf("BX0001") }
        // a draft: the box is saved against the order
        tap(main, main.getString(R.string.wms_save_temp))
        // The draft is saved only after the dialog tagged SaveTemp is confirmed.
        confirm(box, "SaveTemp")
        screen<PickByBoxFinishFragment>(main)
        assertEquals(1, boxStatus("BX0001"))
        assertEquals(10, boxOrder("FBA0001").getAsJsonArray("products")[0].asJsonObject.get("picked_qty").asInt)

        assertTrue(Flow.texts(main).toString(), main.getString(R.string.wms_save_success) in Flow.texts(main))
        tap(main, main.getString(R.string.wms_continue_pick))
        // Continue picking lands on the box order list, so the tile steps are skipped.
        box = openByBox(main, "FBA0001", fromList = true)
        // The history shows 10, the quantity saved from BX0001.
        see("the picked history") { detailHistory(main) }
        scan(box.requireView(), "BX0002")
        see("the second box") { scanned(main) == listOf("BX0002") }
        tap(main, main.getString(R.string.wms_finish_picking_action))
        confirm(box, "FinishPicking")
        screen<PickByBoxFinishFragment>(main)
        assertTrue(boxOrder("FBA0001").has("submitted"))
        assertEquals(2, boxStatus("BX0001"))
        assertEquals(2, boxStatus("BX0002"))
    }

    @Test
    fun wrongScansAreRefusedWithTheirMessages() {
        val main = Flow.home("alice", "alice123")
        val before = stock("A-01-01", "501")
        val detail = openByProduct(main, "SP0002")
        // An unknown bin is refused with wms_pick_wh_error.
        scan(detail.mDatabind.labelWh, "Z-99-99")
        assertEquals(main.getString(R.string.wms_pick_wh_error), ShadowToast.getTextOfLatestToast())
        scan(detail.mDatabind.labelWh, "A-01-01")
        scan(detail.mDatabind.labelProductNo, "LAMP-02")
        assertEquals(main.getString(R.string.wms_pick_product_not_in_order), ShadowToast.getTextOfLatestToast())
        // After the refused product the product field is expected to be empty again.
        idle(400)
        assertEquals("", detail.mDatabind.labelProductNo.getEditText())
        // Refused scans leave the bin's stock unchanged.
        assertEquals(before, stock("A-01-01", "501"))

        val boxMain = home("alice", "alice123", "Xiamen Local Warehouse")
        val box = openByBox(boxMain, "FBA0002")
        scan(box.requireView(), "BX9999")
        see("the unknown box's message") { ShadowToast.getTextOfLatestToast() == boxMain.getString(R.string.wms_box_not_found) }
        // the lamps' box holds nothing of this order
        scan(box.requireView(), "BX0003")
        // The refusal for a box of another order names the box code, so only that is checked.
        see("the foreign box's message") { ShadowToast.getTextOfLatestToast()?.contains("BX0003") == true }
        assertTrue(scanned(boxMain).isEmpty())
    }

    // ---- the way there ----

    /** From home: the picking tile, shipping picking by product, the order scanned, the lines confirmed. */
    private fun openByProduct(main: MainActivity, order: String): BigPickingDetailFragment {
        // Set first so every wait below reports this activity's texts on a timeout.
        watched = main
        tap(main, main.getString(R.string.wms_bio_pick_outbound))
        screen<PickingEnterFragment>(main)
        see("the picking tiles") { main.getString(R.string.wms_picking_by_product) in Flow.texts(main) }
        // The wms_ship_picking text appears under both the by-product and the by-box tiles; index
        // 0 is the first and openByBox uses index 1.
        tap(main, main.getString(R.string.wms_ship_picking), 0)
        val list = screen<BigPickingListFragment>(main)
        // The scan is sent only after the list's data holds the order.
        see("the shipment orders") { (list.mDatabind.rvList.adapter as BigPickListAdapter).data.any { it.shipmentSn == order } }
        scan(list.mDatabind.scView, order)
        val prefix = screen<BigPickingPrefixFragment>(main)
        see("the order's lines") { order in Flow.texts(prefix.requireView()) && "MUG-01" in Flow.texts(prefix.requireView()).joinToString() }
        prefix.mDatabind.btnConfirm.performClick()
        val detail = screen<BigPickingDetailFragment>(main)
        // A bin name on the first line shows that the detail has loaded its lines.
        see("the first line") { !detail.vm().whbCodeName.get().isNullOrEmpty() }
        idle(300)
        return detail
    }

    /**
     * Bin first, then product, then quantity; confirm is pressed only once the view model's
     * isCanClick turns true.
     */
    private fun pickLine(main: MainActivity, detail: BigPickingDetailFragment, bin: String, product: String, qty: String) {
        scan(detail.mDatabind.labelWh, bin)
        scan(detail.mDatabind.labelProductNo, product)
        idle(200)
        detail.mDatabind.etNum.requestFocus()
        detail.mDatabind.etNum.setText(qty)
        see("confirm to be enabled") { detail.vm().isCanClick.get() }
        detail.mDatabind.btnConfirm.performClick()
        idle(300)
    }

    /** From home: the picking tile, shipping picking by box, the order scanned, its products confirmed. */
    private fun openByBox(main: MainActivity, order: String, fromList: Boolean = false): PickByBoxFragment {
        watched = main
        // With fromList the caller is already on the box order list.
        if (!fromList) {
            tap(main, main.getString(R.string.wms_bio_pick_outbound))
            screen<PickingEnterFragment>(main)
            see("the picking tiles") { main.getString(R.string.wms_picking_by_box) in Flow.texts(main) }
            tap(main, main.getString(R.string.wms_ship_picking), 1)
        }
        val list = screen<PickByBoxListFragment>(main)
        scan(list.requireView(), order)
        screen<PickByBoxPrefixFragment>(main)
        // Waits for a progress text of the form "3/5" as well as the order number.
        see("the order's progress") { order in Flow.texts(main) && Flow.texts(main).any { it.matches(Regex("\\d+/\\d+")) } }
        tap(main, main.getString(R.string.wms_confirm_pick_prefix))
        val box = screen<PickByBoxFragment>(main)
        see("the order") { order in Flow.texts(main) }
        return box
    }

    /**
     * Reads the activity-scoped view model's scanned boxes as their custom order numbers, an empty
     * list when nothing has been set.
     */
    private fun scanned(main: MainActivity) =
        androidx.lifecycle.ViewModelProvider(main)[PickByBoxDetailViewModel::class.java]
            .scannedBoxesLiveData.value.orEmpty().map { it.customOrderSn }

    /**
     * True when the text right after the history label is "10"; false when the label is absent.
     */
    private fun detailHistory(main: MainActivity): Boolean {
        val t = Flow.texts(main)
        val i = t.indexOf(main.getString(R.string.wms_history_picked))
        return i >= 0 && t.getOrNull(i + 1) == "10"
    }

    /** Logs in and opens the home menu of the warehouse named [warehouse]. */
    private fun home(user: String, password: String, warehouse: String): MainActivity {
        val select = Flow.warehouses(user, password)
        // indexOfFirst gives -1 when no warehouse has that name.
        val at = select.whAdapter!!.data.indexOfFirst { it.warehouseName == warehouse }
        // The row's view holder must be bound before it can be clicked.
        see("the warehouse row") { select.mDatabind.recyclerView.findViewHolderForAdapterPosition(at) != null }
        select.mDatabind.recyclerView.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
        val main = Flow.launch(Flow.nextIntent(select, MainActivity::class.java)) as MainActivity
        // More than one text shows that the home tiles have rendered.
        see("the home tiles") { Flow.texts(main).size > 1 }
        return main
    }

    // ---- the user's hands ----

    private var watched: MainActivity? = null

    /**
     * Polls through see until the wall clock passes the end time; idle(300) returns once 300 ms
     * have gone by.
     */
    private fun idle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        see("$ms ms") { System.currentTimeMillis() >= end }
    }

    /** [Flow.waitFor], telling on a timeout what the screens and the latest toast showed. */
    private fun see(what: String, done: () -> Boolean) {
        // The failed wait is rethrown with what the watched screen and the latest toast showed,
        // and stays an AssertionError.
        try {
            Flow.waitFor(what, done = done)
        } catch (e: AssertionError) {
            val shown = watched?.let { Flow.texts(it) }
            throw AssertionError("${e.message}; shown: $shown; toast: ${ShadowToast.getTextOfLatestToast()}")
        }
    }

    /**
     * The nav host's primary navigation fragment is taken as the current screen.
     */
    private fun current(main: MainActivity): Fragment? =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    private inline fun <reified T : Fragment> screen(main: MainActivity): T {
        // Waits for both the expected type and a created view, then idles 200 ms before handing
        // back the fragment.
        see("${T::class.java.simpleName}") { current(main) is T && current(main)!!.view != null }
        idle(200)
        return current(main) as T
    }

    /**
     * The !! fails the test when the binding has no view model.
     */
    private fun BigPickingDetailFragment.vm(): BigPickDetailViewModel = mDatabind.viewmodel!!

    /** Types [code] into the first field under [root] and presses Enter, as the scanner does. */
    private fun scan(root: View, code: String) {
        // Takes the first shown and enabled field in depth-first order under root.
        val field = fields(root).first { it.isShown && it.isEnabled }
        field.requestFocus()
        field.setText(code)
        // The done action stands in for the scanner's submit.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        idle(300)
    }

    /**
     * Collects EditTexts depth first, in child order.
     */
    private fun fields(view: View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { fields(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the [nth] clickable Compose element showing [text]. */
    private fun tap(main: MainActivity, text: String, nth: Int = 0) {
        val found = mutableListOf<SemanticsNode>()
        see("\"$text\" to tap") {
            // Cleared on each poll so matches from earlier polls are not counted twice.
            found.clear()
            composeRoots(main.window.decorView).forEach { clickables(it, text, found) }
            found.size > nth
        }
        // Calls the node's click action directly; the !! fails the test when the action has no
        // lambda.
        found[nth].config[SemanticsActions.OnClick].action!!.invoke()
        idle(300)
    }

    private fun composeRoots(view: View): List<SemanticsNode> = when {
        // The unmerged root is used so that every text node is visited on its own.
        view is ComposeView -> listOfNotNull((view.getChildAt(0) as? ViewRootForTest)?.semanticsOwner?.unmergedRootSemanticsNode)
        // Hidden view groups are skipped, so Compose content inside them is never tapped.
        view is ViewGroup && view.isShown -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun clickables(node: SemanticsNode, text: String, out: MutableList<SemanticsNode>) {
        // On a text match, walks up to the nearest clickable, enabled ancestor and adds it once,
        // even when several of its descendants match.
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) {
            generateSequence(node) { it.parent }
                .firstOrNull { SemanticsActions.OnClick in it.config && SemanticsProperties.Disabled !in it.config }
                ?.let { if (it !in out) out += it }
        }
        node.children.forEach { clickables(it, text, out) }
    }

    /** Presses the confirm button of the dialog [tag] that [host] shows. */
    private fun confirm(host: Fragment, tag: String) {
        // Waits until the dialog with this tag exists under the host and has a view, then presses
        // its tv_confirm view.
        var dialog: DialogFragment? = null
        see("the $tag dialog") {
            dialog = host.childFragmentManager.findFragmentByTag(tag) as? DialogFragment
            dialog?.view != null
        }
        dialog!!.requireView().findViewById<View>(R.id.tv_confirm)!!.performClick()
        idle(300)
    }

    private fun clickText(view: View, text: String): Boolean = when {
        // Clicks the first TextView in depth-first order whose text matches and stops there; it
        // returns false when none match.
        view is android.widget.TextView && view.text.toString() == text -> view.performClick().let { idle(300); true }
        view is ViewGroup -> (0 until view.childCount).any { clickText(view.getChildAt(it), text) }
        else -> false
    }

    // ---- the stub's data ----

    private fun records(key: String): List<JsonObject> =
        stubserver.Picking.records(TestServer.server, key).map { it.asJsonObject }

    private fun stock(bin: String, productId: String) = InventoryScreens.stock(bin, productId)
    /**
     * The first order record with this order_no; first throws when none exists.
     */
    private fun boxOrder(no: String) = records("pickingBoxOrders").first { it.get("order_no").asString == no }
    /**
     * Only boxes with wid "104" are searched, matched by custom_order_sn, and the box's box_status
     * is returned.
     */
    private fun boxStatus(code: String) =
        records("boxes").first { it.get("wid").asString == "104" && it.get("custom_order_sn").asString == code }.get("box_status").asInt
}
