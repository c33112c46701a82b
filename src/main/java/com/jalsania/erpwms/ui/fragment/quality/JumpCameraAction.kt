/*
 * Click action that opens the quality camera screen so images can be added, after checking camera
 * and storage permissions. When all three permissions are granted, it works out how many of the 20
 * image slots are still free from the shared image list and passes that count to the camera
 * screen. If any permission is missing, it requests them and hands the same list, view and
 * fragment to a permission callback.
 */
package com.jalsania.erpwms.ui.fragment.quality

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.ComposeView

import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.toastOptError
import com.jalsania.erpwms.ui.fragment.quality.camera.QualityCameraActivity

import kotlin.math.max

internal class JumpCameraAction(
    private val fragment: QualityDetailFragment,
    private val imagePath: SnapshotStateList<Pair<String, String>>,
    private val view: ComposeView
) : () -> Unit {
    override fun invoke() {
        if (XXPermissions.isGranted(
                fragment.requireContext(),
                Permission.CAMERA,
                Permission.READ_EXTERNAL_STORAGE,
                Permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            // at most 20 images may be attached
            if (20 - imagePath.size <= 0) {
                StringUtils.getStr(view, R.string.wms_up_to_20_images).toastOptError()
            } else {
                // With 7 images already attached, the camera screen is told that 13 more are
                // allowed.
                QualityCameraActivity.jumpCamera(
                    fragment.requireContext(),
                    max(20 - imagePath.size, 0)
                )
            }
        } else {
            XXPermissions.with(fragment.requireContext()).permission(Permission.CAMERA)
                .permission(Permission.Group.STORAGE).request(
                    JumpCameraPermissionCallback(imagePath, view, fragment)
                )
        }
    }
}
