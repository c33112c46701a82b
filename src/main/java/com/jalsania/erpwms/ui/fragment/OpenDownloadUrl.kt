/*
 * When invoked, fires an ACTION_VIEW intent for the version map's downloadURL and ignores the
 * String argument.
 */
package com.jalsania.erpwms.ui.fragment

import android.content.Intent
import android.net.Uri

import com.jalsania.erpwms.ktx.getString

/**
 * 打开下载地址
 */
internal class OpenDownloadUrl(private val version: Map<String, Any?>, private val fragment: MainFragment) :
    (String) -> Unit {
    override fun invoke(it: String) {
        val uri = Uri.parse(version.getString("downloadURL"))
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Sets the new-task flag on the intent, and starts nothing when the fragment has no
        // activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        fragment.activity?.startActivity(intent)
    }

}
