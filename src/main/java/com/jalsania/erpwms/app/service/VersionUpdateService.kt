/*
 * Downloads a file from the URL in the intent's "data" extra on the IntentService worker thread
 * and reports progress, failure and success as local broadcasts inside this process. Every
 * broadcast uses the TAG string as its action and puts one of the three action constants in the
 * "type" extra, so a receiver registers for TAG and branches on "type". Progress carries "process"
 * and "total" as longs, and success carries the file's absolute path in "file". onCreate sets up
 * the broadcast manager before any intent is handled, so the callbacks can send.
 */
package com.jalsania.erpwms.app.service

import android.app.IntentService
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.galvevo.core.tools.DownAppCllBack
import com.galvevo.core.tools.DownAppUtil
import java.io.File

class VersionUpdateService : IntentService(TAG) {

    companion object {
        const val DOWN_LOADING_ACTION = "down_loading_action"
        const val DOWN_FAILED_ACTION = "down_failed_action"
        const val DOWN_SUCCESS_ACTION = "down_success_action"
        val TAG = "VersionUpdateService"
    }

    private var mLocalBroadcastManager: LocalBroadcastManager? = null
    override fun onCreate() {
        super.onCreate()
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this)
    }

    override fun onHandleIntent(intent: Intent?) {
        // A null intent or a missing "data" extra skips the download, and no broadcast of any type
        // is sent.
        val downUrl = intent?.getStringExtra("data")
        if (downUrl != null) {
            DownAppUtil.getInstance().downLoadApk(this, downUrl, object : DownAppCllBack {
                override fun downFailed() {
                    val intent = Intent(TAG)
                    intent.putExtra("type", DOWN_FAILED_ACTION)
                    mLocalBroadcastManager?.sendBroadcast(intent)
                }

                override fun downSuccess(file: File?) {
                    // A null file sends nothing, so receivers get neither a success nor a failure
                    // message for that download.
                    file?.let {
                        val intent = Intent(TAG)
                        intent.putExtra("file", file.absolutePath)
                        intent.putExtra("type", DOWN_SUCCESS_ACTION)
                        mLocalBroadcastManager?.sendBroadcast(intent)
                    }
                }

                override fun downLoading(process: Long, total: Long) {
                    val intent = Intent(TAG)
                    intent.putExtra("type", DOWN_LOADING_ACTION)
                    intent.putExtra("process", process)
                    intent.putExtra("total", total)
                    mLocalBroadcastManager?.sendBroadcast(intent)
                }

            })
        }
    }
}
