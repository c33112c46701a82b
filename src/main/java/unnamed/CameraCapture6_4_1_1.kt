/*
 * A callback that passes each call on to the onBackPressed callback it holds.
 */
package unnamed

internal class CameraCapture6_4_1_1(private val onBackPressed: () -> Unit) : () -> Unit {
    override fun invoke() {
        onBackPressed()
    }
}
