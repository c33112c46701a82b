/*
 * Posts CacheUtil.getWhNameCache() to appViewModel.appWhName, and postValue allows this to run off
 * the main thread.
 */
package com.jalsania.erpwms.ui.fragment

import com.jalsania.erpwms.app.appViewModel
import com.jalsania.erpwms.app.util.CacheUtil
import kotlinx.coroutines.CoroutineScope

internal val PostWhNameCache: suspend CoroutineScope.() -> Unit = {
    appViewModel.appWhName.postValue(CacheUtil.getWhNameCache())
}
