/*
 * Reaches the home screen, then lets a worker thread throw an exception that nothing catches.
 * Afterwards the test expects one crash file in the external documents directory naming the
 * exception and holding a main-thread section. It also expects the home activity to be finishing,
 * the process killed and MainActivity started again.
 */
package com.jalsania.erpwms

import android.os.Environment
import android.os.Process
import com.jalsania.erpwms.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowProcess

/** Job 29: an exception nothing catches is written to a crash file, and the app starts over at home. */
@RunWith(RobolectricTestRunner::class)
class CrashHandlerTest {

    @Before
    fun server() {
        Flow.begin()
    }

    @After
    fun close() {
        Flow.destroyLaunched()
    }

    @Test
    fun anUncaughtExceptionLeavesItsCrashFileAndRelaunches() {
        val main = Flow.home("alice", "alice123")
        // The exception is thrown on its own thread and joined, so the default uncaught handler
        // finishes before the asserts, and the exception does not fail the test method itself.
        val worker = Thread({ throw IllegalStateException("stock count went negative") }, "crash-worker")
        worker.start()
        worker.join()

        val dir = main.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)!!
        // single() requires exactly one crash file.
        val file = dir.listFiles { f -> f.name.startsWith("as_crash_") }!!.single()
        val report = file.readText()
        assertTrue(report, "java.lang.IllegalStateException: stock count went negative" in report)
        assertTrue(report, "Thread \"main\"" in report)
        assertTrue(main.isFinishing)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        Flow.nextIntent(main, MainActivity::class.java)
    }
}
