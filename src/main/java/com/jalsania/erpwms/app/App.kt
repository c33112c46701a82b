/*
 * Runs the process start-up: it fills the process-wide statics, initializes MMKV, lets two system
 * properties replace the server and update addresses, and creates two ViewModels that live as long
 * as the process. The top-level `appViewModel` and `eventViewModel` getters read lateinit fields
 * that are set only in `onCreate`, so reading them earlier throws.
 */
package com.jalsania.erpwms.app

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.galvevo.core.Cxt
import com.galvevo.erp.crash.CustomCrashHandler
import com.jalsania.common.base.appContext
import com.jalsania.erpwms.app.event.AppViewModel
import com.jalsania.erpwms.app.event.EventViewModel
import com.jalsania.erpwms.app.network.Url
import com.jalsania.erpwms.app.util.LanguageHelper
import com.tencent.mmkv.MMKV

/**
 * 全局 ViewModel：App 级作用域，应用存活期间一直存在（由 [App] 的 ViewModelStore 持有）。
 */
val appViewModel: AppViewModel get() = App.appViewModelInstance

/**
 * 全局事件分发 ViewModel（扫码、回车等一次性事件）。
 */
val eventViewModel: EventViewModel get() = App.eventViewModelInstance

/**
 * Application：初始化全局上下文、MMKV、服务器地址、语言与崩溃处理，并持有 App 级的 ViewModelStore。
 */
class App : Application(), ViewModelStoreOwner {

    companion object {
        /** System property that points the app at its server (scheme, host and port). */
        const val SERVER_PROPERTY = "wms.server"

        /** System property that points the version update check at its storage server. */
        const val UPDATE_PROPERTY = "wms.update"

        /**
         * Assigned once in `onCreate`, before any other set-up step runs.
         */
        lateinit var instance: App
            private set

        lateinit var appViewModelInstance: AppViewModel
            private set

        lateinit var eventViewModelInstance: EventViewModel
            private set
    }

    /**
     * Backs `viewModelStore`, so ViewModels taken from this provider stay alive until the store is
     * cleared, and nothing here clears it.
     */
    private val appViewModelStore = ViewModelStore()

    override val viewModelStore: ViewModelStore
        get() = appViewModelStore

    override fun onCreate() {
        super.onCreate()
        // `instance` and `appContext` are set first so that the initializers called below can
        // already reach the application through them.
        instance = this
        appContext = this
        Cxt.init(this)
        MMKV.initialize(this)
        // 服务器地址：-Dwms.server=http://host:port 覆盖默认值
        System.getProperty(SERVER_PROPERTY)?.takeIf { it.isNotBlank() }?.let { Url.baseUrl = it.trim() }
        // The same override as for the server: a blank property is ignored and the default
        // `updateUrl` stays.
        System.getProperty(UPDATE_PROPERTY)?.takeIf { it.isNotBlank() }?.let { Url.updateUrl = it.trim() }

        // The provider uses this Application as its owner, so each class asked for below gets a
        // single instance for the life of the process.
        val provider = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this))
        appViewModelInstance = provider[AppViewModel::class.java]
        eventViewModelInstance = provider[EventViewModel::class.java]

        // The language is applied only after the ViewModels exist.
        LanguageHelper.initLanguage(this)
        CustomCrashHandler.newInstance().init(this)
    }
}
