package com.galvevo.base.permission

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.galvevo.core.Cxt

/**
 * Decides whether a permission request was granted in full.
 */
object PermissionListCheckUtil {

    /**
     * Called with the permissions just granted for [requestCode]. For a code of
     * [PermissionConstant.RequestCode] every permission of its group must now be granted; for any
     * other code, [grantedList] must be non-empty and all of it granted.
     */
    @JvmStatic
    fun isAllPermissionGranted(requestCode: Int, grantedList: List<String>?): Boolean {
        val group = PermissionConstant.groupOf(requestCode)
        if (group != null) {
            return group.all { isGranted(it) }
        }
        if (grantedList.isNullOrEmpty()) return false
        return grantedList.all { isGranted(it) }
    }

    private fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(Cxt.get(), permission) == PackageManager.PERMISSION_GRANTED
}
