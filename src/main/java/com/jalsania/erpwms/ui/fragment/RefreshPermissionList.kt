/*
 * Returns a suspend lambda that requests the view model's permission list with a no-op callback.
 */
package com.jalsania.erpwms.ui.fragment

import com.jalsania.erpwms.viewmodel.state.MainViewModel

internal fun RefreshPermissionList(viewModel: MainViewModel): suspend () -> Unit = {
    viewModel.getPermissionList(HomeListEmpty441())
}
