/*
 * Invoking it posts CacheUtil.getWhNameCache() to appViewModel.appWhName, then calls
 * getPermissionList on the held view model with a no-op callback.
 */
package com.jalsania.erpwms.ui.fragment

import com.jalsania.erpwms.app.appViewModel
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.viewmodel.state.MainViewModel

internal class HomeListRefresh2(val viewModel: MainViewModel) : Function0<Unit> {
    override fun invoke() {
        appViewModel.appWhName.postValue(CacheUtil.getWhNameCache())
        viewModel.getPermissionList(HomeListEmpty21())
    }
}
