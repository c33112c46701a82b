/*
 * No-op callback that HomeListRefresh2 passes to getPermissionList.
 */
package com.jalsania.erpwms.ui.fragment

internal class HomeListEmpty21 : Function0<Unit> {
    override fun invoke() {
    }
}
