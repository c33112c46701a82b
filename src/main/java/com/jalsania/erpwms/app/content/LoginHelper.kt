/*
 * Clears the stored and in-memory login state in one call.
 */
package com.jalsania.erpwms.app.content

import com.jalsania.erpwms.app.appViewModel
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.app.util.MmkvHelper

/**
 * 退出登录：清除登录缓存（登录信息、用户、仓库等 MMKV 数据）。
 * Its callers open the login page themselves (the session-expiry interceptor, the settings page).
 * 可在任意线程调用（例如网络拦截器里的登录失效处理）。
 */
object LoginHelper {

    fun logout() {
        // 登录页填写的域名保留，方便再次登录
        MmkvHelper.getInstance().clear()
        CacheUtil.setLoginInfo(null)
        CacheUtil.setUser(null)
        CacheUtil.setIsLogin(false)
        AppContent.clearLogin()
        // postValue lets this run off the main thread. Observers see the empty name only once the
        // main thread delivers it, so reading value straight after can still give the old name.
        appViewModel.appWhName.postValue("")
    }
}
