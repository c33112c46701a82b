/*
 * Drives the quality-check flow in Robolectric through the real activities and fragments, against
 * the stub server, with three shadows that replace CameraX's provider and image capture. Before
 * each test, `Flow.begin` resets the server data and the app's stores, and the camera and storage
 * permissions are granted. After each test, queued work is run, the launched activities are
 * destroyed and the utility library's activity list is cleared. The tests reach screens by
 * clicking Compose semantics nodes, found by text or content description, and they check results
 * in the server's recorded JSON rather than on screen.
 */
package com.jalsania.erpwms

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.camera.core.impl.utils.futures.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.JsonObject
import com.jalsania.erpwms.ui.activity.MainActivity
import com.jalsania.erpwms.ui.fragment.quality.QualityDetailFragment
import com.jalsania.erpwms.ui.fragment.quality.QualityFinishFragment
import com.jalsania.erpwms.ui.fragment.quality.QualityListFragment
import com.jalsania.erpwms.ui.fragment.quality.QualityPrefixFragment
import com.jalsania.erpwms.ui.fragment.quality.camera.QualityCameraActivity
import com.jalsania.erpwms.ui.widget.BarcodeScanView
import com.jalsania.erpwms.ui.widget.ConfirmDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import stubserver.Quality
import java.io.File
import java.lang.reflect.Proxy
import java.util.concurrent.Executor

/** Job 10: quality check with photos, from the home menu to the finish page. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [QualityTest.StandInCameraProvider::class, QualityTest.StandInCameraProviderInstance::class, QualityTest.StandInImageCapture::class])
class QualityTest {

    /**
     * Looked up again at every access, so it follows the application Robolectric makes for each
     * test.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun server() {
        Flow.begin()
        // Storage is granted along with the camera so that the photo flow doesn't stop at a
        // prompt; the third test withdraws the camera grant again.
        shadowOf(app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    @After
    fun close() {
        // run what the screens left queued: Compose's main dispatcher would otherwise stay stuck
        // on a dropped task in the next test of this class
        Flow.idle(300)
        // Destroyed between two idles, so tasks queued during teardown also run within this test.
        Flow.destroyLaunched()
        Flow.idle(300)
        // AndroidUtilCode keeps every activity it saw (the login screens are never destroyed here); the
        // next test's language check would recreate them
        Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl").let { c ->
            val instance = c.getDeclaredField("INSTANCE").apply { isAccessible = true }.get(null)
            (c.getDeclaredField("mActivityList").apply { isAccessible = true }.get(instance) as MutableList<*>).clear()
        }
    }

    @Test
    fun aQcWithTwoPhotosAndItsBoxesIsFinishedFromTheHomeMenu() {
        // Goes home, then QC list, then scan, then prefix, then detail, and returns the activity
        // that hosts all of these fragments.
        val main = detail("QC2612001")
        Flow.waitFor("the QC order on the detail page") { "QC2612001" in Flow.texts(main) }

        // `fields` lists the text fields in screen order: index 0 is the good count and index 1
        // the bad count. The server later records these as 8 and 1.
        fields(main)[0].setText("8")
        fields(main)[1].setText("1")
        remark(main).setText("Two dented boxes")

        // two photos from the camera
        clickText(main, null, "相机图标")
        // Robolectric only records the start, so the camera screen is built by hand from the
        // intent `main` asked for.
        val camera = Flow.launch(Flow.nextIntent(main, QualityCameraActivity::class.java))
        Flow.idle(500)
        // Each shutter tap goes to `StandInImageCapture`, which writes a JPEG and reports it
        // saved; the counter then reads 1张, then 2张.
        repeat(2) {
            clickText(camera, null, "拍照")
            Flow.waitFor("photo ${it + 1}") { "${it + 1}张" in Flow.texts(camera) }
        }
        // Tapping the counter opens the photo viewer dialog, tagged `ImageViewFragment`, in the
        // camera activity's fragment manager.
        clickText(camera, "2张")
        val viewer = dialog(camera as androidx.fragment.app.FragmentActivity, "ImageViewFragment")
        // The submit button's label is built from the same format string with a count of 2, so it
        // matches only when both photos are in the viewer.
        clickText(viewer.dialog!!.window!!.decorView, camera.getString(R.string.wms_sumbit_num, 2))
        Flow.waitFor("the camera to close") { camera.isFinishing }
        // On a timeout the failure is rethrown with the detail screen's texts and the latest
        // toast, to show why the uploads stopped.
        try { Flow.waitFor("the two photos uploaded") { uploaded().size == 2 } } catch (e: AssertionError) { throw AssertionError("${e.message} ${Flow.texts(main)} toasts ${ShadowToast.shownToastCount()} ${ShadowToast.getTextOfLatestToast()}") }

        // the packing card: boxes as the order's box spec (2 cases of 4)
        main.window.decorView.findViewById<View>(R.id.switchButton).performClick()
        // Either text counts as the box spec having loaded.
        Flow.waitFor("the box spec") { "Carton 40x30x20" in Flow.texts(main) || "箱规1" in Flow.texts(main) }
        Flow.idle(300)

        clickText(main, main.getString(R.string.wms_complete_quality))
        val detail = current(main) as QualityDetailFragment
        // The difference prompt lives in the detail fragment's child manager under the fragment's
        // class name plus "diff"; confirming it accepts the counts as entered.
        val diff = dialog(detail, QualityDetailFragment::class.java.name + "diff") as ConfirmDialogFragment
        diff.dialog!!.window!!.decorView.findViewById<View>(R.id.tv_confirm).performClick()

        // Finishing waits on the upload and the box creation, so this wait gets a longer limit
        // than the 10-second default.
        Flow.waitFor("the finish page", 15_000) { current(main) is QualityFinishFragment }
        Flow.waitFor("the box codes") { "BX880001" in Flow.texts(main) }
        assertTrue(Flow.texts(main).toString(), "BX880002" in Flow.texts(main))
        assertTrue(Flow.texts(main).toString(), Flow.texts(main).containsAll(listOf("Back to the order list", "Back to home")))

        val order = order("QC2612001")
        // From here on the checks read the server's stored order, so they test what the app sent,
        // not what it shows.
        assertEquals(1, order["status"].asInt)
        val result = order.getAsJsonObject("result")
        assertEquals(8, result["product_good_num"].asInt)
        assertEquals(1, result["product_bad_num"].asInt)
        assertEquals(1, result["not_qc_num"].asInt)
        assertEquals("Two dented boxes", result["qc_remark"].asString)
        assertEquals("AF-QC-01", result["af_id"].asString)
        val pics = result["qc_pic_url"].asString.split(",")
        assertEquals(2, pics.size)
        // Each stored photo URL must point at one of the files the stub server received during the
        // upload.
        assertTrue(pics.toString(), pics.all { "/quality-files/upload-" in it })
        // Only boxes whose number starts with BX88 are kept, which leaves out any other boxes in
        // the records. Two boxes of 4 match the spec of 2 cases of 4.
        val boxes = records().getAsJsonArray("boxes").map { it.asJsonObject }.filter { it["order_sn"].asString.startsWith("BX88") }
        assertEquals(2, boxes.size)
        assertEquals(4, boxes[0].getAsJsonArray("products")[0].asJsonObject["quantity"].asInt)
    }

    @Test
    fun thePhotoViewerShownWhenTheCameraIsTurnedCloses() {
        val main = detail("QC2612001")
        clickText(main, null, "相机图标")
        val camera = Flow.launch(Flow.nextIntent(main, QualityCameraActivity::class.java))
        Flow.idle(500)
        clickText(camera, null, "拍照")
        Flow.waitFor("the photo") { "1张" in Flow.texts(camera) }
        clickText(camera, "1张")
        dialog(camera as androidx.fragment.app.FragmentActivity, "ImageViewFragment")
        // made again without the photos and listeners it was given, the viewer closes
        val turned = Flow.recreate(camera) as androidx.fragment.app.FragmentActivity
        Flow.idle(300)
        assertNull(turned.supportFragmentManager.findFragmentByTag("ImageViewFragment"))
    }

    @Test
    fun unknownScansAndCountsTheCodeRefuses() {
        // the camera not granted yet: the list asks for it
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        val main = Flow.home("quinn", "quinn123")
        clickText(main, main.getString(R.string.wms_quality_management))
        // Waits on the view model's list rather than on the texts, because the permission request
        // can arrive before the list is drawn.
        Flow.waitFor("the QC list") { (current(main) as? QualityListFragment)?.mViewModel?.qualityList?.any { it.qcSn == "QC2612002" } == true }
        // the user allows the camera (and refuses the rest, if asked), as the system answers
        Flow.waitFor("the permission prompt") { shadowOf(main).lastRequestedPermission != null }
        // Robolectric records the request but never answers it, so the test grants the camera and
        // calls back with the codes the system would send, one per permission asked.
        val ask = shadowOf(main).lastRequestedPermission
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
            ask.requestedPermissions.map { if (it == Manifest.permission.CAMERA) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }.toIntArray())
        Flow.idle(300)
        // A code with no matching order must leave the list fragment current.
        scan(main, "NO-SUCH-QC")
        Flow.idle(500)
        assertTrue(current(main) is QualityListFragment)

        val detail = open(main, "QC2612003")
        // With these counts, finishing must show the `wms_qc_error_hin1` toast, keep the same
        // detail fragment and leave the server's order at status 0.
        fields(main)[0].setText("30")
        fields(main)[1].setText("20")
        clickText(main, main.getString(R.string.wms_complete_quality))
        Flow.idle(300)
        assertEquals(main.getString(R.string.wms_qc_error_hin1), ShadowToast.getTextOfLatestToast())
        assertTrue(current(main) === detail)
        assertEquals(0, order("QC2612003")["status"].asInt)
    }

    // ---- the way there ----

    /** Home → QC list → scan [qcSn] → prefix → detail. */
    private fun detail(qcSn: String): MainActivity {
        val main = Flow.home("quinn", "quinn123")
        clickText(main, main.getString(R.string.wms_quality_management))
        Flow.waitFor("the QC list") { current(main) is QualityListFragment && qcSn in Flow.texts(main) }
        open(main, qcSn)
        return main
    }

    private fun open(main: MainActivity, qcSn: String): QualityDetailFragment {
        scan(main, qcSn)
        Flow.waitFor("the prefix page") { current(main) is QualityPrefixFragment && qcSn in Flow.texts(main) }
        clickText(main, main.getString(R.string.wms_add_line))
        Flow.waitFor("the detail page") { current(main) is QualityDetailFragment }
        Flow.idle(300)
        return current(main) as QualityDetailFragment
    }

    /** What a scanner does: the code into the scan field, then Enter. */
    private fun scan(main: MainActivity, code: String) {
        // Needs the list fragment to be current; on any other page the cast throws.
        val field = (current(main) as QualityListFragment).requireView().findViewById<BarcodeScanView>(R.id.sc_view).etText!!
        field.setText(code)
        // A key down and then a key up, as a hardware scanner sends its Enter.
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
    }

    /**
     * The nav host's primary navigation fragment is the destination on screen, or null before the
     * graph has one.
     */
    private fun current(main: MainActivity): Fragment? =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    private fun dialog(host: Any, tag: String): DialogFragment {
        var found: DialogFragment? = null
        Flow.waitFor("the dialog $tag") {
            // For a Fragment host the dialog is looked up in its child manager, and for an
            // activity host in the support manager.
            val fm = if (host is Fragment) host.childFragmentManager else (host as androidx.fragment.app.FragmentActivity).supportFragmentManager
            found = fm.findFragmentByTag(tag) as? DialogFragment
            // The wait lasts until the dialog is actually showing, not just until it has been
            // added.
            found?.dialog?.isShowing == true
        }
        return found!!
    }

    /**
     * Read from the running server at each call, so every check sees its data as it stands now.
     */
    private fun records(): JsonObject = Quality.records(TestServer.server)

    private fun order(qcSn: String): JsonObject =
        records().getAsJsonArray("quality_orders").map { it.asJsonObject }.first { it["qc_sn"].asString == qcSn }

    private fun uploaded() = records().getAsJsonArray("quality_files").toList()

    // ---- Compose, as a user touches it ----

    private fun nodes(root: View): List<SemanticsNode> {
        // Collects every node of every ComposeView's unmerged tree, depth first. Unlike
        // `Flow.texts`, it doesn't skip views that aren't shown.
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) {
            out += n
            n.children.forEach { walk(it) }
        }
        fun views(v: View) {
            if (v is ComposeView) (v.getChildAt(0) as? ViewRootForTest)?.let { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
            if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i))
        }
        views(root)
        return out
    }

    /** Clicks the node showing [text] (or described by [description]), through the nearest clickable node around it. */
    private fun clickText(root: Any, text: String?, description: String? = null) {
        val view = if (root is Activity) root.window.decorView else root as View
        var node: SemanticsNode? = null
        try {
            Flow.waitFor("'${text ?: description}' on screen") {
                // A text must match exactly; a description only has to be among the node's
                // descriptions.
                node = nodes(view).firstOrNull { n ->
                    (text != null && n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) ||
                        (description != null && n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true)
                }
                node != null
            }
        } catch (e: AssertionError) {
            throw AssertionError("${e.message}; the screen shows ${Flow.texts(view)}")
        }
        var n = node
        // In the unmerged tree, the node that holds the text often has no click action, so the
        // search climbs to the nearest ancestor that has one. If none has, the `!!` throws.
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        Flow.idle(200)
    }

    /** The Compose text fields of the screen, in order (good, bad, then the packing card's). */
    private fun fields(main: Activity): List<Field> =
        nodes(main.window.decorView).filter { it.config.getOrNull(SemanticsActions.SetText) != null }.map { Field(it) }

    /**
     * Holds the node as found when `fields` ran; each `setText` goes through the node's SetText
     * action, then idles so the state reaches the screen.
     */
    private class Field(val node: SemanticsNode) {
        fun setText(text: String) {
            node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            Flow.idle(200)
        }
    }

    private fun remark(main: Activity): EditText {
        fun find(v: View): EditText? {
            // The remark field is the first shown EditText in depth order whose hint is the
            // `please_input` string.
            if (v is EditText && v.hint == main.getString(R.string.please_input) && v.isShown) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        return find(main.window.decorView)!!
    }

    // ---- the camera: a stand-in device ----

    /**
     * A stand-in of the camera device for CameraX, which can't bind under Robolectric: the provider
     * binds the app's use cases to a camera that is always there, and a capture writes a plain JPEG
     * to the file the app asked for.
     */
    @Implements(className = "androidx.camera.lifecycle.ProcessCameraProvider\$Companion", isInAndroidSdk = false)
    class StandInCameraProvider {
        @Implementation
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> {
            // Builds the provider through its non-public one-argument constructor with a null
            // implementation. The instance methods that `StandInCameraProviderInstance` shadows
            // run the shadow's code instead.
            val ctor = ProcessCameraProvider::class.java.getDeclaredConstructor(
                Class.forName("androidx.camera.lifecycle.LifecycleCameraProviderImpl")
            )
            ctor.isAccessible = true
            val provider = ctor.newInstance(null) as ProcessCameraProvider
            // An already-completed future, so the app's listener runs at once with this provider.
            return Futures.immediateFuture(provider)
        }
    }

    @Implements(value = ProcessCameraProvider::class, isInAndroidSdk = false)
    class StandInCameraProviderInstance {
        /**
         * Kept by each shadow instance, so `isBound` reports true only for use cases bound through
         * that provider and not yet cleared by `unbindAll`.
         */
        private val bound = mutableSetOf<UseCase>()

        @Implementation
        fun bindToLifecycle(owner: LifecycleOwner, selector: CameraSelector, vararg useCases: UseCase): Camera {
            bound += useCases
            // A proxy whose every method returns null stands in for the camera, and the app gets
            // an object it can hold.
            return Proxy.newProxyInstance(Camera::class.java.classLoader, arrayOf(Camera::class.java)) { _, _, _ -> null } as Camera
        }

        @Implementation
        fun unbindAll() {
            bound.clear()
        }

        @Implementation
        fun isBound(useCase: UseCase): Boolean = useCase in bound
    }

    @Implements(value = ImageCapture::class, isInAndroidSdk = false)
    class StandInImageCapture {
        @Implementation
        fun takePicture(options: ImageCapture.OutputFileOptions, executor: Executor, callback: ImageCapture.OnImageSavedCallback) {
            // Expects file-based output options; other kinds leave `file` null, and the `!!`
            // throws.
            val file: File = options.file!!
            file.parentFile?.mkdirs()
            // A 64×48 image in one flat colour is enough for the app to save and upload a real
            // JPEG.
            val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF7FA7C7.toInt()) }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            // The saved callback is posted through the executor the app passed, as CameraX would
            // post it.
            executor.execute { callback.onImageSaved(ImageCapture.OutputFileResults(Uri.fromFile(file))) }
        }
    }
}
