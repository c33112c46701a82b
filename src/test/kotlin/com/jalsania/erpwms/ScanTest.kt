/*
 * Drives the receipt and take-stock screens under Robolectric to check that a code delivered by
 * the scanner broadcast is handled like a code typed into the scan field and submitted with Enter.
 * ScanScreens supplies the route: log in through Flow.home, tap Compose tiles by their visible
 * text, and poll until the navigation host's primary fragment is the wanted screen and its scan
 * field holds focus. A scan is an application-wide broadcast carrying the code under
 * ScannerConfig's extra key, followed by a short idle so the receiver and the lookup it starts can
 * run. Flow.begin runs before each test, and Flow.destroyLaunched runs after it.
 */
package com.jalsania.erpwms

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.jalsania.erpwms.scan.ScannerConfig
import com.jalsania.erpwms.ui.activity.MainActivity
import com.jalsania.erpwms.ui.fragment.receipt.ReceiptDetailsFragment
import com.jalsania.erpwms.ui.fragment.receipt.ReceiptEnterFragment
import com.jalsania.erpwms.ui.fragment.receipt.ReceiptFragment
import com.jalsania.erpwms.ui.fragment.takestock.TakeStockListFragment
import com.jalsania.erpwms.ui.fragment.takestock.TakeStockPrefixFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Job 27 on the receipt screen's scan field: the hardware scanner's broadcast does what typing the
 * code and pressing Enter does; on the take-stock list, the field keeps taking scans.
 */
@RunWith(RobolectricTestRunner::class)
class ScanTest {

    /**
     * Every test starts from Flow.begin, and the Flow helpers used below are only called after it
     * has run.
     */
    @Before
    fun server() {
        Flow.begin()
    }

    /**
     * Destroys the activities Flow launched, so screens from one test are not still open in the
     * next.
     */
    @After
    fun close() {
        Flow.destroyLaunched()
    }

    @Test
    fun scannerBroadcastDoesWhatTypingDoes() {
        val main = ScanScreens.receiptScreen()
        // The field is reached through the fragment's data binding; the !! fails the test at once
        // if the scan view has no text field.
        val field = (ScanScreens.current(main) as ReceiptFragment).mDatabind.scView.etText!!

        // typed: an order number no order has
        field.setText("PO-NONE-1")
        // A full Enter press, down then up, so the result does not depend on which of the two
        // events the field reacts to.
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        // For an order the server does not have, the only visible answer is a toast, so the test
        // polls until the latest toast matches that exact text.
        Flow.waitFor("the typed code's answer") {
            ShadowToast.getTextOfLatestToast() == "Order PO-NONE-1 does not exist in this warehouse"
        }

        // scanned: the same answer
        ShadowToast.reset()
        // The broadcast never touches the field directly, so this toast proves the receiver feeds
        // the code into the same lookup. The toast reset and the new number together ensure the
        // match cannot be the leftover toast from the typed code.
        scan("PO-NONE-2")
        Flow.waitFor("the scanned code's answer") {
            ShadowToast.getTextOfLatestToast() == "Order PO-NONE-2 does not exist in this warehouse"
        }

        // scanned: the order's number opens the order
        scan("CG-1001")
        // A known order number navigates instead of showing a toast, so success shows up as the
        // primary fragment switching to the details page.
        Flow.waitFor("the order's receipt page") { ScanScreens.current(main) is ReceiptDetailsFragment }
    }

    @Test
    fun theScannerScansTwiceInARowOnTheTakeStockList() {
        // The take-stock list is reached as a different user from the receipt test.
        val main = Flow.home("oscar", "oscar123")
        Flow.tap(main, "Stocktaking")
        // The scan is sent only once the list's field is focused; the safe cast lets polling
        // continue while another fragment is still on screen.
        Flow.waitFor("the take-stock list's scan field") {
            (ScanScreens.current(main) as? TakeStockListFragment)?.mDatabind?.scView?.etText?.isFocused == true
        }
        // The unknown number comes first, so the known one checks that the field still takes a
        // second scan after a refusal.
        scan("PD-99999999")
        Flow.waitFor("the unknown order's message") {
            ShadowToast.getTextOfLatestToast() == "Stocktaking order PD-99999999 does not exist"
        }
        scan("PD-24061001")
        Flow.waitFor("the order's lines") { ScanScreens.current(main) is TakeStockPrefixFragment }
    }

    /**
     * Delegates to ScanScreens.scan, so this class and the camera tests send scans the same way.
     */
    private fun scan(code: String) = ScanScreens.scan(code)
}

/** The way to the receipt screen's scan field, and finding views on the way (also for CameraScanTest). */
object ScanScreens {
    /** Home → receipt tile → purchase-order receipt: the screen with the order scan field. */
    fun receiptScreen(): MainActivity {
        // Logs in and waits for the receipt tile's label, because click looks up Compose nodes
        // only once and fails if the tile is not composed yet.
        val main = Flow.home("alice", "alice123")
        Flow.waitFor("the receipt tile") { main.getString(R.string.wms_receipt_manager) in Flow.texts(main) }
        click(main, main.getString(R.string.wms_receipt_manager))
        Flow.waitFor("the receipt entries") { current(main) is ReceiptEnterFragment }
        // Lets the entry page finish composing before the one-shot click looks for the
        // purchase-order entry.
        Flow.idle(300)
        click(main, main.getString(R.string.purchase_order_receipt))
        Flow.waitFor("the receipt screen") { current(main) is ReceiptFragment }
        // Compares identity with the window's focused view, so the test only proceeds once the
        // receipt fragment's own field has focus.
        Flow.waitFor("the scan field's focus") {
            main.window.decorView.findFocus() === (current(main) as ReceiptFragment).mDatabind.scView.etText
        }
        return main
    }

    /** The device's scanner service broadcasts what it read. */
    fun scan(code: String) {
        // Sent from the application context, so it reaches receivers registered anywhere in the
        // app. The 200 ms idle lets the looper deliver the broadcast before the caller starts
        // polling.
        ApplicationProvider.getApplicationContext<Application>()
            .sendBroadcast(Intent(ScannerConfig.SCANACTION).putExtra(ScannerConfig.SCANNER_DATA_KEY, code))
        Flow.idle(200)
    }

    /**
     * The cast throws if the nav host is missing. primaryNavigationFragment is the destination
     * currently shown, or null before the first one is attached.
     */
    fun current(main: MainActivity): Fragment? =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /**
     * Depth-first search that returns the first view of the class in child order, checking the
     * view itself before its children, or null.
     */
    fun <T : View> find(v: View, cls: Class<T>): T? = when {
        cls.isInstance(v) -> cls.cast(v)
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), cls) }
        else -> null
    }

    /** Taps the Compose node that shows [text]. */
    fun click(activity: Activity, text: String) {
        // Collects every ComposeView in the tree, in depth-first order.
        fun composeViews(v: View): List<ComposeView> = when (v) {
            is ComposeView -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { composeViews(v.getChildAt(it)) }
            else -> emptyList()
        }
        // Matches a node only if one of its Text entries equals text exactly (no substring match);
        // otherwise it searches the children depth-first.
        fun node(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) n
            else n.children.firstNotNullOfOrNull { node(it) }
        var node = composeViews(activity.window.decorView).firstNotNullOfOrNull {
            // Expects each ComposeView's first child to be its Compose root. The unmerged tree
            // keeps text nodes separate from their clickable parents, which is why a parent walk
            // follows.
            node((it.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
        }
        // Climbs from the text node to the nearest ancestor that has a click action, because the
        // label is often a child of the clickable element.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        // On failure, the message lists every text on screen.
        assertTrue("no tap target shows $text: ${Flow.texts(activity)}", node != null)
        // Calls the click action directly, with no touch events; !! fails if the action has no
        // handler.
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
