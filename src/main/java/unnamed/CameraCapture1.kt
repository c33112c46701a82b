/*
 * A no-argument callback whose invoke does nothing at all.
 */
package unnamed

internal object CameraCapture1 : () -> Unit {
    override fun invoke() {
    }
}
