/*
 * Compresses a captured photo with Luban and reports the result through a callback. The class is
 * itself a suspend function value, so a caller can launch it in a coroutine. Luban names each
 * output file and skips some paths. ImageCompressListener then calls onImageCaptured with the
 * original Uri and the path to use.
 */
package unnamed

import android.content.Context
import android.net.Uri

import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.utils.DateUtils

import java.io.File

import kotlinx.coroutines.CoroutineScope

import top.zibin.luban.Luban

internal class ImageCompressCoroutine(
    private val photoFile: File,
    private val context: Context,
    private val onImageCaptured: (Uri, String) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        //压缩图片并重命名文件
        val savedUri: Uri = Uri.fromFile(photoFile)
        // ignoreBy(100) sets Luban's size threshold, below which a file is passed through
        // uncompressed.
        Luban.with(context)
            .load(savedUri)
            .ignoreBy(100)
            .setRenameListener { filePath ->
                val indexOf = filePath.lastIndexOf(".")
                // For "a/b.png", lastIndexOf gives the last dot, so the postfix is ".png". A path
                // with no dot gets ".jpg".
                val postfix =
                    if (indexOf != -1) filePath.substring(indexOf)
                    else ".jpg"
                DateUtils.getCreateFileName("CMP_") + postfix
            }
            .filter { path ->
                if (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path))
                    // Local image paths are always compressed; any other path is compressed unless
                    // it is a GIF.
                    true
                else
                    !PictureMimeType.isUrlHasGif(path)
            }
            .setCompressListener(ImageCompressListener(onImageCaptured, savedUri, photoFile))
            .launch()
    }
}
