/*
 * No-op callback that HomeListPermission43 passes to getPermissionList.
 */
package com.jalsania.erpwms.ui.fragment

internal class HomeListEmpty431 : Function0<Unit> {
    override fun invoke() {
    }
}
