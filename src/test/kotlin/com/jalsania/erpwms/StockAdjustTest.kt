/*
 * Drives stock adjustment by product and by bin from the home menu against the stub server,
 * checking both what the screens show and what the server stores. Each test logs in through
 * Flow.home. productAdjust then opens the adjust entrance and the product page, and productAndBin
 * scans into that page. Confirming may start the approver picker as an activity; approve or the
 * first test picks rows there, and the success page follows. Stock and orders are read back
 * through InventoryScreens.stock and InventoryScreens.data. Flow.begin runs before each test and
 * Flow.destroyLaunched after it.
 */
package com.jalsania.erpwms

import android.view.View
import com.jalsania.erpwms.ui.activity.MainActivity
import com.jalsania.erpwms.ui.activity.SelectApprovalActivity
import com.jalsania.erpwms.ui.fragment.MainFragment
import com.jalsania.erpwms.ui.fragment.inventory_query.InventoryQueryFragment
import com.jalsania.erpwms.ui.fragment.stock_adjust.ProductAdjustFragment
import com.jalsania.erpwms.ui.fragment.stock_adjust.StockAdjustEntranceFragment
import com.jalsania.erpwms.ui.fragment.stock_adjust.StockSelectFragment
import com.jalsania.erpwms.ui.fragment.stock_adjust.SuccessFragment
import com.jalsania.erpwms.ui.fragment.stock_adjust.WarehouseAdjustFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import com.jalsania.erpwms.ui.fragment.stock_adjust.StockAdjustSelectSkuFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Jobs 21 and 25: stock adjust by product and by bin, with approvers. */
@RunWith(RobolectricTestRunner::class)
class StockAdjustTest {

    @Before
    fun server() {
        Flow.begin()
    }

    @After
    fun close() {
        Flow.destroyLaunched()
    }

    private fun productAdjust(main: MainActivity): ProductAdjustFragment {
        // The path goes through the home tile labelled wms_inventory_checkout and the entrance
        // page's product_adjust text; each step waits for its fragment before tapping.
        InventoryScreens.clickText(main, main.getString(R.string.wms_inventory_checkout))
        InventoryScreens.tapText(InventoryScreens.await<StockAdjustEntranceFragment>(main).view!!, main.getString(R.string.product_adjust))
        // The type await waits for comes from the return type, ProductAdjustFragment.
        return InventoryScreens.await(main)
    }

    /** Scans the product and the bin on the adjust page, until both cards show. */
    private fun productAndBin(adjust: ProductAdjustFragment, bin: String) {
        InventoryScreens.scan(adjust.mDatabind.scanProduct, "MUG-01")
        // The bin is scanned only once the product card shows, and the result is not awaited here,
        // so callers wait for the bin card or the refusal.
        Flow.waitFor("the product card") { adjust.mDatabind.includeProductDetail.root.visibility == View.VISIBLE }
        InventoryScreens.scan(adjust.mDatabind.scanWarehouse, bin)
    }

    @Test
    fun aUserAdjustsWithTwoApproversAndTheQueryShowsIt() {
        val main = Flow.home("keeper", "keeper123")
        val adjust = productAdjust(main)
        // the scan fields wrap their content, so the fields below them show
        Flow.waitFor("the count field shown") { adjust.mDatabind.etTotalCount.height > 0 }
        productAndBin(adjust, "A-01-01")
        Flow.waitFor("the bin card") { adjust.mDatabind.includeWarehouseDetail.root.visibility == View.VISIBLE }
        // 40 is entered over the 30 that the stored order later reports as before.
        InventoryScreens.type(adjust.mDatabind.etTotalCount, "40")
        adjust.mDatabind.btnConfirm.performClick()

        // the flow asks for approvers: pick two
        val approval = Flow.launch(Flow.nextIntent(main, SelectApprovalActivity::class.java)) as SelectApprovalActivity
        val users = approval.mDatabind.recyclerView
        // Waiting for position 2 ensures at least three rows are bound before the names are
        // checked.
        Flow.waitFor("the approvers") { users.findViewHolderForAdapterPosition(2) != null }
        assertTrue(Flow.texts(users).toString(), "Alice Chen" in Flow.texts(users) && "Locked User" !in Flow.texts(users))
        // Rows 0 and 1 are tapped with a 200 ms idle after each, so each selection is handled
        // before the next.
        for (row in 0..1) {
            Flow.waitFor("approver row $row") { users.findViewHolderForAdapterPosition(row) != null }
            users.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            Flow.idle(200)
        }
        // The tapped positions 0 and 1 are the adapter's first two items, so their uids are the
        // approvers expected on the order.
        val chosen = approval.whAdapter!!.data.take(2).map { it.uid }
        approval.mDatabind.btnConfirm.performClick()
        Flow.idle(300)
        // Confirming the picker finishes its activity and hands control back to main.
        assertTrue(approval.isFinishing)

        val success = InventoryScreens.await<SuccessFragment>(main)
        assertTrue(main.getString(R.string.submit_success) in Flow.texts(success.view!!))
        assertEquals(40, InventoryScreens.stock("A-01-01", "501"))
        // The last adjust order is the one just submitted. Its audit_user is compared as a set,
        // and its size is checked as well, so a repeated uid would still fail the test.
        val order = InventoryScreens.data().getAsJsonArray("adjust_orders").last().asJsonObject
        assertEquals(chosen.toSet(), order.getAsJsonArray("audit_user").map { it.asString }.toSet())
        assertEquals(2, order.getAsJsonArray("audit_user").size())
        assertEquals(30, order["before"].asInt)

        // back home, the inventory query shows the new stock (40 + 12 in A-01-02)
        success.mDatabind.confirmBackHome.performClick()
        InventoryScreens.await<MainFragment>(main)
        InventoryScreens.clickText(main, main.getString(R.string.wms_inventory_storage))
        val query = InventoryScreens.await<InventoryQueryFragment>(main)
        InventoryScreens.scan(query.mDatabind.scView, "MUG-01")
        val rows = InventoryScreens.rows(query.mDatabind.rvProduct, 2)
        // This checks only that both values appear among the rows, not which row holds which.
        assertTrue(rows.toString(), "52" in rows && "35" in rows)
    }

    @Test
    fun adjustRefusesAnUnknownBinAnEmptyCountAndLessThanLocked() {
        val main = Flow.home("keeper", "keeper123")
        // The stock read before any step is compared at the end, proving that none of the refused
        // attempts changed it.
        val before = InventoryScreens.stock("A-01-01", "501")
        val adjust = productAdjust(main)
        productAndBin(adjust, "Z-99-99")
        // The refusal text comes from the stub server and must match exactly.
        Flow.waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "Bin Z-99-99 does not exist" }
        assertEquals(View.GONE, adjust.mDatabind.includeWarehouseDetail.root.visibility)

        InventoryScreens.scan(adjust.mDatabind.scanWarehouse, "A-01-01")
        Flow.waitFor("the bin card") { adjust.mDatabind.includeWarehouseDetail.root.visibility == View.VISIBLE }
        // Confirming with no count is refused at once with please_input_message formatted with
        // stock_number.
        adjust.mDatabind.btnConfirm.performClick()
        assertEquals(
            main.getString(R.string.please_input_message, main.getString(R.string.stock_number)),
            ShadowToast.getTextOfLatestToast()
        )
        // A count of 3 is refused with the message that the adjusted count must exceed the locked
        // count.
        InventoryScreens.type(adjust.mDatabind.etTotalCount, "3")
        adjust.mDatabind.btnConfirm.performClick()
        assertEquals(main.getString(R.string.adjust_count_need_more_than_lock_count), ShadowToast.getTextOfLatestToast())
        // The idle gives any stray request time to reach the server before the stock is compared.
        Flow.idle(500)
        assertEquals(before, InventoryScreens.stock("A-01-01", "501"))
        // the product's bins to choose from show their names
        adjust.mDatabind.scanWarehouse.findViewById<View>(R.id.iv_list).performClick()
        val bins = InventoryScreens.rows(InventoryScreens.await<StockSelectFragment>(main).mDatabind.rvWarehouse, 2)
        assertTrue(bins.toString(), "A-01-01" in bins && "A-01-02" in bins)
    }

    /** Picks the first approver and confirms, once the flow asks for approvers. */
    private fun approve(main: MainActivity) {
        val approval = Flow.launch(Flow.nextIntent(main, SelectApprovalActivity::class.java)) as SelectApprovalActivity
        Flow.waitFor("the approvers") { approval.mDatabind.recyclerView.findViewHolderForAdapterPosition(0) != null }
        approval.mDatabind.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        approval.mDatabind.btnConfirm.performClick()
    }

    /** Continue on the success page, back to the adjust page it left. */
    private inline fun <reified T : androidx.fragment.app.Fragment> continueAdjusting(main: MainActivity): T {
        InventoryScreens.tapText(InventoryScreens.await<SuccessFragment>(main).view!!, main.getString(R.string.continue_adjust))
        return InventoryScreens.await(main)
    }

    @Test
    fun aUserPicksTheProductToAdjustFromTheListAndItsBinFromTheBinList() {
        val main = Flow.home("keeper", "keeper123")
        // The list icon in the product scan field opens the SKU picker in place of a scan.
        productAdjust(main).mDatabind.scanProduct.findViewById<View>(R.id.iv_list).performClick()
        InventoryScreens.await<StockAdjustSelectSkuFragment>(main)
        InventoryScreens.pick(main, "lamp", "Desk lamp", "Ceramic mug")

        var adjust = InventoryScreens.await<ProductAdjustFragment>(main)
        Flow.waitFor("the product card") { adjust.mDatabind.includeProductDetail.root.visibility == View.VISIBLE }
        // Picking the product fills its code into the product scan field.
        assertEquals("X00LAMP002", adjust.mDatabind.scanProduct.getEditText())
        // the bin chosen from the list stays, with the product
        InventoryScreens.chooseBin(main, adjust.mDatabind.scanWarehouse, 1)
        adjust = InventoryScreens.await(main)
        // The idle lets any late response land, so the checks below would catch a field it
        // overwrote.
        Flow.idle(500)
        assertEquals("X00LAMP002", adjust.mDatabind.scanProduct.getEditText())
        assertEquals("A-01-02", adjust.mDatabind.scanWarehouse.getEditText())
        assertEquals(View.VISIBLE, adjust.mDatabind.includeWarehouseDetail.root.visibility)
        assertEquals(View.VISIBLE, adjust.mDatabind.includeProductDetail.root.visibility)
        assertEquals("Desk lamp", adjust.mDatabind.includeProductDetail.tvProductName.text.toString())
        InventoryScreens.type(adjust.mDatabind.etTotalCount, "20")
        adjust.mDatabind.btnConfirm.performClick()
        approve(main)
        InventoryScreens.await<SuccessFragment>(main)
        // The 20 entered is now the stock of A-01-02 for 502.
        assertEquals(20, InventoryScreens.stock("A-01-02", "502"))

        // continuing, the picked lamp doesn't come back over a product scanned next
        adjust = continueAdjusting(main)
        InventoryScreens.scan(adjust.mDatabind.scanProduct, "MUG-01")
        Flow.waitFor("the product card") { adjust.mDatabind.includeProductDetail.root.visibility == View.VISIBLE }
        Flow.idle(500)
        // The scanned code stays in the field and is not replaced by the lamp picked earlier.
        assertEquals("MUG-01", adjust.mDatabind.scanProduct.getEditText())
        assertEquals("Ceramic mug", adjust.mDatabind.includeProductDetail.tvProductName.text.toString())
    }

    @Test
    fun aUserAdjustsAProductPickedForAScannedBinAndContinuesAfresh() {
        val main = Flow.home("keeper", "keeper123")
        InventoryScreens.clickText(main, main.getString(R.string.wms_inventory_checkout))
        // This takes the warehouse_adjust entry, so the bin is scanned first and the product is
        // picked for it.
        InventoryScreens.tapText(InventoryScreens.await<StockAdjustEntranceFragment>(main).view!!, main.getString(R.string.warehouse_adjust))
        var adjust = InventoryScreens.await<WarehouseAdjustFragment>(main)
        InventoryScreens.scan(adjust.mDatabind.scanWarehouse, "A-01-01")
        // A fixed 1 s idle, with no wait on the bin card, lets the bin lookup finish before the
        // picker opens.
        Flow.idle(1000)
        adjust.mDatabind.scanProduct.findViewById<View>(R.id.iv_list).performClick()
        InventoryScreens.await<StockAdjustSelectSkuFragment>(main)
        InventoryScreens.pick(main, "mug", "Ceramic mug", "Desk lamp")

        // the bin scanned before the picker is still there
        adjust = InventoryScreens.await(main)
        Flow.waitFor("the bin card") { adjust.mDatabind.includeWarehouseDetail.root.visibility == View.VISIBLE }
        assertEquals("A-01-01", adjust.mDatabind.scanWarehouse.getEditText())
        InventoryScreens.type(adjust.mDatabind.etTotalCount, "28")
        adjust.mDatabind.btnConfirm.performClick()
        approve(main)
        InventoryScreens.await<SuccessFragment>(main)
        // The 28 entered is now the stock of A-01-01 for 501.
        assertEquals(28, InventoryScreens.stock("A-01-01", "501"))

        // Here continueAdjusting waits for WarehouseAdjustFragment, the type of adjust, and the
        // page comes back with no product card and an empty bin field.
        adjust = continueAdjusting(main)
        Flow.idle(500)
        assertEquals(View.GONE, adjust.mDatabind.includeProductDetail.root.visibility)
        assertEquals("", adjust.mDatabind.scanWarehouse.getEditText())
    }
}
