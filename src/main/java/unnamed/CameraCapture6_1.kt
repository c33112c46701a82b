/*
 * Sends each touch event first to the gesture detector and then to the scale detector, so taps and
 * pinches are both seen.
 */
package unnamed

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector

internal class CameraCapture6_1(private val gestureDetector: GestureDetector, private val scaleGestureDetector: ScaleGestureDetector) : (MotionEvent) -> Boolean {
    override fun invoke(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        scaleGestureDetector.onTouchEvent(event)
        // It returns true whether or not either detector handled the event, so the event is always
        // claimed.
        return true
    }
}
