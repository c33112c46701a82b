package com.galvevo.core.tools

import android.content.Context
import android.os.Environment
import android.os.Looper
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Downloads the update APK over HTTP with OkHttp, reporting progress to a [DownAppCllBack].
 *
 * The file goes to the app's external files dir (Download), or to its internal files dir when
 * there is no external storage; neither needs a storage permission. It is written under a
 * temporary name and renamed when complete, so a broken download never leaves a partial APK.
 */
class DownAppUtil private constructor() {

    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()

    companion object {
        private const val BUFFER_SIZE = 8 * 1024

        /** Progress is reported at most this often (ms), plus once at the end. */
        private const val PROGRESS_INTERVAL = 200L

        @Volatile
        private var instance: DownAppUtil? = null

        @JvmStatic
        fun getInstance(): DownAppUtil {
            return instance ?: synchronized(this) {
                instance ?: DownAppUtil().also { instance = it }
            }
        }
    }

    /**
     * Downloads [url] and calls back downLoading while it runs, then downSuccess or downFailed.
     * Called on a worker thread (e.g. an IntentService) it blocks until done; called on the main
     * thread it runs on a new thread and returns at once.
     */
    fun downLoadApk(context: Context, url: String, callBack: DownAppCllBack) {
        val appContext = context.applicationContext ?: context
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Thread({ download(appContext, url, callBack) }, "DownAppUtil").start()
        } else {
            download(appContext, url, callBack)
        }
    }

    private fun download(context: Context, url: String, callBack: DownAppCllBack) {
        val request = try {
            Request.Builder().url(url).build()
        } catch (e: IllegalArgumentException) {
            // Not an http(s) URL.
            e.printStackTrace()
            callBack.downFailed()
            return
        }
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: File(context.filesDir, "download")
        val target = File(dir, fileName(url))
        val temp = File(dir, target.name + ".tmp")
        try {
            if (!dir.exists() && !dir.mkdirs()) throw IOException("cannot create $dir")
            client.newCall(request).execute().use { response ->
                val body = response.body()
                if (!response.isSuccessful || body == null) {
                    throw IOException("HTTP ${response.code()}")
                }
                val total = body.contentLength()
                var written = 0L
                var lastReport = 0L
                body.byteStream().use { input ->
                    FileOutputStream(temp).use { output ->
                        val buffer = ByteArray(BUFFER_SIZE)
                        while (true) {
                            val read = input.read(buffer)
                            if (read == -1) break
                            output.write(buffer, 0, read)
                            written += read
                            val now = System.currentTimeMillis()
                            if (now - lastReport >= PROGRESS_INTERVAL) {
                                lastReport = now
                                callBack.downLoading(written, total)
                            }
                        }
                        output.flush()
                    }
                }
                if (total > 0 && written != total) throw IOException("incomplete: $written of $total")
                callBack.downLoading(written, if (total > 0) total else written)
            }
            if (target.exists()) target.delete()
            if (!temp.renameTo(target)) throw IOException("cannot rename $temp")
        } catch (e: Exception) {
            e.printStackTrace()
            temp.delete()
            callBack.downFailed()
            return
        }
        callBack.downSuccess(target)
    }

    /**
     * The last path segment of [url] (query dropped), with ".apk" added when it has no such end.
     */
    private fun fileName(url: String): String {
        val name = url.substringBefore('?').substringBefore('#').trimEnd('/').substringAfterLast('/')
            .replace(Regex("[^A-Za-z0-9._-]"), "_")
        return when {
            name.isEmpty() -> "update.apk"
            name.endsWith(".apk", ignoreCase = true) -> name
            else -> "$name.apk"
        }
    }
}
