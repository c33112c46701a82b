/*
 * An update callback for a PreviewView that leaves the view unchanged.
 */
package unnamed

import androidx.camera.view.PreviewView

internal object CameraCapture6_3 : (PreviewView) -> Unit {
    override fun invoke(previewView: PreviewView) {
    }
}
