/*
 * A callback that passes the lens-facing state, the preview, the camera provider, the context and
 * the capture and control state holders to toggleCamera.
 */
package unnamed

import android.content.Context

import androidx.camera.core.CameraControl
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.Ref

internal class CameraCapture6_4_4(private val lensFacing: MutableState<Int>, private val previewView: PreviewView, private val cameraProvider: Ref.ObjectRef<ProcessCameraProvider>, private val context: Context, private val imageCapture: MutableState<ImageCapture?>, private val cameraControl: MutableState<CameraControl?>) : () -> Unit {
    override fun invoke() {
        // cameraProvider.element is read when the callback runs, not when it is built, so
        // whichever provider has been stored in the shared Ref by then is the one passed on.
        toggleCamera(lensFacing, previewView, cameraProvider.element, context, imageCapture, cameraControl)
    }
}
