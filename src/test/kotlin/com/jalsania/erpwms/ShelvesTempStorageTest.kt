/*
 * Covers put-away from the staging bin. A product is scanned and given a quantity in its row, and
 * then a target bin is scanned, where an unknown bin is refused with a toast. Confirming moves the
 * stock, which the stub server's records confirm. When the server's staging stock is cut below the
 * requested amount, the line fails and the fail page counts it. A second test picks a product
 * through the list icon and the SKU search.
 */
package com.jalsania.erpwms

import android.view.View
import android.widget.TextView
import com.jalsania.erpwms.ShelvesFlow.at
import com.jalsania.erpwms.ShelvesFlow.editText
import com.jalsania.erpwms.ShelvesFlow.firstRow
import com.jalsania.erpwms.ShelvesFlow.qty
import com.jalsania.erpwms.ShelvesFlow.scan
import com.jalsania.erpwms.ShelvesFlow.shelves
import com.jalsania.erpwms.ShelvesFlow.tap
import com.jalsania.erpwms.ShelvesFlow.until
import com.jalsania.erpwms.ui.fragment.shelves.ShelvesOrTransferFailFragment
import com.jalsania.erpwms.ui.fragment.shelves.ShelvesSelectSkuFragment
import com.jalsania.erpwms.ui.fragment.shelves.ShelvesTempStorageDetailFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Job 12: stock in a staging bin moves to a shelf bin; an unknown bin is refused; a line that fails shows on the fail page. */
@RunWith(RobolectricTestRunner::class)
class ShelvesTempStorageTest {

    @Before
    fun server() {
        Flow.begin()
    }

    @After
    fun close() {
        Flow.destroyLaunched()
    }

    @Test
    fun stagingStockMovesToATargetBin() {
        val main = shelves()
        tap(main, "Temporary storage shelving")
        val temp = at<ShelvesTempStorageDetailFragment>(main)
        // Waits until the view model has loaded its staging bin; the stock figures below are read
        // from this bin.
        until("the staging bin") { temp.mViewModel.tempStoragePositionKey == "STG-01" }
        scan(temp.mDatabind.labelProductNo, "LAMP-02")
        val row = firstRow(temp.mDatabind.rvProductList)
        // Sets the quantity in the row's quantity field; editText finds the EditText inside that
        // view.
        editText(row.findViewById(R.id.et_input_quantity)).setText("3")

        // The unknown bin is scanned first, then a known one, so the refusal toast and a later
        // success are both checked on one page.
        scan(temp.mDatabind.labelWh, "Z-99")
        until("the unknown bin's message") { ShadowToast.showedToast("Bin Z-99 does not exist in this warehouse") }
        scan(temp.mDatabind.labelWh, "A-01-01")
        // The confirm flag turns on only after a bin has been accepted.
        until("the checked bin") { temp.mViewModel.isCanClick.get() }
        temp.mDatabind.btnConfirm.performClick()

        until("the success message") { ShadowToast.showedToast(main.getString(R.string.wms_shelves_success)) }
        // The target bin held 8 lamps and gains 3, giving 11; the staging bin keeps 5, so it held
        // 8 before.
        assertEquals(8 + 3, qty("A-01-01", "LAMP-02"))
        assertEquals(5, qty("STG-01", "LAMP-02"))
        // the page is cleared for the next product
        assertEquals(0, temp.mDatabind.rvProductList.adapter!!.itemCount)

        // the 5 left, of which another scanner takes 4 meanwhile: the line fails, and the fail page counts it
        scan(temp.mDatabind.labelProductNo, "LAMP-02")
        // Asks for all 5 lamps left in the staging bin.
        editText(firstRow(temp.mDatabind.rvProductList).findViewById(R.id.et_input_quantity)).setText("5")
        scan(temp.mDatabind.labelWh, "A-01-01")
        until("the checked bin") { temp.mViewModel.isCanClick.get() }
        // Takes 4 of them on the server after the bin check and before confirm, so the server
        // holds 1 while the page asks for 5.
        stubserver.ShelvesData.take(TestServer.server, "STG-01", "LAMP-02", 4)
        temp.mDatabind.btnConfirm.performClick()
        val fail = at<ShelvesOrTransferFailFragment>(main)
        // Only the start of the counts text is fixed; the rest of it is not checked.
        until("the counts") { Flow.texts(fail.requireView()).any { it.startsWith("Shelved successfully 0 Failed 1 ") } }
        // The single remaining lamp is untouched, so the failed line moved nothing.
        assertEquals(1, qty("STG-01", "LAMP-02"))
        // continuing, the page is as it was left: cleared
        // (the button acts on a finger's press)
        InventoryScreens.find(fail.requireView()) { it is TextView && it.text == main.getString(R.string.wms_continue_shelves) }!!
            .apply { isPressed = true }.performClick()
        // Lets the return to the detail page finish before it is looked up again.
        Flow.idle(1000)
        // A fresh lookup, since the detail fragment shown after the fail page may be a new
        // instance.
        assertEquals(0, at<ShelvesTempStorageDetailFragment>(main).mDatabind.rvProductList.adapter!!.itemCount)
    }

    @Test
    fun theListIconPicksAProductOfTheStagingBin() {
        val main = shelves()
        tap(main, "Temporary storage shelving")
        val temp = at<ShelvesTempStorageDetailFragment>(main)
        until("the staging bin") { temp.mViewModel.tempStoragePositionKey == "STG-01" }
        // a lamp put away first: the page clears, and the pick below is its only line
        scan(temp.mDatabind.labelProductNo, "LAMP-02")
        // The lamp is put away first, so the page is cleared and the later pick is its only line.
        editText(firstRow(temp.mDatabind.rvProductList).findViewById(R.id.et_input_quantity)).setText("3")
        scan(temp.mDatabind.labelWh, "A-01-01")
        until("the checked bin") { temp.mViewModel.isCanClick.get() }
        temp.mDatabind.btnConfirm.performClick()
        until("the success message") { ShadowToast.showedToast(main.getString(R.string.wms_shelves_success)) }
        // The list icon inside the product label opens the SKU picker for the staging bin.
        temp.mDatabind.labelProductNo.findViewById<View>(R.id.iv_list).performClick()
        at<ShelvesSelectSkuFragment>(main)
        // Polls until the picker shows both products and the figure 20.
        until("the bin's products") { Flow.shown(main).containsAll(listOf("Desk lamp", "Paper cups", "20")) }
        Flow.search(main, "cup")
        // The search must hide the lamp and keep the cups.
        until("the cups alone") { Flow.shown(main).let { "Paper cups" in it && "Desk lamp" !in it } }
        tap(main, "Paper cups")

        val back = at<ShelvesTempStorageDetailFragment>(main)
        // The picked product comes back as the page's only line, with no leftover lamp line.
        assertTrue("CUP-03" in Flow.texts(firstRow(back.mDatabind.rvProductList)))
        assertEquals(1, back.mDatabind.rvProductList.adapter!!.itemCount)
        editText(firstRow(back.mDatabind.rvProductList).findViewById(R.id.et_input_quantity)).setText("5")
        scan(back.mDatabind.labelWh, "A-01-01")
        until("the checked bin") { back.mViewModel.isCanClick.get() }
        back.mDatabind.btnConfirm.performClick()
        // Polls the server until the target bin holds 5 cups, which assumes it held no cups
        // before.
        until("the cups put away") { qty("A-01-01", "CUP-03") == 5 }
    }
}
