/*
 * Configures the Sensors Analytics SDK with a collector URL, then forwards user login and click
 * events to its shared instance. doLogin and track go through sharedInstance, so they rely on
 * initSensors having run first with a context.
 */
package com.jalsania.erpwms.app.util

import android.content.Context
import com.jalsania.erpwms.data.model.bean.ApiUtil
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

object SensorsUtils {
    fun initSensors(context: Context, serverUrl: String = "https://collector.example/sa?project=production_pr") {
        //神策的一些配置初始化
        // 创建配置类
        val saConfigOptions = SAConfigOptions(serverUrl)
        saConfigOptions.setAutoTrackEventType(3)
            .enableLog(true)
        // 初始化 SDK
        SensorsDataAPI.startWithConfigOptions(context, saConfigOptions)
    }

    fun doLogin(loginId: String) {
        SensorsDataAPI.sharedInstance().login(loginId)
    }

    fun track(eventName: String?) {
        if (eventName == null) {
            return
        }
        // Every tracked click uses the single event name pdaAppClickEvent, and the caller's name
        // travels as its pdaEventName property.
        SensorsDataAPI.sharedInstance().track("pdaAppClickEvent", ApiUtil.toJSONObject("pdaEventName" to eventName))
    }

    fun ignoreFragment() {
    }
}
