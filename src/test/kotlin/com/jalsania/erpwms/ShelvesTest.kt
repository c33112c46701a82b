package com.jalsania.erpwms

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import com.google.gson.JsonObject
import com.jalsania.erpwms.ui.activity.MainActivity
import com.jalsania.erpwms.ui.fragment.shelves.ShelvesBoxDetailFragment
import com.jalsania.erpwms.ui.fragment.shelves.ShelvesDetailFragment
import com.jalsania.erpwms.ui.fragment.shelves.ShelvesEnterFragment
import com.jalsania.erpwms.ui.fragment.shelves.ShelvesFinishFragment
import com.jalsania.erpwms.ui.fragment.shelves.ShelvesListFragment
import com.jalsania.erpwms.ui.fragment.shelves.ShelvesOrTransferFailFragment
import com.jalsania.erpwms.ui.fragment.shelves.ShelvesPrefixListFragment
import com.jalsania.erpwms.ui.fragment.shelves.ShelvesTempStorageDetailFragment
import com.jalsania.erpwms.ui.fragment.stock_adjust.FailBoxFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.Shelves

/** Jobs 11–13: put-away of an order line, of staging-bin stock and of boxes, from the home menu. */
@RunWith(RobolectricTestRunner::class)
class ShelvesTest {

    @Before
    fun server() {
        Flow.begin()
    }

    @After
    fun close() {
        Flow.destroyLaunched()
    }

    @Test
    fun anOrderLineIsPutAwayAndTheFinishPageShows() {
        val main = shelves()
        tap(main, "Purchase shelving")
        val list = at<ShelvesListFragment>(main)
        Flow.waitFor("the open orders") { "IB-1002" in Flow.texts(list.requireView()) }
        scan(list.mDatabind.scView, "IB-1002")

        val prefix = at<ShelvesPrefixListFragment>(main)
        Flow.waitFor("the order's lines") { "Paper cups" in Flow.texts(prefix.requireView()) }
        prefix.mDatabind.btnConfirm.performClick()

        val detail = at<ShelvesDetailFragment>(main)
        Flow.waitFor("the order number") { "IB-1002" in Flow.texts(detail.requireView()) }
        scan(detail.mDatabind.labelProductNo, "CUP-03")
        Flow.waitFor("the scanned line") { detail.mDatabind.rvProductList.findViewHolderForAdapterPosition(0) != null }
        scan(detail.mDatabind.labelWh, "A-01-02")
        Flow.waitFor("the checked bin") { detail.mViewModel.wareHouse.get() == "A-01-02" }
        val row = detail.mDatabind.rvProductList.findViewHolderForAdapterPosition(0)!!.itemView
        editText(row.findViewById(R.id.et_input_quantity)).setText("2")
        Flow.waitFor("the confirm button") { detail.mViewModel.isCanClick.get() }
        detail.mDatabind.btnConfirm.performClick()

        val finish = at<ShelvesFinishFragment>(main)
        assertEquals(main.getString(R.string.wms_shelves_success), ShadowToast.getTextOfLatestToast())
        assertEquals(2, qty("A-01-02", "CUP-03"))
        assertEquals(2, record("shelfOrders", "orderSn", "IB-1002").getAsJsonArray("items")[0].asJsonObject["shelved"].asInt)
        finish.mDatabind.root.let { Flow.texts(it) }.let { assertTrue(it.toString(), main.getString(R.string.back_to_home) in it) }
    }

    @Test
    fun unknownOrderBinAndEmptyFieldsAreRefused() {
        val main = shelves()
        tap(main, "Purchase shelving")
        val list = at<ShelvesListFragment>(main)
        scan(list.mDatabind.scView, "IB-9999")
        Flow.waitFor("the unknown order's message") { ShadowToast.showedToast("No order waiting for put-away matches IB-9999") }

        scan(list.mDatabind.scView, "IB-1001")
        at<ShelvesPrefixListFragment>(main).mDatabind.btnConfirm.performClick()
        val detail = at<ShelvesDetailFragment>(main)
        Flow.waitFor("the order number") { detail.mViewModel.inboundOrder.get() == "IB-1001" }
        // confirming with no bin
        detail.ProxyClick().clickConfirm()
        assertEquals(main.getString(R.string.wms_wh_no_empty), ShadowToast.getTextOfLatestToast())
        scan(detail.mDatabind.labelProductNo, "NOPE-1")
        Flow.waitFor("the unknown product's message") { ShadowToast.showedToast(main.getString(R.string.product_not_exist)) }
        scan(detail.mDatabind.labelWh, "Z-99")
        Flow.waitFor("the unknown bin's message") { ShadowToast.showedToast("Bin Z-99 does not exist in this warehouse") }
        assertEquals("", detail.mViewModel.wareHouse.get())
    }

    @Test
    fun stagingStockMovesToATargetBin() {
        val main = shelves()
        tap(main, "Temporary storage shelving")
        val temp = at<ShelvesTempStorageDetailFragment>(main)
        Flow.waitFor("the staging bin") { temp.mViewModel.tempStoragePositionKey == "STG-01" }
        scan(temp.mDatabind.labelProductNo, "LAMP-02")
        Flow.waitFor("the product row") { temp.mDatabind.rvProductList.findViewHolderForAdapterPosition(0) != null }
        val row = temp.mDatabind.rvProductList.findViewHolderForAdapterPosition(0)!!.itemView
        editText(row.findViewById(R.id.et_input_quantity)).setText("3")

        scan(temp.mDatabind.labelWh, "Z-99")
        Flow.waitFor("the unknown bin's message") { ShadowToast.showedToast("Bin Z-99 does not exist in this warehouse") }
        scan(temp.mDatabind.labelWh, "A-01-01")
        Flow.waitFor("the checked bin") { temp.mViewModel.isCanClick.get() }
        temp.mDatabind.btnConfirm.performClick()

        Flow.waitFor("the put-away") { qty("A-01-01", "LAMP-02") == 3 }
        assertEquals(5, qty("STG-01", "LAMP-02"))
        assertEquals(main.getString(R.string.wms_shelves_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun twoBoxesArePutAwayAndAnUnknownBinFailsThem() {
        val main = shelves()
        tap(main, "Box shelving")
        val boxes = at<ShelvesBoxDetailFragment>(main)
        val (binField, boxField) = editTexts(boxes.requireView())
        binField.setText("B-02-01")
        scan(boxField, "BOX-0001")
        Flow.waitFor("the first box") { boxes.mViewModel.boxItemList.size == 1 }
        scan(boxField, "BOX-0002")
        Flow.waitFor("the second box") { boxes.mViewModel.boxItemList.size == 2 }
        tap(main, main.getString(R.string.wms_confirm))

        at<ShelvesFinishFragment>(main)
        assertEquals("B-02-01", record("boxes", "boxCode", "BOX-0001")["binCode"].asString)
        assertEquals("B-02-01", record("boxes", "boxCode", "BOX-0002")["binCode"].asString)

        // a bin the warehouse doesn't hold: the box stays where it was and shows on the fail page
        main.onBackPressedDispatcher.onBackPressed()
        val again = at<ShelvesBoxDetailFragment>(main)
        val (bin2, box2) = editTexts(again.requireView())
        bin2.setText("Z-99")
        scan(box2, "BOX-0003")
        Flow.waitFor("the box") { again.mViewModel.boxItemList.size == 1 }
        tap(main, main.getString(R.string.wms_confirm))
        val fail = at<FailBoxFragment>(main)
        assertTrue(Flow.texts(fail.requireView()).toString(), "Bin Z-99 does not exist in this warehouse" in Flow.texts(fail.requireView()))
        assertEquals("STG-02", record("boxes", "boxCode", "BOX-0003")["binCode"].asString)
    }

    // ---- helpers ----

    /** Home as the put-away user, then the shelves tile. */
    private fun shelves(): MainActivity {
        val main = Flow.home("shelver", "shelver123") as MainActivity
        tap(main, main.getString(R.string.wms_listing_management))
        at<ShelvesEnterFragment>(main)
        return main
    }

    private fun current(main: MainActivity): Fragment? =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

    private inline fun <reified T : Fragment> at(main: MainActivity): T {
        Flow.waitFor("${T::class.java.simpleName} to show") { current(main) is T && current(main)!!.view != null }
        Flow.idle(300)
        return current(main) as T
    }

    /** Taps the clickable Compose element that shows [text]. */
    private fun tap(main: MainActivity, text: String) {
        var node: SemanticsNode? = null
        Flow.waitFor("'$text' to tap") {
            node = composeRoots(main.window.decorView).firstNotNullOfOrNull { clickable(it.semanticsOwner.unmergedRootSemanticsNode, text) }
            node != null
        }
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun composeRoots(view: View): List<ViewRootForTest> =
        listOfNotNull(view as? ViewRootForTest) +
            if (view is ViewGroup) (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) } else emptyList()

    private fun clickable(node: SemanticsNode, text: String): SemanticsNode? {
        node.children.forEach { child -> clickable(child, text)?.let { return it } }
        val enabled = node.config.getOrNull(SemanticsProperties.Disabled) == null
        return if (enabled && node.config.getOrNull(SemanticsActions.OnClick) != null && shows(node, text)) node else null
    }

    private fun shows(node: SemanticsNode, text: String): Boolean =
        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true || node.children.any { shows(it, text) }

    private fun editTexts(view: View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { editTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun editText(view: View): EditText = editTexts(view).first()

    /** Types [text] into the scan field inside [view] and presses the scanner's Enter. */
    private fun scan(view: View, text: String) {
        val field = editText(view)
        field.requestFocus()
        field.setText(text)
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        Flow.idle(200)
    }

    private fun records(key: String) = Shelves.snapshot(TestServer.server, key).asJsonArray.map { it.asJsonObject }

    private fun record(key: String, field: String, value: String): JsonObject = records(key).first { it[field].asString == value }

    /** The loose stock of [sku] in [bin]. */
    private fun qty(bin: String, sku: String): Int =
        records("stock").filter { it["binCode"].asString == bin && it["sku"].asString == sku }.sumOf { it["qty"].asInt }
}
