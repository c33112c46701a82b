package com.galvevo.base.permission

import android.Manifest
import android.os.Build

/**
 * Runtime permission groups and the request codes that ask for them.
 */
object PermissionConstant {

    object PermissionGroup {
        /**
         * Shared storage. From Android 13 on these permissions are no longer granted to apps (and
         * app-specific directories never need them), so the group is empty there and counts as
         * granted.
         */
        @JvmField
        val STORAGE_PERMISSION: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf()
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        @JvmField
        val CAMERA_PERMISSION: Array<String> = arrayOf(Manifest.permission.CAMERA)
    }

    /**
     * Request codes for the groups above. A request made with one of them is checked against its
     * whole group by PermissionListCheckUtil.
     */
    object RequestCode {
        const val STORAGE = 0x1001
        const val CAMERA = 0x1002
    }

    /** The group asked for with [requestCode], or null for a code not listed here. */
    @JvmStatic
    fun groupOf(requestCode: Int): Array<String>? = when (requestCode) {
        RequestCode.STORAGE -> PermissionGroup.STORAGE_PERMISSION
        RequestCode.CAMERA -> PermissionGroup.CAMERA_PERMISSION
        else -> null
    }
}
