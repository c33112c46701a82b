/*
 * Chooses the first screen at launch. When the user is logged in, has a cached warehouse code and
 * holds a token, it asks the view model to refresh the token. It saves any non-empty refresh_token
 * into the cached login info and then opens MainActivity. Otherwise it opens LoginActivity, after
 * 500 ms when not logged in. jumpToMan uses the moment the refresh was requested to keep at least
 * 500 ms between that request and opening MainActivity. Both jumps finish the splash with a fade
 * transition.
 */
package com.jalsania.erpwms.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.coroutineScope
import com.galvevo.core.tools.HandlerTools
import com.jalsania.common.util.putExtras
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseWmsActivity
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.app.util.SensorsUtils
import com.jalsania.erpwms.databinding.ActivitySplashBinding
import com.jalsania.erpwms.ktx.defaultTheme
import com.jalsania.erpwms.viewmodel.request.SplashViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseWmsActivity<SplashViewModel, ActivitySplashBinding>() {

    /**
     * Stays 0 until a refresh is requested.
     */
    private var refreshTokenTimeMillis: Long = 0

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        defaultTheme()
        
        // 检查应用是否已经在运行，避免重复启动
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }
        
        // A logged-in user with no warehouse code still goes to login.
        if (CacheUtil.isLogin && !TextUtils.isEmpty(CacheUtil.getWhCodeCache())) {
            val loginInfo = CacheUtil.getLoginInfo()

            if (loginInfo == null) {
                jumpToLogin()
            } else {
                loginInfo.apply {
                    if (!token.isNullOrEmpty()){
                        mViewModel.refreshToken { result ->
                            if (result?.result.isNullOrEmpty()) {
                                jumpToMan()
                            } else {
                                // Only the refresh_token key is read; it replaces token only when
                                // non-empty, and then the whole loginInfo is written back.
                                val refreshToken = result.result?.let {
                                  it["refresh_token"]
                                }
                                if (!TextUtils.isEmpty(refreshToken)) {
                                    token = refreshToken!!
                                    CacheUtil.setLoginInfo(loginInfo)
                                }
                                jumpToMan()
                            }
                        }
                        // Marks when the refresh was requested, for the timing in jumpToMan.
                        refreshTokenTimeMillis = System.currentTimeMillis()
                    }else{
                        jumpToLogin()
                    }
                }
            }

        } else {
            // Runs in the lifecycle scope, so the delayed jump is dropped if the activity is
            // destroyed within the 500 ms.
            lifecycle.coroutineScope.launch {
                delay(500)
                jumpToLogin()
            }
        }

    }

    private fun jumpToMan() {
        //入口的埋点
        SensorsUtils.track( "PDA启动次数")
        // For example, if 180 ms have passed since the refresh, MainActivity starts 320 ms later.
        val currentTimeMillis = System.currentTimeMillis() - refreshTokenTimeMillis
        // An elapsed time of 500 ms or more opens MainActivity at once; a shorter one waits for
        // the rest of the 500 ms.
        if (currentTimeMillis >= 500) {
            startActivity(Intent(this@SplashActivity, MainActivity::class.java).putExtras())
            finish()
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        } else {
            HandlerTools.getInstance().postDelayed({
                startActivity(Intent(this@SplashActivity, MainActivity::class.java).putExtras())
                finish()
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }, 500-currentTimeMillis)
        }
    }
    private fun jumpToLogin() {
        startActivity(Intent(this@SplashActivity, LoginActivity::class.java).putExtras())
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Nothing is observed because the token refresh reports back through a callback.
     */
    override fun createObserver() {

    }

    override fun layoutId(): Int = R.layout.activity_splash
}
