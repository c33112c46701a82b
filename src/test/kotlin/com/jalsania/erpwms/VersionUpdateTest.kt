/*
 * Robolectric tests of the version check run when MainActivity starts, against TestServer, which
 * these tests expect to offer 1.4.0. The first follows the update dialog through
 * VersionUpdateService to the install intent and the downloaded file; the second follows the home
 * page prompt to BaseWebActivity loading the download address. The third sets the released version
 * to this build and expects neither dialog. Setup clears LocalBroadcastManager's singleton so the
 * service's broadcasts reach this test's Application.
 */
package com.jalsania.erpwms

import android.app.Application
import android.content.Intent
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.jalsania.common.state.ResultState
import com.jalsania.erpwms.app.service.VersionUpdateService
import com.jalsania.erpwms.ui.activity.BaseWebActivity
import com.jalsania.erpwms.ui.activity.MainActivity
import com.jalsania.erpwms.ui.fragment.MainFragment
import com.jalsania.erpwms.ui.widget.ConfirmDialogFragment
import com.jalsania.erpwms.viewmodel.state.AboutViewModel
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL

/**
 * The version checks at the start of MainActivity: its update dialog, the download and the install (none
 * when the released build is this one); and the home page's prompt that opens the download address.
 */
@RunWith(RobolectricTestRunner::class)
class VersionUpdateTest {

    /**
     * A getter, so each read gets the Application of the running test.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun server() {
        Flow.begin()
        // LocalBroadcastManager is one per process and keeps the Application of the test that made it
        // first: start from a new one, so the receiver's install goes through this test's app
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun close() {
        Flow.destroyLaunched()
    }

    @Test
    fun aNewerBuildIsDownloadedFromTheDialogAndInstalled() {
        val main = Flow.home("alice", "alice123")
        // The safe calls count a dialog not yet made or not yet showing as "not yet", so the wait
        // retries.
        Flow.waitFor("the update dialog") { main.versionDialog?.dialog?.isShowing == true }
        val dialog = main.versionDialog!!
        val view = dialog.bind!!
        // The title carries the offered version through the wms_to_update format.
        assertEquals(main.getString(R.string.wms_to_update, "1.4.0"), view.tvTitle.text.toString())
        view.tvUpdate.performClick()

        // the service runs as Android would run it: created, then given the start command
        val start = shadowOf(app).nextStartedService
        assertEquals(VersionUpdateService::class.java.name, start.component?.className)
        // Builds the service from the very intent the dialog started, then creates it and delivers
        // one start command with flags 0 and start id 1.
        Robolectric.buildIntentService(VersionUpdateService::class.java, start).create().startCommand(0, 1)

        var install: Intent? = null
        Flow.waitFor("the installer to open") {
            // nextStartedActivity removes each intent it returns, so the sequence drains every
            // activity started so far and keeps the first ACTION_VIEW one; later polls see only
            // newer starts.
            install = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
            install != null
        }
        // Progress at 100 and "100%" show the download finished before the installer opened, and
        // the dialog is gone by then.
        assertEquals(100, view.progressBar.progress)
        assertEquals("100%", view.tvProgress.text.toString())
        assertFalse(dialog.isAdded)
        // The APK is shared through a content URI of the app's FileProvider authority, typed as an
        // Android package.
        assertEquals("com.jalsania.wms.fileProvider", install!!.data!!.authority)
        assertEquals("application/vnd.android.package-archive", install!!.type)
        // the shared file is the download, byte for byte
        val apk = File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), install!!.data!!.lastPathSegment!!)
        assertArrayEquals(URL(dialog.bean!!.versionInfo!!.url).readBytes(), apk.readBytes())
    }

    @Test
    fun theHomePageOffersTheNewBuildAndOpensItsDownloadAddress() {
        val main = Flow.home("alice", "alice123")
        // The home fragment is a child of the navigation host, not of the activity's own fragment
        // manager.
        val home = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
            .first { it is MainFragment }
        var prompt: ConfirmDialogFragment? = null
        Flow.waitFor("the new version prompt") {
            // The prompt is tagged "MainFragment"; a non-null bind means its view exists and can
            // be clicked.
            prompt = home.childFragmentManager.findFragmentByTag("MainFragment") as? ConfirmDialogFragment
            prompt?.bind != null
        }
        val body = prompt!!.bind!!.tvBody.text.toString()
        assertTrue(body, "1.4.0" in body)
        prompt!!.bind!!.tvConfirm.performClick()

        val web = Flow.launch(Flow.nextIntent(main, BaseWebActivity::class.java))
        // The web page opened is the server's download address for 1.4.0, read from the first
        // WebView found in the window.
        assertEquals("${TestServer.server.url()}/download/erpwms-1.4.0.apk", shadowOf(find(web.window.decorView)).lastLoadedUrl)
    }

    /**
     * Depth-first search of the view tree for the first WebView; null when there is none.
     */
    private fun find(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }

    @Test
    fun noDialogWhenTheReleasedBuildIsThisOne() {
        // The server now answers this build's own name and code, so there is nothing newer to
        // offer.
        TestServer.server.setVersion(BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE.toLong())
        val main = Flow.home("alice", "alice123")
        val about = ViewModelProvider(main)[AboutViewModel::class.java]
        // Waits for the check to succeed, then idles 200 ms so anything posted after it runs
        // before the absence is asserted.
        Flow.waitFor("the version check") { about.versionLiveData.value is ResultState.Success }
        Flow.idle(200)
        assertNull(main.versionDialog)
        // Neither the dialog nor a fragment tagged with MainActivity's class name was added.
        assertNull(main.supportFragmentManager.findFragmentByTag(MainActivity::class.java.name))
    }
}
