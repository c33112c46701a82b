/*
 * Holds the warehouse name shared across screens and drives the Sensors analytics SDK through
 * SensorsUtils and SensorsDataAPI. Every analytics call catches Throwable and only logs it, so
 * analytics failures never reach the caller.
 */
package com.jalsania.erpwms.app.event

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.app.util.SensorsUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * App 级共享数据：当前仓库名称（首页、设置页展示）与神策埋点的初始化/登录/公共属性。
 */
class AppViewModel : BaseViewModel() {

    companion object {
        /** System property with the analytics collector URL; without it analytics stays off. */
        const val SENSORS_SERVER_PROPERTY = "wms.sensors"
    }

    /** 当前仓库名称 */
    val appWhName = MutableLiveData<String>(CacheUtil.getWhNameCache())

    /** True once the analytics SDK has been started with a collector. */
    private var sensorsStarted = false

    /**
     * 初始化神策：只有配置了采集地址（系统属性 wms.sensors）时才启动 SDK；
     * 未配置时 SDK 保持未启动状态，埋点调用为空操作。
     */
    fun iniSensors(context: Context) {
        // Only a successful start sets sensorsStarted. A missing property or a failed init is
        // therefore tried again on the next call.
        if (sensorsStarted) return
        val serverUrl = System.getProperty(SENSORS_SERVER_PROPERTY)
        if (serverUrl.isNullOrBlank()) {
            LogUtils.d("iniSensors", "no collector configured, analytics off")
            return
        }
        try {
            SensorsUtils.initSensors(context.applicationContext, serverUrl)
            sensorsStarted = true
        } catch (e: Throwable) {
            LogUtils.e("iniSensors", e.message)
        }
    }

    /**
     * 神策登录：以当前登录用户的 uid 关联后续事件。
     */
    fun sensorsLogin() {
        // A null login or null uid becomes empty, and the login call is skipped.
        val uid = CacheUtil.getLoginInfo()?.uid.orEmpty()
        if (uid.isEmpty()) return
        try {
            SensorsUtils.doLogin(uid)
        } catch (e: Throwable) {
            LogUtils.e("sensorsLogin", e.message)
        }
    }

    /**
     * 注册公共属性：每个事件都会带上用户、企业与应用版本信息。
     */
    fun registerProperties() {
        // Without cached login info nothing is registered. Null fields are sent as empty strings.
        val login = CacheUtil.getLoginInfo() ?: return
        try {
            val properties = JSONObject().apply {
                put("uid", login.uid.orEmpty())
                put("companyId", login.companyId.orEmpty())
                put("zid", login.zid.orEmpty())
                put("platform", "pda")
                put("appVersion", AppUtils.getAppVersionName())
            }
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties)
        } catch (e: Throwable) {
            LogUtils.e("registerProperties", e.message)
        }
    }
}
