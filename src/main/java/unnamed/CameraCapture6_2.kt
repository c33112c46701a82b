/*
 * A view factory that ignores the given Context and returns the PreviewView it was built with.
 */
package unnamed

import android.content.Context

import androidx.camera.view.PreviewView

internal class CameraCapture6_2(private val previewView: PreviewView) : (Context) -> PreviewView {
    override fun invoke(context: Context): PreviewView {
        return previewView
    }
}
