package com.jalsania.erpwms

import com.jalsania.erpwms.ShelvesFlow.at
import com.jalsania.erpwms.ShelvesFlow.fields
import com.jalsania.erpwms.ShelvesFlow.record
import com.jalsania.erpwms.ShelvesFlow.scan
import com.jalsania.erpwms.ShelvesFlow.shelves
import com.jalsania.erpwms.ShelvesFlow.tap
import com.jalsania.erpwms.ShelvesFlow.until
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

/** Job 13: boxes go to a bin; a bin the warehouse does not hold sends them to the fail page. */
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
        val main = shelves()
        tap(main, "Box shelving")
        val boxes = at<ShelvesBoxDetailFragment>(main)
        val (binField, boxField) = fields(boxes.requireView(), 2)
        scan(binField, "B-02-01")
        scan(boxField, "BOX-0001")
        until("the first box") { boxes.mViewModel.boxItemList.size == 1 }
        scan(boxField, "BOX-0002")
        until("the second box") { boxes.mViewModel.boxItemList.size == 2 }
        tap(main, main.getString(R.string.wms_confirm))

        at<ShelvesFinishFragment>(main)
        assertEquals("B-02-01", record("shelfBoxes", "boxCode", "BOX-0001")["binCode"].asString)
        assertEquals("B-02-01", record("shelfBoxes", "boxCode", "BOX-0002")["binCode"].asString)

        // a bin the warehouse doesn't hold: the box stays where it was and shows on the fail page
        main.onBackPressedDispatcher.onBackPressed()
        val again = at<ShelvesBoxDetailFragment>(main)
        val (bin2, box2) = fields(again.requireView(), 2)
        bin2.setText("Z-99")
        scan(box2, "BOX-0003")
        until("the box") { again.mViewModel.boxItemList.size == 1 }
        tap(main, main.getString(R.string.wms_confirm))
        val fail = at<FailBoxFragment>(main)
        assertTrue(Flow.texts(fail.requireView()).toString(), "Bin Z-99 does not exist in this warehouse" in Flow.texts(fail.requireView()))
        assertEquals("STG-02", record("shelfBoxes", "boxCode", "BOX-0003")["binCode"].asString)
    }
}
