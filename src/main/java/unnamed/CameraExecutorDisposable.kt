/*
 * Shuts down the camera executor when the owning Compose effect leaves composition.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult
import java.util.concurrent.ExecutorService

class CameraExecutorDisposable(
    private val cameraExecutor: ExecutorService
): DisposableEffectResult {
    override fun dispose() {
        cameraExecutor.shutdown()
    }
}
