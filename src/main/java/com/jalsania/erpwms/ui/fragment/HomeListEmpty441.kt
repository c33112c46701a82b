/*
 * No-op callback that RefreshPermissionList passes to getPermissionList.
 */
package com.jalsania.erpwms.ui.fragment

internal class HomeListEmpty441 : Function0<Unit> {
    override fun invoke() {
    }
}
