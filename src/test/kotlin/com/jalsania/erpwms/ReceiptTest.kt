/*
 * Drives the receipt screens as a user would, by clicking classic views and data-binding fields,
 * and checks the wait quantities the stub server keeps per order. Tests sign in through Flow,
 * reach a list through openPurchaseOrders, openTransfer or menu taps, and then move from screen to
 * screen with waitForScreen, which polls the NavHostFragment's primary fragment. Scanning types a
 * code into a scan view's et_text and fires IME_ACTION_DONE, counts go into each row's et_num, and
 * the ConfirmDialogFragment questions are answered through confirm. Every test starts with
 * Flow.begin and ends by destroying what Flow launched.
 */
package com.jalsania.erpwms

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.jalsania.erpwms.ui.activity.MainActivity
import com.jalsania.erpwms.ui.adapter.ReceiptRvAdapter
import com.jalsania.erpwms.ui.fragment.MainFragment
import com.jalsania.erpwms.ui.fragment.receipt.ReceiptDetailsFragment
import com.jalsania.erpwms.ui.fragment.receipt.ReceiptExamineFragment
import com.jalsania.erpwms.ui.fragment.receipt.ReceiptFinishFragment
import com.jalsania.erpwms.ui.fragment.receipt.ReceiptFragment
import com.jalsania.erpwms.ui.fragment.receipt.ReceiptSelectSkuFragment
import com.jalsania.erpwms.ui.widget.ConfirmDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 9: receipt (receiving goods) from the home menu, against the stub server's receiptOrders; scans that find nothing say why. */
@RunWith(RobolectricTestRunner::class)
class ReceiptTest {

    @Before
    fun server() {
        Flow.begin()
    }

    @After
    fun close() {
        Flow.destroyLaunched()
    }

    /**
     * Receives one order whole and another item by item. After each receipt the server must show
     * no quantity still waiting.
     */
    @Test
    fun receivesOneOrderWholeAndOneItemByItem() {
        val main = Flow.home("alice", "alice123")
        val list = openPurchaseOrders(main)
        // Compares whole lists, in order, so CG-1001 is at adapter position 0, which the click
        // below relies on.
        Flow.waitFor("the orders waiting") { orders(list) == listOf("CG-1001", "CG-1002") }
        assertTrue(Flow.texts(main).toString(), "CG-1001" in Flow.texts(main))

        // the whole order: pick it from the list, receive all, confirm
        list.mDatabind.rvList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = waitForScreen<ReceiptDetailsFragment>(main)
        Flow.waitFor("the order's items") { "Desk lamp, red" in Flow.texts(main) }
        detail.mDatabind.btnWholeReceiving.performClick()
        // Whole receiving asks a question first; only confirming it reaches the finish page.
        confirm(detail)
        waitForScreen<ReceiptFinishFragment>(main).mDatabind.root.findViewWithText(R.string.receipt_back_to_list).performClick()
        val back = waitForScreen<ReceiptFragment>(main)
        // After the receipt, the list must be refetched and shrink to the remaining order.
        Flow.waitFor("the list without the received order") { orders(back) == listOf("CG-1002") }
        assertTrue(Flow.texts(main).toString(), "CG-1002" in Flow.texts(main))
        // Both items of the received order must have nothing left waiting.
        assertEquals(listOf(0, 0), waits("PO2026120001"))

        // item by item: scan the order, inspect, scan each product and type its quantity
        scan(back.mDatabind.scView, "CG-1002")
        val detail2 = waitForScreen<ReceiptDetailsFragment>(main)
        Flow.waitFor("the order's items") { "USB-C cable 1 m" in Flow.texts(main) }
        detail2.mDatabind.root.findViewWithText(R.string.examine_receiving).performClick()
        val examine = waitForScreen<ReceiptExamineFragment>(main)
        // Each receiveItem scans a code, types the count into row 0 and confirms. After the second
        // item the page asks whether the receipt is complete.
        receiveItem(examine, "CABLE-USB", 6)
        receiveItem(examine, "X00CABL002", 4)
        Flow.waitFor("the receipt-completed question") { dialog(examine) != null }
        confirm(examine)
        waitForScreen<ReceiptFinishFragment>(main).mDatabind.root.findViewWithText(R.string.wms_back_home).performClick()
        // Back home must land on MainFragment, not on the list.
        waitForScreen<MainFragment>(main)
        assertEquals(listOf(0, 0), waits("PO2026120002"))
    }

    @Test
    fun anOrderOpenedByScanReceivedLeadsBackToTheList() {
        val main = Flow.home("alice", "alice123")
        Flow.tap(main, main.getString(R.string.wms_receipt_manager))
        Flow.tap(main, main.getString(R.string.receipt_order_receipt))
        val list = waitForScreen<ReceiptFragment>(main)
        scan(list.mDatabind.scView, "RC-2001")
        waitForScreen<ReceiptDetailsFragment>(main).mDatabind.btnWholeReceiving.performClick()
        // current is the details page here; its child manager holds the whole-receiving question.
        confirm(current(main)!!)
        waitForScreen<ReceiptFinishFragment>(main).mDatabind.root.findViewWithText(R.string.receipt_back_to_list).performClick()
        waitForScreen<ReceiptFragment>(main)
        // The extra second lets any late navigation run; the list must still be current after it.
        Flow.idle(1000)
        assertTrue("${current(main)}", current(main) is ReceiptFragment)
    }

    @Test
    fun anItemPickedFromTheOrdersListIsReadyToReceive() {
        val main = Flow.home("alice", "alice123")
        scan(openPurchaseOrders(main).mDatabind.scView, "CG-1002")
        val detail = waitForScreen<ReceiptDetailsFragment>(main)
        Flow.waitFor("the order's items") { "USB-C cable 1 m" in Flow.texts(main) }
        detail.mDatabind.root.findViewWithText(R.string.examine_receiving).performClick()
        // a part received first: its result is not applied again when the page comes back
        receiveItem(waitForScreen(main), "CABLE-USB", 2)
        // The list icon inside the product-number label opens the SKU picker.
        waitForScreen<ReceiptExamineFragment>(main).mDatabind.labelProductNo.findViewById<View>(R.id.iv_list).performClick()
        waitForScreen<ReceiptSelectSkuFragment>(main)
        Flow.waitFor("the order's items") { Flow.shown(main).containsAll(listOf("USB-C cable 1 m", "HDMI cable 2 m")) }
        // The search must narrow the picker to the HDMI cable alone.
        Flow.search(main, "hdmi")
        Flow.waitFor("the HDMI cable alone") { Flow.shown(main).let { "HDMI cable 2 m" in it && "USB-C cable 1 m" !in it } }
        Flow.tap(main, "HDMI cable 2 m")
        Flow.tap(main, main.getString(R.string.wms_confirm))

        val examine = waitForScreen<ReceiptExamineFragment>(main)
        Flow.waitFor("the picked item's row") { examine.mDatabind.rvProduct.findViewHolderForAdapterPosition(0) != null }
        val row = examine.mDatabind.rvProduct.findViewHolderForAdapterPosition(0)!!.itemView
        // Only the picked item's row may be shown: itemCount 1 means the earlier CABLE-USB receipt
        // was not added back.
        assertTrue(Flow.texts(row).toString(), "HDMI cable 2 m" in Flow.texts(row) && examine.mDatabind.rvProduct.adapter!!.itemCount == 1)
        row.findViewById<EditText>(R.id.et_num).setText("4")
        Flow.idle(200)
        assertTrue("confirm enabled", examine.mViewModel.isEnableConfirmClick.get())
    }

    /**
     * A transfer counted past its wait is refused, then corrected and ended. The stub must be left
     * with the discrepancy.
     */
    @Test
    fun aTransferRowCountedOverItsWaitAndCorrectedIsReceivedOnce() {
        val main = Flow.home("alice", "alice123")
        val examine = openTransfer(main)
        // by count: the fan's good row (4 waiting) and bad row (1 waiting); 2 bad are too many
        count(examine, 0, 2)
        count(examine, 1, 2)
        examine.mDatabind.cb.performClick()
        Flow.waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.wms_rceipt_error_hint1) }
        // the bad row corrected: 2 good (counted once) and 1 bad of 5, the receipt ended with the discrepancy
        count(examine, 1, 1)
        examine.mDatabind.cb.performClick()
        Flow.idle(800)
        // Ending the receipt from the toolbar asks a question, which confirm answers.
        examine.mDatabind.toolbar.findViewWithText(R.string.wms_end_receiving).performClick()
        confirm(examine)
        waitForScreen<ReceiptFinishFragment>(main)
        // Worked example: 4 good + 1 bad = 5 waiting; 2 good + 1 bad = 3 received, leaving 2.
        assertEquals(listOf(2), waits("DB2026120001"))
    }

    @Test
    fun aCompletedTransferConfirmedAgainAfterCancellingIsStillComplete() {
        val main = Flow.home("alice", "alice123")
        val examine = openTransfer(main)
        // by count: the bad one
        count(examine, 1, 1)
        examine.mDatabind.cb.performClick()
        Flow.idle(800)
        // by scan: the 4 good ones complete the order; the question cancelled, confirmed again: still 4 good, so complete
        examine.mDatabind.tvRight.performClick()
        // Four FAN-MINI scans, each with an idle, so every scan is handled before the next
        // arrives.
        repeat(4) {
            scan(examine.mDatabind.labelProductNo, "FAN-MINI")
            Flow.idle(600)
        }
        examine.mDatabind.cb.performClick()
        Flow.waitFor("the receipt-completed question") { dialog(examine) != null }
        Flow.idle(600)
        // Cancelling must not record the receipt; the second confirm below asks the same question
        // again.
        dialog(examine)!!.dialog!!.findViewById<View>(R.id.tv_cancel).performClick()
        Flow.idle(600)
        examine.mDatabind.cb.performClick()
        Flow.waitFor("the receipt-completed question again") { dialog(examine) != null }
        confirm(examine)
        waitForScreen<ReceiptFinishFragment>(main)
        // 4 good + 1 bad = all 5 received, so nothing waits. The cancelled question counted
        // nothing twice.
        assertEquals(listOf(0), waits("DB2026120001"))
    }

    /**
     * An order the server lacks shows the server's own message; a product code no order holds
     * shows the app's string. Either way the list stays current.
     */
    @Test
    fun unknownOrderAndProductScansSayWhy() {
        val main = Flow.home("alice", "alice123")
        val list = openPurchaseOrders(main)
        Flow.waitFor("the orders waiting") { orders(list).isNotEmpty() }

        // an order number the server does not know: the server's message
        scan(list.mDatabind.scView, "PO-NOPE")
        Flow.waitFor("the server's message") { ShadowToast.getTextOfLatestToast()?.contains("PO-NOPE") == true }
        // The server's text is shown verbatim as the toast.
        assertEquals("Order PO-NOPE does not exist in this warehouse", ShadowToast.getTextOfLatestToast())
        assertTrue(current(main) is ReceiptFragment)

        // a product code no waiting order holds: the app's own message
        list.mDatabind.label.performClick()
        Flow.idle(300)
        // The label opens a PopupWindow, which Robolectric's shadow application keeps as
        // latestPopupWindow.
        val popup = shadowOf(main.application).latestPopupWindow.contentView
        // row climbs from the text to the RecyclerView row, whose click selects the product-number
        // mode.
        row(popup.findViewWithText(R.string.wms_product_no)).performClick()
        Flow.idle(300)
        scan(list.mDatabind.scView, "NO-SUCH-SKU")
        Flow.waitFor("the app's message") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.wms_the_document_does_desc1) }
        assertTrue(current(main) is ReceiptFragment)
    }
}

/** The list row holding [view]. */
private fun row(view: View): View =
    if (view.parent is androidx.recyclerview.widget.RecyclerView) view else row(view.parent as View)

// ---- the user's steps ----

private fun openPurchaseOrders(main: MainActivity): ReceiptFragment {
    // Waits for the tile text first, because the home screen may still be loading. The return type
    // of waitForScreen is inferred as ReceiptFragment.
    Flow.waitFor("the receipt tile") { main.getString(R.string.wms_receipt_manager) in Flow.texts(main) }
    Flow.tap(main, main.getString(R.string.wms_receipt_manager))
    Flow.waitFor("the receipt types") { main.getString(R.string.purchase_order_receipt) in Flow.texts(main) }
    Flow.tap(main, main.getString(R.string.purchase_order_receipt))
    return waitForScreen(main)
}

/** The transfer order DB2026120001's examine page, from the transfer orders list, with the fan's good and bad rows scanned. */
private fun openTransfer(main: MainActivity): ReceiptExamineFragment {
    Flow.waitFor("the receipt tile") { main.getString(R.string.wms_receipt_manager) in Flow.texts(main) }
    Flow.tap(main, main.getString(R.string.wms_receipt_manager))
    Flow.tap(main, main.getString(R.string.transfer_order_receipt))
    // The transfer list is opened by scanning the order number rather than by tapping a row.
    scan(waitForScreen<ReceiptFragment>(main).mDatabind.scView, "DB2026120001")
    val detail = waitForScreen<ReceiptDetailsFragment>(main)
    Flow.waitFor("the order's items") { "Mini desk fan" in Flow.texts(main) }
    detail.mDatabind.root.findViewWithText(R.string.examine_receiving).performClick()
    val examine = waitForScreen<ReceiptExamineFragment>(main)
    scan(examine.mDatabind.labelProductNo, "FAN-MINI")
    // One FAN-MINI scan yields two rows, good and bad, which count later addresses by position 0
    // and 1.
    Flow.waitFor("the good and bad rows") { examine.mDatabind.rvProduct.adapter?.itemCount == 2 }
    return examine
}

/** Types [quantity] into the examine page's row at [position] (scrolled to). */
private fun count(examine: ReceiptExamineFragment, position: Int, quantity: Int) {
    // RecyclerView binds only rows near the screen, and findViewHolderForAdapterPosition returns
    // null for an unbound row, so the row is scrolled to first.
    examine.mDatabind.rvProduct.scrollToPosition(position)
    Flow.waitFor("row $position") { examine.mDatabind.rvProduct.findViewHolderForAdapterPosition(position) != null }
    examine.mDatabind.rvProduct.findViewHolderForAdapterPosition(position)!!.itemView
        .findViewById<EditText>(R.id.et_num).setText(quantity.toString())
    Flow.idle(200)
}

/** The order numbers the list shows (its rows, scrolled). */
private fun orders(list: ReceiptFragment) =
    (list.mDatabind.rvList.adapter as ReceiptRvAdapter).data.map { it.customOrderSn }

/** Scans [code] on the examine page and types [quantity] for its row, then confirms. */
private fun receiveItem(examine: ReceiptExamineFragment, code: String, quantity: Int) {
    // Assumes the scanned product's row lands at adapter position 0.
    scan(examine.mDatabind.labelProductNo, code)
    Flow.waitFor("the scanned product's row") {
        examine.mDatabind.rvProduct.findViewHolderForAdapterPosition(0) != null
    }
    val row = examine.mDatabind.rvProduct.findViewHolderForAdapterPosition(0)!!.itemView
    row.findViewById<EditText>(R.id.et_num).setText(quantity.toString())
    Flow.idle(200)
    // Asserted before clicking, so a disabled confirm fails here instead of the click being
    // ignored.
    assertTrue("confirm enabled", examine.mViewModel.isEnableConfirmClick.get())
    examine.mDatabind.cb.performClick()
    // The idle lets the confirmation's request and any question it raises arrive.
    Flow.idle(800)
}

/**
 * Depth-first, returns the first TextView whose text equals the string resource exactly; Buttons
 * are TextViews, so they match too. Throws an AssertionError listing the screen's texts when
 * nothing matches.
 */
private fun View.findViewWithText(id: Int): View {
    val text = context.getString(id)
    fun find(v: View): View? = when {
        v is android.widget.TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    return find(this) ?: throw AssertionError("no \"$text\" in ${Flow.texts(this)}")
}

/** Types [code] into a scan field and presses Enter, as a scanner does. */
private fun scan(field: View, code: String) {
    // The IME_ACTION_DONE editor action triggers the scan here, whereas QualityTest's scan sends
    // Enter key events.
    val edit = field.findViewById<EditText>(R.id.et_text)
    edit.setText(code)
    edit.onEditorAction(EditorInfo.IME_ACTION_DONE)
}

/**
 * The last ConfirmDialogFragment that is still showing, or null, so an earlier dismissed question
 * is never returned.
 */
private fun dialog(fragment: Fragment) =
    fragment.childFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().lastOrNull { it.dialog?.isShowing == true }

private fun confirm(fragment: Fragment) {
    Flow.waitFor("the question") { dialog(fragment) != null }
    // The idle lets the dialog's views settle before tv_confirm is clicked.
    Flow.idle(600)
    dialog(fragment)!!.dialog!!.findViewById<View>(R.id.tv_confirm).performClick()
}

private fun current(main: MainActivity) =
    (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment

/**
 * Passes only once the current fragment is a T with its view created. The idle afterwards lets the
 * view bind its data before the caller reads it.
 */
private inline fun <reified T : Fragment> waitForScreen(main: MainActivity): T {
    Flow.waitFor(T::class.java.simpleName) { current(main) is T && current(main)!!.view != null }
    Flow.idle(300)
    return current(main) as T
}

/** The wait quantities of an order's items in the stub's data. */
private fun waits(orderSn: String) = stubserver.ReceiptData.waits(TestServer.server, orderSn)
