/*
 * Exercises box put-away through the shelves menu and checks the results against the stub server's
 * stored boxes. A normal round scans a bin and then boxes, and waits for the view model's box list
 * to grow after each scan. Confirming moves the boxes to the bin, while an unknown bin leaves them
 * in place and opens the fail page. The second test packs a box with the packing screens, puts it
 * away, and finds it through the inventory query by box code.
 */
package com.jalsania.erpwms

import com.jalsania.erpwms.ShelvesFlow.at
import com.jalsania.erpwms.ShelvesFlow.fields
import com.jalsania.erpwms.ShelvesFlow.record
import com.jalsania.erpwms.ShelvesFlow.scan
import com.jalsania.erpwms.ShelvesFlow.shelves
import com.jalsania.erpwms.ShelvesFlow.tap
import com.jalsania.erpwms.ShelvesFlow.until
import com.jalsania.erpwms.ui.fragment.inventory_query.InventoryQueryFragment
import com.jalsania.erpwms.ui.fragment.packing_inbound.PackingInboundDetailFragment
import com.jalsania.erpwms.ui.fragment.packing_inbound.PackingInboundFragment
import com.jalsania.erpwms.ui.fragment.packing_inbound.PackingInboundSuccessFragment
import com.jalsania.erpwms.ui.fragment.shelves.ShelvesBoxDetailFragment
import com.jalsania.erpwms.ui.fragment.shelves.ShelvesFinishFragment
import com.jalsania.erpwms.ui.fragment.stock_adjust.FailBoxFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 13: boxes go to a bin; a bin the warehouse does not hold sends them to the fail page; a box just
 * packed (job 17) is put away and the inventory query (job 20) shows it in its bin.
 */
@RunWith(RobolectricTestRunner::class)
class ShelvesBoxTest {

    @Before
    fun server() {
        Flow.begin()
    }

    @After
    fun close() {
        Flow.destroyLaunched()
    }

    @Test
    fun twoBoxesArePutAwayAndAnUnknownBinFailsThem() {
        // Logs in as the put-away user and opens the shelves entry page.
        val main = shelves()
        tap(main, "Box shelving")
        val boxes = at<ShelvesBoxDetailFragment>(main)
        // Waits for at least two fields; depth-first order puts the bin field first and the box
        // field second.
        val (binField, boxField) = fields(boxes.requireView(), 2)
        scan(binField, "B-02-01")
        scan(boxField, "BOX-0001")
        // Each accepted box adds one entry to the view model's list; waiting for the count keeps
        // the next scan from racing the previous lookup.
        until("the first box") { boxes.mViewModel.boxItemList.size == 1 }
        scan(boxField, "BOX-0002")
        until("the second box") { boxes.mViewModel.boxItemList.size == 2 }
        tap(main, main.getString(R.string.wms_confirm))

        at<ShelvesFinishFragment>(main)
        // The server snapshot shows each box's bin code changed to the scanned bin.
        assertEquals("B-02-01", record("boxes", "order_sn", "BOX-0001")["whb_code"].asString)
        assertEquals("B-02-01", record("boxes", "order_sn", "BOX-0002")["whb_code"].asString)

        // a bin the warehouse doesn't hold: the box stays where it was and shows on the fail page
        main.onBackPressedDispatcher.onBackPressed()
        val again = at<ShelvesBoxDetailFragment>(main)
        val (bin2, box2) = fields(again.requireView(), 2)
        // The bin is only typed, not submitted, so no bin check runs before confirm; the refusal
        // is expected after confirm, on the fail page.
        bin2.setText("Z-99")
        scan(box2, "BOX-0003")
        until("the box") { again.mViewModel.boxItemList.size == 1 }
        tap(main, main.getString(R.string.wms_confirm))
        val fail = at<FailBoxFragment>(main)
        assertTrue(Flow.texts(fail.requireView()).toString(), "Bin Z-99 does not exist in this warehouse" in Flow.texts(fail.requireView()))
        // The box keeps its earlier staging bin, so a failed put-away changes nothing on the
        // server.
        assertEquals("STG-02", record("boxes", "order_sn", "BOX-0003")["whb_code"].asString)
    }

    @Test
    fun aBoxPackedInboundIsPutAwayAndTheQueryShowsItInItsBin() {
        // Packing inbound is done as a user with access to it.
        val main = Flow.home("boss", "boss123")
        Screen.click(main, "Packing inbound")
        val list = Screen.waitForFragment<PackingInboundFragment>(main)
        // Selects the first order row, commits, and accepts the confirmation dialog.
        Screen.row(list.mDatabind.rvList, 0).performClick()
        list.mDatabind.tvCommit.performClick()
        Screen.confirm(list)
        Screen.waitForFragment<PackingInboundDetailFragment>(main)
        Flow.idle(2200) // submit is enabled after two seconds
        // Taps the submit control by its literal label.
        Screen.click(main, "提交")
        Screen.waitForFragment<PackingInboundSuccessFragment>(main)
        // The success page lists the new box's code, which the put-away below scans.
        Screen.waitOn(main, "the box codes") { "BX880001" in Flow.texts(main) }

        Screen.clickView(main, main.getString(R.string.back_to_home))
        tap(main, main.getString(R.string.wms_listing_management))
        tap(main, "Box shelving")
        val boxes = at<ShelvesBoxDetailFragment>(main)
        val (binField, boxField) = fields(boxes.requireView(), 2)
        // The bin is typed without submitting, as in the fail case, but this bin exists, so the
        // later confirm succeeds.
        binField.setText("B-02-01")
        scan(boxField, "BX880001")
        until("the packed box") { boxes.mViewModel.boxItemList.size == 1 }
        tap(main, main.getString(R.string.wms_confirm))
        at<ShelvesFinishFragment>(main)

        Screen.clickView(main, main.getString(R.string.back_to_home))
        InventoryScreens.clickText(main, main.getString(R.string.wms_inventory_storage))
        val query = InventoryScreens.await<InventoryQueryFragment>(main)
        // Switches the query type to box code, so the scan searches boxes rather than products.
        InventoryScreens.pick(main, query.mDatabind.layoutQueryType, main.getString(R.string.wms_box_code))
        InventoryScreens.scan(query.mDatabind.scView, "BX880001")
        val box = InventoryScreens.rows(query.mDatabind.rvProduct, 1)
        // The single row must name the box, its new bin and the product it was packed with.
        assertTrue(box.toString(), "BX880001" in box && "B-02-01" in box && "SKU-A" in box)
    }
}
