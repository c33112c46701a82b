/*
 * Handles the camera permission result before the quality camera opens. A full grant opens it with
 * the remaining photo allowance, while a partial grant or a denial shows a toast. A permanent
 * denial also opens the system permission settings.
 */
package com.jalsania.erpwms.ui.fragment.quality

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.ComposeView

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.showToastOnly
import com.jalsania.erpwms.app.ext.toastOptError
import com.jalsania.erpwms.ui.fragment.quality.camera.QualityCameraActivity
import kotlin.math.max

class JumpCameraPermissionCallback(
    private val imagePath: SnapshotStateList<Pair<String, String>>,
    private val thisApply: ComposeView,
    private val fragment: QualityDetailFragment
) : OnPermissionCallback {
    override fun onGranted(
        permissions: List<String>,
        allGranted: Boolean
    ) {
        // A partial grant is treated as a failure, and the camera is not opened.
        if (!allGranted) {
            showToastOnly(StringUtils.getStr(R.string.wms_please_manually_ope_taking_permission))
            return
        }

        // Remaining slots out of 20: with 20 or more images already held, no camera opens; 17 held
        // gives 3, which is passed to jumpCamera.
        val num = 20 - imagePath.size
        if (num <= 0) {
            toastOptError(StringUtils.getStr(thisApply, R.string.wms_up_to_20_images))
            return
        }

        val context: Context = fragment.requireContext()

        QualityCameraActivity.jumpCamera(context, max(num, 0))
    }

    override fun onDenied(
        permissions: List<String>,
        doNotAskAgain: Boolean
    ) {
        if (doNotAskAgain) {

            showToastOnly(StringUtils.getStr(thisApply, R.string.wms_permanently_grant_camera))
            // 如果是被永久拒绝就跳转到应用权限系统设置页面
            XXPermissions.startPermissionActivity(thisApply.context, permissions)
        } else {

            // A denial that is not permanent only shows a toast and leaves the settings page
            // closed.
            showToastOnly(StringUtils.getStr(thisApply, R.string.wms_failed_to_obtain_photo))
        }
    }
}
