/*
 * Turns taps on a CameraX preview into camera actions: a double tap resets zoom to 1x, and a
 * single tap starts a three-second autofocus at the touched point and shows a focus box there.
 * Results go into Compose state shared with the caller, which draws the box from it.
 */
package unnamed

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.camera.core.CameraControl
import androidx.camera.core.FocusMeteringAction
import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import java.util.concurrent.TimeUnit

class CameraGestureListener(
    private val zoomRatioState: MutableState<Float>,
    private val cameraControlState: MutableState<CameraControl?>,
    private val cameraPreviewView: PreviewView,
    private val boxHalfSizePx: Float,
    private val boxSizePx: Float,
    private val density: Density,
    private val showBoxState: MutableState<Boolean>,
    private val parentSizeState: MutableState<IntSize>,
    private val boxPositionState: MutableState<Offset>,
) : GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(e: MotionEvent): Boolean {
        zoomRatioState.value = 1F
        cameraControlState.value?.setZoomRatio(zoomRatioState.value)
        return true
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        val autoFocusPoint = cameraPreviewView.meteringPointFactory.createPoint(e.x, e.y)
        val action = FocusMeteringAction.Builder(
            autoFocusPoint
        ).addPoint(autoFocusPoint, FocusMeteringAction.FLAG_AF)
            .setAutoCancelDuration(3, TimeUnit.SECONDS)
            .build()
        cameraControlState.value?.startFocusAndMetering(action)
        showBoxState.value = true
        // Centres the box on the tap but keeps it inside the parent; with a 1000px width and a
        // 100px box, a tap at x=20 gives 0 and a tap at x=980 gives 900.
        val adjustedX = (e.x - boxHalfSizePx).coerceIn(0F, parentSizeState.value.width - boxSizePx)
        val adjustedY = (e.y - boxHalfSizePx).coerceIn(0F, parentSizeState.value.height - boxSizePx)
        // The position is stored in dp, so 900px at density 2.5 becomes 360.
        boxPositionState.value =
            Offset(x = adjustedX / density.density, y = adjustedY / density.density)
        return true
    }
}
