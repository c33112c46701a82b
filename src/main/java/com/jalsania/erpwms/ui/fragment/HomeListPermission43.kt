/*
 * Invoking it calls getPermissionList on the held view model with a no-op callback.
 */
package com.jalsania.erpwms.ui.fragment

import com.jalsania.erpwms.viewmodel.state.MainViewModel

internal class HomeListPermission43(val viewModel: MainViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.getPermissionList(HomeListEmpty431())
    }
}
