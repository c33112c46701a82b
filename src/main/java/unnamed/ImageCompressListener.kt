/*
 * Turns Luban's outcome into one onImageCaptured call, always paired with the original Uri. The
 * original photo's path serves as the fallback.
 */
package unnamed

import android.net.Uri
import android.text.TextUtils

import java.io.File

import top.zibin.luban.OnNewCompressListener

internal class ImageCompressListener(
    private val onImageCaptured: (Uri, String) -> Unit,
    private val savedUri: Uri,
    private val photoFile: File,
) : OnNewCompressListener {
    override fun onStart() {}
    /**
     * Uses the compressed file only if it exists and has a non-empty path; otherwise it reports
     * the uncompressed photo.
     */
    override fun onSuccess(source: String?, compressFile: File) {
        if (compressFile.exists() && !TextUtils.isEmpty(compressFile.absolutePath)) {
            val imagePath: String = compressFile.absolutePath
            onImageCaptured.invoke(savedUri, imagePath)
        } else onImageCaptured.invoke(savedUri, photoFile.absolutePath)
    }

    /**
     * A failed compression still reports the original file, so the caller gets a path either way.
     */
    override fun onError(source: String?, e: Throwable?) {
        onImageCaptured.invoke(savedUri, photoFile.absolutePath)
    }
}
