/*
 * Exercises outbound from the home menu as a user would, and holds Screens, the view-level helpers
 * it shares with the take-stock tests. Each test reaches a typed order list through list() and
 * opens an order either by a scan or by its row. It confirms the order on the detail page, then
 * reads the stub server's record through order() to check the status and who shipped it. Screens
 * reads the nav host's primary fragment, waits for it to be shown, reads adapter data, clicks text
 * views in the activity or in dialogs, and types scans as a hardware scanner does. closeAll runs
 * after each test, so no activity outlives it.
 */
package com.jalsania.erpwms

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.JsonObject
import com.jalsania.erpwms.ui.activity.MainActivity
import com.jalsania.erpwms.ui.fragment.MainFragment
import com.jalsania.erpwms.ui.fragment.outbound.OutboundDetailFragment
import com.jalsania.erpwms.ui.fragment.outbound.OutboundFinishFragment
import com.jalsania.erpwms.ui.fragment.outbound.OutboundListFragment
import com.jalsania.erpwms.ui.fragment.outbound.PickerOutboundItemFragment
import com.jalsania.erpwms.ui.adapter.OutboundListAdapter
import com.jalsania.erpwms.ui.adapter.OutboundDetailAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Job 16: outbound (scan out) from the home menu. */
@RunWith(RobolectricTestRunner::class)
class OutboundTest {

    @Before
    fun server() {
        Flow.begin()
    }

    @After
    fun close() {
        Screens.closeAll()
    }

    /**
     * Reads the order's JSON as the stub server holds it now, so the assertions check what
     * confirming changed on the server side.
     */
    private fun order(sn: String): JsonObject = stubserver.Outbound.order(TestServer.server, sn)

    /** From the home menu to the list of one outbound type. */
    private fun list(main: MainActivity, type: String): OutboundListFragment {
        // Two taps, first the seal-scanning menu and then the order type; Screens.at waits until
        // the list fragment is the shown destination.
        Flow.tap(main, "Scan the seal")
        Flow.tap(main, type)
        return Screens.at(main)
    }

    @Test
    fun aUserShipsAShippingOrderByScanAndATransferOrderFromTheList() {
        val main = Flow.home("oscar", "oscar123")
        val shipping = list(main, "Shipping order outbound")
        // The list is compared whole and in order, so an extra order or a reordered one fails the
        // wait.
        Flow.waitFor("the waiting shipping orders") { Screens.orders(shipping) == listOf("SO-24060101", "SO-24060102") }

        // a number both orders hold: the picker lists them under its title
        Screens.scan(shipping.mDatabind.scView, "SO-240601")
        // The picker is a child fragment of the list, found by its tag; the cast throws if the
        // scan opened no picker.
        val picker = shipping.childFragmentManager.findFragmentByTag("PickerOutboundItemFragment") as PickerOutboundItemFragment
        // bind is nullable until the picker's view exists; the wait ends once the first row is
        // laid out and shown.
        Flow.waitFor("the picker's orders") { picker.bind?.rvList?.findViewHolderForAdapterPosition(0)?.itemView?.isShown == true }
        // The picker's texts must begin with its title followed by the first order.
        assertTrue(Flow.texts(picker.bind!!.root).toString(), Flow.texts(picker.bind!!.root).take(2) == listOf("Please select", "SO-24060101"))
        picker.bind!!.rvList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = Screens.at<OutboundDetailFragment>(main)
        Flow.waitFor("the order's lines") { Screens.lines(detail) == listOf("MUG-350-BLK", "LAMP-LED-01") }
        val lines = Flow.texts(main)
        // Only presence is checked, anywhere on the screen, not which row shows the 15.
        assertTrue(lines.toString(), lines.containsAll(listOf("SO-24060101", "15")))
        Screens.clickText(main, "Confirm")
        Screens.at<OutboundFinishFragment>(main)
        // These fields are read once the finish page is shown, by which time the confirm request
        // has been answered.
        assertEquals("shipped", order("SO-24060101").get("status").asString)
        assertEquals("oscar", order("SO-24060101").get("shipped_by").asString)

        // the finish page goes on with the list, where the shipped order is gone
        Screens.clickText(main, "Continue outbound")
        val again = Screens.at<OutboundListFragment>(main)
        // The same wait confirms that the list was reloaded from the server and not kept from
        // before.
        Flow.waitFor("the list without the shipped order") { Screens.orders(again) == listOf("SO-24060102") }

        // Back from the list returns to the type menu, where the transfer type is chosen next.
        main.onBackPressedDispatcher.onBackPressed()
        Flow.tap(main, "Transfer order outbound")
        val transfer = Screens.at<OutboundListFragment>(main)
        Flow.waitFor("the waiting transfer order") { Screens.orders(transfer) == listOf("TO-24060201") }
        // This time the order is opened from its row instead of by a scan.
        transfer.mDatabind.rvList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val transferDetail = Screens.at<OutboundDetailFragment>(main)
        Flow.waitFor("the transfer order's line") { Screens.lines(transferDetail) == listOf("CHAIR-FOLD-WD") }
        Screens.clickText(main, "Confirm")
        Screens.at<OutboundFinishFragment>(main)
        assertEquals("shipped", order("TO-24060201").get("status").asString)

        Screens.clickText(main, "Back to home")
        Screens.at<MainFragment>(main)
    }

    @Test
    fun scansOfAnUnknownOrAShippedOrderShowTheServersMessage() {
        val main = Flow.home("oscar", "oscar123")
        val transfer = list(main, "Transfer order outbound")
        // Gives the list time to load before the first scan; nothing here waits on its rows.
        Flow.idle(500)

        // Each refusal shows as a toast, and the waits compare the whole message, including the
        // order number and the status in brackets.
        Screens.scan(transfer.mDatabind.scView, "TO-99999999")
        Flow.waitFor("the unknown order's message") {
            ShadowToast.getTextOfLatestToast() == "Outbound order TO-99999999 does not exist"
        }
        Screens.scan(transfer.mDatabind.scView, "TO-24060202")
        Flow.waitFor("the shipped order's message") {
            ShadowToast.getTextOfLatestToast() == "Order TO-24060202 is not waiting for outbound (shipped)"
        }
        Flow.idle(300)
        // After both refusals the user is still on the list, because neither scan navigated away.
        assertTrue(Screens.current(main) is OutboundListFragment)
    }
}

/** What the outbound and take-stock tests do on the app's screens, as a user does it. */
object Screens {

    /**
     * The nav host's primary navigation fragment is the destination on screen; the result is
     * nullable, as the child manager may have none set.
     */
    fun current(main: MainActivity): Fragment? =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** Waits until the screen shown is an [F] with its view, and returns it. */
    inline fun <reified F : Fragment> at(main: MainActivity): F {
        // Waiting for isShown, not only the type, keeps a fragment that is not yet attached from
        // passing; the cast after it fails only if the screen changes between the two calls.
        Flow.waitFor("the ${F::class.java.simpleName}") { (current(main) as? F)?.view?.isShown == true }
        return current(main) as F
    }

    /** The order numbers the list holds (the rows the user scrolls through). */
    fun orders(list: OutboundListFragment): List<String> =
        (list.mDatabind.rvList.adapter as OutboundListAdapter).data.map { it.orderSn }

    /** The SKUs of the order's lines on the detail page. */
    fun lines(detail: OutboundDetailFragment): List<String> =
        (detail.mDatabind.rvList.adapter as OutboundDetailAdapter).data.map { it.sku }

    /**
     * Destroys what the test opened, also the screens started outside [Flow.launch] (the login): a
     * language applied at the next test's start would recreate the ones left open.
     */
    fun closeAll() {
        Flow.destroyLaunched()
        // The utility library's activity list also holds activities started outside Flow; only
        // those not yet destroyed get the pause, stop and destroy calls, in that lifecycle order.
        val instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation()
        com.blankj.utilcode.util.ActivityUtils.getActivityList().filter { !it.isDestroyed }.forEach {
            instrumentation.callActivityOnPause(it)
            instrumentation.callActivityOnStop(it)
            instrumentation.callActivityOnDestroy(it)
        }
        // Lets work posted by the destroy calls run before the next test starts.
        Flow.idle(200)
    }

    /** Clicks the shown view whose text is [text] (a button, a row's label). */
    fun clickText(main: MainActivity, text: String) {
        var found: View? = null
        Flow.waitFor("a '$text' button") {
            // The last match in depth-first order is taken, so with several equal labels the view
            // drawn latest is chosen.
            found = views(main.window.decorView).lastOrNull { it is TextView && it.text.toString() == text && it.isShown }
            found != null
        }
        found!!.performClick()
        Flow.idle(200)
    }

    /** Clicks the view showing [text] in a dialog that shows [title] (a confirm dialog's button). */
    fun clickInDialog(title: String, text: String) {
        var found: View? = null
        Flow.waitFor("a dialog '$title' with '$text'") {
            // Only showing dialogs with a TextView equal to title are searched; in the first of
            // them that also has a shown view equal to text, the last such view wins.
            found = org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }
                .mapNotNull { it.window?.decorView?.let(::views) }
                .filter { all -> all.any { it is TextView && it.text.toString() == title } }
                .firstNotNullOfOrNull { all -> all.lastOrNull { it is TextView && it.text.toString() == text && it.isShown } }
            found != null
        }
        found!!.performClick()
        Flow.idle(200)
    }

    /**
     * Flattens a view tree in pre-order: the view itself first, then each child's subtree in child
     * order.
     */
    fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** What a hardware scanner does: the code typed into the scan field (the first one in [field]), then Enter. */
    fun scan(field: View, code: String) {
        // Idling first lets pending screen work settle before typing.
        Flow.idle(100)
        // Takes the first EditText in pre-order under field; first throws if field holds none.
        val edit = views(field).first { it is EditText } as EditText
        edit.requestFocus()
        edit.setText(code)
        // Both halves of the key press are sent, as a scanner ends its code with a full Enter.
        edit.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        edit.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        Flow.idle(200)
    }
}
