/*
 * Drives the receipt screen's scan field through the camera capture activity. Clicking the field's
 * camera frame must start the capture screen. Its scanner view then delivers a code. The test
 * checks that the capture screen finishes, the code appears in the field and the receipt flow
 * moves on to the order's detail page.
 */
package com.jalsania.erpwms

import android.Manifest
import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.huawei.hms.hmsscankit.RemoteView
import com.jalsania.erpwms.ui.activity.CustomCaptureActivity
import com.jalsania.erpwms.ui.fragment.receipt.ReceiptDetailsFragment
import com.jalsania.erpwms.ui.fragment.receipt.ReceiptFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 26: the camera icon of the receipt screen's scan field opens the capture screen (the camera
 * permission granted); its first result comes back to the field and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
class CameraScanTest {
    @Before
    fun server() {
        Flow.begin()
    }

    @After
    fun close() {
        Flow.destroyLaunched()
    }

    @Test
    fun cameraScanReturnsItsFirstResultToTheField() {
        val main = ScanScreens.receiptScreen()
        val scView = (ScanScreens.current(main) as ReceiptFragment).mDatabind.scView
        // The permission is granted before the click, because the flow under test assumes the
        // camera is allowed.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        scView.findViewById<View>(R.id.fl_scan_view).performClick()

        // Robolectric records started activities without running them, so the capture intent is
        // read back and launched here.
        val capture = Flow.launch(Flow.nextIntent(main, CustomCaptureActivity::class.java)) as CustomCaptureActivity
        val camera = ScanScreens.find(capture.window.decorView, RemoteView::class.java)!!
        camera.deliverResult("CG-1001")
        // This gives the result time to reach the field and the capture screen time to finish
        // before the asserts.
        Flow.idle(200)
        assertTrue(capture.isFinishing)
        assertEquals("CG-1001", scView.etText!!.text.toString())
        Flow.waitFor("the order's receipt page") { ScanScreens.current(main) is ReceiptDetailsFragment }
    }
}
