/*
 * Logs in to the home screen, opens the network request log screen from the net library, and
 * checks that it lists the login's requests. It then checks that its clean button empties the list
 * and shows the empty state. Flow.destroyLaunched closes what Flow started after each test.
 */
package com.jalsania.erpwms

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvevo.net.log.NetRequestRecordActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 30: the network request log lists the requests the app made (the login's) and clears them. */
@RunWith(RobolectricTestRunner::class)
class NetLogTest {

    @Before
    fun server() {
        Flow.begin()
    }

    @After
    fun close() {
        Flow.destroyLaunched()
    }

    @Test
    fun theLogListsTheLoginsRequestsAndClears() {
        val main = Flow.home("alice", "alice123")
        // launch only starts the activity from main; Flow.nextIntent picks up the intent and
        // Flow.launch builds the screen from it.
        NetRequestRecordActivity.launch(main)
        val log = Flow.launch(Flow.nextIntent(main, NetRequestRecordActivity::class.java))
        val list = log.findViewById<RecyclerView>(com.galvevo.net.R.id.recycler_view)
        // Both counts must be above zero: the adapter may hold rows before the RecyclerView has
        // laid out any child whose text can be read.
        Flow.waitFor("the recorded requests") { (list.adapter?.itemCount ?: 0) > 0 && list.childCount > 0 }
        // the oldest (the login's) at the bottom of the list
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        Flow.idle(200)
        val shown = Flow.texts(log)
        assertTrue(shown.toString(), shown.any { it.endsWith("/newadmin/api/passport/getLoginSecretKey") })
        assertTrue(shown.toString(), shown.any { it.endsWith("/newadmin/api/passport/login") })
        // Matches the method-and-status text of a successful POST row as the log formats it, with
        // two spaces between them.
        assertTrue(shown.toString(), shown.any { it.startsWith("POST  200") })

        // After cleaning, the wait reads the adapter count, because the empty view and its text
        // only settle after the list is emptied.
        log.findViewById<TextView>(com.galvevo.net.R.id.tvClean).performClick()
        Flow.waitFor("the emptied log") { list.adapter?.itemCount == 0 }
        assertEquals(View.VISIBLE, log.findViewById<View>(com.galvevo.net.R.id.tv_empty).visibility)
        assertTrue(Flow.texts(log).toString(), log.getString(R.string.wms_no_data_available) in Flow.texts(log))
    }
}
