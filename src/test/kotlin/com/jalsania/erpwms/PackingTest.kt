/*
 * Robolectric tests that drive the packing screens the way a packer does and then check the
 * toasts, the screen texts and the stub server's recorded tasks and boxes. Each test logs in,
 * walks to a packing task, fills box specifications and scans products through the PackingSteps
 * helpers, and finishes or adjusts boxes. PackingSteps.boxes reads the stub records back as, per
 * box, a list of sku and unit pairs, so the server's state is asserted directly rather than only
 * through the UI. Every test relies on the @Before setup and the @After teardown below, in that
 * order.
 */
package com.jalsania.erpwms

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.jalsania.erpwms.app.ext.ListLayout
import com.jalsania.erpwms.ui.fragment.packing_manage.AdjustBoxFragment
import com.jalsania.erpwms.ui.fragment.packing_manage.BoxDetailFragment
import com.jalsania.erpwms.ui.fragment.packing_manage.BoxSpecificationInfoFragment
import com.jalsania.erpwms.ui.fragment.packing_manage.CurrentPackedListFragment
import com.jalsania.erpwms.ui.fragment.packing_manage.PackedListFragment
import com.jalsania.erpwms.ui.fragment.packing_manage.PackingFragment
import com.jalsania.erpwms.ui.fragment.packing_manage.PackingProductListFragment
import com.jalsania.erpwms.ui.fragment.packing_manage.PackingSuccessFragment
import com.jalsania.erpwms.ui.fragment.packing_manage.PackingTaskListFragment
import com.jalsania.erpwms.ui.widget.ConfirmDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Jobs 18 and 19: packing a task into boxes, adjusting a box, and submitting the boxes to STA; an unknown
 * task or product scan, an empty box, quantities past what the task sends are refused.
 */
@RunWith(RobolectricTestRunner::class)
class PackingTest {

    /**
     * Runs before every test, so each one starts from what Flow.begin and Screen.settle set up.
     */
    @Before
    fun server() {
        Flow.begin()
        Screen.settle()
    }

    /**
     * Runs after every test and pairs with the setup above.
     */
    @After
    fun close() {
        Flow.destroyLaunched()
    }

    /**
     * Box 1 gets 3 SKU-M and box 2 gets 1 SKU-N, giving [[SKU-M 3], [SKU-N 1]]. The adjustment
     * adds one more SKU-N, giving [[SKU-M 3], [SKU-N 2]]. Submitting is then expected to record an
     * STA upload with taskStatus "success" and task_status 3.
     */
    @Test
    fun twoProductsInTwoBoxesOneAdjustedThenSubmittedToSta() {
        val main = Flow.home("packer", "packer123")
        Screen.click(main, "Packing management")
        Screen.waitForFragment<PackingTaskListFragment>(main)
        Screen.clickView(main, "PT2026001")
        Screen.waitForFragment<PackingProductListFragment>(main)
        // Waits for SKU-N on screen so that start_packing is pressed only once the task's products
        // are listed.
        Screen.waitOn(main, "the task's products") { "SKU-N" in Flow.texts(main) }
        Screen.clickView(main, main.getString(R.string.start_packing))
        Screen.waitForFragment<PackingFragment>(main)
        // The bracketed number is the next box; each finished box raises it by one, which the
        // waits on "[2]" and "[3]" depend on.
        Screen.waitOn(main, "the next box number") { "[1]" in Flow.texts(main) }

        // box 1: its size and weight, then the three mugs
        PackingSteps.boxSpec(main, "40", "30", "20", "4.5")
        PackingSteps.pack(main, "SKU-M", "3")
        Screen.clickView(main, main.getString(R.string.finish_current_packing))
        Screen.waitOn(main, "box 2 next") { "[2]" in Flow.texts(main) }
        // box 2: one lunch box of two
        PackingSteps.boxSpec(main, "30", "20", "10", "1.2")
        // Scanned as X001N but recorded as SKU-N in the assertion below, so this code resolves to
        // that product.
        PackingSteps.pack(main, "X001N", "1")
        Screen.clickView(main, main.getString(R.string.finish_current_packing))
        Screen.waitOn(main, "box 3 next") { "[3]" in Flow.texts(main) }
        assertEquals(listOf(listOf("SKU-M" to 3), listOf("SKU-N" to 1)), PackingSteps.boxes("PT2026001"))

        // box 2 adjusted: the other lunch box put in
        Screen.clickView(main, main.getString(R.string.all_packed_count) + " >")
        val packed = Screen.waitForFragment<PackedListFragment>(main)
        // Row 1 is the second row of the packed list, which the assertion after the adjustment
        // treats as box 2.
        Screen.tap(Screen.row(Screen.find(packed.requireView()) { it is ListLayout<*> } as ListLayout<*>, 1))
        Screen.waitForFragment<BoxDetailFragment>(main)
        Screen.clickView(main, main.getString(R.string.adjust_box))
        Screen.waitForFragment<AdjustBoxFragment>(main)
        // On the adjust page, pack finds the quantity field under count or, failing that,
        // packing_count.
        PackingSteps.pack(main, "SKU-N", "1")
        // the box's size looked up on the way: the lunch box put in stays
        Screen.clickView(main, main.getString(R.string.box_specification_info))
        Screen.waitForFragment<BoxSpecificationInfoFragment>(main)
        // Returning from the specification page must land on the adjust page again, and the
        // assertion below checks that the added unit survived the detour.
        main.onBackPressedDispatcher.onBackPressed()
        Screen.waitForFragment<AdjustBoxFragment>(main)
        Screen.clickView(main, main.getString(R.string.finish_adjust))
        Screen.waitForFragment<BoxDetailFragment>(main)
        assertEquals(listOf(listOf("SKU-M" to 3), listOf("SKU-N" to 2)), PackingSteps.boxes("PT2026001"))

        // back on the packing page, everything packed: submitted to STA, polled to its result
        main.onBackPressedDispatcher.onBackPressed()
        Screen.waitForFragment<PackedListFragment>(main)
        main.onBackPressedDispatcher.onBackPressed()
        val packing = Screen.waitForFragment<PackingFragment>(main)
        // A dialog appears here only when the page finds everything packed, so it is confirmed
        // only if one is showing.
        PackingSteps.confirmIfShown(packing) // "all products have been packed"
        Screen.clickView(main, main.getString(R.string.submit_packing))
        Screen.waitForFragment<PackingSuccessFragment>(main)
        assertTrue(Flow.texts(main).toString(), main.getString(R.string.packing_success) in Flow.texts(main))
        // The stub's records are read straight from the test server to check what the submission
        // stored.
        val records = stubserver.Packing.records(TestServer.server)
        assertEquals("success", records.getAsJsonArray("staUploads")[0].asJsonObject["taskStatus"].asString)
        assertEquals(3, records.getAsJsonArray("tasks")[0].asJsonObject["task_status"].asInt)
    }

    /**
     * Row 0 is ticked and row 1 is opened and left, after which both rows are expected unticked.
     * Ticking row 1 and pressing remove_all then removes only box 2, leaving [[SKU-M 1]].
     */
    @Test
    fun aBoxTickedBeforeAnotherIsOpenedIsNotRemovedWithTheOne() {
        val main = Flow.home("packer", "packer123")
        PackingSteps.startPacking(main, "PT2026001")
        // box 1 a mug, box 2 a lunch box
        listOf("SKU-M", "SKU-N").forEachIndexed { i, sku ->
            Screen.waitOn(main, "box ${i + 1} next") { "[${i + 1}]" in Flow.texts(main) }
            PackingSteps.boxSpec(main, "40", "30", "20", "1")
            PackingSteps.pack(main, sku, "1")
            Screen.clickView(main, main.getString(R.string.finish_current_packing))
        }
        // Both boxes must exist on the stub before the packed list is opened, or the list could
        // show fewer rows.
        Screen.waitOn(main, "both boxes saved") { PackingSteps.boxes("PT2026001").size == 2 }

        // box 1 ticked, then box 2 opened and left: both show unticked again
        Screen.clickView(main, main.getString(R.string.all_packed_count) + " >")
        // Declared var because the list fragment comes back as a new instance after the detail
        // page, and the local row function reads packed at call time.
        var packed = Screen.waitForFragment<PackedListFragment>(main)
        fun row(i: Int) = Screen.row(Screen.find(packed.requireView()) { it is ListLayout<*> } as ListLayout<*>, i)
        fun tick(i: Int) = Screen.press(Screen.find(row(i)) { it is CheckBox }!!)
        tick(0)
        Screen.tap(row(1))
        Screen.waitForFragment<BoxDetailFragment>(main)
        main.onBackPressedDispatcher.onBackPressed()
        // Reassigning packed makes tick(1) look in the fragment shown now, not the one left
        // behind.
        packed = Screen.waitForFragment<PackedListFragment>(main)
        // box 2 ticked and removed: box 1 stays
        tick(1)
        Screen.clickView(main, main.getString(R.string.remove_all))
        Screen.confirm(packed)
        // The wait only sees the count drop, and the assertion then pins exactly which box stayed.
        Screen.waitOn(main, "box 2 removed") { PackingSteps.boxes("PT2026001").size < 2 }
        assertEquals(listOf(listOf("SKU-M" to 1)), PackingSteps.boxes("PT2026001"))
    }

    /**
     * Opening the current box's list and coming back must not stack a second finish confirmation;
     * after finishing, exactly one ConfirmDialogFragment may be showing.
     */
    @Test
    fun theCurrentBoxStaysOverItsListAndTheFinishIsAskedOnce() {
        val main = Flow.home("packer", "packer123")
        PackingSteps.startPacking(main, "PT2026002")
        PackingSteps.boxSpec(main, "30", "20", "10", "2")
        PackingSteps.pack(main, "SKU-F", "1")
        Screen.clickView(main, main.getString(R.string.current_packed_count) + " >")
        Screen.waitForFragment<CurrentPackedListFragment>(main)
        main.onBackPressedDispatcher.onBackPressed()
        val packing = Screen.waitForFragment<PackingFragment>(main)
        Screen.clickView(main, main.getString(R.string.finish_current_packing))
        Screen.waitOn(main, "the box saved") { PackingSteps.boxes("PT2026002") == listOf(listOf("SKU-F" to 1)) }
        // Gives a second dialog time to appear, if one would, before the showing dialogs are
        // counted.
        Flow.idle(1000)
        val finished = packing.childFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>()
        assertEquals(1, finished.count { it.dialog?.isShowing == true })
    }

    @Test
    fun unknownScansAndQuantitiesPastTheTaskAreRefused() {
        val main = Flow.home("packer", "packer123")
        Screen.click(main, "Packing management")
        Screen.waitForFragment<PackingTaskListFragment>(main)
        Screen.waitOn(main, "the tasks") { "PT2026002" in Flow.texts(main) }
        Screen.scan(main, "NO-TASK")
        Screen.waitOn(main, "the unknown task refused") { ShadowToast.getTextOfLatestToast() == "No packing task NO-TASK" }
        // A task is also found by its related order number, here landing on the task whose product
        // is SKU-F.
        Screen.scan(main, "SO2026088") // the related number finds the task too
        Screen.waitForFragment<PackingProductListFragment>(main)
        Screen.waitOn(main, "the task's product") { "SKU-F" in Flow.texts(main) }
        Screen.clickView(main, main.getString(R.string.start_packing))
        Screen.waitForFragment<PackingFragment>(main)
        Screen.waitOn(main, "the next box number") { "[1]" in Flow.texts(main) }

        // Finishing an empty box is refused with box_have_one_product_at_least.
        Screen.clickView(main, main.getString(R.string.finish_current_packing))
        assertEquals(main.getString(R.string.box_have_one_product_at_least), ShadowToast.getTextOfLatestToast())
        Screen.scan(main, "NOPE")
        assertEquals(main.getString(R.string.product_no_exist), ShadowToast.getTextOfLatestToast())
        // The task sends one SKU-F, so 2 units are refused, 1 is accepted, and the next scan of
        // SKU-F is refused because none remain to pack.
        PackingSteps.pack(main, "SKU-F", "2")
        assertEquals(main.getString(R.string.packing_count_more_than_wait_packing_count, "SKU-F"), ShadowToast.getTextOfLatestToast())
        PackingSteps.pack(main, "SKU-F", "1")
        Screen.scan(main, "SKU-F")
        assertEquals(main.getString(R.string.product_packing_count_more_than_wait_packing), ShadowToast.getTextOfLatestToast())
    }
}

/** The packing steps the tests take as a user does. */
object PackingSteps {
    /** From home, through the packing tile and the task [sn]'s products, to its packing page. */
    fun startPacking(main: com.jalsania.erpwms.ui.activity.MainActivity, sn: String) {
        // Clicks the task number straight away and does not wait for its products before
        // start_packing.
        Screen.click(main, "Packing management")
        Screen.waitForFragment<PackingTaskListFragment>(main)
        Screen.clickView(main, sn)
        Screen.waitForFragment<PackingProductListFragment>(main)
        Screen.clickView(main, main.getString(R.string.start_packing))
        Screen.waitForFragment<PackingFragment>(main)
    }

    /** Scans [code] and types [count] into the quantity field (points mode, the default). */
    fun pack(main: Activity, code: String, count: String) {
        Screen.scan(main, code)
        // Looks up the count label first and packing_count second; the !! fails the test when
        // neither row is on screen.
        val field = fieldAfter(main.window.decorView, main.getString(R.string.count))
            ?: fieldAfter(main.window.decorView, main.getString(R.string.packing_count))!!
        field.setText(count)
        // Enter confirms the typed quantity.
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        Flow.idle(400)
    }

    /** Size and weight of the current box, typed on the box specification page. */
    fun boxSpec(main: com.jalsania.erpwms.ui.activity.MainActivity, length: String, width: String, height: String, weight: String) {
        Screen.clickView(main, main.getString(R.string.box_specification_info))
        val spec = Screen.waitForFragment<BoxSpecificationInfoFragment>(main)
        // The box_size label's parent row holds the three size fields, taken in order as length,
        // width and height.
        val size = (Screen.find(spec.requireView()) { it is TextView && it.text == main.getString(R.string.box_size) }!!.parent as ViewGroup)
        val fields = (0 until size.childCount).map { size.getChildAt(it) }.filterIsInstance<EditText>()
        listOf(length, width, height).forEachIndexed { i, v -> fields[i].setText(v) }
        fieldAfter(spec.requireView(), main.getString(R.string.box_weight))!!.setText(weight)
        // Going back returns to the packing page, which the wait below confirms.
        main.onBackPressedDispatcher.onBackPressed()
        Screen.waitForFragment<PackingFragment>(main)
    }

    /** The first text field in the row of the label [label]. */
    fun fieldAfter(root: View, label: String): EditText? {
        // EditText is excluded because it is also a TextView whose text could equal the label;
        // isShown skips hidden copies of the label.
        val text = Screen.find(root) { it is TextView && it !is EditText && it.isShown && it.text.toString() == label } ?: return null
        // Only the label's parent is searched, so the field must sit in the same row; it returns
        // null when that row has no shown EditText.
        return Screen.find(text.parent as View) { it is EditText && it.isShown } as EditText?
    }

    /**
     * Waits briefly, then checks only the most recently added child DialogFragment and confirms it
     * only if its dialog is showing.
     */
    fun confirmIfShown(fragment: Fragment) {
        Flow.idle(300)
        fragment.childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()
            ?.takeIf { it.dialog?.isShowing == true }?.let { Screen.confirm(fragment) }
    }

    /** The stub's boxes of task [taskSn]: per box, each product's sku and units. */
    fun boxes(taskSn: String) = stubserver.Packing.records(TestServer.server).getAsJsonArray("tasks")
        .map { it.asJsonObject }.first { it["task_sn"].asString == taskSn }.getAsJsonArray("boxes")
        .map { box -> box.asJsonObject.getAsJsonArray("box_product").map { it.asJsonObject["sku"].asString to it.asJsonObject["quantity_in_case"].asInt } }
}
