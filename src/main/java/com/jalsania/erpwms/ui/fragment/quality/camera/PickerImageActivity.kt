/*
 * Asks for READ_EXTERNAL_STORAGE permission once on first composition, then opens a gallery picker
 * inside a FrameLayout that Compose creates. Two conditions must both hold before the picker is
 * attached: the permission state must be true and the container id must be known. The permission
 * request, the grant result and the view creation all feed Compose state, so whichever finishes
 * last triggers the recomposition that launches the picker.
 */
package com.jalsania.erpwms.ui.fragment.quality.camera

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.gyf.barlibrary.ImmersionBar
import com.jalsania.erpwms.app.util.GlideEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class PickerImageActivity : ComponentActivity() {
	private lateinit var cameraExecutor: ExecutorService

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		ImmersionBar.with(this).fitsSystemWindows(false)

		cameraExecutor = Executors.newSingleThreadExecutor()

		setContent {
			// Starts from the current grant, so an already-granted permission skips the dialog.
			// Despite its name, this holds the storage permission.
			val hasCameraPermission = remember {
				mutableStateOf(
					ContextCompat.checkSelfPermission(
						this, android.Manifest.permission.READ_EXTERNAL_STORAGE
					) == PackageManager.PERMISSION_GRANTED
				)
			}
			// The user's answer is written back into the state. A grant recomposes the content and
			// lets the picker open.
			val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(),
				onResult = {
					hasCameraPermission.value = it
				})
			// The constant key makes this run only when the content first enters composition, so
			// the request is made at most once per composition.
			LaunchedEffect(key1 = true) {
				if (!hasCameraPermission.value) {
					launcher.launch(android.Manifest.permission.READ_EXTERNAL_STORAGE)
				}
			}

			// Zero means the container has not been created yet; ids from View.generateViewId are
			// never zero.
			var fragmentContainer by remember {
				mutableStateOf(0)
			}
			AndroidView(factory = { context ->
				FrameLayout(context).also {
					it.id = View.generateViewId()
					// Writing the generated id into state causes a recomposition, which is how the
					// check below first sees a nonzero container.
					fragmentContainer = it.id
				}
			})
			// buildLaunch attaches the picker into the container by id, so it needs a real view id
			// as well as the permission.
			if (hasCameraPermission.value && fragmentContainer != 0) {
				PictureSelector.create(this).openGallery(SelectMimeType.ofAll())
					.setImageEngine(GlideEngine.createGlideEngine())
					.buildLaunch(fragmentContainer, object : OnResultCallbackListener<LocalMedia> {
							override fun onResult(result: ArrayList<LocalMedia>) {
							}

							override fun onCancel() {
							}

						})
			}
		}
	}


	override fun onDestroy() {
		super.onDestroy()
		// Releases the single-thread executor created in onCreate.
		cameraExecutor.shutdown()
	}
}
