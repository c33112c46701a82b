package com.galvevo.core.tools

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

/**
 * App-level actions.
 */
object AppUtils {

    private const val APK_MIME_TYPE = "application/vnd.android.package-archive"

    /**
     * Opens the system installer for [file]. From Android 7 on, the file is shared as a content
     * URI of the FileProvider registered under [authority] (its paths must cover the file), with
     * read permission granted to the installer. A missing file does nothing.
     */
    @JvmStatic
    fun installApk(authority: String, context: Context, file: File) {
        if (!file.exists()) return
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            FileProvider.getUriForFile(context, authority, file)
        } else {
            Uri.fromFile(file)
        }
        intent.setDataAndType(uri, APK_MIME_TYPE)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
