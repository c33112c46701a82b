/*
 * Exercises stocktaking from the home tile, checking the screens and the orders the stub server
 * stores. openOrder goes from the order list through the order's summary page to its detail page.
 * On the detail page, count feeds a bin and a product through the hardware scanner and types the
 * counted quantity. A save is confirmed by reading the order's lines back from the server through
 * counted. Flow.begin runs before each test and Screens.closeAll after it.
 */
package com.jalsania.erpwms

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonObject
import com.jalsania.erpwms.ui.activity.MainActivity
import com.jalsania.erpwms.ui.activity.SelectApprovalActivity
import com.jalsania.erpwms.ui.adapter.TakeStockListAdapter
import com.jalsania.erpwms.ui.fragment.takestock.TakeStockDetailFragment
import com.jalsania.erpwms.ui.fragment.takestock.TakeStockFinishFragment
import com.jalsania.erpwms.ui.fragment.takestock.TakeStockListFragment
import com.jalsania.erpwms.ui.fragment.takestock.TakeStockPrefixFragment
import com.jalsania.erpwms.ui.fragment.takestock.TakeStockSelectSkuFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Job 24: take stock (stocktaking) from the home menu, approvers through job 25. */
@RunWith(RobolectricTestRunner::class)
class TakeStockTest {

    @Before
    fun server() {
        Flow.begin()
    }

    @After
    fun close() {
        Screens.closeAll()
    }

    /**
     * The order is read straight from the stub server's data, not through the app.
     */
    private fun order(sn: String): JsonObject = stubserver.TakeStock.order(TestServer.server, sn)

    /**
     * Each item of the order gives one string; the tests expect an uncounted line to read as an
     * empty string.
     */
    private fun counted(sn: String): List<String> =
        order(sn).getAsJsonArray("items").map { it.asJsonObject.get("actual_inventory").asString }

    /** From the list of orders being counted to the detail page of [sn], through its row. */
    private fun openOrder(main: MainActivity, sn: String): TakeStockDetailFragment {
        val list = Screens.at<TakeStockListFragment>(main)
        val adapter = list.mDatabind.rvList.adapter as TakeStockListAdapter
        // After the order appears in the list, the idle lets its row be laid out, and the !! fails
        // the test if the row still has no view holder.
        Flow.waitFor("the order $sn in the list") { adapter.data.any { it.orderSn == sn } }
        Flow.idle(300)
        list.mDatabind.rvList.findViewHolderForAdapterPosition(adapter.data.indexOfFirst { it.orderSn == sn })!!.itemView.performClick()
        val prefix = Screens.at<TakeStockPrefixFragment>(main)
        // 0/2 is what the summary shows for an order with two lines and none counted, which both
        // orders used here match.
        Flow.waitFor("the lines of $sn") { sn in Flow.texts(main) && "0/2" in Flow.texts(main) }
        prefix.mDatabind.btnConfirm.performClick()
        return Screens.at(main)
    }

    /** With the hardware scanner, a bin and a product into the fields the detail page focuses; then the counted quantity. */
    private fun count(main: MainActivity, detail: TakeStockDetailFragment, bin: String, product: String, name: String, quantity: String) {
        // The product is scanned only once the view model holds the bin.
        scanInto(detail.mDatabind.labelWh, bin)
        Flow.waitFor("the bin $bin") { detail.mViewModel.wareHouse.get() == bin }
        scanInto(detail.mDatabind.labelProductNo, product)
        Flow.waitFor("the product $name") { name in Flow.texts(main) }
        // The quantity is typed into the field, not scanned.
        detail.mDatabind.clearText.setText(quantity)
    }

    /** Once the page has put its focus in [field]'s text box, shown, and the user has turned to the goods: the scanner reads [code]. */
    private fun scanInto(field: View, code: String) {
        // The first EditText among the field's views is taken; a field without one throws.
        val edit = Screens.views(field).first { it is EditText }
        // The scanner reads into the view that has focus, so the wait covers both focus and a
        // laid-out box before the scan is sent.
        Flow.waitFor("the focus in a shown field for $code") { edit.isFocused && edit.height > 0 }
        Flow.idle(500)
        ScanScreens.scan(code)
    }

    @Test
    fun aUserCountsATwoLineOrderSavesBothLinesAndSubmitsItWithAnApprover() {
        val main = Flow.home("oscar", "oscar123")
        Flow.tap(main, "Stocktaking")
        val detail = openOrder(main, "PD-24061001")

        count(main, detail, "A-01-01", "X00MUG0001", "Ceramic mug 350 ml black", "39")
        assertTrue(Flow.texts(main).toString(), "40" in Flow.texts(main))
        detail.mDatabind.btnConfirm.performClick()
        // Saving the first line stores 39 on it and leaves the second line empty.
        Flow.waitFor("the first line saved") { counted("PD-24061001") == listOf("39", "") }
        // After a save the view model's bin is emptied, so the next bin has to be scanned again.
        Flow.waitFor("the form cleared for the next bin") { detail.mViewModel.wareHouse.get().isEmpty() }

        // a count sent with a trailing space and Enter is kept as the number
        count(main, detail, "A-01-02", "LAMP-LED-01", "LED desk lamp", "8 \n")
        detail.mDatabind.btnConfirm.performClick()
        // The count 8 followed by a space and a newline is stored as 8.
        Flow.waitFor("the second line saved") { counted("PD-24061001") == listOf("39", "8") }

        // every line is counted: the page offers to submit, and the flow asks for approvers
        Screens.clickInDialog("Submit stocktaking", "Confirm")
        val approval = Flow.launch(Flow.nextIntent(main, SelectApprovalActivity::class.java)) as SelectApprovalActivity
        Flow.waitFor("the approvers") { approval.mDatabind.recyclerView.findViewHolderForAdapterPosition(0) != null }
        assertTrue(Flow.texts(approval).toString(), Flow.texts(approval).any { "Alice Chen" in it })
        // the bar that opens the search shows
        assertTrue(Screens.views(approval.window.decorView).any { it is TextView && it.hint == "Search" && it.isShown && it.height > 0 })
        // Only the first approver row is picked.
        approval.mDatabind.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        approval.mDatabind.btnConfirm.performClick()

        Screens.at<TakeStockFinishFragment>(main)
        val submitted = order("PD-24061001")
        assertEquals(40, submitted.get("status").asInt)
        // audit_user is compared as JSON text: exactly one approver id, held as a string.
        assertEquals("[\"1001\"]", submitted.get("audit_user").toString())
        // submitted_by records the user who logged in for this test.
        assertEquals("oscar", submitted.get("submitted_by").asString)
    }

    @Test
    fun unknownOrdersBinsAndProductsAndAnEmptyCountAreRefused() {
        val main = Flow.home("oscar", "oscar123")
        Flow.tap(main, "Stocktaking")
        val list = Screens.at<TakeStockListFragment>(main)
        Flow.waitFor("the orders being counted") { "PD-24061002" in Flow.texts(main) }
        // The list holds only orders still being counted, but scanning a submitted order still
        // gets its own message.
        assertFalse("a submitted order is not listed", "PD-24060901" in Flow.texts(main))
        Screens.scan(list.mDatabind.scView, "PD-99999999")
        Flow.waitFor("the unknown order's message") {
            ShadowToast.getTextOfLatestToast() == "Stocktaking order PD-99999999 does not exist"
        }
        Screens.scan(list.mDatabind.scView, "PD-24060901")
        Flow.waitFor("the submitted order's message") {
            ShadowToast.getTextOfLatestToast() == "Stocktaking order PD-24060901 is not being counted (Pending approval)"
        }

        val detail = openOrder(main, "PD-24061002")
        // The bin and product here go through Screens.scan into the fields, not through the
        // hardware scanner that count uses.
        Screens.scan(detail.mDatabind.labelWh, "Z-99-99")
        Flow.waitFor("the unknown bin's message") {
            ShadowToast.getTextOfLatestToast() == "Bin Z-99-99 is not on stocktaking order PD-24061002"
        }
        Screens.scan(detail.mDatabind.labelWh, "B-02-01")
        Flow.waitFor("the bin") { detail.mViewModel.wareHouse.get() == "B-02-01" }
        // The idle lets the page move on to the product field before the next scan.
        Flow.idle(500)
        Screens.scan(detail.mDatabind.labelProductNo, "X00MUG0001")
        Flow.waitFor("the product not on the order refused") {
            ShadowToast.getTextOfLatestToast() == "Product X00MUG0001 is not on stocktaking order PD-24061002 in bin B-02-01"
        }
        Screens.scan(detail.mDatabind.labelProductNo, "X00TOWEL01")
        Flow.waitFor("the towel") { "Bath towel grey" in Flow.texts(main) }
        // With a known product and no count, confirming is refused, and neither line of the order
        // is saved.
        detail.mDatabind.btnConfirm.performClick()
        Flow.idle(300)
        assertEquals("The counted quantity cannot be empty", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("", ""), counted("PD-24061002"))
    }

    @Test
    fun aUserPicksTheBinsProductFromTheListAndCountsIt() {
        val main = Flow.home("oscar", "oscar123")
        Flow.tap(main, "Stocktaking")
        val detail = openOrder(main, "PD-24061001")
        // a line counted by scan first: that scan is not applied again to the product picked next
        count(main, detail, "A-01-01", "X00MUG0001", "Ceramic mug 350 ml black", "39")
        detail.mDatabind.btnConfirm.performClick()
        Flow.waitFor("the first line saved") { counted("PD-24061001") == listOf("39", "") }
        Flow.waitFor("the form cleared for the next bin") { detail.mViewModel.wareHouse.get().isEmpty() }
        // After the saved line clears the form, the next bin is scanned again before the product
        // picker opens.
        Screens.scan(detail.mDatabind.labelWh, "A-01-02")
        Flow.waitFor("the bin") { detail.mViewModel.wareHouse.get() == "A-01-02" }
        detail.mDatabind.labelProductNo.findViewById<View>(R.id.iv_list).performClick()
        Screens.at<TakeStockSelectSkuFragment>(main)
        Flow.waitFor("the bin's product") { "LED desk lamp" in Flow.shown(main) }
        // A search for mug hides the lamp, because the picker lists only this bin's products, and
        // A-01-02 holds no mug.
        Flow.search(main, "mug")
        Flow.waitFor("no mug in this bin") { "LED desk lamp" !in Flow.shown(main) }
        Flow.search(main, "lamp")
        Flow.waitFor("the lamp again") { "LED desk lamp" in Flow.shown(main) }
        Flow.tap(main, "LED desk lamp")

        val back = Screens.at<TakeStockDetailFragment>(main)
        Flow.waitFor("the picked product") { "LED desk lamp" in Flow.texts(main) }
        // The quantity typed on the page returned to applies to the picked lamp, saved as the
        // second line.
        back.mDatabind.clearText.setText("8")
        back.mDatabind.btnConfirm.performClick()
        Flow.waitFor("the line saved") { counted("PD-24061001") == listOf("39", "8") }
    }
}
