/*
 * A click callback that hands the shared flash-mode and image-capture state holders to
 * setFlashMode.
 */
package unnamed

import androidx.camera.core.ImageCapture
import androidx.compose.runtime.MutableState

internal class CameraCapture6_4_2_1(private val flashMode: MutableState<Int>, private val imageCapture: MutableState<ImageCapture?>) : () -> Unit {
    override fun invoke() {
        setFlashMode(flashMode, imageCapture)
    }
}
