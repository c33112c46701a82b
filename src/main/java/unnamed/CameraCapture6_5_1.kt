/*
 * A callback that passes each call on to the jumpPicker callback it was given.
 */
package unnamed

internal class CameraCapture6_5_1(private val jumpPicker: () -> Unit) : () -> Unit {
    override fun invoke() {
        jumpPicker()
    }
}
