package com.jalsania.erpwms.app.content

import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.galvevo.core.Cxt
import com.jalsania.erpwms.app.appViewModel
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.app.util.MmkvHelper
import com.jalsania.erpwms.ui.activity.LoginActivity

/**
 * 退出登录：清除登录缓存（登录信息、用户、仓库等 MMKV 数据）并打开登录页（清空任务栈）。
 * 可在任意线程调用（例如网络拦截器里的登录失效处理）。
 */
object LoginHelper {

    private val mainHandler = Handler(Looper.getMainLooper())

    fun logout() {
        // 登录页填写的域名保留，方便再次登录
        MmkvHelper.getInstance().clear()
        CacheUtil.setLoginInfo(null)
        CacheUtil.setUser(null)
        CacheUtil.setIsLogin(false)
        AppContent.clearLogin()
        appViewModel.appWhName.postValue("")

        val openLogin = Runnable {
            val context = Cxt.get()
            val intent = Intent(context, LoginActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            context.startActivity(intent)
        }
        if (Looper.myLooper() == Looper.getMainLooper()) openLogin.run() else mainHandler.post(openLogin)
    }
}
