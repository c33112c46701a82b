/*
 * Robolectric tests of the two transfer flows reached from the home tile: moving loose stock
 * between bins on WarehouseTransferFragment, and moving boxes on WarehouseTransferBoxFragment.
 * Each test logs in as keeper through Flow.home, opens the tile and sub-tile by their string
 * resources, and fills the page through productAndBin or boxes. It then checks the SuccessFragment
 * or FailBoxFragment that follows and reads the server's records back through
 * InventoryScreens.stock and the box bins from InventoryScreens.data.
 */
package com.jalsania.erpwms

import android.view.View
import com.jalsania.erpwms.ui.activity.MainActivity
import com.jalsania.erpwms.ui.fragment.MainFragment
import com.jalsania.erpwms.ui.fragment.stock_adjust.FailBoxFragment
import com.jalsania.erpwms.ui.fragment.stock_adjust.SuccessFragment
import com.jalsania.erpwms.ui.fragment.stock_adjust.TransferSelectSkuFragment
import com.jalsania.erpwms.ui.fragment.stock_adjust.WarehouseTransferBoxFragment
import com.jalsania.erpwms.ui.fragment.stock_adjust.WarehouseTransferFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Jobs 22 and 23: bin transfer by product and box transfer, both from the home tile "Inventory transfer". */
@RunWith(RobolectricTestRunner::class)
class TransferTest {

    /**
     * Runs before every test; close below calls Flow.destroyLaunched after each test, so the two
     * bracket every run.
     */
    @Before
    fun server() {
        Flow.begin()
    }

    @After
    fun close() {
        Flow.destroyLaunched()
    }

    /** The product and its bin scanned on the bin transfer page. */
    private fun productAndBin(main: MainActivity): WarehouseTransferFragment {
        // Fails unless the bin transfer page is reached; the fragment is returned so its binding
        // can be driven directly.
        val transfer = InventoryScreens.await<WarehouseTransferFragment>(main)
        Flow.idle(1200) // the page skips its checks for its first second
        // Each scan waits for its card to turn VISIBLE before the next step, so the bin is looked
        // up only once the product is shown, and the page is returned with both cards filled.
        InventoryScreens.scan(transfer.mDatabind.scanProduct, "MUG-01")
        Flow.waitFor("the product card") { transfer.mDatabind.includeProductDetail.root.visibility == View.VISIBLE }
        InventoryScreens.scan(transfer.mDatabind.scanOriginWarehouse, "A-01-02")
        Flow.waitFor("the bin card") { transfer.mDatabind.includeWarehouseDetail.root.visibility == View.VISIBLE }
        return transfer
    }

    /** Scans the boxes and the bin on the box transfer page and taps Finish. */
    private fun boxes(main: MainActivity, bin: String, vararg boxes: String) {
        // page.view!! throws if the page has no view yet, which await is relied on to rule out.
        val page = InventoryScreens.await<WarehouseTransferBoxFragment>(main)
        boxes.forEachIndexed { i, box ->
            InventoryScreens.enter(InventoryScreens.field(page.view!!, "Scan box code"), box)
            // Waits for the list to reach i + 1 entries, so each box is taken before the next is
            // entered: for BX0001 then BX0002 the waits are for sizes 1 and 2. A refused box never
            // raises the count and the wait fails naming that box.
            Flow.waitFor("box $box") { page.mViewModel.boxItemList.size == i + 1 }
        }
        // The bin goes in only after all boxes are listed, and Finish is tapped last; callers then
        // await the success or fail page.
        InventoryScreens.enter(InventoryScreens.field(page.view!!, "Scan bin code"), bin)
        InventoryScreens.clickText(main, "Finish")
    }

    /**
     * Reads the box records as they now stand, picks the one whose order_sn is sn and answers its
     * whb_code, the bin it sits in; first throws if no box has that number.
     */
    private fun boxBin(sn: String) = InventoryScreens.data().getAsJsonArray("boxes").map { it.asJsonObject }
        .first { it["order_sn"].asString == sn }["whb_code"].asString

    @Test
    fun aUserMovesStockBetweenBinsThenTwoBoxesToABin() {
        val main = Flow.home("keeper", "keeper123")
        InventoryScreens.clickText(main, main.getString(R.string.wms_inventory_transfers))
        InventoryScreens.clickText(main, main.getString(R.string.wms_product_transfer))
        val transfer = productAndBin(main)
        // Moves 5 of the product from A-01-02 to B-02-01; the confirm is clicked on the button
        // itself, not found by its text.
        InventoryScreens.type(transfer.mDatabind.etTotalCount, "5")
        InventoryScreens.scan(transfer.mDatabind.scanNewWarehouse, "B-02-01")
        transfer.mDatabind.btnConfirm.performClick()
        val success = InventoryScreens.await<SuccessFragment>(main)
        assertTrue(main.getString(R.string.transfer_success) in Flow.texts(success.view!!))
        // 7 pieces stay in A-01-02 after 5 left it, so the bin began with 12 of product 501.
        assertEquals(7, InventoryScreens.stock("A-01-02", "501"))
        assertEquals(5, InventoryScreens.stock("B-02-01", "501"))

        // Returns to the home page so the box transfer starts from the tile, as a user would.
        success.mDatabind.confirmBackHome.performClick()
        InventoryScreens.await<MainFragment>(main)
        InventoryScreens.clickText(main, main.getString(R.string.wms_inventory_transfers))
        InventoryScreens.clickText(main, main.getString(R.string.wms_box_transfer))
        boxes(main, "C-03-01", "BX0001", "BX0002")
        val boxSuccess = InventoryScreens.await<SuccessFragment>(main)
        assertTrue(main.getString(R.string.transfer_success) in Flow.texts(boxSuccess.view!!))
        // Both boxes scanned in one Finish land in the same bin, C-03-01.
        assertEquals("C-03-01", boxBin("BX0001"))
        assertEquals("C-03-01", boxBin("BX0002"))
    }

    @Test
    fun binTransferRefusesMoreThanTheBinHoldsAndAnUnknownBin() {
        val main = Flow.home("keeper", "keeper123")
        InventoryScreens.clickText(main, main.getString(R.string.wms_inventory_transfers))
        InventoryScreens.clickText(main, main.getString(R.string.wms_product_transfer))
        val transfer = productAndBin(main)
        // Read before the attempt, so the last assertion shows the refused moves left the source
        // bin unchanged.
        val before = InventoryScreens.stock("A-01-02", "501")
        // With the starting data of the first test the bin holds 12, so 13 is over even its total
        // and thus over the unlocked part; the refusal comes as a toast and no page change.
        InventoryScreens.type(transfer.mDatabind.etTotalCount, "13")
        transfer.mDatabind.btnConfirm.performClick()
        assertEquals(main.getString(R.string.transfer_count_need_less_than_unlock_count), ShadowToast.getTextOfLatestToast())

        InventoryScreens.type(transfer.mDatabind.etTotalCount, "5")
        InventoryScreens.scan(transfer.mDatabind.scanNewWarehouse, "Z-99-99")
        // Waits for this exact toast, since the unknown bin is refused only after the lookup
        // answers.
        Flow.waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "Bin Z-99-99 does not exist" }
        // The refused bin code is cleared from the new-bin field.
        assertEquals("", transfer.mDatabind.scanNewWarehouse.getEditText())
        assertEquals(before, InventoryScreens.stock("A-01-02", "501"))
    }

    @Test
    fun boxTransferToAnUnknownBinListsTheFailedBox() {
        val main = Flow.home("keeper", "keeper123")
        InventoryScreens.clickText(main, main.getString(R.string.wms_inventory_transfers))
        InventoryScreens.clickText(main, main.getString(R.string.wms_box_transfer))
        // Z-99-99 is a bin the server refuses, so the single box BX0003 fails.
        boxes(main, "Z-99-99", "BX0003")
        val fail = InventoryScreens.await<FailBoxFragment>(main)
        val texts = Flow.texts(fail.view!!)
        // The page texts are the failure message, so a miss prints what the page showed.
        assertTrue(texts.toString(), main.getString(R.string.wms_fail_prompt) in texts)
        // The failed box is still in B-02-01, its bin before the attempt.
        assertEquals("B-02-01", boxBin("BX0003"))
    }

    @Test
    fun continueAfterMovingFromABinChosenInTheListStartsAfresh() {
        val main = Flow.home("keeper", "keeper123")
        InventoryScreens.clickText(main, main.getString(R.string.wms_inventory_transfers))
        InventoryScreens.clickText(main, main.getString(R.string.wms_product_transfer))
        // var because choosing a bin from the list brings back a new page instance, fetched again
        // below.
        var transfer = InventoryScreens.await<WarehouseTransferFragment>(main)
        Flow.idle(1200)
        InventoryScreens.scan(transfer.mDatabind.scanProduct, "MUG-01")
        // Waits on the product name rather than the card's visibility before opening the bin list.
        Flow.waitFor("the product") { transfer.mDatabind.includeProductDetail.tvProductName.text.isNotEmpty() }
        // Chooses the entry at index 1 of the bin list; await then gets the page shown again
        // afterwards.
        InventoryScreens.chooseBin(main, transfer.mDatabind.scanOriginWarehouse, 1)
        transfer = InventoryScreens.await(main)
        Flow.idle(1200) // the page made again skips its checks for its first second
        InventoryScreens.type(transfer.mDatabind.etTotalCount, "2")
        InventoryScreens.scan(transfer.mDatabind.scanNewWarehouse, "C-03-01")
        transfer.mDatabind.btnConfirm.performClick()
        InventoryScreens.await<SuccessFragment>(main)
        assertEquals(2, InventoryScreens.stock("C-03-01", "501"))
        // Taps "continue transfer" on whatever fragment is current, found by its text.
        InventoryScreens.tapText(InventoryScreens.current(main)!!.view!!, main.getString(R.string.continue_transfer))
        transfer = InventoryScreens.await(main)
        // An empty origin bin shows the page after continuing starts with no bin kept from the
        // last move.
        assertEquals("", transfer.mDatabind.scanOriginWarehouse.getEditText())
    }

    @Test
    fun aUserPicksTheProductToMoveFromTheList() {
        val main = Flow.home("keeper", "keeper123")
        InventoryScreens.clickText(main, main.getString(R.string.wms_inventory_transfers))
        InventoryScreens.clickText(main, main.getString(R.string.wms_product_transfer))
        // Taps the list icon inside the product scan field, which should lead to
        // TransferSelectSkuFragment.
        InventoryScreens.await<WarehouseTransferFragment>(main).mDatabind.scanProduct.findViewById<View>(R.id.iv_list).performClick()
        InventoryScreens.await<TransferSelectSkuFragment>(main)
        // The product is chosen from the list instead of scanned; the transfer page comes back
        // afterwards.
        InventoryScreens.pick(main, "mug", "Ceramic mug", "Desk lamp")

        var transfer = InventoryScreens.await<WarehouseTransferFragment>(main)
        Flow.waitFor("the product card") { transfer.mDatabind.includeProductDetail.root.visibility == View.VISIBLE }
        // As in productAndBin, the returned page waits out its first second before the bin is
        // chosen.
        Flow.idle(1200)
        // the bin chosen from the list stays: the pick is not applied again on the way back
        InventoryScreens.chooseBin(main, transfer.mDatabind.scanOriginWarehouse, 1)
        transfer = InventoryScreens.await(main)
        Flow.idle(500)
        assertEquals(View.VISIBLE, transfer.mDatabind.includeWarehouseDetail.root.visibility)
        // A-01-02 is the bin at index 1 of the list.
        assertEquals("A-01-02", transfer.mDatabind.scanOriginWarehouse.getEditText())
        assertEquals(View.VISIBLE, transfer.mDatabind.includeProductDetail.root.visibility)
        assertEquals("Ceramic mug", transfer.mDatabind.includeProductDetail.tvProductName.text.toString())
        // coming back shows no refusal of the product it holds
        assertFalse(ShadowToast.showedToast(main.getString(R.string.please_input_message, main.getString(R.string.wms_product_no))))
    }
}
