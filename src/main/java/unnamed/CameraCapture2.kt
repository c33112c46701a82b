/*
 * An image-capture error callback that ignores the exception it receives.
 */
package unnamed

import androidx.camera.core.ImageCaptureException

internal object CameraCapture2 : (ImageCaptureException) -> Unit {
    override fun invoke(exception: ImageCaptureException) {
    }
}
