/*
 * Covers put-away of purchase-order lines. An order number is scanned on the list, the order is
 * confirmed on the prefix page, and then, on the detail page, a product, a bin and a quantity are
 * entered before confirming. Results are read back from the stub server's stock and order records.
 * Other tests pick a product through the list icon and search, and check the refusals for an
 * unknown order, product or bin and for confirming with no bin.
 */
package com.jalsania.erpwms

import android.view.View
import com.jalsania.erpwms.ShelvesFlow.at
import com.jalsania.erpwms.ShelvesFlow.editText
import com.jalsania.erpwms.ShelvesFlow.firstRow
import com.jalsania.erpwms.ShelvesFlow.qty
import com.jalsania.erpwms.ShelvesFlow.record
import com.jalsania.erpwms.ShelvesFlow.scan
import com.jalsania.erpwms.ShelvesFlow.shelves
import com.jalsania.erpwms.ShelvesFlow.tap
import com.jalsania.erpwms.ShelvesFlow.until
import com.jalsania.erpwms.ui.fragment.shelves.ShelvesDetailFragment
import com.jalsania.erpwms.ui.fragment.shelves.ShelvesFinishFragment
import com.jalsania.erpwms.ui.fragment.shelves.ShelvesListFragment
import com.jalsania.erpwms.ui.fragment.shelves.ShelvesPrefixListFragment
import com.jalsania.erpwms.ui.fragment.shelves.ShelvesSelectSkuFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Job 11: put-away of an order line, from the home menu; an unknown order, product or bin and an empty
 * bin are refused with a message.
 */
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
        // Scans the order number on the list page, which opens the order's prefix page.
        scan(list.mDatabind.scView, "IB-1002")

        val prefix = at<ShelvesPrefixListFragment>(main)
        // Waits for the order number in the page's texts, which shows the order has loaded.
        until("the order") { "IB-1002" in Flow.texts(prefix.requireView()) }
        // Waits for the order's row and lays it out before confirming.
        firstRow(prefix.mDatabind.rvList)
        prefix.mDatabind.btnConfirm.performClick()

        val detail = at<ShelvesDetailFragment>(main)
        until("the order number") { "IB-1002" in Flow.texts(detail.requireView()) }
        // The product is scanned before the bin, and its row must exist before the bin is scanned.
        scan(detail.mDatabind.labelProductNo, "CUP-03")
        firstRow(detail.mDatabind.rvProductList)
        scan(detail.mDatabind.labelWh, "A-01-02")
        // The view model's bin value is set only once the server accepts the bin.
        until("the checked bin") { detail.mViewModel.wareHouse.get() == "A-01-02" }
        // Fetched again after the bin scan, since the row may have been rebound.
        val row = firstRow(detail.mDatabind.rvProductList)
        editText(row.findViewById(R.id.et_input_quantity)).setText("2")
        // The confirm flag needs both the checked bin and a quantity.
        until("the confirm button") { detail.mViewModel.isCanClick.get() }
        detail.mDatabind.btnConfirm.performClick()

        val finish = at<ShelvesFinishFragment>(main)
        assertEquals(main.getString(R.string.wms_shelves_success), ShadowToast.getTextOfLatestToast())
        assertEquals(2, qty("A-01-02", "CUP-03"))
        // The first line of the order records 2 shelved, the same 2 that were added to the bin's
        // stock.
        assertEquals(2, record("shelfOrders", "orderSn", "IB-1002").getAsJsonArray("items")[0].asJsonObject["shelved"].asInt)
        val shown = Flow.texts(finish.requireView())
        // The finish page offers both continuing and going home.
        assertTrue(shown.toString(), main.getString(R.string.wms_continue_shelves) in shown && main.getString(R.string.back_to_home) in shown)
    }

    @Test
    fun theListIconPicksAProductOfTheOrder() {
        val main = shelves()
        tap(main, "Purchase shelving")
        // The order page is confirmed without waiting for its texts, only for a laid-out row.
        scan(at<ShelvesListFragment>(main).mDatabind.scView, "IB-1001")
        val prefix = at<ShelvesPrefixListFragment>(main)
        firstRow(prefix.mDatabind.rvList)
        prefix.mDatabind.btnConfirm.performClick()

        // two mugs put away by scan first: the page clears, and that scan does not come back with the pick
        var detail = at<ShelvesDetailFragment>(main)
        // Here the bin is scanned right after the product, without waiting for the row first.
        scan(detail.mDatabind.labelProductNo, "MUG-01")
        scan(detail.mDatabind.labelWh, "A-01-02")
        until("the checked bin") { detail.mViewModel.wareHouse.get() == "A-01-02" }
        editText(firstRow(detail.mDatabind.rvProductList).findViewById(R.id.et_input_quantity)).setText("2")
        until("the confirm button") { detail.mViewModel.isCanClick.get() }
        detail.mDatabind.btnConfirm.performClick()
        // Polls the server until the order's first line records the two mugs as shelved.
        until("the mugs put away") { record("shelfOrders", "orderSn", "IB-1001").getAsJsonArray("items")[0].asJsonObject["shelved"].asInt == 2 }
        // The page must be empty before the pick, so that any returning line can only come from
        // the picker.
        until("the page cleared") { detail.mDatabind.rvProductList.adapter!!.itemCount == 0 }

        // The list icon opens the picker for this order's products.
        detail.mDatabind.labelProductNo.findViewById<View>(R.id.iv_list).performClick()
        at<ShelvesSelectSkuFragment>(main)
        until("the order's products") { Flow.shown(main).containsAll(listOf("Ceramic mug", "Desk lamp")) }
        Flow.search(main, "lamp")
        // The search must leave the lamp alone on screen.
        until("the lamp alone") { Flow.shown(main).let { "Desk lamp" in it && "Ceramic mug" !in it } }
        tap(main, "Desk lamp")

        // Looked up again, since the detail page shown after the picker may be a new instance.
        detail = at<ShelvesDetailFragment>(main)
        firstRow(detail.mDatabind.rvProductList)
        val lines = Flow.texts(detail.mDatabind.rvProductList)
        // Only the picked lamp is listed; the mugs put away earlier do not come back.
        assertTrue(lines.toString(), "LAMP-02" in lines && "MUG-01" !in lines)
        scan(detail.mDatabind.labelWh, "A-01-02")
        editText(firstRow(detail.mDatabind.rvProductList).findViewById(R.id.et_input_quantity)).setText("3")
        until("the confirm button") { detail.mViewModel.isCanClick.get() }
        // The stock before confirming is saved, so the check does not depend on how many lamps the
        // bin was seeded with.
        val before = qty("A-01-02", "LAMP-02")
        detail.mDatabind.btnConfirm.performClick()
        // Polls until exactly 3 lamps have been added.
        until("the lamps put away") { qty("A-01-02", "LAMP-02") == before + 3 }
    }

    @Test
    fun unknownOrderBinAndEmptyFieldsAreRefused() {
        val main = shelves()
        tap(main, "Purchase shelving")
        val list = at<ShelvesListFragment>(main)
        scan(list.mDatabind.scView, "IB-9999")
        // An unknown order is refused on the list page with the server's message.
        until("the unknown order's message") { ShadowToast.showedToast("No order waiting for put-away matches IB-9999") }

        scan(list.mDatabind.scView, "IB-1001")
        // Confirms as soon as the prefix page shows, without waiting for its rows.
        at<ShelvesPrefixListFragment>(main).mDatabind.btnConfirm.performClick()
        val detail = at<ShelvesDetailFragment>(main)
        // Waits until the view model holds the order number, so the page has loaded before the
        // refusals are tried.
        until("the order number") { detail.mViewModel.inboundOrder.get() == "IB-1001" }
        // confirming with no bin
        detail.ProxyClick().clickConfirm()
        // Read at once without polling, so the empty-bin refusal must be shown synchronously by
        // clickConfirm.
        assertEquals(main.getString(R.string.wms_wh_no_empty), ShadowToast.getTextOfLatestToast())
        scan(detail.mDatabind.labelProductNo, "NOPE-1")
        until("the unknown product's message") { ShadowToast.showedToast(main.getString(R.string.product_not_exist)) }
        scan(detail.mDatabind.labelWh, "Z-99")
        until("the unknown bin's message") { ShadowToast.showedToast("Bin Z-99 does not exist in this warehouse") }
        // After the refused bin, the view model's bin is still an empty string, so a bad scan
        // never sets it.
        assertEquals("", detail.mViewModel.wareHouse.get())
    }
}
