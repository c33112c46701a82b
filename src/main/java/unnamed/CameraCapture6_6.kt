/*
 * Handles the shutter action. While the photo list holds fewer than maxSize entries, it calls
 * takePicture with the camera provider, the executors, the preview, the lens and control state,
 * and a result callback built from the list, scope and scroll state. Otherwise it shows an error
 * toast. All inputs come in through the constructor, and the list size and the provider are read
 * on each call.
 */
package unnamed

import android.content.Context

import androidx.camera.core.CameraControl
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.toastOptError

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

internal class CameraCapture6_6(private val photoList: SnapshotStateList<String>, private val maxSize: Int, private val context: Context, private val cameraExecutor: ExecutorService, private val onError: (ImageCaptureException) -> Unit, private val scope: CoroutineScope, private val state: LazyListState, private val cameraProvider: Ref.ObjectRef<ProcessCameraProvider>, private val mainExecutor: Executor, private val imageCapture: MutableState<ImageCapture?>, private val previewView: PreviewView, private val lensFacing: MutableState<Int>, private val cameraControl: MutableState<CameraControl?>) : () -> Unit {
    override fun invoke() {
        // With maxSize 20, a list of 19 photos lets the capture run, while a list of 20 goes to
        // the toast branch.
        if (photoList.size < maxSize) {
            // CameraCapture6_6_1 gets the same photo list, scope and list state, so a saved path
            // is added to the list that this check reads.
            takePicture(cameraProvider.element, mainExecutor, imageCapture, previewView, context, lensFacing, cameraControl, scope, context, cameraExecutor, onImageCaptured = CameraCapture6_6_1(photoList, scope, state), onError = onError)
        } else {
            // The toast text is looked up from a string resource each time the limit is reached.
            StringUtils.getStr(R.string.wms_up_to_20_images).toastOptError()
        }
    }
}
