package com.jalsania.erpwms

import com.jalsania.erpwms.ShelvesFlow.at
import com.jalsania.erpwms.ShelvesFlow.scan
import com.jalsania.erpwms.ShelvesFlow.shelves
import com.jalsania.erpwms.ShelvesFlow.tap
import com.jalsania.erpwms.ShelvesFlow.until
import com.jalsania.erpwms.ui.fragment.shelves.ShelvesDetailFragment
import com.jalsania.erpwms.ui.fragment.shelves.ShelvesListFragment
import com.jalsania.erpwms.ui.fragment.shelves.ShelvesPrefixListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Job 11: an unknown order, product or bin and an empty bin are refused with a message. */
@RunWith(RobolectricTestRunner::class)
class ShelvesOrderErrorsTest {

    @Before
    fun server() {
        Flow.begin()
    }

    @After
    fun close() {
        Flow.destroyLaunched()
    }

    @Test
    fun unknownOrderBinAndEmptyFieldsAreRefused() {
        val main = shelves()
        tap(main, "Purchase shelving")
        val list = at<ShelvesListFragment>(main)
        scan(list.mDatabind.scView, "IB-9999")
        until("the unknown order's message") { ShadowToast.showedToast("No order waiting for put-away matches IB-9999") }

        scan(list.mDatabind.scView, "IB-1001")
        at<ShelvesPrefixListFragment>(main).mDatabind.btnConfirm.performClick()
        val detail = at<ShelvesDetailFragment>(main)
        until("the order number") { detail.mViewModel.inboundOrder.get() == "IB-1001" }
        // confirming with no bin
        detail.ProxyClick().clickConfirm()
        assertEquals(main.getString(R.string.wms_wh_no_empty), ShadowToast.getTextOfLatestToast())
        scan(detail.mDatabind.labelProductNo, "NOPE-1")
        until("the unknown product's message") { ShadowToast.showedToast(main.getString(R.string.product_not_exist)) }
        scan(detail.mDatabind.labelWh, "Z-99")
        until("the unknown bin's message") { ShadowToast.showedToast("Bin Z-99 does not exist in this warehouse") }
        assertEquals("", detail.mViewModel.wareHouse.get())
    }
}
