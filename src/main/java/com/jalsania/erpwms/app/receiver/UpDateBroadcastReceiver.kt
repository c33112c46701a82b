/*
 * Listens for broadcasts whose action equals VersionUpdateService.TAG and acts on their "type"
 * extra. On failure it marks the dialog failed and shows a toast. On progress it passes the byte
 * counts to the dialog. On success it shows a toast, starts APK installation with the authority
 * below, then resets and closes the dialog. Every dialog call is skipped if no dialog was
 * registered or it has been collected, but toasts and installation still run.
 */
package com.jalsania.erpwms.app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.galvevo.core.Cxt
import com.galvevo.core.tools.AppUtils
import com.galvevo.core.tools.CommonTools
import com.jalsania.common.ext.util.loge
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.service.VersionUpdateService
import com.jalsania.erpwms.ui.widget.version.VersionManagerFragment
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.io.File
import java.lang.ref.WeakReference

class UpDateBroadcastReceiver : BroadcastReceiver() {

    // 注意! 与authorities保持一致
    private val authority = "com.jalsania.wms.fileProvider"

    /**
     * Held weakly so this receiver does not keep the dialog alive after it closes.
     */
    private var dialogs : WeakReference<VersionManagerFragment>? = null

    fun setVersionDialog(dialog : VersionManagerFragment) {
        dialogs = WeakReference(dialog)
    }

    override fun onReceive(context: Context, intent: Intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        // 接收到的广播
        if (intent.action == VersionUpdateService.TAG) {
            // Unknown or missing type values fall through and do nothing.
            when(intent.getStringExtra("type")) {
                "down_failed_action" -> {
                    dialogs?.get()?.setLoadingFailed()
                    CommonTools.showShortToast(Cxt.get(), StringUtils.getStr(R.string.download_fail))
                }

                "down_success_action" -> {
                    CommonTools.showShortToast(Cxt.get(), StringUtils.getStr(R.string.download_success))
                    val filePath = intent.getStringExtra("file")
                    val apkFile = File(filePath)
                    AppUtils.installApk(authority, context, apkFile)
                    filePath?.loge("filePath")
                    dialogs?.get()?.reset()
                    dialogs?.get()?.dismiss()
                }

                "down_loading_action" -> {
                    // Missing extras read as 0, so the dialog may be told 0 of 0.
                    val process = intent.getLongExtra("process", 0)
                    val total = intent.getLongExtra("total", 0)
                    dialogs?.get()?.setProcess(process, total)
                }

            }
        }
    }
}
