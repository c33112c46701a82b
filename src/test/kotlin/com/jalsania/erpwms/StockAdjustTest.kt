package com.jalsania.erpwms

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.jalsania.erpwms.ui.activity.MainActivity
import com.jalsania.erpwms.ui.activity.SelectApprovalActivity
import com.jalsania.erpwms.ui.fragment.MainFragment
import com.jalsania.erpwms.ui.fragment.inventory_query.InventoryQueryFragment
import com.jalsania.erpwms.ui.fragment.stock_adjust.FailBoxFragment
import com.jalsania.erpwms.ui.fragment.stock_adjust.ProductAdjustFragment
import com.jalsania.erpwms.ui.fragment.stock_adjust.StockAdjustEntranceFragment
import com.jalsania.erpwms.ui.fragment.stock_adjust.SuccessFragment
import com.jalsania.erpwms.ui.fragment.stock_adjust.WarehouseTransferBoxFragment
import com.jalsania.erpwms.ui.fragment.stock_adjust.WarehouseTransferFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Jobs 21, 22, 23 and 25: stock adjust with approvers, bin transfer, box transfer. */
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
        Screens.clickText(main, main.getString(R.string.wms_inventory_checkout))
        tapText(Screens.await<StockAdjustEntranceFragment>(main).view!!, main.getString(R.string.product_adjust))
        return Screens.await(main)
    }

    /** Scans the product and the bin on the adjust page, until both cards show. */
    private fun productAndBin(adjust: ProductAdjustFragment, bin: String) {
        Screens.scan(adjust.mDatabind.scanProduct, "MUG-01")
        Flow.waitFor("the product card") { adjust.mDatabind.includeProductDetail.root.visibility == View.VISIBLE }
        Screens.scan(adjust.mDatabind.scanWarehouse, bin)
    }

    @Test
    fun adjustsWithTwoApproversAndTheQueryShowsIt() {
        val main = Flow.home("keeper", "keeper123")
        val adjust = productAdjust(main)
        productAndBin(adjust, "A-01-01")
        Flow.waitFor("the bin card") { adjust.mDatabind.includeWarehouseDetail.root.visibility == View.VISIBLE }
        Screens.type(adjust.mDatabind.etTotalCount, "40")
        adjust.mDatabind.btnConfirm.performClick()

        // the flow asks for approvers: pick two
        val approval = Flow.launch(Flow.nextIntent(main, SelectApprovalActivity::class.java)) as SelectApprovalActivity
        val users = approval.mDatabind.recyclerView
        Flow.waitFor("the approvers") { users.findViewHolderForAdapterPosition(2) != null }
        assertTrue(Flow.texts(users).toString(), "Alice Chen" in Flow.texts(users) && "Locked User" !in Flow.texts(users))
        users.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        users.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val chosen = approval.whAdapter!!.data.take(2).map { it.uid }
        approval.mDatabind.btnConfirm.performClick()
        Flow.idle(300)
        assertTrue(approval.isFinishing)

        val success = Screens.await<SuccessFragment>(main)
        assertTrue(main.getString(R.string.submit_success) in Flow.texts(success.view!!))
        assertEquals(40, Screens.stock("A-01-01", "501"))
        val order = Screens.data().getAsJsonArray("adjust_orders").last().asJsonObject
        assertEquals(chosen.toSet(), order.getAsJsonArray("audit_user").map { it.asString }.toSet())
        assertEquals(2, order.getAsJsonArray("audit_user").size())
        assertEquals(30, order["before"].asInt)

        // back home, the inventory query shows the new stock (40 + 12 in A-01-02)
        success.mDatabind.confirmBackHome.performClick()
        Screens.await<MainFragment>(main)
        Screens.clickText(main, main.getString(R.string.wms_inventory_storage))
        val query = Screens.await<InventoryQueryFragment>(main)
        Screens.scan(query.mDatabind.scView, "MUG-01")
        val rows = Screens.rows(query.mDatabind.rvProduct, 2)
        assertTrue(rows.toString(), "52" in rows && "35" in rows)
    }

    @Test
    fun adjustRefusesAnUnknownBinAnEmptyCountAndLessThanLocked() {
        val main = Flow.home("keeper", "keeper123")
        val adjust = productAdjust(main)
        productAndBin(adjust, "Z-99-99")
        Flow.waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "Bin Z-99-99 does not exist" }
        assertEquals(View.GONE, adjust.mDatabind.includeWarehouseDetail.root.visibility)

        Screens.scan(adjust.mDatabind.scanWarehouse, "A-01-01")
        Flow.waitFor("the bin card") { adjust.mDatabind.includeWarehouseDetail.root.visibility == View.VISIBLE }
        adjust.mDatabind.btnConfirm.performClick()
        assertEquals(
            main.getString(R.string.please_input_message, main.getString(R.string.stock_number)),
            ShadowToast.getTextOfLatestToast()
        )
        Screens.type(adjust.mDatabind.etTotalCount, "3")
        adjust.mDatabind.btnConfirm.performClick()
        assertEquals(main.getString(R.string.adjust_count_need_more_than_lock_count), ShadowToast.getTextOfLatestToast())
        Flow.idle(500)
        assertEquals(30, Screens.stock("A-01-01", "501"))
    }

    private fun binTransfer(main: MainActivity): WarehouseTransferFragment {
        Screens.clickText(main, main.getString(R.string.wms_inventory_transfers))
        Screens.clickText(main, main.getString(R.string.wms_product_transfer))
        val transfer = Screens.await<WarehouseTransferFragment>(main)
        Flow.idle(1200) // the page skips its checks for its first second
        Screens.scan(transfer.mDatabind.scanProduct, "MUG-01")
        Flow.waitFor("the product card") { transfer.mDatabind.includeProductDetail.root.visibility == View.VISIBLE }
        Screens.scan(transfer.mDatabind.scanOriginWarehouse, "A-01-02")
        Flow.waitFor("the bin card") { transfer.mDatabind.includeWarehouseDetail.root.visibility == View.VISIBLE }
        return transfer
    }

    @Test
    fun movesStockFromOneBinToAnother() {
        val main = Flow.home("keeper", "keeper123")
        val transfer = binTransfer(main)
        Screens.type(transfer.mDatabind.etTotalCount, "5")
        Screens.scan(transfer.mDatabind.scanNewWarehouse, "B-02-01")
        transfer.mDatabind.btnConfirm.performClick()

        val success = Screens.await<SuccessFragment>(main)
        assertTrue(main.getString(R.string.transfer_success) in Flow.texts(success.view!!))
        assertEquals(7, Screens.stock("A-01-02", "501"))
        assertEquals(5, Screens.stock("B-02-01", "501"))
    }

    @Test
    fun transferRefusesMoreThanTheBinHoldsAndAnUnknownBin() {
        val main = Flow.home("keeper", "keeper123")
        val transfer = binTransfer(main)
        Screens.type(transfer.mDatabind.etTotalCount, "13")
        transfer.mDatabind.btnConfirm.performClick()
        assertEquals(main.getString(R.string.transfer_count_need_less_than_unlock_count), ShadowToast.getTextOfLatestToast())

        Screens.type(transfer.mDatabind.etTotalCount, "5")
        Screens.scan(transfer.mDatabind.scanNewWarehouse, "Z-99-99")
        Flow.waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "Bin Z-99-99 does not exist" }
        assertEquals("", transfer.mDatabind.scanNewWarehouse.getEditText())
        assertEquals(12, Screens.stock("A-01-02", "501"))
    }

    private fun boxTransfer(main: MainActivity, bin: String, vararg boxes: String) {
        Screens.clickText(main, main.getString(R.string.wms_inventory_transfers))
        Screens.clickText(main, main.getString(R.string.wms_box_transfer))
        val page = Screens.await<WarehouseTransferBoxFragment>(main).view!!
        boxes.forEach { box ->
            enter(field(page, "Scan box code"), box)
            Flow.waitFor("box $box listed") { box in Flow.texts(page) }
        }
        enter(field(page, "Scan bin code"), bin)
        Screens.clickText(main, "Finish")
    }

    @Test
    fun movesTwoBoxesToABin() {
        val main = Flow.home("keeper", "keeper123")
        boxTransfer(main, "C-03-01", "BX0001", "BX0002")
        val success = Screens.await<SuccessFragment>(main)
        assertTrue(main.getString(R.string.transfer_success) in Flow.texts(success.view!!))
        val bins = Screens.data().getAsJsonArray("boxes").associate { it.asJsonObject["order_sn"].asString to it.asJsonObject["whb_code"].asString }
        assertEquals("C-03-01", bins["BX0001"])
        assertEquals("C-03-01", bins["BX0002"])
    }

    @Test
    fun boxTransferToAnUnknownBinListsTheFailedBox() {
        val main = Flow.home("keeper", "keeper123")
        boxTransfer(main, "Z-99-99", "BX0003")
        val fail = Screens.await<FailBoxFragment>(main)
        val texts = Flow.texts(fail.view!!)
        assertTrue(texts.toString(), texts.any { "BX0003" in it } && texts.any { "Bin Z-99-99 does not exist" in it })
        assertEquals("B-02-01", Screens.data().getAsJsonArray("boxes").first { it.asJsonObject["order_sn"].asString == "BX0003" }.asJsonObject["whb_code"].asString)
    }

    /** Taps the view that shows [text] (its nearest clickable ancestor). */
    private fun tapText(root: View, text: String) {
        var view: View? = find(root) { it is TextView && it.text.toString() == text }
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        Flow.idle(300)
    }

    private fun field(root: View, hint: String): EditText = find(root) { it is EditText && it.hint?.toString() == hint } as EditText

    private fun enter(edit: EditText, text: String) {
        edit.setText(text)
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE)
        Flow.idle(300)
    }

    private fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }
}
