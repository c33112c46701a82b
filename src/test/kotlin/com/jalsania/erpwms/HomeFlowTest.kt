/*
 * Follows login into warehouse selection and the home menu. The first test switches the warehouse
 * list to the overseas tab and picks its second row. It then checks the cached warehouse code and
 * the warehouse name held app-wide. The second test compares the home tiles of two accounts with
 * different permissions. It then checks that one back press only shows the exit hint and a second
 * finishes the activity.
 */
package com.jalsania.erpwms

import android.os.Looper
import com.jalsania.erpwms.app.appViewModel
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs 3 and 4: warehouse selection, then the home menu by the user's permissions. */
@RunWith(RobolectricTestRunner::class)
class HomeFlowTest {

    @Before
    fun server() {
        Flow.begin()
    }

    @After
    fun close() {
        Flow.destroyLaunched()
    }

    @Test
    fun theChosenWarehouseIsCachedAndMainOpens() {
        val select = Flow.warehouses("alice", "alice123")
        assertEquals(4, select.whAdapter!!.data.size)
        // the overseas tab asks for type 3
        select.mDatabind.tvRight.performClick()
        // The tab reloads the list asynchronously, so a first row of type 3 marks the new data.
        Flow.waitFor("the overseas warehouses") { select.whAdapter!!.data.firstOrNull()?.type == 3 }
        assertEquals(2, select.whAdapter!!.data.size)
        Flow.waitFor("the rows") { select.mDatabind.recyclerView.findViewHolderForAdapterPosition(1) != null }
        select.mDatabind.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val next = Flow.nextIntent(select)
        // Queued main-looper work is drained before the cache and view-model asserts.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertEquals("12", CacheUtil.getWhCodeCache())
        assertEquals("Frankfurt Overseas Warehouse", appViewModel.appWhName.value)
    }

    @Test
    fun tilesFollowThePermissionsAndBackTwiceExits() {
        val alice = Flow.texts(Flow.home("alice", "alice123"))
        assertTrue(alice.toString(), "Receipt management" in alice && "Pick and ship" in alice)
        assertFalse(alice.toString(), "Inventory storage" in alice)

        // A second login in the same test: home waits until the earlier account's tiles have given
        // way to this one's.
        val main = Flow.home("boss", "boss123")
        val boss = Flow.texts(main)
        assertTrue(boss.toString(), "Receipt management" in boss && "Inventory storage" in boss)

        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(main.getString(R.string.wms_tryagain_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressedDispatcher.onBackPressed()
        // The looper runs briefly before checking that the second press finished the activity.
        Flow.idle(50)
        assertTrue(main.isFinishing)
    }
}
